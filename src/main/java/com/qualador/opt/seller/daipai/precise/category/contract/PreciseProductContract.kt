/*
 * Product loading contract: the Presenter takes a category id plus a brand model, scoping products
 * to one brand in one category; its View receives the product list or the failure.
 */
package com.qualador.opt.seller.daipai.precise.category.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel
import com.qualador.opt.seller.daipai.precise.model.PreciseProductModel

/**
 * @feature 精准品类下所有机型
 */
interface PreciseProductContract {
  interface Presenter : BasePresenter<View> {
    fun loadPreciseProduct(cateId: Int, brandModel: PreciseBrandModel)
  }

  interface View : BaseView {
    fun preciseProductSuccess(it: List<PreciseProductModel>)

    fun preciseProductFailed(it: Throwable)
  }
}
