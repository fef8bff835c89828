/*
 * Drops trailing zeros from a numeric price, so "12.50" becomes "12.5". Unparsable input is
 * returned unchanged.
 */
@file:JvmName("ActivitiesDialogKt")

package com.qualador.opt.optpublic.home.main.taskcenter.ui

import java.math.BigDecimal

fun formatePrice(price: String): String {
    return try {
        BigDecimal(price).stripTrailingZeros().toPlainString()
    } catch (e: Exception) {
        price
    }
}
