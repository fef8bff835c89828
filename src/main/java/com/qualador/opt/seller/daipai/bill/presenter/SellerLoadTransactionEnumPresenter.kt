/*
 * Loads the list of transaction filter types for the view and shows a loading indicator while the
 * request runs. The indicator is shown on subscribe and hidden on the first emission or on an
 * error. After the response code is checked, each key/value pair becomes a DaiPaiTypeModel, or an
 * ApiException is reported instead.
 */
package com.qualador.opt.seller.daipai.bill.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.DaiPaiBillApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.bill.contract.SellerTransactionEnumContract
import com.qualador.opt.seller.daipai.bill.model.DaiPaiTypeModel

class SellerLoadTransactionEnumPresenter : DefaultDisposablePresenterImpl<SellerTransactionEnumContract.View>(),
    SellerTransactionEnumContract.Presenter {

    override fun onStart() {
    }

    override fun loadTransctionAllEnum() {
        flowAsRxjava {
            MyRetrofit.client.create(DaiPaiBillApi::class.java).loadTransactionFilter()
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The indicator is shown at subscription time, before the request is made.
                mViewReference.get()?.showLoading()
                disposables.add(it)
            }
            .doOnNext {
                // doOnNext and doOnError both hide the indicator, so it is cleared whether the
                // response arrives or the stream fails.
                mViewReference.get()?.hideLoading()
            }
            .doOnError {
                mViewReference.get()?.hideLoading()
            }
            .subscribe(
                {
                    if (ErrorCodeCheck.succeed(it.code)) {
                        val transctionList = it.data!!
                        // The key becomes type and the value is kept, in the same order as the
                        // response. An empty list is still reported as a success.
                        val daiPaiTypeModelList =
                            transctionList.map { tractionFilterModel ->
                                DaiPaiTypeModel(
                                    type = tractionFilterModel.key,
                                    value = tractionFilterModel.value
                                )
                            }
                        mViewReference.get()?.loadTransctionAllEnumSuccess(daiPaiTypeModelList)
                    } else {
                        mViewReference.get()
                            ?.loadTransctionAllEnumFaille(ApiException(it.code, it.resultMessage))
                    }
                    // This hides the indicator again after either the success or the fail
                    // callback.
                    mViewReference.get()?.hideLoading()
                },
                {
                    // doOnError has already hidden the indicator before this callback receives the
                    // throwable.
                    mViewReference.get()?.loadTransctionAllEnumFaille(it)
                }
            )
    }
}
