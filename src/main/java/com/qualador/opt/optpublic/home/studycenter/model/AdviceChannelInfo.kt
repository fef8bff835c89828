/*
 * Holds one advice channel's id, name, type, icon dimension and URLs; each field defaults to zero
 * or an empty string.
 */
package com.qualador.opt.optpublic.home.studycenter.model

import androidx.annotation.Keep

@Keep
data class AdviceChannelInfo(val channelIconDimension: Int = 0,
        val channelId: Int = 0,
        val channelName: String = "",
        val channelRecommendIconUrl: String = "",
        val channelType: Int = 0,
        val channelTypeUrl: String = ""
)
