/*
 * MVP contract for the product list. The presenter loads products from a request and looks up one
 * item by SKU code, and the view receives the list with its total, a failure, or the single-item
 * result.
 */
package com.qualador.opt.pop.product.productlist.contract

import com.qualador.opt.net.model.pop.PopProductListReq
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopProductListContract {

    interface View : BaseView {

        /**
         * total is the server's count of all matching items, not only of this page.
         */
        fun loadItemsSuccess(items: List<PopProductListResponse>, total: Int)

        fun loadItemsFailed(t: Throwable)

        /**
         * All three arguments are nullable, so the view must handle any of them being absent.
         */
        fun loadProductItem(success: Boolean?, item: DeliveryItemRspModel?, e: Exception?)

    }

    interface Presenter : BasePresenter<View> {

        fun loadItems(req: PopProductListReq)

        /**
         * The answer comes back through View.loadProductItem.
         */
        fun loadProductItem(skuCode: String)
    }

}
