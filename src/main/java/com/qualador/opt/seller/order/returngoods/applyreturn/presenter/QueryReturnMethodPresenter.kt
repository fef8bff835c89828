/*
 * Fetches the return methods offered for a product serial number and hands the list to the
 * attached view. The request runs through flowAsRxjava and RxUtil.io_main, and its subscription is
 * added to the inherited disposables. Unlike the judge and pay presenters, it shows no loading
 * indicator. A failed response code and an empty result both become an ApiException, which lands
 * in the same failure callback as network errors.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.QueryReturnMethodContract

class QueryReturnMethodPresenter:DefaultDisposablePresenterImpl<QueryReturnMethodContract.View>(),
                                        QueryReturnMethodContract.Presenter{
    @SuppressLint("CheckResult")
    override fun queryReturnMethod(productSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java)
                    .queryProductReturnWay(productSerialNo)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // A null or empty list counts as a failure, so getReturnMethodSuccess only
                        // ever receives at least one method.
                        if(it.data == null || it.data!!.size <= 0) {
                            throw ApiException(500, "Response data is null")
                        } else
                            mViewReference.get()?.getReturnMethodSuccess(it.data)
                    } else {
                        throw ApiException(it.code, it.resultMessage)
                    }
                }, {
                    mViewReference.get()?.getReturnMethodFailed(it)
                })
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * Only delegates to the base class, so the view is attached the same way as in the other
     * presenters.
     */
    override fun attachView(view: QueryReturnMethodContract.View) {
        super.attachView(view)
    }

}
