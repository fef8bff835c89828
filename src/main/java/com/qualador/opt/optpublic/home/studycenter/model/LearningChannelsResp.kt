/*
 * Response that pairs the channel icon list with the top channel articles; both lists default to
 * empty.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
class LearningChannelsResp(
    val articleChannels: List<LearningChannelIcon> = emptyList(),
    val topChannelArticles: List<TopLearningChannel> = emptyList()
)
