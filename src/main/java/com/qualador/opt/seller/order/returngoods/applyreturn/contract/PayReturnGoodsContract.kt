/*
 * Paying for a return starts from an order id and a ProductItem. Success gives the view a
 * chooseGoodsType string and a ProductItem, and failure gives it the Throwable.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PayReturnGoodsContract {
    interface View : BaseView {
        fun payReturnGoodsSuccess(chooseGoodsType: String, returnUserRemark: ProductItem)
        fun payReturnGoodsFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun payReturnGoods(orderId: String, productItem: ProductItem)
    }
}
