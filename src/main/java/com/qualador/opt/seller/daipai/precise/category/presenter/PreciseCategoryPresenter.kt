/*
 * Requests the category list through a Retrofit service wrapped as an Rx stream, converts each
 * response item into a PreciseCategoryModel, and hands the list or the error to the view. The
 * subscription is added to disposables when it starts, and onStart triggers the request, so
 * categories load as soon as the presenter starts.
 */
package com.qualador.opt.seller.daipai.precise.category.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseCategoryContract
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryRespModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel

class PreciseCategoryPresenter : DefaultDisposablePresenterImpl<PreciseCategoryContract.View>(),
    PreciseCategoryContract.Presenter {

    @SuppressLint("CheckResult")
    override fun loadPreciseCategory() {
        flowAsRxjava {
            val api = MyRetrofit.client.create(PreciseCategoryApi::class.java)
            api.loadPreciseCategory()
        }.compose(RxUtil.io_main_map())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ list: List<PreciseCategoryRespModel> ->
                val preciseList = ArrayList<PreciseCategoryModel>()
                // Response order is kept, and an empty response still reaches
                // preciseCategorySuccess as an empty list.
                list.forEach {
                    preciseList.add(PreciseCategoryModel(it.categoryId, it.categoryName, it.order))
                }
                mViewReference.get()?.preciseCategorySuccess(preciseList)
            }, {
                // When the view reference returns null, the result or error is dropped.
                mViewReference.get()?.preciseCategoryFailed(it)
            })
    }

    override fun onStart() {
        loadPreciseCategory()
    }

}
