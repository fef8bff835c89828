/*
 * Data class event with a name and an optional value map.
 */
package com.qualador.opt.optpublic.eventbus

data class RNEvent(val name: String, val value: Map<String, Any>?)
