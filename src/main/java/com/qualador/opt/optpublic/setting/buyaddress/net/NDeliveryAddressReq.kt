/*
 * Nullable delivery-address fields sent as a request. Only deliveryId is a var, so it can be set
 * after the object is built.
 */
package com.qualador.opt.optpublic.setting.buyaddress.net

import androidx.annotation.Keep

@Keep
data class NDeliveryAddressReq(
    val cityId: Int?,
    val contactName: String?,
    val contactNum: String?,
     var deliveryId: Int?,
    val detailAddress: String?,
    val districtId: Int?,
    val isDefault: Int?,
    val provinceId: Int?,
    val suggestionAddress: String?,
    val isManualSelected:Int?,
    val finalManualSelect:Int?
)
