/*
 * Holds a business address, with the numeric area codes defaulting to null and the text fields
 * defaulting to empty strings.
 */
package com.qualador.opt.net.model.sjapi

import androidx.annotation.Keep

@Keep
data class BusinessAddressModel(
    val areaCode: Int? = null,
    val areaName: String = "",
    val cityAreaCode: Int? = null,
    val detailAddress: String = "",
    val districtAreaCode: Int? = null,
    val mergeAddress: String = "",
    val provinceAreaCode: Int? = null
)
