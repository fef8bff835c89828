/*
 * Sends two delivery-address requests for a buyer order and reports the results to a view held
 * through mViewReference. Each request is built inside flowAsRxjava and run through an RxUtil
 * composer for threading, and its subscription is added to the shared disposables set as soon as
 * it starts. Loading is shown on subscribe and hidden on both the success and the error path. The
 * view reference may be empty, so every view call is null-safe.
 */
package com.qualador.opt.optpublic.setting.buyaddress.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.NModifyReceiverAddressReq
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryOrderAddressModifyContract
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi
import java.math.BigDecimal

class BuyerDeliveryOrderAddressModifyPresenter : DefaultDisposablePresenterImpl<BuyerDeliveryOrderAddressModifyContract.View>(), BuyerDeliveryOrderAddressModifyContract.Presenter {

    override fun modifyBuyerDeliveryOrderAddress(params: NModifyReceiverAddressReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(DeliveryAddressApi::class.java).modifyReceiverAddress(params)
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    mViewReference.get()?.showLoading()
                    disposables.add(it)
                }
                .subscribe({ t ->
                    if (ErrorCodeCheck.succeed(t.code) && t.data!!) {
                        mViewReference.get()?.modifyBuyerDeliveryAddressOrderSuccess()
                        mViewReference.get()?.hideLoading()
                    } else {
                        throw ApiException(t.code, t.resultMessage);
                    }
                }, {
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.modifyBuyerDeliveryAddressOrderFailed(it)
                })
    }

    override fun checkDeliveryFee(orderReceiverInfoReqModel: OrderReceiverInfoReqModel, callback: ((BigDecimal) -> Unit)?, errorCallback: ((Throwable) -> Unit)?) {
        flowAsRxjava {
            MyRetrofit.createService(DeliveryAddressApi::class.java).checkDeliveryFee(orderReceiverInfoReqModel)
        }.compose(RxUtil.io_main_map())
                .doOnSubscribe {
                    mViewReference?.get()?.showLoading()
                    disposables.add(it)
                }.subscribe({
                    mViewReference?.get()?.hideLoading()
                    callback?.invoke(it)
                }, {
                    mViewReference?.get()?.hideLoading()
                    errorCallback?.invoke(it)
                })
    }


}
