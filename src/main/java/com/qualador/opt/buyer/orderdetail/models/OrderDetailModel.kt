/*
 * Holds one buyer order's detail as returned for display, with contact details kept encrypted and
 * decrypted only when read. Money values are BigDecimal and default to zero, so a missing field
 * reads as an empty amount rather than null. The optional figures are the nullable fields, such as
 * violation, compensation and discounted product amount, and null means absent. A few methods
 * derive display values: which coupon discount applies and whether a service fee line exists.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils
import com.qualador.opt.net.model.OrderStockInfoModel
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import java.math.BigDecimal

@Keep
data class OrderDetailModel(
    val addressEncrypted: String = "",
    val detailAddressEncrypted: String = "",
    val cancelAmount: BigDecimal = BigDecimal(0),
    val cancelDt: Long = 0,
    val cancelQuantity: Int = 0,
    val createDt: Long = 0,
    val orderPrompt: String = "",
    val packageQuantity: Int = 0,
    val payAmount: BigDecimal = BigDecimal(0),
    val payDt: Long = 0,
    val payEndDt: Long = 0,
    val payQuantity: Int = 0,
    val phoneEncrypted: String = "",
    val recyclerNameEncrypted: String = "",
    val recyclerOrderName: String = "",
    val recyclerOrderNo: String = "",                                           // 订单号
    var recyclerOrderStatus: Int = 0,                                         // 状态
    val recyclerOrderStatusName: String = "",
    val returnAmount: BigDecimal = BigDecimal(0),
    val returnQuantity: Int = 0,
    val saleAmount: BigDecimal = BigDecimal(0),
    val saleQuantity: Int = 0,
    val saleNo: String = "",
    val saleType: String = "",
    val recyclerOrderSaleType: Int? = 0, //销售类型
    val totalAmount: BigDecimal = BigDecimal(0),
    val returnServiceFee: BigDecimal = BigDecimal(0),
    val violateQuantity: Int? = null,
    val violateAmount: BigDecimal? = null,
    val compensationQuantity: Int? = null,
    val compensationAmount: BigDecimal? = null,
    val payableAmount: BigDecimal = BigDecimal(0),
    val payableQuantity: Int = 0,
    val orderType: Int = -1,
    var deliveryType: Int = 0,              //配送方式
    val deliveryTypeName: String = "",
    val selfTakeConnectPersonInfo: OrderStockInfoModel? = null,
    val pickUpInfoModel:OrderPackageListRespModel.PickUpInfoModel?=null,
    val existConsignee: Int = 0,
    val isViewButton: Int = 0,

    val provinceId: Int? = 0,
    var cityId: Int? = null,
    var districtId: Int? = null,
    val canDelayPay: Int = 0,
    val hasDelayPay: Int = 0,
    val delayPayAmount: BigDecimal = BigDecimal(0),

    val serviceFee: BigDecimal= BigDecimal(0),//订单服务费
    val discountServiceFee: BigDecimal= BigDecimal(0),//折扣前服务费
    val deliveryServiceFee: BigDecimal= BigDecimal(0),//物流服务费
    val discountDeliveryServiceFee:BigDecimal= BigDecimal(0), //折扣前物流服务费

    val saleBusinessType:Int =0 ,
    val productAmount: BigDecimal= BigDecimal(0),//商品金额

    val productCancelAmount:BigDecimal = BigDecimal(0),
    val couponDiscountAmount: BigDecimal = BigDecimal(0),//优惠金额
    val couponInstanceNos: List<String>? = null,
    val originalCouponDiscountAmount: BigDecimal = BigDecimal(0),//优惠金额(已取消）
    val delayPayProportion: Number = 0,//订单账期占比
    val delayPayHour: Int = 0,//订单账期小时

    val hasAbnormalPackage:Boolean=false,
    val abnormalPackageDesc:String?="",
    val discountAfterProductAmount: BigDecimal?=null,
    val discountAfterProductAmountDesc:String?=null,
    val totalSubtractAmount:BigDecimal = BigDecimal(0),//总减免金额
    val couponDiscountDescription:String?=null
) {
    // When nothing is payable and the status is 30, this returns the original coupon discount
    // instead of the current one. For example, payableAmount 0.00 with status 30 gives
    // originalCouponDiscountAmount, and payableAmount 12.50 gives couponDiscountAmount.
    fun getCurCouponDiscountAmount(): BigDecimal {
        // The check converts to Double because BigDecimal equals also compares scale, so 0.00
        // would not equal 0. As a Double, both 0 and 0.00 compare equal to 0.0.
        return if (payableAmount.toDouble() == 0.0 && recyclerOrderStatus == 30) originalCouponDiscountAmount else couponDiscountAmount
    }
    // Like the phone and name getters below, this decrypts again on every call, because nothing is
    // cached.
    fun getAddress(): String {
        return RSAUtils.decryptSafety(addressEncrypted)
    }

    fun getDetailAddress(): String {
        return RSAUtils.decryptSafety(detailAddressEncrypted)
    }

    fun getPhone(): String {
        return RSAUtils.decryptSafety(phoneEncrypted)
    }

    fun getRecyclerName(): String? {
        return RSAUtils.decryptSafety(recyclerNameEncrypted)
    }

    // The > operator uses compareTo, so scale is ignored. Fee 0 with pre-discount fee 5 gives
    // true, so a fee that was fully discounted still counts. If both are 0, the result is false.
    fun hasServiceFee():Boolean{
        return serviceFee.add(discountServiceFee)>BigDecimal.ZERO
    }
}
