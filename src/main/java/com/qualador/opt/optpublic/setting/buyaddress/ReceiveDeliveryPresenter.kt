/*
 * Loads the whole region list from FoundationApi, sorts it by pinyin and passes it to the view,
 * sending any error to loadRegionFail instead; returnRegionMap simply forwards prebuilt lists.
 * Subscriptions join the inherited disposables so they can be cleared together.
 */
package com.qualador.opt.optpublic.setting.buyaddress

import android.annotation.SuppressLint
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.sortByPinyin
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.FoundationApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

class ReceiveDeliveryPresenter : DefaultDisposablePresenterImpl<BuyDeliveryAddressContract.View>(), BuyDeliveryAddressContract.Presenter {
    override fun onStart() {

    }

    @SuppressLint("CheckResult")
    override fun getRegions() {
        flowAsRxjava { MyRetrofit.getClient().create(FoundationApi::class.java).foundationRegionAllGet() }
                .compose(RxUtil.io_main())
                .subscribe(object : Observer<BaseResponse<List<ChildRegion>>> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored so this request can be disposed with the presenter's other
                        // subscriptions.
                        disposables.add(d)
                    }

                    override fun onNext(responseModel: BaseResponse<List<ChildRegion>>) {
                        // data is asserted non-null, so a response without data throws a
                        // NullPointerException here.
                        val sortedModel = responseModel.data!!.sortByPinyin()
                        // If the view reference is null or already cleared, the sorted list is
                        // dropped.
                        mViewReference?.get()?.loadRegionsSuccess(sortedModel)
                    }

                    override fun onError(e: Throwable) {
                        mViewReference?.get()?.loadRegionFail(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun returnRegionMap(provinceList: List<ChildRegion>, cityList: List<List<ChildRegion>>,
                                 regionList: List<List<List<ChildRegion>>>) {
        // No copying or checking; the three lists reach the view exactly as given.
        mViewReference?.get()?.returnRegionAddressMap(provinceList, cityList, regionList)
    }

}
