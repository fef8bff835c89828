/*
 * Converts a nullable Boolean to Useful: true gives USEFUL, false gives UN_USEFUL, and null gives
 * DEFAULT.
 */
package com.qualador.opt.optpublic.home.studycenter.model

fun Boolean?.asUsefulEnum(): Useful = when (this) {
    true -> Useful.USEFUL
    false -> Useful.UN_USEFUL
    else -> Useful.DEFAULT
}
