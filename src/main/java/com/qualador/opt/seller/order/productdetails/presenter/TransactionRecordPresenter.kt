/*
 * Loads a product's trade records over the network and hands them to the attached view.
 * loadTransactionRecords builds the API call inside flowAsRxjava and applies RxUtil.io_main(). It
 * then turns the response entries into ProductTransactionRecordModel rows and reports either the
 * list or an error to the view. onStart does nothing, so loading happens only when
 * loadTransactionRecords is called.
 */
package com.qualador.opt.seller.order.productdetails.presenter

import android.annotation.SuppressLint
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductRecordApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.productdetails.contract.TransactionRecordContract
import com.qualador.opt.seller.order.productdetails.model.ProductTransactionRecordModel

/**
 * 交易记录Presenter实现类
 */
class TransactionRecordPresenter : DefaultDisposablePresenterImpl<TransactionRecordContract.View>(),
    TransactionRecordContract.Presenter {
    override fun onStart() {

    }

    /**
     * The Disposable returned by subscribe is not stored, which is why the unused-result lint
     * check is suppressed here.
     */
    @SuppressLint("CheckResult")
    override fun loadTransactionRecords(productNum: String) {
        flowAsRxjava {
            // A new service instance is created from the shared Retrofit client on each call.
            MyRetrofit.client.create(SupplyProductRecordApi::class.java).getProductTradeRecordGet(productNum)
        }
            .compose(RxUtil.io_main())
            .subscribe({
                // A success code reaches the view as records, any other code as an ApiException; a
                // failed request goes to the error callback.
                if (ErrorCodeCheck.succeed(it.code)) {
                    // Each trade entry becomes one row, in the same order, and tradeTime is turned
                    // into display text with formatToDate.
                    it.data.map {
                        ProductTransactionRecordModel(
                            it.tradeName,
                            it.tradeDescribe,
                            it.tradeTime.formatToDate(),
                            ""
                        )
                    }.let {
                        // If no view is attached or its reference has been cleared, the mapped
                        // list is dropped without notice.
                        mViewReference?.get()?.transactionRecordLoadSuccess(it)
                    }
                } else {
                    // The response code and resultMessage are wrapped in an ApiException, so the
                    // view receives server-side failures through the same method as network
                    // errors.
                    mViewReference?.get()?.transactionRecordLoadFailed(ApiException(it.code, it.resultMessage))
                }
            }, {
                mViewReference?.get()?.transactionRecordLoadFailed(it)
            })
    }
}
