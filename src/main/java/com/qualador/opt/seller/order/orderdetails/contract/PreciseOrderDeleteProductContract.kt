/*
 * MVP contract in which the presenter deletes a product by its id and answers through the view's
 * success or failure callback.
 */
package com.qualador.opt.seller.order.orderdetails.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PreciseOrderDeleteProductContract {
    interface Presenter : BasePresenter<View> {
        fun deleteProduct(productId: String)
    }

    interface View : BaseView {
        fun deleteProductSuccess()
        fun deleteProductFailed(throwable: Throwable)
    }
}
