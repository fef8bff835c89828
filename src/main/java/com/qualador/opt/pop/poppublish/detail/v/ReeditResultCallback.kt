/*
 * Runs the wrapped callback for any BaseResponse<Boolean> and ignores the response, including its
 * Boolean data.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.net.net.BaseResponse

internal class ReeditResultCallback(private val callback: Function0<Unit>): Function1<BaseResponse<Boolean>, Unit> {

    override fun invoke(it: BaseResponse<Boolean>) {
        callback()
    }
}
