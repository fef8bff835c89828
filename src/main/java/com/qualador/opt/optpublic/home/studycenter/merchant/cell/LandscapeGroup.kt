package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel

/**
 * Channel row of landscape videos. Defaults give an empty title and id 0.
 */
data class LandscapeGroup(
    val title: String? = "",
    val schoolChannelId: Int = 0,
    val videos: List<LearningVideoModel> = listOf()
) : ILearningChannel
