/*
 * Holds one product row of an order's product list: ids and numbers for the order, package,
 * recycling and return documents, assessment and return status codes paired with display names,
 * BigDecimal amounts, a delivery type and display flags. It only carries data; the data class
 * supplies copy, equality and toString.
 */
package com.qualador.opt.buyer.orderproduct.net

import androidx.annotation.Keep
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so property
 * names stay as written. Every parameter has a default: most nullable ones use null, but
 * packageAbnormalDesc and latestTrackingNode use "". Because all parameters have defaults, Kotlin
 * also generates a no-argument constructor on the JVM.
 */
@Keep
data class OrderProductsRespModel(//订单产品列表
    val isHasReturn: Boolean = false,/*退货服务是否存在失败待提交记录*/
    val levelId: Int = 0,/*机况id*/
    val orderId: Int = 0,/*订单id*/
    val levelName: String = "",/*机况名称*/
    val orderNo: String = "",/*交易码*/
    val packageNo: String = "",/*包裹单号*/
    val productId: Int = 0,/*产品id*/
    val productName: String = "",/*产品名称*/
    val productNo: String = "",/*二手机编码*/
    val productStatus: Int = 0,/*产品评估状态eActualUsedStatus*/
    val productStatusName: String = "",/*产品评估状态名称*/
    val productTip: String = "",/*一句话描述*/
    val recyclerOrderNo: String = "",//回收单号
    val returnDocumentNo: String = "",/*退货单号*/
    val returnStatus: Int = 0,/*退货服务状态*/
    val returnStatusName: String = "",/*退货服务状态名称*/
    val saleAmount: BigDecimal = BigDecimal(0),/*回收总价*/
    val skuName: String = "",/*产品sku名称*/
    val serviceFee: BigDecimal = BigDecimal(0),/*服务费用*/
    val returnDocumentId: Int = 0,/*退货单ID*/
    val totalAmount: BigDecimal = BigDecimal(0),/*回收总金额*/
    val returnOrderNo: String = "",/*退货订单号*/
    val isRemindDeliver: Boolean = false,/*是否提醒发货*/
    val isCanbeCompensation: Boolean = false,/*是否可申请赔付*/
    val deliveryType: Int = eDeliveryType.EXPRESS_DELIVERY.value,/*物流类型*/
    val deliveryTypeName: String = "",/*物流类型名称*/
    val discountServiceFee: BigDecimal? = null, /* 折扣后服务费 */
    val refundStatusName :String? = null,//退款状态
    val delayDelivery: Int? = null,
    val delayDeliveryTip: String? = null,//顺延文案
    val showReturnCancelBtn: Boolean = false,/*是否显示取消退货按钮字段 true 显示 false不显示*/
    val couponDiscountAmount: BigDecimal? = null, /* 优惠减免金额 */
    val mainTitle: String? = null, /* 售后产品主标题 */
    val viceTitle: String? = null, /* 售后产品副标题 */
    val qualityName: String? = null, /* 服务质量名称 */
    val isAfterSaleTime: Boolean = false,
    val packageAbnormal: Boolean = false,
    val packageAbnormalDesc: String? = "",
    val latestTrackingNode: String? = "",
    val isLogisticsTip: Boolean = false,
    val discountAfterSaleAmount: BigDecimal? = null, /* 折扣后售后金额 */
)
