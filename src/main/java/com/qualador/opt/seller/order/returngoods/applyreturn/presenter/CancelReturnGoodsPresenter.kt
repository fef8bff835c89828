/*
 * Asks the supply-order API to cancel a product's return, sending the serial number with no
 * reason, and drives the view's loading indicator around the call. Loading is shown on subscribe
 * and hidden at the end of both the success and the error callback. A non-success code or a false
 * data flag becomes an ApiException, which is routed to the error callback.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.NProductSerialNoModel
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract

class CancelReturnGoodsPresenter : DefaultDisposablePresenterImpl<CancelReturnGoodsContract.View>(), CancelReturnGoodsContract.Presenter {

    @SuppressLint("CheckResult")
    override fun cancelReturnGoods(productSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java).cancelReturnGoods(NProductSerialNoModel(productSerialNo, null))
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                if (!it.data) {
                    throw ApiException(500, "Apply Failed")
                }
                mViewReference.get()?.cancelReturnGoodsSuccess()
                // Loading is hidden only after the success notice, so the view still shows loading
                // while it handles success.
                mViewReference.get()?.hideLoading()
            }, {
                // Every error ends here, including the ApiExceptions thrown above, and no
                // recharge-required case is singled out.
                mViewReference.get()?.cancelReturnGoodsFailed(it)
                mViewReference.get()?.hideLoading()
            })
    }

    override fun onStart() {

    }
}
