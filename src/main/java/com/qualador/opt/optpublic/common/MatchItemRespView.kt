/*
 * Holds one page of unconfirmed match items with the total count, whether another page follows,
 * and a mutable isDone flag.
 */
package com.qualador.opt.optpublic.common

import androidx.annotation.Keep

import com.qualador.opt.net.model.pop.MatchUnconfirmedResp

import kotlin.collections.emptyList

@Keep
data class MatchItemRespView(
    val totalCount: Int = 0,
    val items: List<MatchUnconfirmedResp>? = emptyList(),
    val hasNextPage: Boolean = false,
    var isDone: Boolean = false
)
