/*
 * Takes judgeResult from a StableSaleResultModel response and passes that Int to the wrapped
 * callback; no other part of the response is read.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.net.model.pop.StableSaleResultModel
import com.qualador.opt.net.net.BaseResponse

internal class StableSaleJudgeCallback(private val callback: Function1<Int, Unit>): Function1<BaseResponse<StableSaleResultModel>, Unit> {

    override fun invoke(it: BaseResponse<StableSaleResultModel>) {
        callback(it.data.judgeResult)
    }
}
