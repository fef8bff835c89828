/*
 * Brand loading contract: the Presenter loads brands for a given category model, and its View
 * receives a non-null list of brand models, possibly empty, or the thrown failure.
 */
package com.qualador.opt.seller.daipai.precise.category.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel

/**
 * @feature 精准品牌契合原件
 */
interface PreciseBrandContract {

  interface Presenter : BasePresenter<View> {
    fun loadPreciseBrand(cateModel: PreciseCategoryModel)
  }

  interface View : BaseView {
    fun preciseBrandSuccess(it: List<PreciseBrandModel>)

    fun preceiseBrandFailed(it: Throwable)
  }
}
