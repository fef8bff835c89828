package com.qualador.opt.seller.order.productlist.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel

interface ProductLevelContract {

    interface Presenter : BasePresenter<View> {
        fun loadProductLevel()
        /**
         * The product status is echoed in the success callback so the view can match the tabs to
         * the status it asked for.
         */
        fun loadProductAdvanced(productStatus: Int)
        fun loadOptProductAdvanced(productStatus: Int, sceneCode: Int)
    }

    interface View : BaseView {
        fun loadProductLevelSuccess(levels: MutableList<FilterLevelModel>)
        fun loadProductAdvancedSuccess(productStatus: Int, tabs: List<AdvancedTabData<*>>)
        fun loadOptProductSuccess(productStatus: Int, tabs: List<AdvancedTabData<*>>)

        /**
         * A single failure callback serves all three loads.
         */
        fun loadProductFilterFailed(e: Throwable)
    }
}
