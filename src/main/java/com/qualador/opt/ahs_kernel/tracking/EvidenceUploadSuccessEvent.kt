/*
 * Tracking event for a successful upload: file URL, size, optional MD5.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceUploadSuccessEvent (
  val file_url: String,
  val file_size: Long,
  val file_md5: String? = null
) : ITrackEvent
