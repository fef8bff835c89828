/*
 * Defines the exchange for a paged unsold-product list. The presenter takes a page and a search
 * request. It answers the view with either the items plus a total count or the error. isLoadMore
 * is handed back unchanged so the view can append rather than replace.
 */
package com.qualador.opt.seller.order.unsaled

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.UnsaledProductSearchReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface UnsaledProductListContract {

    interface View : BaseView {
        fun loadUnsaledProductListSuccess(
            isLoadMore: Boolean,
            list: List<ProductItem>,
            totalCount: Int
        )

        fun loadUnsaledProductListFailed(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadUnsaledProductList(
            isLoadMore: Boolean,
            page: Int,
            searchReq: UnsaledProductSearchReq
        )
    }

}
