/*
 * Holds one package in the buyer's package list as an immutable value: its products, delivery and
 * logistics details, status, recycler orders, totals, and delay and abnormal flags.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MyPackageListModeResp(
    //商品列表
    val baseProductApiModelList: List<PackageProductModel>? = emptyList(),

    //物流单号
    val deliverNo: String = "",

    //配送类型
    val deliveryType: Int? = null,

    //配送类型名称
    val deliveryTypeName: String? = null,

    //物流信息
    val logistics: Logistics = Logistics(),

    //打包id
    val packageId: Int,

    //打包单号
    val packageNo: String = "",

    //回收单列表
    val packageRecyclerOrderInfoApiModels: List<PackageRecyclerOrderInfoApiModel> = emptyList(),

    //包裹状态
    val packageStatus: Int? = null,

    //包裹状态名称
    val packageStatusName: String = "",

    //商品数量
    val productQuantity: Int? = null,

    //收货时间
    val receiveDt: Long? = null,

    //回收单数量
    val recyclerOrderQuantity: Int? = null,

    //回收单收货剩余时长
    val receiveEndLeftTime: Long? = null,

    //总销售价
    val totalSaleAmount: BigDecimal? = null,

    //总售后服务费
    val totalServiceFee: Number? = null,

    //自提包裹时 自提提示语
    val selfTakeTip: String? = null,

    //包裹延期状态
    val delayDelivery: Int? = null,

    //包裹延期描述
    val delayDeliveryTip: String?,

    //包裹是否异常
    val packageAbnormal: Boolean = false,

    //异常描述
    val packageAbnormalDesc: String? = "",

   val   hasReturnOrders: Boolean = false,
) {
}
