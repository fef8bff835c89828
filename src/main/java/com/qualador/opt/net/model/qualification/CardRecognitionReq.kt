/*
 * Pairs a face-side code with its URL; neither field has a default, so both must be given.
 */
package com.qualador.opt.net.model.qualification

import androidx.annotation.Keep

@Keep
data class CardRecognitionReq(
    val faceSideCode: String,
    val faceSideUrl: String
)
