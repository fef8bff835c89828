/*
 * Declares the MVP contract for product search. loadProductList sends a ProductSearchReq, and the
 * view receives either the matching items with size, count and price figures, or the error.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.contract

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductListContract {
    interface View : BaseView {
        /**
         * The refresh flag has the same meaning as the flag passed to loadProductList. The three
         * price values are nullable Number, so the view must handle their absence.
         */
        fun loadProductListSuccess(
            refresh: Boolean,
            productData: List<ProductItem>,
            size: Int,
            count: Int,
            startPrice: Number?,
            endPrice: Number?,
            averagePrice: Number?
        )

        fun loadProductListFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadProductList(refresh: Boolean, searchReq: ProductSearchReq)
    }
}
