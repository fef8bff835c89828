/*
 * Splits a product row's button logic into four Boolean queries that return a decision and eleven
 * Unit show methods that act directly, alongside onStart and onLast hooks; nothing here fixes the
 * order in which they are called.
 */
package com.qualador.opt.seller.order.productlist.adapter

/**
 * @desc  卖家订单列表每个产品item的按钮展示逻辑接口
 *
 */
interface IProductOperationButtonLogic {

    fun isShowReturnStatus(): Boolean

    fun isShowAfterSaleButton(): Boolean

    fun isShowAppeal(): Boolean

    fun isShowAppealDetail(): Boolean

    fun showReturnGoodsDetailButton()

    fun showCancelReturnGoodsButton()

    fun showReturnGoodsButton()

    fun showModifyPriceButton()

    fun showRemindCheckGoodsButton()

    fun showDeleteButton()

    fun showAuctionButton()

    fun showAppealButton()

    fun showAppealDetailButton()

    fun showAfterSaleButton()

    fun showOperateButtonWhenInstantlySellInTrading()

    fun onStart()


    fun onLast()
}
