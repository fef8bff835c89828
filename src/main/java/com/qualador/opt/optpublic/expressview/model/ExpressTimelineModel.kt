/*
 * One tracking entry with date, time and text, passed as lists to ExpressTrackView.
 */
package com.qualador.opt.optpublic.expressview.model

import androidx.annotation.Keep

@Keep
data class ExpressTimelineModel(
    val date: String,
    val time: String,
    val content: String,
    val trackNode: String? = null
)
