/*
 * Turns trace records into timeline rows, which are date headers followed by their entries.
 * getTracesData calls getRecyclerViewData, which groups the traces by date in a TreeMap, reverses
 * each group and may flag one entry for highlighting. getTracesData then reformats each date and
 * emits the rows. Every call rebuilds all rows, and null traces give an empty list.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import kotlin.collections.reverse

@Keep
data class ProductDetailUnionTrace(
    val traces: List<SupplyUnionTrace>? = null,
    override val type: Int = 3
) : IProductDetailItem {

    private fun getRecyclerViewData(notNFIsLightTrace: Boolean): List<ProductUnionDateTrace> {
        // 按日期分组
        val groups = TreeMap<String, MutableList<ProductUnionTimeTrace>>()

        // Traces are grouped by dateStr. A missing or unparsable date gives "", which forms its
        // own group.
        traces?.forEach {
            val dateStr = it.getDateStr()
            // Each trace becomes one time entry, and showViewDetail is true whenever detailType is
            // present.
            if (groups[dateStr] != null) {
                groups[dateStr]?.add(
                    ProductUnionTimeTrace(
                        time = it.getTimeStr(),
                        title = it.displayMsg,
                        showViewDetail = it.detailType != null,
                        viewDetailType = it.detailType,
                        remark = it.remark,
                        extra = it
                    )
                )
            } else {
                groups[dateStr] = mutableListOf(
                    ProductUnionTimeTrace(
                        time = it.getTimeStr(),
                        title = it.displayMsg,
                        showViewDetail = it.detailType != null,
                        viewDetailType = it.detailType,
                        remark = it.remark,
                        extra = it
                    )
                )
            }

        }



        // TreeMap iterates in ascending date-key order, so the groups here run from the earliest
        // date to the latest.
        val init = ArrayList<ProductUnionDateTrace>(groups.size)
        groups.entries.forEach {
            // The reversal happens in place, so within one date the entries run opposite to input
            // order: A then B becomes B, A.
            it.value.reverse()
            init.add(
                ProductUnionDateTrace(
                    date = it.key,
                    times = it.value
                )
            )
        }

        val traceArrayList= init.toList()

        // Only the last entry of the last group is flagged, which after the reversal is the first
        // input trace of the greatest date key. Every group is created with one entry, so last()
        // always finds one.
        if (notNFIsLightTrace) {
            val last =
                traceArrayList.lastOrNull()?.times?.let {
                    it.last()
                }

            last?.highLight = true
        }

        return traceArrayList
    }

    fun getTracesData(lightDate: String? = null): List<IProductTraceItem> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val showSdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        val traceItemData = ArrayList<IProductTraceItem>()
        // A null lightDate enables that highlight. A non-null lightDate hides the date header
        // whose text matches it.
        val recyclerViewData = getRecyclerViewData(lightDate == null)
        recyclerViewData.forEachIndexed { dateIndex, data ->
            //转一次date
            val formatDate = try {
                // A yyyy-MM-dd key is shown as yyyy年MM月dd日. A key that fails to parse becomes
                // null.
                sdf.parse(data.date)?.let { date ->
                    showSdf.format(date)
                }
            } catch (e: Exception) {
                null
            }
            // When there is no formatted date, or it matches lightDate, the header is skipped but
            // the group's entries are still added. The header flag is false only for the first
            // group.
            if (lightDate != formatDate && formatDate != null) {
                traceItemData += ProductTraceItemDate(formatDate, dateIndex != 0)
            }

            // The two flags are false only for the first and the last entry overall. Groups of 2
            // and 1 entries give (false,true), (true,true), (true,false), and a lone entry gives
            // (false,false).
            data.times.forEachIndexed { timeIndex, traceContent ->
                traceItemData += ProductTraceItemContent(
                    traceContent.title,
                    traceContent.time,
                    traceContent.remark,
                    traceContent.showViewDetail,
                    traceContent.viewDetailType,
                    traceContent.highLight,
                    !(dateIndex == 0 && timeIndex == 0),
                    !(dateIndex == recyclerViewData.size - 1 && timeIndex == data.times.size - 1),
                    extra = traceContent.extra
                )
            }
        }
        return traceItemData
    }

}
