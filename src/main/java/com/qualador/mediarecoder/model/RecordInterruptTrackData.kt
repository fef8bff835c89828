/*
 * Tracking payload for an interrupted recording, holding the video id and the reason, and marked
 * @Keep so shrinking leaves it.
 */
package com.qualador.mediarecoder.model

import androidx.annotation.Keep

import com.qualador.opt.ahs_kernel.tracking.TrackData

@Keep
data class RecordInterruptTrackData(
    val videoId: String,
    val reason: String
) : TrackData
