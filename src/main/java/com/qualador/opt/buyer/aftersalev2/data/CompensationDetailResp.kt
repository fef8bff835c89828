/*
 * Models a compensation detail response by grouping nested models for expected price, last
 * selection, apply response, compensation, product and audit data, plus monitoring videos and
 * return identifiers.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep
import com.qualador.opt.opt_evidence.data.QuotationVideoModel

/**
 * Only isPop and compensateConfirmStatus are mutable; the two audit models and newUserTolerant
 * default to null, so callers must null-check them.
 */
@Keep
data class CompensationDetailResp(
    val compensationExcept: ExpectPrice = ExpectPrice(),
    val lastSelected: QuotationReturnLastSelectedModel = QuotationReturnLastSelectedModel(),
    val quotationReturnApplyResponseModel: QuotationReturnApplyResponseModel = QuotationReturnApplyResponseModel(),
    val quotationReturnCompensationDetailModel: QuotationReturnCompensationDetailModel = QuotationReturnCompensationDetailModel(),
    val quotationReturnProductDetailModel: QuotationReturnProductDetailModel = QuotationReturnProductDetailModel(),
    val returnAppealDt: String = "",
    val returnOrderNo: String = "",
    val monitorDataModels: List<QuotationVideoModel> = mutableListOf(),
    var isPop: Boolean = false,
    var compensateConfirmStatus: Int = 0,
    val quotationReturnAuditModel: QuotationReturnAuditModel? = null,
    val onlineAuditModel: QuotationReturnAuditModel? = null,
    val newUserTolerant: Int? = null,
)
