/*
 * Derives display decisions for one product row from a ProductItem. The central rule is that a
 * returnStatus of WAIT_RETURN, RETURNING, PENDINGRETURNREVIEW or HAD_RETURN overrides the product
 * status: returningStatus, getStatusName and getStatusTitle each test that same set. The
 * price-visibility methods read returningStatus, while bottomPriceVisible and
 * sellImmediatelyVisible also read item.status directly. Every result is recomputed on each call,
 * so it follows later changes to the item's fields.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.graphics.Color

import com.qualador.opt.net.enums.OrderStatusEnum
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum

class ProductItemParser(internal val item: ProductItem) {

    /**
     * Example: returnStatus RETURNING with status STATUS_HAD_SETTLE yields STATUS_RETURNING, so
     * soldPriceVisible compares against STATUS_RETURNING instead of the settled status.
     */
    val returningStatus: Int
        get() = when {
            item.returnStatus == ReturnStatusEnum.WAIT_RETURN.status
                    || item.returnStatus == ReturnStatusEnum.RETURNING.status
                    || item.returnStatus == ReturnStatusEnum.PENDINGRETURNREVIEW.status
                    || item.returnStatus == ReturnStatusEnum.HAD_RETURN.status -> ProductStatusEnum.STATUS_RETURNING.status
            else -> item.status
        }

    /**
     * Uses the same return-state test as returningStatus; outside that set it falls back to
     * confirmDesc, whereas getStatusTitle falls back to statusName.
     */
    fun getStatusName(): String? {
        if (item.returnStatus == ReturnStatusEnum.WAIT_RETURN.status
            || item.returnStatus == ReturnStatusEnum.RETURNING.status
            || item.returnStatus == ReturnStatusEnum.PENDINGRETURNREVIEW.status
            || item.returnStatus == ReturnStatusEnum.HAD_RETURN.status
        ) {
            return item.returnStatusName
        }
        return item.confirmDesc
    }

    /**
     * HAD_RETURN in returnStatus is checked first, so an item whose status is STATUS_HAD_RETURN
     * gets #9E9E9E only while its returnStatus is not HAD_RETURN; every other case gets #FF9634.
     */
    fun getStatusTextColor(): Int {
        if (item.returnStatus == ReturnStatusEnum.HAD_RETURN.status) {
            return Color.parseColor("#FF9634")
        }
        return if (item.status == ProductStatusEnum.STATUS_HAD_RETURN.status)
            Color.parseColor("#9E9E9E")
        else
            Color.parseColor("#FF9634")
    }

    fun getStatusTitle(): String? {
        if (item.returnStatus == ReturnStatusEnum.WAIT_RETURN.status
            || item.returnStatus == ReturnStatusEnum.RETURNING.status
            || item.returnStatus == ReturnStatusEnum.PENDINGRETURNREVIEW.status
            || item.returnStatus == ReturnStatusEnum.HAD_RETURN.status
        ) {
            return item.returnStatusName
        }
        return item.statusName
    }

    fun isJdxSubEnable(): Boolean {
        return item.orderStatus == OrderStatusEnum.STATUS_WAIT_DELIVERY.status
    }

    /**
     * False while the order awaits delivery or receipt; isJdxSubEnable is true in only the first
     * of those two states.
     */
    fun needShowStatusText(): Boolean {
        return item.orderStatus != OrderStatusEnum.STATUS_WAIT_DELIVERY.status && item.orderStatus != OrderStatusEnum.STATUS_WAIT_RECEIVE.status
    }

    /**
     * A zero or negative instantlyPrice hides the price even when isInstantly is set.
     */
    fun sellImmediatelyPriceVisible(): Boolean = item.isInstantly && item.instantlyPrice > 0

    /**
     * Uses item.status rather than returningStatus, so the return-state override does not apply
     * here.
     */
    fun sellImmediatelyVisible(): Boolean = item.p11Price > 0 && item.status == ProductStatusEnum.STATUS_HAD_INSPECTED.status

    fun finalPriceVisible(): Boolean {
        val status = returningStatus
        return status == ProductStatusEnum.STATUS_HAD_DEAL.status
                || status == ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status
                || status == ProductStatusEnum.STATUS_HAD_SETTLE.status
    }

    fun getItem(): ProductItem = item

    fun soldPriceVisible(): Boolean = returningStatus == ProductStatusEnum.STATUS_HAD_SETTLE.status

    fun topPriceVisible(): Boolean {
        val status = returningStatus
        return status != ProductStatusEnum.STATUS_IN_INSPECT.status
                && status != ProductStatusEnum.STATUS_HAD_RETURN.status
                && status != ProductStatusEnum.STATUS_HAD_DEAL.status
                && status != ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status
                && status != ProductStatusEnum.STATUS_HAD_SETTLE.status
    }

    /**
     * Because it requires topPriceVisible, the bottom price never appears without the top one; an
     * item with status STATUS_HAD_INSPECTED shows only the top price.
     */
    fun bottomPriceVisible(): Boolean {
        return topPriceVisible() && item.status != ProductStatusEnum.STATUS_HAD_INSPECTED.status
    }

    /**
     * 产品item价格区域是否需要显示
     */
    fun priceAreaVisible():Boolean{
        // An OR of the five checks, so the price area hides only when all five are false.
        return topPriceVisible() || bottomPriceVisible() || finalPriceVisible() || soldPriceVisible() || sellImmediatelyPriceVisible()
    }

}
