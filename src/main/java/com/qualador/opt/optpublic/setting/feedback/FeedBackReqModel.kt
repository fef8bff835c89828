/*
 * Holds one feedback form's type id, text and optional attachment number.
 */
package com.qualador.opt.optpublic.setting.feedback

import androidx.annotation.Keep

@Keep
data class FeedBackReqModel(
    val feedbackType: Int,
    val feedbackDescription: String,
    val feedbackAttachmentNo: String? = null
)
