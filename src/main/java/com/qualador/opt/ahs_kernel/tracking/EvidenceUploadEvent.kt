/*
 * Tracking event for an upload: bucket path, file size, optional MD5.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceUploadEvent(
  val bucket_path: String,
  val file_size: Long,
  val file_md5: String? = null
) : ITrackEvent
