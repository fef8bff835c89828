/*
 * Passes the item and range filter maps unchanged to
 * AdvanceFilterHelper.IOnPickResultCallback.asRequestModel, exposed as a JVM static call.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

/**
 * 高级筛选的请求模型构建类
 */
object AdvancedRequestFactory {
    @JvmStatic
    fun buildRequestModel(
        itemMap: HashMap<String, List<AdvancedItemData>>,
        rangeMap: HashMap<String, List<AdvancedRangeData>>
    ): HashMap<String, Any>? =
        AdvanceFilterHelper.IOnPickResultCallback.asRequestModel(itemMap, rangeMap)
}
