/*
 * Describes one recommended content entry by channel, classification and content; every field has
 * a default, so it can be built without arguments.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class RecommendItem(
    val iconDimension: Int = 0,
    val channelId: Int = -1,
    val channelName: String? = "",
    val channelType: Int = 0,
    val classificationId: Int = 0,
    val classificationName: String? = "",
    val contentId: Int? = 0,
    val contentTitle: String? = "",
    val contentType: Int = 0,
    val hasValidContent: Boolean = false,
    val hitConditionId: Int? = null,
    val channelTypeUrl: String? = null
)
