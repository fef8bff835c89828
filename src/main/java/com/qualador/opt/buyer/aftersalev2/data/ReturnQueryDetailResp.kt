/*
 * Holds the response for a return-order detail query. The root class gathers nested models for the
 * applied reason, product, shipping, status, audit and logistics data, plus display flags such as
 * showCompensationExcept, showCanUrge and isPop. Most fields have defaults, so a payload that
 * leaves out a block still produces empty nested objects rather than nulls. Each class is
 * annotated @Keep so that code shrinking keeps its name and members.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep
import com.qualador.opt.buyer.aftersalev1.entity.ReturnReverseLogisticsDetailModel
import com.qualador.opt.buyer.aftersalev1.entity.ReverseLogisticsTraceDetailModel
import com.qualador.opt.net.model.aftersale.NLogisticsModel
import com.qualador.opt.net.model.aftersale.OperationCenterRespModel
import com.qualador.opt.opt_evidence.data.QuotationVideoModel

/**
 * rejectLogisticsTrace, returnReverseLogisticsModel and reverseLogisticsTraceDetailModelList have
 * no default, so every construction must pass them, even as null. The var fields can be reassigned
 * after creation, and because this is a data class, doing so changes equals and hashCode.
 */
@Keep
data class ReturnQueryDetailResp(
    val compensationExcept: ExpectPrice = ExpectPrice(),
    val lastSelected: QuotationReturnLastSelectedModel = QuotationReturnLastSelectedModel(),
    val quotationReturnApplyResponseModel: QuotationReturnApplyResponseModel = QuotationReturnApplyResponseModel(),
    val quotationReturnAuditModel: QuotationReturnAuditModel? = null,
    val quotationReturnProductDetailModel: QuotationReturnProductDetailModel = QuotationReturnProductDetailModel(),
    val quotationReturnProductInfoModel: QuotationReturnProductInfoModel = QuotationReturnProductInfoModel(),
    val quotationReturnStatusModel: QuotationReturnStatusModel = QuotationReturnStatusModel(),
    val reasonResponseModel: ReasonResponseModel = ReasonResponseModel(),
    val monitorDataModels: List<QuotationVideoModel> = arrayListOf(),
    val returnAppealDt: String = "",
    val returnOrderNo: String = "",
    var returnDocumentType: Int? = null,
    var rejectLogisticsTrace: NLogisticsModel?,
    var returnReverseLogisticsModel: ReturnReverseLogisticsDetailModel?,
    val reverseLogisticsTraceDetailModelList: List<ReverseLogisticsTraceDetailModel>?,
    val orderNo: String = "",
    val showCompensationExcept: Boolean = true,
    val inspectionAuditResources: List<AuditResource> = emptyList(),
    var isPop: Boolean = false,
    val onlineAuditModel: QuotationReturnAuditModel? = null,
    val newUserTolerant: Int? = null,
    val tips: String? = null,
    val showCanUrge: Boolean = false
) {
    /**
     * Returns onlineAuditModel, not quotationReturnAuditModel, and gives null when that block is
     * absent, so callers must handle null.
     */
    fun getUIOnlineAuditModel(): QuotationReturnAuditModel? {
        return onlineAuditModel
    }

    @Keep
    data class Attachment(
        val fileCode: String = "",
        val fileName: String = "",
        val filePath: String = ""
    )

    /**
     * Unlike the other nested models, AuditResource has no defaults, so all three values must be
     * present whenever it is built.
     */
    @Keep
    data class AuditResource(
        val resourceType: Int,
        val resourceUrl: String,
        val description: String
    )

    @Keep
    data class Detail(
        val reasonPpnId: Int? = null,
        val reasonPpnName: String = ""
    )

    @Keep
    data class QuotationReturnApplyResponseModel(
        val attachments: List<Attachment> = arrayListOf(),
        val picAttachments: List<Attachment> = arrayListOf(),
        val reasonId: Int? = null,
        val reasonName: String = "",
        val remark: String = "",
        val returnPpvNames: List<String> = arrayListOf(),
        val videoAttachments: List<Attachment> = arrayListOf()
    )

    /**
     * price is typed Number?, so it may hold an integer or a decimal and needs an explicit
     * conversion before arithmetic. sealingBagNo is the only mutable field here.
     */
    @Keep
    data class QuotationReturnProductDetailModel(
        val brandId: Int? = null,
        val brandName: String = "",
        val imei: String = "",
        val levelId: Int? = null,
        val levelName: String = "",
        val price: Number? = null,
        val productId: Int? = null,
        val productName: String = "",
        val productNo: String = "",
        var sealingBagNo: String = "",
        val sku: Int? = null,
        val skuName: String = "",
        val saleOrderType: Int = 0,
        val mainTitle: String? = null,
        val viceTitle: String? = null,
        val qualityName: String? = null,
        val showQualityName: Boolean = false,
        val saleStandard: Int = 0
    ) {
        // Returns true only when saleOrderType is 260 or 250. The default of 0 gives false, so a
        // payload missing the field is treated as neither type.
        fun isLiangJiShenKuCun(): Boolean {
            return saleOrderType == 260 || saleOrderType == 250
        }
    }

    /**
     * Unlike the attachment lists in the other models, attchments is nullable with a null default,
     * so callers must check it before iterating.
     */
    @Keep
    data class QuotationReturnProductInfoModel(
        val amount: Int? = null,
        val centerModel: OperationCenterRespModel.CenterModel? = null,
        val attchments: List<Attachment>? = null,
        val count: Int? = null,
        val deliverType: Int = 0,
        val expressCompanyId: Int? = null,
        val expressCompanyName: String = "",
        val expressNo: String = "",
        val productNo: String = ""
    )

    /**
     * The monetary values are Number? and stay null when absent, so a missing amount is
     * distinguishable from zero.
     */
    @Keep
    data class QuotationReturnStatusModel(
        val refundAmount: Number? = null,
        val status: Int? = null,
        val statusRemark: String = "",
        val payDiscountAmount: Number? = null,
        val saleAmount: Number? = null,
        val statusAlias: String = "",
        val pendingSubStatus: Int? = null
    )

    /**
     * picRequired and videoRequired default to null rather than 0, so an absent flag can be told
     * apart from an explicit value.
     */
    @Keep
    data class ReasonResponseModel(
        val attachments: List<Attachment> = arrayListOf(),
        val details: List<Detail> = arrayListOf(),
        val picAttachments: List<Attachment> = arrayListOf(),
        val picRequired: Int? = null,
        val reasonId: Int? = null,
        val reasonName: String = "",
        val reasonRemark: String = "",
        val videoAttachments: List<Attachment> = arrayListOf(),
        val videoRemark: String = "",
        val videoRequired: Int? = null,
        val reasonType: Int = 0
    )
}
