/*
 * Forwards a query error unchanged into the shared LiveData. postValue allows calling from any
 * thread, and observers receive the error on the main thread.
 */
package com.qualador.opt.seller.quickinquiry.ui

import androidx.lifecycle.MutableLiveData
import com.qualador.opt.net.net.Result
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryRespData

private class QueryErrorHandler(
        private val inquiryQuickQueryData: MutableLiveData<Result<InquiryQuickQueryRespData>>
) : (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        inquiryQuickQueryData.postValue(it)
    }
}
