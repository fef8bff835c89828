/*
 * Bundles a robot type with optional consultant and merchant data.
 */
package com.qualador.opt.optpublic.udesk

import androidx.annotation.Keep

@Keep
data class UdeskConsultant(
    val robotType: Int,
    val sfeAdvisorInfoDTO: ConsultantInfo? = null,
    val isMerchantBindWechat: Boolean = false,
    val encryptedMerchantId: String? = null
) {

    /**
     * A null info object, a null employeeId or a whitespace-only employeeId all yield false.
     */
    fun hasConsultant(): Boolean {
        return !sfeAdvisorInfoDTO?.employeeId.isNullOrBlank()
    }

}
