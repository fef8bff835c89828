/*
 * MVP contract for selling a listed product, where every request is keyed by product serial
 * number. The presenter can fetch pricing methods, confirm a sale with a ProductSellConfirmReq,
 * fetch pricing methods for changing the expected price, and submit a new expected price. Success
 * callbacks are declared for the sale confirmation, which gets a Boolean, and for the
 * expected-price pricing methods, which get a SupplyPricingMethod. Each of the four requests has a
 * failure callback that receives the Throwable.
 */
package com.qualador.opt.seller.order.productdetails.contract

import com.qualador.opt.net.model.supplyorder.ProductSellConfirmReq
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/*
 * 货盘展示卖出
 */
interface SupplySellProductContract {

    interface View : BaseView {
        /**
         * 获取定价方式失败
         */
        fun confirmSellPricingMethodsFail(error: Throwable)

        /**
         * 销毁货盘并转入正常销售列表成功
         */
        fun productConfirmSellSuccess(reqRspModel: Boolean)

        /**
         * 销毁货盘并转入正常销售列表失败
         */
        fun productConfirmSellFail(error: Throwable)

        /**
         * 修改期望价定价方式成功
         */
        fun modifyStartPricePricingMethodsSuccess(reqRspModel: SupplyPricingMethod)

        /**
         * 修改期望价定价方式失败
         */
        fun modifyStartPricePricingMethodsFail(error: Throwable)

        /**
         * 修改期望价失败
         */
        fun modifyProductStartPriceFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * 获取定价方式
         */
        fun productConfirmSellMethods(productSerialNo: String)

        /**
         * 销毁货盘并转入正常销售列表
         */
        fun productConfirmSell(
            productSerialNo: String,
            req: ProductSellConfirmReq
        )

        /**
         * 修改期望价定价方式
         */
        fun modifyStartPricePricingMethods(productSerialNo: String)

        /**
         * 修改期望价
         */
        fun modifyProductStartPrice(
            productSerialNo: String,
            info: ProductSellConfirmReq
        )
    }

}
