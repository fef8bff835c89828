/*
 * Holds mutable goods numbers and a selectAll flag, defaulting to empty and false.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class ShoppingCarDeleteReq(var goodsNos: ArrayList<String> = arrayListOf(), var selectAll: Boolean = false) {
}
