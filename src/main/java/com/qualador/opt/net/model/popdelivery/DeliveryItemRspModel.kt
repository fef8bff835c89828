/*
 * Holds one shipment record: item counts by state, paired date strings and timestamps, fees,
 * merchant and receiver contact details, a status code with its text, and an optional list of
 * nested Item entries. The class only carries data; equality, copy and toString come from the data
 * class declarations.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

/**
 * Keep tells shrinking tools not to remove or rename this class, so its property names stay as
 * declared. Both lists and businessTagName may be null, and both bagging flags fall back to false
 * when not passed.
 */
@Keep
data class DeliveryItemRspModel(
    val actualItemCount: Int,
    val appointmentDt: String,
    val appointmentTimestamp: Long,
    val batchItemNos: List<String>? = null,
    val canceledItemCount: Int,
    val checkedItemCount: Int,
    val checkingItemCount: Int,
    val createDt: String,
    val createTimestamp: Long,
    val businessTagCode: Int,
    val businessTagName: String? = null,
    val expressSerialNo: String,
    val insuredFee: Int,
    val isReverseShipment: Boolean,
    val isSupportReverseShipment: Boolean,
    val itemList: List<Item>? = null,
    val logisticFee: Int,
    val logisticsCompanyName: String,
    val logisticsCoopId: Int,
    val logisticsCoopName: String,
    val logisticsCost: Int,
    val merchantAddress: String,
    val merchantName: String,
    val merchantPhoneNo: String,
    val needBagging: Boolean,
    val receiverAddress: String,
    val receiverCity: String,
    val receiverDistrict: String,
    val receiverName: String,
    val receiverPhoneNo: String,
    val receiverProvince: String,
    val remainTimestamp: Int,
    val shipmentDt: String,
    val shipmentNo: String,
    val shipmentTimestamp: Long,
    val status: Int,
    val statusDesc: String,
    val totalItemCount: Int,
    val totalItemPrice: Int,
    val itemNeedBagging: Boolean = false,
    val onlyNeedSelfBagging: Boolean = false
) {
    /**
     * Each Item repeats the two bagging flags at item level, also false by default.
     * accessoryInfoList may be null, as may every text field except createDt and lastSaleOrderNo.
     */
    @Keep
    data class Item(
        val brandId: Int,
        val categoryId: Int,
        val createDt: String,
        val createTimestamp: Long,
        val isBatch: Boolean,
        val itemNo: String?,
        val lastSaleOrderNo: String,
        val levelName: String?,
        val productName: String?,
        val prompt: String?,
        val sealingBagNo: String?,
        val skuName: String?,
        val status: Int,
        val statusName: String?,
        val accessoryInfoList: List<DeliveryAccessoryInfo>? = null,
        val itemNeedBagging: Boolean = false,
        val onlyNeedSelfBagging: Boolean = false
    )
}
