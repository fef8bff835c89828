/*
 * Holds a merchant's contract status flags; jointMerchant defaults to false and the other three to
 * null.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class MerchantContractStatusResp(
          val jointMerchant: Boolean = false,
          val qualifactionFlag: Boolean? = null,
          val recyclerContractFlag: Boolean? = null,
          val supplierContractFlag: Boolean? = null
)
