/*
 * Checks a product for return: the presenter takes an order id and a ProductItem, and answers the
 * view through judgeReturnGoodsSuccess or judgeReturnGoodsFailed.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface JudgeReturnGoodsContract {
    interface View : BaseView {
        /**
         * Here chooseReturnSaleService is Boolean and chooseReturnReasonType is Double, while
         * ApplyReturnGoodsContract's applyReturnGoods takes both as Int.
         */
        fun judgeReturnGoodsSuccess(
            chooseGoodsType: String,
            chooseReturnSaleService: Boolean,
            chooseReturnReasonType: Double,
            chooseReturnReasonId: Double,
            bean: NJudgeReturnRspModel,
            returnUserRemark: ProductItem
        )

        fun judgeReturnGoodsFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun judgeReturnGoods(orderId: String, productItem: ProductItem)
    }
}
