/*
 * Wraps the response data in Result.Success and posts it to the same LiveData as
 * QueryErrorHandler, so observers see both outcomes in one stream.
 */
package com.qualador.opt.seller.quickinquiry.ui

import androidx.lifecycle.MutableLiveData
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryRespData

private class QuerySuccessHandler(
        private val inquiryQuickQueryData: MutableLiveData<Result<InquiryQuickQueryRespData>>
) : (BaseResponse<InquiryQuickQueryRespData>) -> Unit {
    override fun invoke(response: BaseResponse<InquiryQuickQueryRespData>) {
        inquiryQuickQueryData.postValue(Result.Success(response.data))
    }
}
