/*
 * Carries the message number whose subscription status was updated successfully.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import androidx.annotation.Keep

@Keep
data class MsgSystemUpdateResult(
    val messageNo: String
)
