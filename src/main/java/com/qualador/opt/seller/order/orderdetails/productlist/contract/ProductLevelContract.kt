/*
 * Declares the MVP contract for loading product levels from a ProductLevelReq. Unlike
 * ProductLevelByFlagContract, success delivers FilterLevelModel items from the order-details model
 * package, and failure delivers the Throwable.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.contract

import com.qualador.opt.net.model.supplyorder.ProductLevelReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel

interface ProductLevelContract {
    interface View : BaseView {
        fun loadProductLevelSuccess(level: List<FilterLevelModel>)
        fun loadProductLevelFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductLevel(request: ProductLevelReq)
    }
}
