/*
 * Groups courier details, remark, attachment codes, center id and a list of return order numbers
 * for one delivery.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class QuotationReturnDeliverReq(
    var expressCompanyId: String? = "",
    var expressNo: String? = "",
    var expressCompanyName: String? = "",
    var remark: String? = "",
    var attachmentCodes: List<String>? = listOf(),
    var centerId: Int? = 0,
    var returnOrderNos: List<String>? = listOf(),
    var deliverType: Int = 0,
    var shortPhoneNo: String? = null
)
