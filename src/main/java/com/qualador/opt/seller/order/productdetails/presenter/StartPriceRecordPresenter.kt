/*
 * Loads the price records of one product and turns them into view models for a
 * TransactionRecordContract view. loadTransactionRecords wraps the SupplyProductRecordApi call in
 * flowAsRxjava and composes it with RxUtil.io_main(). It then checks the response code with
 * ErrorCodeCheck. A success maps every record before one success callback. A failure code or a
 * thrown error ends in transactionRecordLoadFailed.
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

class StartPriceRecordPresenter : DefaultDisposablePresenterImpl<TransactionRecordContract.View>(), TransactionRecordContract.Presenter {

    override fun onStart() {}

    @SuppressLint("CheckResult")
    override fun loadTransactionRecords(productNum: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductRecordApi::class.java).getProductPriceRecord(productNum)
        }.compose(RxUtil.io_main())
                .subscribe(
                        { response ->
                            if (ErrorCodeCheck.succeed(response.code)) {
                                // Each server record becomes exactly one
                                // ProductTransactionRecordModel, so the list keeps the server's
                                // order and length, and an empty list yields an empty result. The
                                // operation fields are renamed to the transaction fields the view
                                // expects.
                                val transactionRecordModels = response.data!!.map {
                                    ProductTransactionRecordModel(
                                            transactionName = it.operationName,
                                            transactionContent = it.operationDesc,
                                            transactionTime = it.operationDate.formatToDate(),
                                            operationReason = it.operationReason
                                    )
                                }
                                // Both the weak-looking reference and the view are null-checked,
                                // so a detached view silently drops the result.
                                mViewReference?.get()?.transactionRecordLoadSuccess(transactionRecordModels)
                            } else {
                                mViewReference?.get()?.transactionRecordLoadFailed(ApiException(response.code, response.resultMessage))
                            }
                        },
                        { throwable ->
                            mViewReference?.get()?.transactionRecordLoadFailed(throwable)
                        }
                )
    }
}
