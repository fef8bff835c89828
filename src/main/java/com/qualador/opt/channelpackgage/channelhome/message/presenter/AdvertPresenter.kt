/*
 * Fetches all advert groups from the advert service, keeps only the groups whose positionType
 * matches the request, and gives their ads to the attached view as AdvertModel items.
 */
package com.qualador.opt.channelpackgage.channelhome.message.presenter

import android.annotation.SuppressLint
import com.qualador.opt.channelpackgage.channelhome.message.contract.AdvertContract
import com.qualador.opt.channelpackgage.channelhome.message.contract.AdvertModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AdvertApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AdvertPresenter : DefaultDisposablePresenterImpl<AdvertContract.View>(),
    AdvertContract.Presenter {
    @SuppressLint("CheckResult")
    override fun loadAdvert(positionType: Int) {

        flowAsRxjava { MyRetrofit.client.create(AdvertApi::class.java).loadAllAdvertV2() }
            .compose(RxUtil.io_main())
            .subscribe({
                // Only a success code reaches the view. Other codes, and errors sent to the empty
                // error handler, produce no callback.
                if (ErrorCodeCheck.succeed(it.code)) {
                    val modules = mutableListOf<AdvertModel>()
                    // Groups are flattened in group order, then ad order. For example, groups with
                    // types 1, 2, 1 holding 2, 3 and 1 ads give 3 models for positionType 1. If no
                    // group matches, the result is an empty list.
                    it.data.filter { it.positionType == positionType }.forEach { dataItem ->
                        dataItem.adList.forEach { dataItemItem ->
                            modules.add(AdvertModel(dataItemItem.image, dataItemItem.link, dataItemItem.text))
                        }
                    }

                    // If the view reference is already cleared, the result is dropped without any
                    // callback.
                    mViewReference.get()?.loadAdvertSuccess(modules)
                }
            }, {

            })

    }

    override fun onStart() {
    }

}
