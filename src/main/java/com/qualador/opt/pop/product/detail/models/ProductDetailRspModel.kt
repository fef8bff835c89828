/*
 * Holds the product-detail response as immutable data classes nested under one root. The root has
 * a required inspection report, an optional second report, the item record, an operation trace
 * list, quality audit info and match info. Nested types hold the item's charges, quality items and
 * trace entries. The only behaviour is ChargeList.canShow. Every class is marked @Keep so code
 * shrinking keeps it and its members.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.InspectionReport
import com.qualador.opt.net.model.supplyorder.ProductMatchModel
import java.math.BigDecimal

/**
 * Only inspectionReport and qualityReportInfo's own required fields must be given. Every other
 * field has a default, and matchInfo is the only mutable field, so it can be set after
 * construction.
 */
@Keep
data class ProductDetailRspModel(val inspectionReport: InspectionReport,
                                 //先行打标结果信息，若无则该字段为空
                                 val upbeatReport : InspectionReport? = null,
                                 val item: Item = Item(),
                                 val traces: List<Trace>? = null,
                                 val confirmSaleType : Int = 0,
                                 val qualityReportInfo:QualityInfo? = null,
                                 var matchInfo: ProductMatchModel? = null
                                ) {


    /**
     * Every field has a default, so Item() builds the empty item used as the root's default. Money
     * fields are a mix of BigDecimal and Number. Number fields such as premiumRate, bidPrice and
     * compensationAmount must be converted before any arithmetic, as canShow does.
     */
    @Keep
    data class Item(
        val type: Int = 0,
        val createDt: String? = "",
        val createTimestamp: Long = 0L,
        val fixedPrice: BigDecimal? = null,
        val imei: String? = "",
        val isConfirming: Boolean = false,
        val itemNo: String = "",
        val levelId: Int = 0,
        val levelName: String? = "",
        val itemCode: String? = "",
        val picture: String? = "",
        val prompt: String? = "",
        val referencePrice: BigDecimal? = null,
        val returnNoteId: Int = 0,
        val returnStatusName: String? = "",
        val serviceFee: BigDecimal? = null,
        val skuId: Int = 0,
        val skuName: String? = "",
        val soldAmount: BigDecimal? = null,
        val startPrice: BigDecimal? = null,
        val startPriceRange: BigDecimal? = null,
        val upAuctionPrice: BigDecimal? = null,
        val status: Int = 0,
        val statusName: String? = "",
        val pageView: Int? = null,
        val productId: Int = 0,
        val productName: String? = "",
        //支持批次商品 设置isBatch
        val batchPromopt: String? = "",
        val itemBatchId: Long? = null,
        val isBatch: Boolean = false,
        //商品延迟结算原因
        val delaySettleReason: String? = null,
        //商品打款状态 true：已打款 false：未打款
        val isSettle: Boolean = false,
        //是否涨价
        val isPriceRise: Boolean = false,
        //iou费用(抵扣金额)
        val creditFee: BigDecimal? = null,
        //打款金额(实付金额= 打款金额-iou费用（抵扣）)
        val settledAmount: BigDecimal? = null,
    val usedCouponAmount: BigDecimal? = null,
    val usedCouponDesc: String? = "",
        val usedCouponHit: Boolean = true,
    val soldMethodName: String? = "",
    val returnDeductAmount: BigDecimal? = null,
    val afterSaleId: Long = -1,
    val afterSaleStatus: Int = -1,
    val returnPenalty: BigDecimal? = null,   //金额相关
    //验货方式：20-外观验货（重检） 25-简化验货
    val inspectionType: Int = 0, // 0:未知 20:重检 25:简检
    var itemDraftsNo: String? = null, // 外观检测（重检）返回
    val isBidding: Boolean = false, //是否是竞拍商品
    val premiumRate: Number = 0.0, //加价率
    val bidPrice: Number = -1, //最新出价
        val isInstantly:Boolean = false,//是否是秒杀商品
        val compensationAmount: Number? = null, // 赔付金额
        val chargeList: List<ChargeList>? = null, //费用明细
        //售后费用明细
        val afterSaleChargeList: List<ChargeList>? = null,
        //售后（1.运费自行签收 2.拒签填写售后 5.扫码验货未返）是否需要预约梯服
        val needAppointmentOperator: Boolean = false,
        val incrementServiceFeeList: List<ServiceFee>? = null,
        val returnType: Int = 0, //售后原因
        val guaranteedSaleOrderNo: String = "",  //保量保价订单号
        val guaranteedSale: Boolean = false,  //是否保量保价
        val guaranteedSalePrice: BigDecimal? = null,  //保量保价价格
        val auctionWayCode: Int = 0, //11-拍卖，12-保量保价
        val extraPremiumRate: BigDecimal? = null,  //额外加价溢价（竞拍已售返回提成-金额（元））
        val guaranteedSaleOverSoldFee: BigDecimal? = null,  //通拍价减保量保价价(金额（元）)（负数为超出保量数量）
        val guaranteedSaleAdvanceRepaymentDay : Int = 0,
        val showGuaranteeTip : Boolean = false,
    ) {
        // A plain class rather than a data class, so it has no generated equals or copy. amount is
        // a Number with a default of 0.
        @Keep
        class ChargeList(
                val amount: Number = 0,
                val prefix: String = "",
                val title: String = "",
                val isDeducted: Boolean = false,
                val originAmount: BigDecimal? = null,
        ) {
            /**
             * Decides whether a charge line is shown. It is shown when its amount is positive, or
             * when it is deducted and its original amount is positive. For example, amount 0 with
             * isDeducted true and originAmount 5 gives true. Amount -3 with isDeducted false gives
             * false.
             */
            fun canShow(): Boolean {
                // Converts through double before making a BigDecimal, so any Number subtype works.
                // The > operator uses compareTo, so 0.00 counts as not positive whatever its
                // scale.
                if (BigDecimal(amount.toDouble()) > BigDecimal.ZERO) return true
                // A null originAmount counts as zero, so a deducted charge with no original amount
                // stays hidden.
                if (isDeducted && (originAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) return true
                return false
            }
        }
    }

    /**
     * qualityAuditResult has no default and must always be supplied. A null item list means there
     * are no quality items.
     */
    @Keep
    data class QualityInfo(
            val qualityAuditResult : Int ,
            val qualityReportItems: List<QualityItem>? = null
    )

    /**
     * qualityAuditParty, qualityId and showQualityName have no defaults, so each QualityItem needs
     * all three when it is built.
     */
    @Keep
    data class QualityItem(
        val qualityAuditParty: Int,
        val qualityDescribe: List<String>? = null,
        val qualityId: Int,
        val qualityName: String? = null,
        val qualityPictureUrl: String? = null,
        val qualityReportNo: String? = null,
        val showQualityName: Boolean
    )

    /**
     * id defaults to 0, while financeType and businessType default to -1.
     */
    @Keep
    data class Trace(
        val businessTypeName: String = "",
        val businessTypeOperator: String = "",
        val desc: String? = "",
        val id: Int = 0,
        val isSnapshot: Boolean = false,
        val operateDt: String = "",
        val operateTimestamp: Long = 0L,
        val snapshotId: String = "",
        val financeType: Int = -1,
        val businessType: Int = -1
    )
}
