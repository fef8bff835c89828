/*
 * Describes a response made of a status code, a message and an optional nested values object;
 * every field has a default, so each class can be built with no arguments.
 */
package com.qualador.opt.optpublic.utils

import androidx.annotation.Keep

@Keep
data class SettledExtensionModel(
    val code: Int = -1,
    var msg: String = "",
    val values: ValuesModel? = null
) {
    @Keep
    data class ValuesModel(
        val sceneId: String = "",
        val nextModuleId: String = "",
        val isNextModuleCanSkip: Boolean = false,
        val uniqueId: String = "",
        val merchantTypes: List<Int> = arrayListOf(),
        val signTypes: List<Int> = arrayListOf()
    )
}
