package com.qualador.opt.udesk.orderselect.loader

/**
 * The value when this is true, null when it is false.
 */
fun <T> Boolean.alsoFalseToNull(value: T): T? = if (this) value else null
