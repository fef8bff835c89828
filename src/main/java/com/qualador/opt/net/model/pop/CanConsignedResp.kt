/*
 * Holds a boolean flag and optional tip text; @Keep stops code shrinking from renaming it, so its
 * fields stay readable by name at runtime.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class CanConsignedResp(
    val canConsigned: Boolean,
    val tips: String?
)
