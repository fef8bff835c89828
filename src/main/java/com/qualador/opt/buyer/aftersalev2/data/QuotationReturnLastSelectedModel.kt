/*
 * Holds earlier return choices in two lists that share one nested entry type, along with a sealing
 * bag flag and its display name; every field has a default, so an absent value becomes an empty
 * list, zero or an empty string.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class QuotationReturnLastSelectedModel(
    val lastSelectedPpvs: List<QuotationReturnPpnPpvResponseModel> = arrayListOf(),
    val lastSelectedItems: List<QuotationReturnPpnPpvResponseModel> = arrayListOf(),
    val sealingBagFlag: Int = 0,
    val sealingBagFlagName: String = ""
) {
    @Keep
    data class QuotationReturnPpnPpvResponseModel(
        /**
         * 不良品Model id
         */
        val ppnId: Int = 0,
        /**
         * 不良品Model name
         */
        val ppnName: String? = "",
        /**
         * 不良品项 id
         */
        val ppvId: Int = 0,
        /**
         * 不良品项 name
         */
        val ppvName: String = "",
        val description: String? = "",
    )
}
