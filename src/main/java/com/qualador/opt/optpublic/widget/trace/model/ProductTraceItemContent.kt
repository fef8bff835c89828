/*
 * Content entry of a trace list, holding optional texts, display flags, extra data and a warning,
 * with TYPE_CONTENT as its default type.
 */
package com.qualador.opt.optpublic.widget.trace.model

import androidx.annotation.Keep

@Keep
data class ProductTraceItemContent(
    val title: String? = null,
    val time: String? = null,
    val remark: String? = null,
    val showViewDetail: Boolean = false,
    val viewDetailType: Int? = null,
    val highLight: Boolean = false,
    val showTopHistoryLink: Boolean = false,
    val showBottomHistoryLink: Boolean = false,
    val extra: Any? = null,//额外信息
    val warningModel: WarningModel? = null,
    override val type: Int = TraceItemType.TYPE_CONTENT
) : IProductTraceItem {

    /**
     * Returns true when there is a non-empty remark or any warning model; for example, an empty
     * remark with no warning gives false.
     */
    fun showTips():Boolean{
        return !remark.isNullOrEmpty() || warningModel != null
    }

}
