/*
 * Declares the MVP contract for loading product levels from a LevelByFlagReq. On success the view
 * receives a list of ProductLevelModel; on failure it receives the Throwable instead.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.contract

import com.qualador.opt.net.model.LevelByFlagReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProductLevelModel

interface ProductLevelByFlagContract {
    interface View : BaseView {
        fun loadProductLevelSuccess(level: List<ProductLevelModel>)
        fun loadProductLevelFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductLevel(request: LevelByFlagReq)
    }
}
