/*
 * Sends edited delivery address fields to the delivery address API and tells the attached view
 * whether the change was accepted, with loading shown for the length of the request.
 */
package com.qualador.opt.optpublic.setting.buyaddress.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressModifyContract
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi
import com.qualador.opt.optpublic.setting.buyaddress.net.NDeliveryAddressReq

class BuyerDeliveryAddressModifyPresenter :
    DefaultDisposablePresenterImpl<BuyerDeliveryAddressModifyContract.View>(),
    BuyerDeliveryAddressModifyContract.Presenter {

    override fun modifyBuyerDeliveryAddress(params: NDeliveryAddressReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(DeliveryAddressApi::class.java)
                .modifyAddress(params)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The view is looked up on each call, so a cleared reference quietly skips the
                // loading and result calls.
                mViewReference.get()?.showLoading()
                disposables.add(it)
            }
            .subscribe({
                // For example, a passing code with data false still fails, and the thrown
                // ApiException carries the server's code and message to the error handler.
                if (!ErrorCodeCheck.succeed(it.code) || !it.data) {
                    throw ApiException(it.code, it.resultMessage)
                }

                mViewReference.get()?.modifyBuyerDeliveryAddressSuccess()
                mViewReference.get()?.hideLoading()
            }, {
                // Loading is hidden before the failure is reported, while on success the view is
                // told first and loading is hidden afterwards.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.modifyBuyerDeliveryAddressFailed(it)
            })
    }
}
