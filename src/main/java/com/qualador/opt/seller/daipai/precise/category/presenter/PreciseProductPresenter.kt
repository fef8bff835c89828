/*
 * Loads products for one category and brand, choosing the recommended-products endpoint when the
 * brand is flagged, and turns each response item into a PreciseProductModel that joins product
 * fields with the brand's data. Success and failure reach the view only while its reference still
 * returns it. onStart is empty, so nothing loads until loadPreciseProduct is called.
 */
package com.qualador.opt.seller.daipai.precise.category.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseProductContract
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import com.qualador.opt.seller.daipai.precise.category.net.PreciseProductRespModel
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel
import com.qualador.opt.seller.daipai.precise.model.PreciseProductModel

class PreciseProductPresenter : DefaultDisposablePresenterImpl<PreciseProductContract.View>(),
    PreciseProductContract.Presenter {

    @SuppressLint("CheckResult")
    override fun loadPreciseProduct(categoryId: Int, brandModel: PreciseBrandModel) {
        val api = MyRetrofit.client.create(PreciseCategoryApi::class.java)
        // The brand id comes from the model and the category id from the argument, and both
        // endpoints receive this same map.
        val params = mapOf("brandId" to brandModel.id, "categoryId" to categoryId)
        // Recommended brands are served by a separate endpoint
        val caller =
            if (brandModel.isRecommend) {
                flowAsRxjava { api.loadPreciseRecommendProducts(params) }
            } else {
                flowAsRxjava { api.loadPreciseProducts(params) }
            }
        caller.compose(RxUtil.io_main_map())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ list: List<PreciseProductRespModel> ->
                val preciseList = ArrayList<PreciseProductModel>()
                list.forEach {
                    // Brand id, name and category id are copied from brandModel, so the stored
                    // category id is brandModel.categoryId rather than the categoryId argument; a
                    // null productTags gives a null icon list, not an empty one.
                    preciseList.add(
                        PreciseProductModel(
                            it.productId,
                            brandModel.id,
                            brandModel.name,
                            brandModel.categoryId,
                            it.productName,
                            it.productTags?.map { preciseTag -> preciseTag.iconUrl }
                        )
                    )
                }
                mViewReference.get()?.preciseProductSuccess(preciseList)
            }, {
                mViewReference.get()?.preciseProductFailed(it)
            })
    }

    override fun onStart() {

    }

}
