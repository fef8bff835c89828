/*
 * Immutable row model for the buyer address list, kept by @Keep. cityId, districtId and provinceId
 * have no defaults, so every construction must supply them.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list

import androidx.annotation.Keep

@Keep
data class BuyerDeliveryAddressItem(
    val isDefault: Boolean = false,
    val regionName: String = "", val detailedAddress: String = "",
    val detailAddress: String = "", val receiveName: String = "",
    val receivePhone: String = "",
    val deliveryId: Int = 0,
    val cityId: Int, val districtId: Int, val provinceId: Int, val contactName: String = "",
    val contactNum: String = "",
    val isNeedSupplyAddress: Boolean = false
)
