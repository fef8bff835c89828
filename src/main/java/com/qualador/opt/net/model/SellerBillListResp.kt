/*
 * Models a seller bill list response; every field has a default, so an absent field gives an empty
 * list, zero or empty string instead of null.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 账单列表 resp
 *
 * @property statics Statics
 * @property items List<Item>
 */
@Keep
data class SellerBillListResp(
    val items: List<Item> = emptyList(),
    val statics: Statics = Statics()
) {
    /**
     * Totals default to BigDecimal zero; its itemList holds the nested Item type, not the outer
     * bill Item.
     */
    @Keep
    data class Statics(
        val incomeTotal: BigDecimal = BigDecimal(0),
        val outcomeTotal: BigDecimal = BigDecimal(0),
        val month: String = "",
        val monthly: Boolean = false,
        val year: String = "",
        val timeFilter: Boolean = false,
        val periodString: String = "",
        val itemList: List<Item> = emptyList()
    ) {
        /**
         * amount defaults to integer 0, while the outer Item's amount defaults to 0.0.
         */
        @Keep
        data class Item(
            val amount: Number = 0,
            val key: String = "",
            val paymentType: Int = 0,
        )
    }

    /**
     * amount is typed Number, so callers convert it before arithmetic.
     */
    @Keep
    data class Item(
        val amount: Number = 0.0,
        val contents: List<BillParam> = emptyList(),
        val createDt: String = "",
        val id: Int = 0,
        val paymentType: Int = 0,
        val type: Int = 0,
        val typeName: String = "",
        val productSerialNo: String = "",
        val supplyOrderNo: String = "",
        val supplyOrderType: Int = 0
    )

    /**
     * One key/value pair within an Item's contents.
     */
    @Keep
    data class BillParam(
        val keyName: String = "",
        val value: String = ""
    )
}
