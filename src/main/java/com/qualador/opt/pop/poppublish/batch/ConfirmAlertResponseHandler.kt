/*
 * Function object that hands each response's data to the activity's publishPopProductSucceed, for
 * use where a response callback is expected.
 */
package com.qualador.opt.pop.poppublish.batch

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishResp

private class ConfirmAlertResponseHandler(private val activity: ConfirmBatchSaleTypeAndPriceActivity) : (BaseResponse<BatchPublishResp>) -> Unit {

    override fun invoke(it: BaseResponse<BatchPublishResp>) {
        activity.publishPopProductSucceed(it.data)
    }
}
