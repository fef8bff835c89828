/*
 * The contract between the product list screen and its presenter: the presenter loads a page from
 * a search request, and the view gets either the items with count and total price, or the error.
 */
package com.qualador.opt.seller.order.productlist.contract

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductListContract {
    interface Presenter : BasePresenter<View> {
        fun loadProductList(isLoadMore: Boolean, productSearchReq: ProductSearchReq)
    }

    interface View : BaseView {
        fun loadProductListSuccess(isLoadMore: Boolean, list: List<ProductItem>, resultCount: Int, resultTotalPrice: Int)

        fun loadProductListFailed(e: Throwable)
    }
}
