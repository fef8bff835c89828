/*
 * Holds a merchant's profile, bank settlement details and flags as an immutable value, with a
 * default for every field so none is missing. Two profiles count as the same merchant by their two
 * ids alone, and the stored integer payment code is turned into a PaymentMethod only when asked.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MerchantBaseInfo(
          val recyclerRiskLevel: String = "",
          val merchantIdentify: String? = "",
          val merchantName: String? = "",
          val address: String? = "",
          val idCardNo: String? = "",
          val identityType: Int = 0,
          val merchantId: Int = -1,
          val newMerchantId: Long = 0L,
          val residentMobile: String? = "",
          val bankAccount: String? = "",
          val bankAccountName: String? = "",
          val bankName: String? = "",
          val paymentMethod: Int = 1,
          val avatar: String? = "",
          val merchantTypes: List<Int>? = null,
          val corpInfo: CorporationBaseInfo? = null,
          @SerializedName("billInformation")
          val billInformation: MerchantBaseInfoResp.BillInformation? = null,
          val showSelfDeclarationFlag: Boolean = false
) {
          /**
           * Compares only the two ids, so profiles that differ in name or bank details still
           * match, and two default instances (-1 and 0) also match.
           */
          fun isSameUser(other: MerchantBaseInfo): Boolean {
                    return this.merchantId == other.merchantId && this.newMerchantId ==
                            other.newMerchantId
          }

          fun paymentMethodEnum(): PaymentMethod {
                    return if (paymentMethod == PaymentMethod.AUTO_PAY.code) {
                              PaymentMethod.AUTO_PAY
                    } else {
                              PaymentMethod.HANDLE_PAY
                    }
          }
}
