/*
 * Sends a new buyer delivery address to the server and reports the outcome to the attached view.
 * The request runs as an Rx stream: on subscribe the view shows loading and the subscription is
 * kept in disposables. Then either the success callback or the failure callback reaches the view,
 * and each is paired with hiding the loading state.
 */
package com.qualador.opt.optpublic.setting.buyaddress.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressAddContract
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi
import com.qualador.opt.optpublic.setting.buyaddress.net.NDeliveryAddressReq

class BuyerDeliveryAddressAddPresenter : DefaultDisposablePresenterImpl<BuyerDeliveryAddressAddContract.View>() ,BuyerDeliveryAddressAddContract.Presenter{
    override fun addBuyerDeliveryAddress(params: NDeliveryAddressReq) {
        flowAsRxjava { MyRetrofit.getClient().create(DeliveryAddressApi::class.java).addAddress(params) }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    mViewReference.get()?.showLoading()
                    // Keeping the subscription in disposables lets this request be cancelled
                    // together with the presenter's other requests.
                    disposables.add(it)
                }
                .subscribe(
                        { result ->
                            if (ErrorCodeCheck.succeed(result.code) && result.data ) {
                                mViewReference.get()?.addBuyerDeliveryAddressSuccess()
                                mViewReference.get()?.hideLoading()
                            } else {
                                // Throwing inside the onNext lambda makes RxJava pass the
                                // ApiException to the error consumer below. Server rejections and
                                // network errors therefore share one failure path.
                                throw ApiException(result.code, result.resultMessage)
                            }
                        },
                        {
                            mViewReference.get()?.hideLoading()
                            mViewReference.get()?.addBuyerDeliveryAddressFailed(it)
                        }
                )
    }



}
