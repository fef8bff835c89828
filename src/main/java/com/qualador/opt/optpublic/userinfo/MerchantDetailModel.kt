/*
 * Holds a merchant's detail record as nested immutable data classes: top-level identity and status
 * fields, optional enterprise or personal sections, and settlement bank details. Every constructor
 * parameter has a default, so an instance can be built with no arguments; missing sections stay
 * null, strings default to empty and lists to empty lists. The phone number and personal ID number
 * are stored only in encrypted form and are decrypted on each read through RSAUtils.decryptSafety.
 * needCompleteQualification turns the integer flag into a boolean.
 */
package com.qualador.opt.optpublic.userinfo

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class MerchantDetailModel(
    val enterpriseInfo: EnterpriseInfo? = null,
    val entryStatus: List<Int> = ArrayList(),
    val identityType: Int? = null,
    val mobileEncrypted: String = "",
    val personalInfo: PersonalInfo? = null,
    val qualificationNeedComplete: Int? = null,
    val settlementApiModel: SettlementApiModel? = null
) {
    /**
     * The enterprise address uses AddressApiModel, a different type from the AddressApiModelX used
     * by PersonalInfo even though both declare the same fields, so one cannot be assigned to the
     * other without copying.
     */
    @Keep
    data class EnterpriseInfo(
        val addressApiModel: AddressApiModel? = null,
        val backSideCode: String = "",
        val businessLicenseCode: String = "",
        val businessLicenseImage: String = "",
        val cityRegionId: Int? = null,
        val credential: Credential? = null,
        val detailAddress: String = "",
        val districtRegionId: Int? = null,
        val faceSideCode: String = "",
        val mergeAddress: String = "",
        val name: String = "",
        val provinceRegionId: Int? = null,
        val regionDesc: String = "",
        val regionId: Int? = null,
        val regionIds: List<Int> = ArrayList()
    )

    @Keep
    data class AddressApiModel(
        val areaCode: String = "",
        val cityRegionId: Int? = null,
        val detailAddress: String = "",
        val districtRegionId: Int? = null,
        val id: Int? = null,
        val mergeAddress: String = "",
        val mobile: String = "",
        val name: String = "",
        val provinceRegionId: Int? = null,
        val regionDesc: String = "",
        val regionId: Int? = null,
        val regionIds: List<Int> = ArrayList()
    )

    @Keep
    data class Credential(
        val businessEndDate: String = "",
        val businessStartDate: String = "",
        val certificateType: Int? = null,
        val idCardEndDate: String = "",
        val idCardStartDate: String = "",
        val legalPerson: String = "",
        val legalPersonIdCard: String = "",
        val legalPersonMobile: String = "",
        val orgCode: String = "",
        val regCode: String = "",
        val smsCode: String = "",
        val taxCode: String = ""
    )

    /**
     * idCardNo and mobile are declared in the class body, not the constructor, so they take no
     * part in equals, hashCode, toString or copy; two instances compare by their encrypted strings
     * only.
     */
    @Keep
    data class PersonalInfo(
        val addressApiModel: AddressApiModelX? = null,
        val areaCode: String = "",
        val backSideCode: String = "",
        val businessEndDate: String = "",
        val businessStartDate: String = "",
        val cityRegionId: Int? = null,
        val detailAddress: String = "",
        val districtRegionId: Int? = null,
        val faceSideCode: String = "",
        val idCardEndDate: String = "",
        val idCardNoEncrypted: String = "",
        val idCardStartDate: String = "",
        val mergeAddress: String = "",
        val mobileEncrypted: String = "",
        val name: String = "",
        val provinceRegionId: Int? = null,
        val regionDesc: String = "",
        val regionId: Int? = null,
        val regionIds: List<Int> = ArrayList(),
        val smsCode: String = ""
    ) {
        // This property has no backing field, so every read runs the decryption again; a caller
        // that reads it often must cache the result itself.
        val idCardNo: String
            get() = RSAUtils.decryptSafety(idCardNoEncrypted)

        val mobile: String
            get() = RSAUtils.decryptSafety(mobileEncrypted)
    }

    @Keep
    data class AddressApiModelX(
        val areaCode: String = "",
        val cityRegionId: Int? = null,
        val detailAddress: String = "",
        val districtRegionId: Int? = null,
        val id: Int? = null,
        val mergeAddress: String = "",
        val mobile: String = "",
        val name: String = "",
        val provinceRegionId: Int? = null,
        val regionDesc: String = "",
        val regionId: Int? = null,
        val regionIds: List<Int> = ArrayList()
    )

    /**
     * bankRegionIds and bankRegionId are independent fields, and nothing here checks that they
     * agree.
     */
    @Keep
    data class SettlementApiModel(
        val bankAccount: String = "",
        val bankAccountMobile: String = "",
        val bankAccountNum: String = "",
        val bankBranchName: String = "",
        val bankCityCode: Int? = null,
        val bankCode: String = "",
        val bankName: String = "",
        val bankRegionDesc: String = "",
        val bankRegionId: Int? = null,
        val bankRegionIds: List<Int> = ArrayList(),
        val currentChannel: Int? = null,
        val currentSource: String = "",
        val smsCode: String = ""
    )

    /**
     * Returns true only when the flag is exactly 1; null, 0 and 2 all give false.
     */
    fun needCompleteQualification(): Boolean {
        return qualificationNeedComplete != null && qualificationNeedComplete == 1
    }

    /**
     * Decrypts the top-level mobileEncrypted on each call; this is separate from
     * PersonalInfo.mobile, which reads the personal section's own encrypted field.
     */
    fun getMobile(): String {
        return RSAUtils.decryptSafety(mobileEncrypted)
    }
}
