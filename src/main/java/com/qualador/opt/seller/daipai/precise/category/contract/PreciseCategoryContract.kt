/*
 * Category loading contract: the Presenter loads every category with no input, and its View
 * receives a non-null list of category models or the thrown failure.
 */
package com.qualador.opt.seller.daipai.precise.category.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel

/**
 * @feature 精准品类加载
 */
interface PreciseCategoryContract {

  interface Presenter : BasePresenter<View> {
    fun loadPreciseCategory()
  }

  interface View : BaseView {
    fun preciseCategorySuccess(it: List<PreciseCategoryModel>)

    fun preciseCategoryFailed(it: Throwable)
  }
}
