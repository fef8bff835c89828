/*
 * Holds the merchant detail record: the merchant's mobile number, identity type, entry statuses,
 * whether qualification must be completed, enterprise or personal details, and settlement bank
 * data. The nested classes nest as enterprise to address and credential, and personal to its own
 * address. Every field has a default, empty string, empty list or null, so a partly filled record
 * can still be built. Encrypted values are kept as received and turned into plain text only
 * through the getter methods. @Keep keeps these classes and members from being removed or renamed
 * by code shrinking.
 */
package com.qualador.opt.optpublic.deeplink.model

import androidx.annotation.Keep
import com.qualador.framelibrary.utils.RSAUtils

/**
 * 商家详情 数据模型
 */
@Keep
data class MerchantDetailModel(
    val enterpriseInfo: EnterpriseInfo? = null,
    val entryStatus: List<Int> = arrayListOf(),
    val identityType: Int? = null,
    val mobileEncrypted: String = "",
    val personalInfo: PersonalInfo? = null,
    val qualificationNeedComplete: Int? = null,
    val settlementApiModel: SettlementApiModel? = null
) {

    /**
     * Only the exact value 1 counts as needing completion; null, 0 or any other number gives
     * false.
     */
    fun needCompleteQualification(): Boolean = qualificationNeedComplete == 1

    /**
     * Decrypts the stored cipher text with RSAUtils on every call; nothing is cached, so repeated
     * calls repeat the work.
     */
    fun getMobile(): String = RSAUtils.decryptSafety(mobileEncrypted)

    /**
     * Enterprise details; address is held by AddressApiModel and legal-person data by Credential,
     * both nullable when absent.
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
        val regionIds: List<Int> = arrayListOf()
    )

    /**
     * Personal details; unlike EnterpriseInfo it carries the ID card number and mobile in
     * encrypted form, read through the two getters below.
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
        val regionIds: List<Int> = arrayListOf(),
        val smsCode: String = ""
    ) {

        // Each call decrypts idCardNoEncrypted afresh through RSAUtils.decryptSafety.
        fun getIdCardNo(): String = RSAUtils.decryptSafety(idCardNoEncrypted)

        // Reads this person's own encrypted mobile, separate from the outer model's
        // mobileEncrypted.
        fun getMobile(): String = RSAUtils.decryptSafety(mobileEncrypted)
    }

    /**
     * Settlement bank data; region ids are kept both as single values and as the bankRegionIds
     * list.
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
        val bankRegionIds: List<Int> = arrayListOf(),
        val currentChannel: Int? = null,
        val currentSource: String = "",
        val smsCode: String = ""
    )

    /**
     * Address used by EnterpriseInfo; its fields match AddressApiModelX one for one.
     */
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
        val regionIds: List<Int> = arrayListOf()
    )

    /**
     * Address used by PersonalInfo, with the same fields as AddressApiModel.
     */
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
        val regionIds: List<Int> = arrayListOf()
    )

    /**
     * Enterprise certificate and legal-person data, held as plain strings with no decrypt helper.
     */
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
}
