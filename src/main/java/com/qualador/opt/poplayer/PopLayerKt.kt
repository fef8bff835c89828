/*
 * Holds the intent extra key shared by route recording and lookup.
 */
package com.qualador.opt.poplayer

internal const val KEY_POP_ROUTE = "pop_route_10086"
