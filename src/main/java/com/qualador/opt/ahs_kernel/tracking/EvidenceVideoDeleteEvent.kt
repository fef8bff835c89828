/*
 * Tracking event naming the path of a deleted evidence video.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceVideoDeleteEvent(val video_path: String): ITrackEvent
