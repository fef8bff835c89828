/*
 * Address record with the contact name, number and detail address held encrypted. Readable values
 * come from getters that call RSAUtils.decryptSafety on each read. Nothing decrypted is stored.
 */
package com.qualador.opt.optpublic.setting.buyaddress.net

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils

@Keep
data class NDeliveryAddressResponse(
    val contactNameEncrypted: String = "",
    val contactNumEncrypted: String = "",
    val detailAddressEncrypted: String = "",
    val deliveryId: Int = 0,
    val isNeedSupplyAddress: Boolean = false,
    val isDefault: Int = 0,
    val regionName: String = "",
    val cityId: Int = 0,
    val districtId: Int = 0,
    val provinceId: Int = 0
) {
    /**
     * Body properties lie outside the constructor, so equals, hashCode, toString and copy ignore
     * these decrypted values.
     */
    val contactName: String get() = RSAUtils.decryptSafety(contactNameEncrypted)
    val contactNum get() = RSAUtils.decryptSafety(contactNumEncrypted)
    val detailAddress get() = RSAUtils.decryptSafety(detailAddressEncrypted)
}
