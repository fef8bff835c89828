/*
 * Common contract for trace entries: each exposes a TraceItemType value as its type.
 */
package com.qualador.opt.optpublic.widget.trace.model

interface IProductTraceItem {
    @TraceItemType
    val type: Int
}
