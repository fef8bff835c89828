/*
 * Holds one delivery address from a list response. It keeps the contact name, phone and detail
 * address encrypted, and each plain getter decrypts its field through RSAUtils.decryptSafety.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils

@Keep
data class NDeliveryAddressListResponse(
    val deliveryId: Int = 0, //送货地址ID
    val isDefault: Int = 0, //是否默认地址 1 是 0 否
    val regionName: String = "", //地址显示
    val cityId: Int, //城市id
    val districtId: Int, //区县id
    val provinceId: Int, //省id
    val contactNameEncrypted: String = "",//联系人姓名
    val contactNumEncrypted: String = "", //联系人电话
    val detailAddressEncrypted: String = "", //详细地址
    ) {
    /**
     * The value is not cached, so every read decrypts again.
     */
    val contactName: String
        get() = RSAUtils.decryptSafety(contactNameEncrypted)

    val contactNum: String
        get() = RSAUtils.decryptSafety(contactNumEncrypted)

    val detailAddress: String
        get() = RSAUtils.decryptSafety(detailAddressEncrypted)
}
