/*
 * Holds the details of one delivery note as a data class. These cover item counts by stage, times
 * given both as text and as timestamps, merchant and receiver contacts, and logistics fees, trace
 * and operational centre. They also cover bagging flags and a remaining countdown. All fields
 * except needBagging are read-only, and its only behaviour is what Kotlin generates for a data
 * class.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep
import com.qualador.opt.net.model.aftersale.DeliverOperationalCentre
import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import kotlin.collections.emptyList
import java.math.BigDecimal

@Keep
data class DeliveryDetailRspModel(
    val actualItemCount: Int = 0, //实际数量
    val appointmentDt: String? = "", //预约送货时间
    val appointmentTimestamp: Long? = 0, //预约送货时间时间戳
    val canceledItemCount: Int? = 0, //作废数量
    val checkedItemCount: Int? = 0, //已验货数量
    val checkingItemCount: Int? = 0, //验货中数量
    val createDt: String? = "", //创建时间
    val createTimestamp: Long? = 0, //创建时间戳
    val businessTagCode: Int,//业务标识
    val businessTagName: String?,// 业务标识名称
    val expressSerialNo: String? = "", //运单号
    val isSupportReverseShipment: Boolean = false, //是否支持反向送货单
    val isReverseShipment: Boolean = false,
    val logisticFee: Number? = null, //物流费
    val insuredFee: Number? = null, //保价费
    val logisticsCoopId: String? = "", //物流公司ID
    val logisticsCoopName: String? = "", //物流公司
    val logisticsCost: BigDecimal? = BigDecimal(0), //物流费
    val merchantAddress: String? = "", //门店地址
    val merchantName: String? = "", //门店名称
    val merchantPhoneNo: String? = "", //门店电话
    val receiverAddress: String? = "", //收货人地址
    val receiverName: String? = "", //收货人
    val receiverPhoneNo: String? = "", //收货人号码
    val shipmentDt: String? = "", //实际送货时间
    val shipmentTimestamp: Long? = 0L, //实际送货时间时间戳
    val shipmentNo: String = "",
    val status: Int = 0, //状态
    val statusDesc: String = "",
    val totalItemCount: Int = 0, //计划数量
    var needBagging: Boolean = false, //是否需要调度拆包 true:需要 false:不需要
    val onlyNeedSelfBagging: Boolean = false, //是否一定要门店自身拆包 true:是 false:否
    val totalItemPrice: BigDecimal? = BigDecimal(0),//总金额
    val batchItemNos: List<String> = ArrayList(), //批次编号集合
    val isTimeout: Boolean,//是否已经超时
    val remainTimestamp: Long,//倒计时剩余时间戳
    val shipmentFee: ShipmentFee? = null,
    val remainTimesDesc: String? = null,//剩余倒计时描述
    val deliveryType: Int = 0, // 送货单类型
    val deliveryName: String? = "",
    val logisticsTrace: List<LogisticsTrackModel>? = emptyList(),
    val receiverDeadlineTimeTip: String? = null, // 收货提示
    val deliverOperationalCentreInfo: DeliverOperationalCentre? = null, // 网点信息
)
