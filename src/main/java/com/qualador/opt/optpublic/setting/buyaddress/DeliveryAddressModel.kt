/*
 * Holds one delivery address with contact, region and default-flag fields; every field has a
 * default, so Kotlin also generates a no-argument constructor.
 */
package com.qualador.opt.optpublic.setting.buyaddress

import androidx.annotation.Keep

@Keep
data class DeliveryAddressModel(
    val contactName: String = "",
    val contactNum: String = "",

    val deliveryId: Int = 0,
    val detailAddress: String = "",
    val isDefault: Boolean = false,
    val regionName: String = "",

    val isNeedSupplyAddress: Boolean = false,// 是否需要补充提货城市

    val cityId: Int = 0,
    val districtId: Int = 0,
    val provinceId: Int = 0
)
