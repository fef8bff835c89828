/*
 * Tracking event recording an upload failure's message and integer code.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceUploadFailEvent (
  val error_msg: String,
  val error_code: Int
) : ITrackEvent
