/*
 * Turns an enum class into a set holding all of its constants.
 */
package com.qualador.opt.udesk.model

import java.util.EnumSet

fun <T : Enum<T>> Class<T>.enum2set(): Set<T> = EnumSet.allOf(this)
