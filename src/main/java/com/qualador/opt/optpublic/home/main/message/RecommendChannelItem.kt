package com.qualador.opt.optpublic.home.main.message

import android.view.View

/**
 * One recommend channel shown beside the recommend title image; num is its unread count.
 */
data class RecommendChannelItem(
    val iconUrl: String,
    val title: String,
    val num: Int,
    val clickListener: View.OnClickListener? = null
)
