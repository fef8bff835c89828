/*
 * The bullet-and-space prefix that SeriesAdapter strips from item names before showing them.
 */
package com.qualador.luban.categoryfilter

internal const val BULLET = "• "
