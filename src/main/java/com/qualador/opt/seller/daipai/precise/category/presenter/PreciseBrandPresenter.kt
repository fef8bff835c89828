/*
 * Loads the brands for one category by firing two requests with the same category id: all brands
 * and recommended brands. It merges the two into one list for the view. A failure of the main
 * brand request fails the whole load, while a failed recommendation request only empties its part.
 * The subscription is tracked in disposables.
 */
package com.qualador.opt.seller.daipai.precise.category.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseBrandContract
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel
import io.reactivex.Observable

class PreciseBrandPresenter : DefaultDisposablePresenterImpl<PreciseBrandContract.View>(),
    PreciseBrandContract.Presenter {
    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadPreciseBrand(subCategoryContract: PreciseCategoryModel) {
        val preciseCategoryApi = MyRetrofit.client.create(PreciseCategoryApi::class.java)
        // The same single-entry map is passed to both requests, so they query the same category.
        val param = mapOf("categoryId" to subCategoryContract.id)
        val brandsObservable = flowAsRxjava { preciseCategoryApi.loadPreciseBrands(param) }
        val recommendBrandsObservable =
            flowAsRxjava { preciseCategoryApi.loadPreciseRecommnedBrands(param) }
        // combineLatest emits only after both sources have emitted at least once, and it runs the
        // combiner for each new pair.
        Observable.combineLatest(
            brandsObservable, recommendBrandsObservable
        ) { brandsResponse, recommendResponse ->
            if (brandsResponse.code != 200) {
                // Thrown inside the combiner, this ends the stream in preceiseBrandFailed,
                // discarding any recommendation result.
                throw ApiException(brandsResponse.code, brandsResponse.resultMessage)
            }
            val brands = brandsResponse.data.map {
                PreciseBrandModel(it.brandId, subCategoryContract.id, it.brandName)
            }
            // A failed recommendation request only drops the recommended brands
            val recommendBrands = if (recommendResponse.code == 200) {
                recommendResponse.data.map {
                    PreciseBrandModel(it.brandId, subCategoryContract.id, it.brandName, true)
                }
            } else {
                listOf()
            }
            // Recommended brands, built with the extra true flag, come first. For example, two
            // recommended and five regular brands yield seven entries.
            recommendBrands + brands
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                mViewReference.get()?.preciseBrandSuccess(it)
            }, {
                mViewReference.get()?.preceiseBrandFailed(it)
            })

    }
}
