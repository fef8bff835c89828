/*
 * Pairs a credit point with a raw period code, turned into a UserPeriodType on demand.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

@Keep
data class PopCreditScore(val creditPoint: Int? = null, val userPeriodType: Int? = null) {

    fun getEnumType(): UserPeriodType {
        // Only MATURE's code maps to MATURE; null or any other value falls back to NEW_HANDLE.
        return when (userPeriodType) {
            UserPeriodType.MATURE.code -> UserPeriodType.MATURE
            else -> UserPeriodType.NEW_HANDLE
        }
    }
}
