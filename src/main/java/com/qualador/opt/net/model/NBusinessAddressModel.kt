/*
 * Holds a business address as province, city and district codes, with the area name, detail text
 * and merged text.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NBusinessAddressModel(
    val areaCode: Int = 0,
    val areaName: String = "",
    val detailAddress: String = "",
    val cityAreaCode:Int=0,
    val districtAreaCode:Int=0,
    val provinceAreaCode:Int=0,
    val mergeAddress:String=""
)
