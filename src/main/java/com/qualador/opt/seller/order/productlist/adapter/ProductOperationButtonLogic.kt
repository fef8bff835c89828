/*
 * Decides which operation buttons a product row shows, based on the parser's returning status and
 * a few flags on the product item. The single method calls onStart first, then the show calls for
 * the matching status, then possibly the delete button, and ends with onLast. This lets the
 * callback reset and then lay out the buttons in order. Visibility checks such as isShowAppeal are
 * asked of the same callback rather than worked out here.
 */
package com.qualador.opt.seller.order.productlist.adapter

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum

class ProductOperationButtonLogic(private val logic: IProductOperationButtonLogic) {

    fun showLogic(model: ProductItem, parser: ProductItemParser) {
        logic.onStart()
        // A status not listed below gets no status buttons; only the delete check and onLast still
        // run.
        when (parser.returningStatus) {
            ProductStatusEnum.STATUS_IN_INSPECT.status -> {
                logic.showRemindCheckGoodsButton()
            }
            ProductStatusEnum.STATUS_HAD_INSPECTED.status -> {
                // A forced return hides the auction button here, and it also hides the
                // cancel-return button in the returning branch.
                if (!model.forceReturn) {
                    logic.showAuctionButton()
                }
                if (logic.isShowAppeal()) {
                    logic.showAppealButton()
                }
                logic.showReturnGoodsButton()
                if (logic.isShowReturnStatus()) {
                    logic.showReturnGoodsDetailButton()
                }
                if (logic.isShowAppealDetail()) {
                    logic.showAppealDetailButton()
                }
            }
            ProductStatusEnum.STATUS_IN_STOCK.status -> {
                // An instantly sold item in stock gets no buttons at all. onLast runs and the
                // method returns early, skipping the delete check, so onLast is still called only
                // once.
                if (model.isInstantly) {
                    logic.onLast()
                    return
                }
                // An item that needs confirmation offers auction in place of a price change.
                if (model.needConfirm) {
                    logic.showAuctionButton()
                } else {
                    logic.showModifyPriceButton()
                }
                if (logic.isShowAppeal()) {
                    logic.showAppealButton()
                }
                logic.showReturnGoodsButton()
                if (logic.isShowReturnStatus()) {
                    logic.showReturnGoodsDetailButton()
                }
                if (logic.isShowAppealDetail()) {
                    logic.showAppealDetailButton()
                }
            }
            ProductStatusEnum.STATUS_IN_TRADING.status -> {
                if (model.isInstantly) {
                    logic.showOperateButtonWhenInstantlySellInTrading()
                } else {
                    logic.showModifyPriceButton()
                    logic.showReturnGoodsButton()
                }
            }
            ProductStatusEnum.STATUS_HAD_SETTLE.status -> {
                if (logic.isShowReturnStatus()) {
                    logic.showReturnGoodsDetailButton()
                }
                if (logic.isShowAfterSaleButton()) {
                    logic.showAfterSaleButton()
                }
            }
            ProductStatusEnum.STATUS_RETURNING.status -> {
                if (logic.isShowAppeal()) {
                    logic.showAppealButton()
                }
                if (!model.forceReturn) {
                    logic.showCancelReturnGoodsButton()
                }
                logic.showReturnGoodsDetailButton()
                if (logic.isShowAppealDetail()) {
                    logic.showAppealDetailButton()
                }
            }
            ProductStatusEnum.STATUS_HAD_RETURN.status -> {
                logic.showReturnGoodsDetailButton()
            }
        }
        // 删除比较特殊
        if (model.status < 0) {
            logic.showDeleteButton()
        }
        logic.onLast()
    }
}
