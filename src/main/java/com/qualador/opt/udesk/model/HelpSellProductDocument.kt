/*
 * Holds one product order record, with most fields given a default (-1, 0.0, false or an empty
 * string) so that absent values still yield an object. Through IOrderSelectDocument it exposes the
 * serial number as the document number. It also exposes the raw server status code and name, and
 * maps that code to a HelpSellProductStatus constant. The var fields can be changed after the
 * object is built, while the val fields stay fixed.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the property
 * names stay as declared.
 */
@Keep
data class HelpSellProductDocument(
    val imei: String = "",
    val levelId: Int = -1,
    var canRePhoto: Int = 0,
    var canRecheck: Int = 0,
    var appealStatusName: String = "",
    var buyerConfirmation: Boolean = false,
    var forceReturn: Boolean = false,//是否强制拒绝
    var buyerConfirmationDesc: String = "",
    val levelName: String = "",
    val itemCode: String = "",
    val flag: Int = -1,
    val desc: String = "",
    val productId : Int = -1,
    val productName: String = "",
    val productSerialNo: String = "",
    val orderItemNo: String = "",
    val referencePrice: Double = 0.0,
    val skuId : Int = -1,
    val skuName: String = "",
    val soldPrice: Double = -1.0,
    val startPrice: Double = 0.0,
    val fixPrice: Double = 0.0,
    val saleMethod: Int = 0,
    val ticketLimitSaleMethod: Int = 0,
    val premiumRate: Double = 0.0,
    val serviceFee: Double = 0.0,
    var settledAmount: Double = -1.0,
    val status: Int = -1,
    val statusName: String = "",
    val returnStatus: Int = -1,
    val returnStatusName: String = "",
    val latestProgress: String = "",
    val needConfirm: Boolean = false,//  审核中待确认(true:显示继续交易 false:隐藏继续交易)
    val type: Int = -1,//	商品类型 (1:正常自营商品 2:支线商品(公开价) 4:价格异常的商品)

    val typeName: String = "",
    val orderStatus: Int = -1,//	订单状态（30:待体检 100:已拒收 110:待下单 120:待确认/改价 35:待拍照）
    val orderType: Int = -1,//	订单类型（1:普通订单 2:异常订单 3:拒收改价订单）
    val orderTypeName: String = "",
    val confirmReasonId: Int = -1,//	拒收改价原因Id（顾客选择）
    val confirmReason: String = "",//	拒收改价原因文字说明（顾客选择）

    val isLogisticsBillPay : Boolean? = null,//	物流单是否支付
    val orderStatusName : String = "",//	订单状态名称
    val rangePrice : Double = 0.0,//	价格区间价
    val receiverOperationCenter : String = "", // 收取点
    val createDt : String = "", // 创建时间
    val ppvIds : MutableList<Int> = mutableListOf(), //品类下普通属性
    val supplyOrderNo : String = "",

    // 未卖出个数
    val unsaledCount : Int = -1,
    // 报价法状态定价
    var supplyPricingMethod : SupplyPricingMethod? = null,
    val bidPrice : Number = -1,
    val creditAmount : Number = 0.0,
    val creditStatus : Boolean = false, // true 表示回款
    val finalDt : String = "",
    val logisticsCompany : String = "",
    val returnCreditStatus : Boolean = false,
    val returnDt : String = "",
    val returnLogistics : String = "",
    val isExemptionInspection : Boolean = false,
    val p2Price : Double = 0.0, // P2价格
    val categoryId : Int = 0, // 三级品类id
    val isOpenPrice : Boolean = false, //是否公开价 true是公开价 false 非公开价
    val isConfirming : Boolean = false,// true 表示已选择，需要顾客确定
    val isUnSaleThree : Boolean = false, // true 表示订单出现未卖出超过3次的情况
    // 涨价告警
    val isPriceRise : Boolean = false,
    //订单是否可取消退货
    val canCancelReturn: Boolean = true,
    var disableRemindClick: Boolean = false,

    // 延时定价+分账
    var ticketAddAmount : Double? = null,
    var maxTicketAddAmount : Double = -1.0,
    var needRefundAmout : Double = -1.0,
    var settleAmount : Double = -1.0,

    var sourceSystemCode : Int = 0,
    var sourceSystemCodeName : String = "",

    // 仅可拆机卖
    var onlyDismantleSell: Boolean = false
) : IOrderSelectDocument<HelpSellProductStatus>{
    // Recomputed on each read by a linear scan of all HelpSellProductStatus constants for one
    // whose statusCode equals status. When none matches, the result falls back to ALL. For
    // example, status left at its default of -1 gives ALL, unless some constant uses -1 as its
    // code.
    override val statusEnum: HelpSellProductStatus get() {
        return HelpSellProductStatus.values().firstOrNull { it.statusCode == status } ?: HelpSellProductStatus.ALL
    }

    // The document number is productSerialNo, not orderItemNo or supplyOrderNo, and it is an empty
    // string when the serial number was not set.
    override val documentNo: String get() {
        return productSerialNo
    }

    // Passes the raw status through unchanged, so it is -1 when unset.
    override val serverStatusCode: Int get() {
        return status
    }

    // Passes statusName through unchanged, so it is empty when unset.
    override val serverStatusName: String get() {
        return statusName
    }

}
