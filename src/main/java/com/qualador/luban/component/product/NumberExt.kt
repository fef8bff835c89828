package com.qualador.luban.component.product

/**
 * A missing count is 0.
 */
fun Int?.orZero(): Int = this ?: 0
