/*
 * Data holder pairing a category name and optional special text with its nested Ppv entries.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PpvCategory(
    val name: String?,
    val ppvs: List<Ppv>? = emptyList(),
    val specialText: String?
) {
    /**
     * Ppv's status defaults to 0, but both flags must always be passed in.
     */
    @Keep
    data class Ppv(
        val pictures: List<String>? = emptyList(),
        val ppv: String?,
        val ppn: String?,
        val status: Int = 0,
        val changed: Boolean,
        val isJdxFlag: Boolean
    )
}
