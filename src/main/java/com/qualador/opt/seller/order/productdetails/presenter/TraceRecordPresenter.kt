/*
 * Loads the trace records of one product by serial number and passes them to a TraceRecordContract
 * view. The flow follows the other presenters: the call is wrapped in flowAsRxjava and composed
 * with RxUtil.io_main(). A success code delivers the data. A failure code becomes an ApiException,
 * and a thrown error is forwarded unchanged.
 */
package com.qualador.opt.seller.order.productdetails.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.productdetails.contract.TraceRecordContract

class TraceRecordPresenter : DefaultDisposablePresenterImpl<TraceRecordContract.View>(), TraceRecordContract.Presenter {
    override fun onStart() {
    }

    override fun loadTraceRecords(productSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV3Api::class.java).traceRecords(productSerialNo)
        }.compose(RxUtil.io_main())
                .subscribe(
                        { response ->
                            if (ErrorCodeCheck.succeed(response.code)) {
                                // Unlike the price record flow, response.data is handed over
                                // unmapped, so the view works with the API's own record type.
                                mViewReference?.get()?.traceRecordLoadSuccess(response.data)
                            } else {
                                mViewReference?.get()?.traceRecordLoadFailed(ApiException(response.code, response.resultMessage))
                            }
                        },
                        { throwable -> mViewReference?.get()?.traceRecordLoadFailed(throwable) }
                )
    }
}
