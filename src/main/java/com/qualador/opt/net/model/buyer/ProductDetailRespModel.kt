/*
 * Data holders for one purchased product's detail, covering order, return, provider, pricing,
 * inspection and quality fields, with no behaviour beyond the generated data-class members. The
 * outer class holds lists or single instances of PropertyValueModel, BuyerProductProviderInfo,
 * InspectReportApiModel and SnapshotInspection. SnapshotInspection leads to Medal and
 * SkuInspectionReportApiModel, then SkuPricePropertyValue and SkuPictureLink, while
 * InspectReportApiModel leads to PricePropertyValue and PictureLink. All eleven classes carry
 * @Keep, so shrinking tools keep them and their member names.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep
import java.math.BigDecimal
import kotlin.collections.emptyList

/**
 * Every parameter has a default, so ProductDetailRespModel() builds an empty instance. Missing
 * amounts become BigDecimal(0), while the nullable BigDecimals (discountServiceFee,
 * couponDiscountAmount, discountAfterSaleAmount) let null mean absent rather than zero.
 * returnShowStatus defaults to -1, not 0 like the other status ints, so an unset value differs
 * from status 0. Each construction evaluates ArrayList() anew, so instances never share a default
 * list, but copy() passes the same list reference on.
 */
@Keep
data class ProductDetailRespModel(

    val approvalReason: String = "",
    val approvalResult: Int = 0,//审核结果
    val approvalResultName: String = "",//审核结果描述
    val approveDt: Long = 0,//审核通过时间
    val createDt: Long = 0,//商品下单时间
    val imei: String = "",//商品IMEI编号
    val isSecondReturn: Boolean = false,//是否能二次申请退货 true 表示可以，否则不可以
    val levelId: Int = 0, //成色id
    val levelName: String = "", //成色名称
    val orderStatus: Int = 0, //商品服务订单状态
    val orderStatusName: String = "", //商品服务订单状态
    val price: BigDecimal = BigDecimal(0),
    val productId: Int = 0,//商品id
    val productName: String = "",//商品名称
    val productNo: String = "",
    val sealingBagNo: String = "",
    val productStatus: Int = 0,//商品状态
    val productStatusName: String = "",//商品状态描述
    val productTip: String = "",//商品提示
    val propertyValueModels: List<PropertyValueModel> = emptyList(),
    val quotationOrderId: Int = 0,//报价订单id
    val receiveDt: Long = 0,//商品到货时间
    val recyclerOrderNo: String = "",//配货单号
    val returnAmount: BigDecimal = BigDecimal(0), //退货金额
    val orderNo: String = "", //订单号
    val returnSerialNo:String = "",//回收计划编号
    val returnStatus: Int = 0,//退货状态

    val returnStatusName: String = "",//退货描述
    val returnShowStatus: Int = -1,//退货的展示状态
    val skuId: Int = 0,//skuid
    val skuName: String = "",//skuname
    val supplierName: String = "", //供应商名称
    val provider: String = "",//供应商编码
    val providerId: Int = 0, //供应商id
    val providerType: Int = 0, //供应商类型
    val packageNo: String = "",//包裹编号
    val serviceFee: BigDecimal = BigDecimal(0), //服务费
    val totalAmount: BigDecimal = BigDecimal(0),
    val saleAmount: BigDecimal = BigDecimal(0), //商品成交价
    val returnDocumentId: Int = 0, //退货单id
    val isRemindDeliver: Boolean = false,
    val providerInfo: BuyerProductProviderInfo? = null,
    val isCanbeCompensation: Boolean = false,
    val inspectionReportApiModels: MutableList<InspectReportApiModel> = ArrayList(),
    val inspectionSummary: String? = null,
    val discountServiceFee: BigDecimal? = null,
    val ppNo: String? = null,
    val refundStatusName: String? = null,
    val snapshotInspection: SnapshotInspection? = null,
    val inspectionReportNo: String? = null,
    val renewImageUrl: String? = null,
    val renewDescUrl: String? = null,
    //是否展示取消退货按钮
    val showReturnCancelBtn: Boolean = false,
    val bizType: Int = 0,
    val complianceExplain: String? = null,
    val couponDiscountAmount: BigDecimal? = null,
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val qualityPictureUrl: String? = null,
    val qualityDescribeList: MutableList<String>? = null,
    val qualityDescribe: String? = null,
    val saleOrderType: Int = 0,
    val isAfterSaleTime: Boolean = false,
    val saleReport: SaleReport? = null,
    val showAfterSaleSpecialLine: Boolean = false,
    val discountAfterSaleAmount: BigDecimal? = null

) {
    // pictures is nullable yet defaults to an empty list, so readers must handle both null and
    // empty.
    @Keep
    data class PropertyValueModel(
        val productPropertyId: Int = 0, //商品属性
        val productPropertyName: String = "", //商品属性名称
        val propertyValueId: Int = 0, //商品属性值
        val propertyValueName: String = "", //商品属性值描述
        val displayImg: Boolean = false, //是否展示服务详情图片
        val pictures: List<String>? = emptyList(), //服务详情图片
        val tag: Int = 0
    )

    // encryptedMerchantId and provider have no defaults, so every construction must pass them,
    // even as null; only merchantType may be omitted.
    @Keep
    data class BuyerProductProviderInfo(
        val encryptedMerchantId: String?,
        val merchantType: Int = 0,
        val provider: String?
    )

    // Mirrors SkuInspectionReportApiModel, but the group id and name are nullable here instead of
    // defaulting to 0 and "".
    @Keep
    data class InspectReportApiModel(
        val pricePropertyGroupId: Int? = null,
        val pricePropertyGroupName: String? = null,
        val pricePropertyValues: MutableList<PricePropertyValue> = ArrayList(),
    )

    // showTipType defaults to 1 here but to 0 in SkuPricePropertyValue, so a missing value yields
    // a different tip type depending on which list holds the entry.
    @Keep
    data class PricePropertyValue(
        val pictureLinks: MutableList<PictureLink> = ArrayList(),
        val pricePropertyValue: String? = null,
        val propertyValueId: Int? = null,
        val showTipType: Int = 1,
        val desc: String? = null,
        val showDescButton: Boolean = false,
        val inspectionToolsFlag: Int? = null,
    )

    // Both fields are nullable, unlike SkuPictureLink, where they default to "".
    @Keep
    data class PictureLink(
        val pictureLinks: String? = null,
        val reportNo: String? = null,
    )

    // desc defaults to "" and is never null, while PricePropertyValue leaves desc null when
    // absent.
    @Keep
    data class SkuPricePropertyValue(
        val desc: String = "",
        val pricePropertyValue: String? = null,
        val propertyValueId: Int? = null,
        val showDescButton: Boolean = false,
        val showTipType: Int = 0,
        val pictureLinks: MutableList<SkuPictureLink> = ArrayList(),
        val inspectionToolsFlag: Int? = null,
    )

    // Non-null counterpart of PictureLink, used inside SkuPricePropertyValue.
    @Keep
    data class SkuPictureLink(
        val pictureLinks: String = "",
        val reportNo: String = "",
    )

    // inspectionTag and sourceInspectionTag are nullable Ints, so an absent tag stays null while
    // their names fall back to "".
    @Keep
    data class SnapshotInspection constructor(
        val medals: MutableList<Medal> = ArrayList(),
        val inspectionTagName: String = "",
        val inspectionTag: Int? = null,
        val skuInspectionReportApiModels: MutableList<SkuInspectionReportApiModel> = ArrayList(),
        val quotationDocumentType: Int = 0,
        val sourceInspectionTag: Int? = null,
        val sourceInspectionTagName: String = "",
        val quotationProductSource: Int = 0
    )

    // sortNo is nullable, and nothing here orders the medals by it.
    @Keep
    data class Medal(
        val badgeDescription: String? = null,
        val badgeInstructions: String? = null,
        val defaultBadgeImg: String? = null,
        val lightUpBadgeImg: String? = null,
        val inspectionDepartment: Int? = null,
        val isJdx: Boolean = false,
        val sortNo: Int? = null
    )

    // specialText is null when absent, and each instance gets its own pricePropertyValues list.
    @Keep
    data class SkuInspectionReportApiModel(
        val pricePropertyGroupId: Int = 0,
        val pricePropertyGroupName: String = "",
        val pricePropertyValues: MutableList<SkuPricePropertyValue> = ArrayList(),
        val specialText: String? = null
    )

}
