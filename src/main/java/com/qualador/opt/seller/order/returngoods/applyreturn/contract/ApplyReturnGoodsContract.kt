/*
 * Pairs the view callbacks and presenter requests for submitting a return. BasePresenter<View>
 * binds the presenter to this View, so each submission ends in success, failure with a Throwable,
 * or a recharge-needed message.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ApplyReturnGoodsContract {
    interface View : BaseView {
        fun applyReturnGoodsSuccess()
        fun applyReturnGoodsFailed(error: Throwable)
        fun needRechargePay(msg: String)
    }
    interface Presenter : BasePresenter<View> {
        fun applyReturnGoods(orderId: String, chooseGoodsType: String)
        /**
         * Unlike the overload above, this one takes no orderId.
         */
        fun applyReturnGoods(
            chooseGoodsType: String,
            chooseReturnReasonId: String,
            chooseReturnSaleService: Int,
            chooseReturnReasonType: Int,
            returnUserRemark: String,
            autoBackStorage: Boolean
        )
    }
}
