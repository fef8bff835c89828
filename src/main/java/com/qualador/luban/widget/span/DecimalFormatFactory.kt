/*
 * Keeps three shared DecimalFormat patterns with digit grouping: up to two optional decimals,
 * none, or always two. Each getter returns the same instance on every access.
 */
package com.qualador.luban.widget.span

import java.text.DecimalFormat

object DecimalFormatFactory {

    val defaultFormat: DecimalFormat
        get() = DefaultFormat
    val zeroDecimalFormat: DecimalFormat
        get() = ZeroDecimalFormat
    val alwaysDecimalFormat: DecimalFormat
        get() = AlwaysDecimalFormat

    private val DefaultFormat = DecimalFormat("##,###,###,###,###.##")
    private val ZeroDecimalFormat = DecimalFormat("##,###,###,###,##0")
    private val AlwaysDecimalFormat = DecimalFormat("##,###,###,###,###.00")
}
