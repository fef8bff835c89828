/*
 * Cancelling a return needs only chooseGoodsType, and the outcome returns to the view as
 * cancelReturnGoodsSuccess or as cancelReturnGoodsFailed carrying the Throwable.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface CancelReturnGoodsContract {
    interface View : BaseView {
        fun cancelReturnGoodsSuccess()
        fun cancelReturnGoodsFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun cancelReturnGoods(chooseGoodsType: String)
    }
}
