/*
 * Holds one detection result: its id, event, numeric level and message, all defaulted.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class DetectModelRep(
        val detectionId: String = "",
        val event: String = "",
        val level: Int = 0,
        val message: String = ""
)
