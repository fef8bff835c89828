/*
 * Defines the MVP contract for loading order product lists: the presenter has four loaders that
 * take request parameters and a refresh flag, and the view gets back either the product list or an
 * error.
 */
package com.qualador.opt.buyer.orderproduct.contracts

import com.qualador.opt.buyer.orderproduct.models.OrderProductModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface OrderProductsContract {
    /**
     * Only the cancel-product loader also takes flags for showing a loading state and for
     * load-more.
     */
    interface Presenter : BasePresenter<View> {
        /** 获取全部货品列表 */
        fun loadAllOrderProducts(params: Map<String, Any?>, isRefresh: Boolean)

        /** 获取清单货品 */
        fun loadOrderProducts(params: Map<String, Any?>, isRefresh: Boolean)

        /** 获取渠道入库货品 */
        fun loadOrderPackageProducts(params: Map<String, Any?>, isRefresh: Boolean)

        /** 获取退货取消货品 */
        fun loadOrderCancelProducts(
            params: Map<String, Any?>,
            isRefresh: Boolean,
            isShowLoading: Boolean,
            isLoadMore: Boolean
        )
    }

    /**
     * Both callbacks echo isRefresh back to the view.
     */
    interface View : BaseView {
        /** 获取全部货品列表成功 */
        fun onLoadOrderProductsSucceed(
            products: ArrayList<OrderProductModel>,
            isRefresh: Boolean
        )

        /** 获取全部货品列表失败 */
        fun onLoadOrderProductsFailed(error: Throwable, isRefresh: Boolean)
    }
}
