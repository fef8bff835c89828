/*
 * Holds an illustration's text, type, update time and IllustrationResource list, each defaulting
 * to empty or zero.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
data class Illustration(
    var illustrationResources: List<IllustrationResource> = emptyList(),
    var illustrationText: String = "",
    var illustrationType: Int = 0,
    var updateDt: Long = 0
) {

}
