/*
 * Holds one address entry from the list reply. The contact name, number and detail address arrive
 * encrypted and are decrypted through RSAUtils by computed properties.
 */
package com.qualador.opt.optpublic.setting.buyaddress.net

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils

@Keep
data class NDeliveryAddressListResponse(
    val contactNameEncrypted:String="",
    val contactNumEncrypted:String="",
    val detailAddressEncrypted:String="",
    val deliveryId:Int=0,
    val isNeedSupplyAddress:Boolean=false,
    val isDefault:Int=0,
    val regionName:String="",
    val cityId:Int,
    val districtId:Int,
    val provinceId: Int
){
    /**
     * No backing field, so every read decrypts again.
     */
    val contactName:String
        get() = RSAUtils.decryptSafety(contactNameEncrypted)
    val contactNum:String
        get() = RSAUtils.decryptSafety(contactNumEncrypted)
    val detailAddress:String
        get() = RSAUtils.decryptSafety(detailAddressEncrypted)
}
