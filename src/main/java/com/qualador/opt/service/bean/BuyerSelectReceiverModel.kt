/*
 * Holds an optional selected receiver id, which becomes a Bundle through IParam's default.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class BuyerSelectReceiverModel(
    val selectReceiverId: Int? = null,
) : IParam
