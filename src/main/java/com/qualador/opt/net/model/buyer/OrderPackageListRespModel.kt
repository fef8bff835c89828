/*
 * Holds one package entry from a buyer order package list, with nested logistics, self-pickup
 * contact and pickup data. Every property has a default, such as an empty string, zero, false,
 * null or a default Logistics, so an instance can be built with no arguments.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming this class. Amounts default to BigDecimal
 * zero, while delivery type, its name and the two self-pickup objects default to null.
 */
@Keep
data class OrderPackageListRespModel(
    val deliverNo: String = "",
    val lastRoute: String = "",
    val logistics: Logistics = Logistics(),
    val packageNo: String = "",
    //包裹是否密封袋
    val isSealingBag: Boolean = false,
    //包裹状态
    val packageStatus: Int = 0,
    val packageStatusName: String = "",
    val packageTip: String = "",
    val productQuantity: Int = 0,
    val logisticsLose: Boolean = false,
    //包裹总销售价
    val totalSaleAmount: BigDecimal = BigDecimal(0),
    //包裹总服务费
    val totalServiceFee: BigDecimal = BigDecimal(0),
    val receiveDt: Long = 0,
    val receiveType: Int = 0,
    val recyclerOrderNo: String = "",
    val deliveryType: Int? = null,
    val deliveryTypeName: String? = null,
    // 自提信息
    val selfTakeConnectPersonInfo: SelfTakeConnectPersonInfo? = null,
    val pickUpInfoModel: PickUpInfoModel? = null,
    //是否异常包裹
    val packageAbnormal: Boolean = false,
    //异常包裹描述
    val packageAbnormalDesc: String? = "",
    //是否包含还价订单
    val hasReturnOrders: Boolean = false
) {
    /**
     * Logistics status defaults to -1 rather than 0, so an unset status differs from status 0.
     */
    @Keep
    data class Logistics(
        //是否自动发货
        val isAuotDeliver: Boolean = false,
        val logisticsName: String = "",
        val logisticsNo: String = "",
        //物流状态
        val logisticsStatus: Int = -1,
        val address: String? = null,
        val operateDt: Long = 0
    )

    /**
     * Every contact field is nullable and defaults to null.
     */
    @Keep
    data class SelfTakeConnectPersonInfo(
        val stockAddress: String? = null,
        val stockManPhone: String? = null,
        val stockManName: String? = null
    )

    /**
     * Both code lists default to null rather than empty lists, so readers must handle null.
     */
    @Keep
    data class PickUpInfoModel(
        val identityNo: List<String>? = null,
        val takeGoodsCodes: List<String>? = null,
        val isExistConsignee: Int = 0    //  是否填有收货人信息
    )
}
