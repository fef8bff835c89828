/*
 * Declares an empty internal class with no members.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

internal class FilterGroupStateBarKt {
}
