/*
 * Holds a delivery result: a delivered count, a pickup address, a pickup time window as Long start
 * and end values, courier and recycler contacts, and an insurance fee.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Only insuranceFeeAmount and receiveCenterName are nullable; other fields default to zero or
 * empty strings.
 */
@Keep
data class QuotationReturnDeliverResp(
    var deliverCount: Int = 0,
    var detailAddress: String = "",
    var expectPickUpDtEnd: Long = 0L,
    var expectPickUpDtStart: Long = 0L,
    var expressCompanyName: String = "",
    var insuranceFeeAmount: BigDecimal? = BigDecimal(0),
    var expressNo: String = "",
    var recyclerName: String = "",
    var recyclerPhoneNo: String = "",
    var receiveCenterName: String? = ""
)
