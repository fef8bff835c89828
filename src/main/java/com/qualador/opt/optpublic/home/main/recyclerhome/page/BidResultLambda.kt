/*
 * Runs the given success action whenever a Boolean response arrives, without reading the response
 * value.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.BaseResponse

class BidResultLambda(private val success: () -> Unit) : (BaseResponse<Boolean>) -> Unit {

    override operator fun invoke(it: BaseResponse<Boolean>) {
        success.invoke()
    }
}
