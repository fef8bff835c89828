/*
 * Date entry of a trace list, with an optional divider flag and TYPE_DATE as its default type.
 */
package com.qualador.opt.optpublic.widget.trace.model

import androidx.annotation.Keep

@Keep
data class ProductTraceItemDate(
    val date: String? = null,
    val showDivider: Boolean = false,
    override val type: Int = TraceItemType.TYPE_DATE
) : IProductTraceItem
