/*
 * Holds a supplier's identity details, and every field has a default value: an empty string, -1 or
 * false.
 */
package com.qualador.opt.buyer.aftersale.model

import androidx.annotation.Keep

@Keep
data class SupplierIdentifyInfo(
    /**
     * 营业执照图片地址
     */
    val businessLicenceUrl: String = "",

    val identifyType: Int = -1,

    val personalDesc: String = "",

    val isCompanyShow: Boolean = false
)
