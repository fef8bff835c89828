/*
 * Request body naming one return order number, which is an empty string by default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class UrgeReq(
        val returnOrderNo:String = ""
)
