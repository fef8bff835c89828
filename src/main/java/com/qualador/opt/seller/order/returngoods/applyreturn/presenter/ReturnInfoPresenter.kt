/*
 * Fetches return address details from the supplier service and hands them to the view as a
 * ReturnAddressInfoModel copied field by field from the response data. The call is wrapped by
 * flowAsRxjava and composed with RxUtil.io_main(), and its subscription joins the inherited
 * disposables. A failing result code or null data becomes an ApiException, which reaches
 * loadReturnInfoFailed like any network error.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnAddressInfoModel
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnInfoContract

class ReturnInfoPresenter :DefaultDisposablePresenterImpl<ReturnInfoContract.View>(), ReturnInfoContract.Presenter {

    /**
     * The Disposable returned by subscribe is not kept here; it is captured through doOnSubscribe
     * instead.
     */
    @SuppressLint("CheckResult")
    override fun loadReturnInfo() {
        flowAsRxjava {
            MyRetrofit.client.create(SupplierApi::class.java)
                    .getReturnInfoGetSync()
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(
                { returnInfo ->
                    if (!ErrorCodeCheck.succeed(returnInfo.code)) {
                        // An exception thrown inside the success consumer is passed by RxJava to
                        // the error consumer below, so a failing code ends in
                        // loadReturnInfoFailed.
                        throw ApiException(returnInfo.code, returnInfo.resultMessage)
                    }
                    val data = returnInfo.data ?: throw ApiException(500, "Response data is null")
                    val addressInfo = ReturnAddressInfoModel(
                        data.returnLogisticsType
                        ,data.operationalAddress
                        ,data.operationalCentreName
                        ,data.operationalCentreId
                        ,data.districtAddress
                        ,data.returnAddress
                        ,data.provinceRegionId
                        ,data.cityRegionId
                        ,data.districtRegionId
                        ,data.contactName
                        ,data.contactPhone)
                    // The view is reached through a reference that may be cleared; if it is gone,
                    // the result is dropped.
                    mViewReference.get()?.loadReturnInfoSuccess(addressInfo)
                }
                ,{
                    mViewReference.get()?.loadReturnInfoFailed(it)
                }
            )

    }

    override fun onStart() {
    }

}
