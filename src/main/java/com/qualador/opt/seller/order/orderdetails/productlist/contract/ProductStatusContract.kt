/*
 * Declares the MVP contract for loading product status filters. loadProductStatus takes a
 * ProductStatusReq, and the view gets either a list of FilterStatusModel or the Throwable.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.contract

import com.qualador.opt.net.model.supplyorder.ProductStatusReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.orderdetails.model.FilterStatusModel

interface ProductStatusContract {
    interface View : BaseView {
        fun loadProductStatusSuccess(level: List<FilterStatusModel>)
        fun loadProductStatusFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductStatus(request: ProductStatusReq)
    }
}
