/*
 * Holds one product's detail data, with price, sale, settlement, after-sale, coupon and guarantee
 * fields, most of them nullable or defaulted so partial data still builds an instance. All
 * properties are read-only except matchInfo and itemDraftsNo, which can be reassigned after
 * construction. Beyond storage, it derives a sale-state flag from status, maps afterSaleStatus
 * codes to label text, and reports a fixed item type to BasePopProductDetailModel.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyorder.ProductMatchModel
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import java.math.BigDecimal

@Keep
data class PopProductDetailModel(
        val type: Int,

        val itemNo: String,
        val productName: String?,
        val productId: Int,
        val levelName: String?,
        val levelId: Int,
        val skuName: String?,
        val skuId: Int,
        val status: Int,
        val statusName: String?,
        val itemCode: String?,
        val fixedPrice: BigDecimal?,
        val startPrice: BigDecimal?,
        val referencePrice: BigDecimal?,
        val soldAmount: BigDecimal?,
        val serviceFee: BigDecimal?,
        val startPriceRange: BigDecimal?,
        val returnDeductAmount: BigDecimal?,
        val pictures: List<PicturesModel.Picture>? = null,
        val pageView: Int? = 0,
        val prompt: String? = "",
        val batchPromopt: String?,
        val itemBatchId: Long,
        val isBatch: Boolean,
        val delaySettleReason: String? = null, //结算延迟
        val isSettle: Boolean = false,
        val isPriceRise: Boolean, //是否提价
        val creditFee: BigDecimal? = null,
        val settledAmount: BigDecimal? = null,
        val isUnSaleThree: Boolean = false,
        val usedCouponAmount: BigDecimal? = null,
        val usedCouponDesc: String? = "",
        val usedCouponHit: Boolean = true, //0-未命中1-已命中
        val soldMethodName: String? = "",
        val imei: String? = "",
        val afterSaleId: Long = -1, //退货工单的Id
        val afterSaleStatus: Int = -1, // 退换货工单状态码
        val returnStatusName: String? = "", //退货工单状态
        val unsaledCount: Int = 0,
        val isConfirming: Boolean = false,//是否在一口价/竞拍确认中
        var matchInfo: ProductMatchModel? = null, //匹配质检
        val returnPenalty: BigDecimal? = null, //退货违约金
        val inspectionType: Int = 0,
        var itemDraftsNo: String? = null,
        val premiumRate: Number? = null, // 溢价比率
        val compensationAmount: Number? = null, // 赔付金额
        val chargeList: List<ProductDetailRspModel.Item.ChargeList>? = null,
        val afterSaleChargeList: List<ProductDetailRspModel.Item.ChargeList>? = null,
        val needAppointmentOperator: Boolean = false, // 是否需要预约运营
        val upAuctionPrice: BigDecimal? = null, //提价拍卖金额

        val incrementServiceFeeList: List<ServiceFee>? = null,
        val returnType: Int = 0,
        val guaranteedSale: Boolean = false, // 是否保障价收售
        val guaranteedSalePrice: BigDecimal? = null, // 保障价格
        val stableRecords: List<StableSaleRecord>? = null, //拍卖稳价记录
        val confirmSaleType: Int = 0,
        val qualityReportInfo: ProductDetailRspModel.QualityInfo? = null,
        val auctionWayCode: Int = 0,
        val extraPremiumRate: BigDecimal? = null,
        val guaranteedSaleOverSoldFee: BigDecimal? = null,
        val guaranteedSaleAdvanceRepaymentDay: Int = 0,
        val showGuaranteeTip: Boolean = false,
) : BasePopProductDetailModel() {
    // True only when status equals the status of STATUS_IN_SALE or STATUS_UN_SALE_WAIT_BIDING; any
    // other code gives false. It is recomputed on each read, so it follows status with no cached
    // copy.
    val isSaleState: Boolean
        get() = (status == ProductStatusEnum.STATUS_IN_SALE.status
                || status == ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status)

    // Builds the label from afterSaleStatus alone and ignores the returnStatusName property. For
    // example, 3 gives "退货中", while -1 (the default) or any code outside 0 to 7 gives null.
    fun getReturnStatusNameStr(): String? {
        // The -1 check returns early, although the else branch below would also give null for it.
        if (afterSaleStatus == -1) return null
        return when (afterSaleStatus) {
            0 -> "待处理"
            1 -> "申诉中"
            2 -> "扣款中"
            3 -> "退货中"
            4 -> "已退货"
            5 -> "申诉成功"
            6 -> "待退货复检中"
            7 -> "再次销售"
            else -> null
        }
    }

    // Always returns the constant 1, the item type this model reports through the base class
    // override.
    override fun getItemType(): Int {
        return 1
    }
}
