/*
 * Response data for getMerchantPropties; built without arguments, only isPopBatchPublish defaults
 * to true.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

@Keep
data class MerchantPropties(
    val isPop: Boolean = false,
    val isPopBatchPublish: Boolean = true,
    val isSpare: Boolean = false,
    val isVip: Boolean = false,
    val isSecondHandTheme: Boolean = false,
    val isShowSecondHand: Boolean = false
)
