/*
 * Immutable holder for one pop-up message record; every field must be supplied, and only content
 * may be null.
 */
package com.qualador.opt.optpublic.home.notice.model

import androidx.annotation.Keep

@Keep
data class MessagePopInfo(
        val businessType: Int,
        val id: Int,
        val popupPage: Int,
        val sortNumber: Int,
        val jumpType: Int,
        val jumpLink: String,
        val popupPictureUrl: String,
        val content: String?
)
