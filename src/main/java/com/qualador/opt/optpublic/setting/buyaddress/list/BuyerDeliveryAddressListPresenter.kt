/*
 * Loads the buyer's delivery addresses from the server and passes them to the view as list items.
 * The suspend API call is turned into an Rx stream. Its subscription is stored in the inherited
 * disposables, and loading is shown when it subscribes. A reply with a non-success code is thrown
 * as ApiException from the success handler. RxJava's lambda subscriber routes that exception to
 * the error handler, so both kinds of failure hide loading and reach
 * loadBuyerDeliveryAddressListFailed.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi
import io.reactivex.disposables.Disposable

class BuyerDeliveryAddressListPresenter :
    DefaultDisposablePresenterImpl<BuyerDeliveryAddressListContract.View>(), BuyerDeliveryAddressListContract.Presenter {
    override fun loadBuyerDeliveryAddressList() {
        flowAsRxjava { MyRetrofit.getClient().create(DeliveryAddressApi::class.java).loadAddressList() }
            .compose(RxUtil.io_main())
            .doOnSubscribe { s: Disposable ->
                mViewReference.get()?.showLoading()
                // Kept with the presenter's other subscriptions so it can be disposed together
                // with them.
                disposables.add(s)
            }.subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.apply {
                        // isDefault becomes true only when it equals 1. The detail address,
                        // contact name and contact number are each passed twice, so each getter
                        // decrypts twice per item.
                        loadBuyerDeliveryAddressListSuccess(it.data.map {
                            BuyerDeliveryAddressItem(
                                it.isDefault == 1,
                                it.regionName,
                                it.detailAddress,
                                it.detailAddress,
                                it.contactName,
                                it.contactNum,
                                it.deliveryId,
                                it.cityId,
                                it.districtId,
                                it.provinceId,
                                it.contactName,
                                it.contactNum,
                                it.isNeedSupplyAddress
                            )
                        }.toMutableList())
                    }
                } else {
                    throw ApiException(it.code, it.resultMessage)
                }
                // Reached only on success; the error handler hides loading itself.
                mViewReference.get()?.hideLoading()
            }, {
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadBuyerDeliveryAddressListFailed(it)
            })
    }
}
