/*
 * Groups a channel's name and id with its top articles, defaulting to no articles and the
 * landscape ratio type.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
class TopLearningChannel(
    val name: String = "",
    val schoolChannelId: Int = 0,
    val topArticles: List<LearningVideoModel> = emptyList(),
    val iconDimension: Int = Ratio.LANDSCAPE.type
)
