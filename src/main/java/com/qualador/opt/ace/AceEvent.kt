/*
 * Immutable event: a required name plus optional properties, summary and logan.
 */
package com.qualador.opt.ace

data class AceEvent(
    val eventName: String,
    val properties: Map<String, String> = emptyMap(),
    val summary: String? = null,
    val logan: String? = null,
)
