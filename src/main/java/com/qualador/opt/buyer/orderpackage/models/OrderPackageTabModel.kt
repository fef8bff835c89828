/*
 * Pairs a tab id with its name; neither has a default.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class OrderPackageTabModel(
    val tabId:Int,
    val tabName:String
)
