/*
 * MVP contract for category levels and the advanced filter. The presenter loads either the level
 * list or, for a category and brand pair, the advanced crumbs, and the view receives levels,
 * crumbs with a level number, or a failure.
 */
package com.qualador.opt.pop.product.productlist.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.pop.product.productlist.entity.FilterLevelModel

interface ProductLevelContract {

    interface View : BaseView {

        fun loadProductLevelSuccess(categoryList: List<FilterLevelModel>)

        fun loadProductAdvancedSuccess(level: Int, crumbs: List<AdvancedTabData<*>>)

        /**
         * This is the only failure callback this View declares.
         */
        fun loadProductLevelFailed(t: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductLevel()

        fun loadPopProductAdvanced(categoryId: Int, brandId: Int)
    }

}
