/*
 * Holds one entry of a shipment list response: shipment status and timestamps, merchant and
 * receiver contact data, logistics fees, item counts and the items themselves. It is a plain data
 * holder with no logic, and the nested item type carries per-item bagging flags and accessories.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * The counts are separate fields and are not computed from itemList, which may be null. Timestamp
 * and price fields left out of the constructor start at zero, not null.
 */
data class DeliveryManagementListRspModelV2(
    val actualItemCount: Int,
    val appointmentDt: String,
    val appointmentTimestamp: Long? = 0L,
    val batchItemNos: List<String>,
    val businessTagCode: Int,
    val businessTagName: String? = null,
    val canceledItemCount: Int,
    val checkedItemCount: Int,
    val checkingItemCount: Int,
    val createDt: String,
    val createTimestamp: Long? = 0L,
    val expressSerialNo: String,
    val insuredFee: Int,
    val isReverseShipment: Boolean,
    val isSupportReverseShipment: Boolean,
    val itemList: List<Item>?,
    val logisticFee: Int, //  物流费
    val logisticsCompanyName: String,
    val logisticsCoopId: Int,
    val logisticsCoopName: String,
    val logisticsCost: Int, // 物流费用
    val merchantAddress: String,
    val merchantName: String,
    val merchantPhoneNo: String,
    val needBagging: Boolean, // 是否需要装袋
    val receiverAddress: String,
    val receiverCity: String,
    val receiverDistrict: String,
    val receiverName: String,
    val receiverPhoneNo: String,
    val receiverProvince: String,
    val remainTimestamp: Long = 0L,
    val shipmentDt: String,
    val shipmentNo: String,
    val shipmentTimestamp: Long,
    val status: Int,
    val statusDesc: String,
    val totalItemCount: Int,
    val totalItemPrice: BigDecimal? = BigDecimal(0),
    val updateDt: String? = null,
    val remainTimesDesc: String? = null,
    val receiverDeadlineTimeTip: String? = null,
) {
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
        val needBagging: Boolean = false,
        val onlyNeedSelfBagging: Boolean = false,// 是否仅需自行装袋
        val accessoryInfoList:List<DeliveryAccessoryInfo>? = null
    )
}
