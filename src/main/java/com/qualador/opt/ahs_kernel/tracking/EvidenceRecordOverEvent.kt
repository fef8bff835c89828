/*
 * Tracking event for a finished recording; only recordTime and video_path lack defaults.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

/**
 * Keep preserves this class when code shrinking runs.
 */
@Keep
/**
 * 录制结束事件
 */
data class EvidenceRecordOverEvent (

  val recordTime: Long,
  val recordSize: Long = 0L,
  val video_duration: String? = null,
  val video_codec: String? = null,
  val video_resolution: String? = null,
  val video_bitrate: String? = null,
  val video_fps: String? = null,
  val audio_bitrate: String? = null,
  val video_path: String,
  val video_md5: String? = null

) : ITrackEvent
