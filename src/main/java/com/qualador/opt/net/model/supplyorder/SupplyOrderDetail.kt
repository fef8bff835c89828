/*
 * Holds the full detail of one supply order as a single immutable record: quantities, times,
 * prices, status, logistics and warehouse data, plus a nested receive exception and trace lists.
 * Most Int fields default to -1 or 0 when left out, but isEpidemicCloseWarehouse has no default
 * and must always be given. Two helpers derive values from stored fields: one maps the courier id
 * to an enum, the other tests the source system code.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed by code shrinking, so the field
 * names stay as written at runtime.
 */
@Keep
data class SupplyOrderDetail(
    // 钩机数量
    val auctionQuantity: Int = -1,
    // 拍废时间
    val cancelTime: Long = 0,
    // 拒绝原因
    val confirmReason: String = "",
    // 是否需要审核
    val needConfirm: Boolean = false,
    // 当前检机数量
    val currentInspectQuantity: Int = -1,
    // 当前收货数量
    val currentReceiveQuantity: Int = -1,
    // 当前退货数量
    val currentReturnQuantity: Int = -1,
    // 当前出售数量
    val currentSoldQuantity: Int = -1,
    // 快递公司名称
    val logisticsCoopName: String = "",
    // 物流单号
    val logisticsSerialNo: String = "",
    // 订单创建时间
    val orderCreateTime: Long = 0,
    // 出售时间（售罄、结算）
    val soldTime: Long = 0,
    // 订单状态
    val status: Int = -1,
    // 订单状态名称
    val statusName: String = "",
    // 订单费用
    val totalPrice: Int = -1,
    // 订单商品体检参考价之和
    val totalQcReferencePrice: Int = -1,
    // 订单商品数量
    val totalQuantity: Int = -1,
    // 销售金额
    val totalSoldAmount: Int = -1,
    // 可批量确认的数目
    val canBatchConfirmNum: Int = 0,
    // 待确认数量
    val waitConfirmCount: Int = 0,
    // 提醒描述
    val prompt: String? = "",
    // 运营中心名称
    val operationCenterName: String? = "",
    val operationCenterId: Int = 0,
    // 当前订单所有状态中的商品数量之和
    val currentTotalQuantity: Int = 0,

    val hasAppointmentExpress: Boolean = false, // 是否预约发货
    val appointmentDtDesc: String = "", // 预约发货描述
    val appointmentDt: String = "", // 预约发货时间
    val logisticsFlowTraces: List<LogisticsFlowTrace> = mutableListOf(),

    /**
     * 物流类型
     */
    val logisticsType: Int = 0,
    /**
     * 物流类型名称
     */
    val logisticsTypeName: String = "",
    val logisticsOutOrderNo: String? = null,
    val logisticsServiceBill: MutableList<LogisticsServiceBill> = mutableListOf(),
    // 运费服务描述
    val logisticsServiceRemark: String = "",
    // 运费总费用
    val logisticsServiceTotalCharge: Double? = null,
    // 运费总原始费用
    val logisticsServiceTotalOriginalCharge: Double? = null,
    // 仓库Id
    val warehouseId: Int = -1,
    // 仓库名称
    val warehouseName: String = "",

    /**
     * 是否是关仓改派
     */
    val isEpidemicCloseWarehouse: Boolean,

    /**
     * 快递公司ID
     */
    val logisticsCoop: Int? = null,

    val receiveException: ReceiveException? = null,

    //检机数量
    val currentInspectingQuantity: Int? = 0,
    //待过户数量
    val currentSellingQuantity: Int? = 0,

    //待过户总金额
    val totalPredictTransactionAmount: Number? = 0,
    //已过户总金额
    val totalTransactionAmount: Number? = 0,
    //当前累计获赔百分比
    val settledPremiumRate: Number? = 0,

    //订单所属的系统Id
    val sourceSystemCode:Int = 0,
) {

    // Passes the nullable logisticsCoop id straight to LogisticsCoop.getLogisticsCoop, so what a
    // null or unmatched id becomes is decided there, not here.
    fun getLogisticsCoopEnum(): LogisticsCoop {
        return LogisticsCoop.getLogisticsCoop(logisticsCoop)
    }

    // True only when sourceSystemCode is exactly 17; an order built with the default code of 0
    // returns false.
    fun isJdxOptOrder(): Boolean {
        return sourceSystemCode == 17
    }
}
