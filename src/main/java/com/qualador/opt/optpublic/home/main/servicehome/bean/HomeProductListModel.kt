/*
 * Maps each HomeDataItem subtype to an Int; the class is sealed, so the when needs no else branch.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

fun HomeDataItem.type(): Int =
    when (this) {
        is HomeDataItem.HomeProductListModel ->
            1
    }
