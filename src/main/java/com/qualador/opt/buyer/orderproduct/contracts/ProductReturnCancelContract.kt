/*
 * Defines the MVP contract for cancelling a product return by product number, with the view told
 * of success or of the error.
 */
package com.qualador.opt.buyer.orderproduct.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductReturnCancelContract {
    interface Presenter : BasePresenter<View> {
        /** 退货取消 */
        fun productReturnCancel(productNo: String)
    }

    interface View : BaseView {
        /** 退货取消成功 */
        fun onProductReturnCancelSucceed()

        /** 退货取消失败 */
        fun onProductReturnCancelFailed(error: Throwable)
    }
}
