/*
 * Holds a business address for display; omitted fields default to empty text or -1 area codes.
 */
package com.qualador.opt.optpublic.setting.businessaddress

import androidx.annotation.Keep

@Keep
data class BusinessAddressModel(
	val areaName: String = "",

	val provinceAreaCode: Int = -1,

	val cityAreaCode: Int = -1,

	val districtAreaCode: Int = -1,

	val detailAddress: String = ""
)
