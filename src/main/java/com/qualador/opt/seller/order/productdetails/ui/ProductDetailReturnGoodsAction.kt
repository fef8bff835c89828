/*
 * Starts the return check for one product item by passing both its serial number and the item
 * itself to the activity's judgeReturnPresenter.
 */
package com.qualador.opt.seller.order.productdetails.ui

import com.qualador.opt.net.model.supplyorder.ProductItem

class ProductDetailReturnGoodsAction(
    private val activity: ProductDetailActivity,
    private val itemModel: ProductItem
) : () -> Unit {
    override fun invoke() {
        activity.judgeReturnPresenter.judgeReturnGoods(itemModel.productSerialNo, itemModel)
    }
}
