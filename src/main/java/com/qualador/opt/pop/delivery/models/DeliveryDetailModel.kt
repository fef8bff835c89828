/*
 * Holds the detail of one delivery order as a single immutable value: its status, item counts,
 * price, reservation and courier data, receiver and merchant contacts, fees, bagging flags, timing
 * values and logistics trace. The class has no behaviour of its own; being a data class, it gets
 * equals, hashCode, toString and copy from all the listed properties.
 */
package com.qualador.opt.pop.delivery.models

import androidx.annotation.Keep

import com.qualador.opt.net.model.aftersale.DeliverOperationalCentre
import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import com.qualador.opt.net.model.popdelivery.ShipmentFee

import java.math.BigDecimal

@Keep
data class DeliveryDetailModel(
        val orderNo: String,
        val status: Int,
        val statusName: String,
        val totalCount: Int,
        val checkCount: Int,
        val checkedCount: Int,
        val cancelledCount: Int,
        val shippedCount: Int,
        val totalPrice: BigDecimal,
        val supportSf: Boolean,
        val reservationCode: String,
        val reservationDate: String,
        val expressCorp: String,
        val expressCorpId: String,
        val expressNo: String,
        val expressDate: String,
        val expressCost: BigDecimal,
        val shippingAddress: String,
        val shippingReceiver: String,
        val shippingTel: String,
        val merchantName: String,
        val merchantPhoneNo: String,
        val merchantAddress: String,
        val createDate: String,
        val batchItemNos: List<String>? = null,
        val expressSerialNo: String,
        val logisticFee: Number? = null,
        val insuredFee: Number? = null,
        val needBagging: Boolean, //是否需要打包. true_需要 false_不需要
        val onlyNeedSelfBagging: Boolean = false,
        val isTimeout: Boolean, //是否过期
        val remainTimestamp: Long, //剩余时间
        val createTimestamp: Long, //创建时间
        val businessTagCode: Int, //合作模式
        val businessTagName: String?, //合作模式名称
        val shipmentFee: ShipmentFee? = null, // 邮费以及保价费相关信息
        val itemNeedBagging: Boolean = false,
        val remainTimesDesc: String? = null,//SOP 剩余联系客人时间
        val deliveryType: Int? = 0, //快递公司类型
        val deliveryName: String? = "", //快递公司名称
        val logisticsTrace: List<LogisticsTrackModel>? = emptyList(),//物流轨迹
        val receiverDeadlineTimeTip: String? = null, //SOP顶部提示信息
        val deliverOperationalCentreInfo: DeliverOperationalCentre? = null,
)
