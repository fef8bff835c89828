/*
 * Fetches one stored delivery address by id and hands it to the view as a DeliveryAddressModel.
 * Loading is shown on subscribe and the subscription is kept in disposables. The response is then
 * either mapped and delivered, or turned into an ApiException. That exception reaches the same
 * error consumer as transport failures, which hides loading and reports the error.
 */
package com.qualador.opt.optpublic.setting.buyaddress.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.DeliveryAddressModel
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressAssignContract
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi

class BuyerDeliveryAddressAssignPresenter : DefaultDisposablePresenterImpl<BuyerDeliveryAddressAssignContract.View>() ,BuyerDeliveryAddressAssignContract.Presenter{
    override fun loadAssignBuyerDeliveryAddress(deliveryId: Int) {
        flowAsRxjava { MyRetrofit.getClient().create(DeliveryAddressApi::class.java).loadAssignAddress(deliveryId) }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    mViewReference.get()?.showLoading()
                    disposables.add(it)
                }
                .subscribe(
                        { result ->
                            if (ErrorCodeCheck.succeed(result.code)) {
                                with(result.data){
                                // Inside with, a bare deliveryId still means the method parameter,
                                // so this.deliveryId is used to take the id from the response
                                // data. isDefault becomes a boolean by comparing it with 1: 1
                                // gives true, while 0 or any other value gives false.
                                mViewReference.get()?.loadAssignBuyerDeliveryAddressSuccess(
                                        DeliveryAddressModel(contactName,contactNum,this.deliveryId,detailAddress,isDefault== 1,regionName,isNeedSupplyAddress,cityId,districtId,provinceId)
                                )
                                mViewReference.get()?.hideLoading()}
                            } else {
                                // RxJava routes this throw from the onNext lambda to the error
                                // consumer below, so a rejected code ends in
                                // loadAssignBuyerDeliveryAddressFailed.
                                throw ApiException(result.code, result.resultMessage)
                            }
                        },
                        {
                            mViewReference.get()?.hideLoading()
                            mViewReference.get()?.loadAssignBuyerDeliveryAddressFailed(it)
                        }
                )
    }


}
