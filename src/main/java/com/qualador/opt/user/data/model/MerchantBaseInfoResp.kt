/*
 * Holds a merchant's base-info response parsed by Gson, with nested qualification documents,
 * settlement bank details and an optional billing block, each field tied to its JSON key by
 * SerializedName. Every top-level, Qualification and SettleSetting parameter has a default, so
 * Kotlin emits a no-argument constructor that Gson calls, and keys missing from the JSON keep
 * those defaults. billInformation alone defaults to null, so callers must null-check it.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from stripping or renaming the class, which keeps the reflective Gson
 * mapping working in shrunk builds; merchantId (Int) and newMerchantId (Long) are separate keys,
 * read independently.
 */
@Keep
data class MerchantBaseInfoResp(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("merchantChannel")
    val merchantChannel: String = "",
    @SerializedName("merchantId")
    val merchantId: Int = 0,
    @SerializedName("newMerchantId")
    val newMerchantId: Long = 0L,
    @SerializedName("merchantIdentify")
    val merchantIdentify: String = "",
    @SerializedName("merchantName")
    val merchantName: String = "",
    @SerializedName("merchantNameEncrypted")
    val merchantNameEncrypted: String = "",
    @SerializedName("merchantTypes")
    val merchantTypes: List<Int> = emptyList(),
    @SerializedName("pop")
    val pop: Boolean = false,
    @SerializedName("qualification")
    val qualification: Qualification = Qualification(),
    @SerializedName("recyclerRiskLevel")
    val recyclerRiskLevel: String = "",
    @SerializedName("settleSetting")
    val settleSetting: SettleSetting = SettleSetting(),
    @SerializedName("billInformation")
    val billInformation: BillInformation? = null,
    @SerializedName("showSelfDeclarationFlag")
    val showSelfDeclarationFlag: Boolean = false

    ) {
    /**
     * Plain and Encrypted variants of idCardNo and residentMobile are distinct keys, so Gson fills
     * each only from its own JSON value.
     */
    @Keep
    data class Qualification(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("idCardNo")
        val idCardNo: String = "",
        @SerializedName("idCardNoEncrypted")
        val idCardNoEncrypted: String = "",
        @SerializedName("identityType")
        val identityType: Int = 0,
        @SerializedName("residentMobile")
        val residentMobile: String = "",
        @SerializedName("residentMobileEncrypted")
        val residentMobileEncrypted: String = "",
        @SerializedName("backIdCardUrl")
        val backIdCardUrl: String = "",
        @SerializedName("businessLicenceNo")
        val businessLicenceNo: String = "",
        @SerializedName("businessLicenceUrl")
        val businessLicenceUrl: String = "",
        @SerializedName("frontIdCardUrl")
        val frontIdCardUrl: String = "",
        @SerializedName("organizationCodeNo")
        val organizationCodeNo: String = "",
        @SerializedName("taxRegistrationNo")
        val taxRegistrationNo: String = "",
        @SerializedName("qualificationExpiringSoon")
        val qualificationExpiringSoon: Boolean = false
    )

    /**
     * A missing paymentMethod key yields 1, not 0.
     */
    @Keep
    data class SettleSetting(
        @SerializedName("bankAccount")
        val bankAccount: String = "",
        @SerializedName("bankAccountName")
        val bankAccountName: String = "",
        @SerializedName("bankName")
        val bankName: String = "",
        @SerializedName("paymentMethod")
        val paymentMethod: Int = 1
    )
    /**
     * Neither flag has a default, so this class has no no-argument constructor and Gson builds it
     * without running the Kotlin constructor; a missing key leaves that flag false.
     */
    @Keep
    data class BillInformation(
        /** 是否已存在开票信息 */
        @SerializedName("existBillInformation")
        val existBillInformation: Boolean,

        /** 是否展示开票信息 */
        @SerializedName("showBillInformation")
        val showBillInformation: Boolean
    )
}
