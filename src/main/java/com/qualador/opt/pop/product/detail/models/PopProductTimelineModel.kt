/*
 * Turns a product's trace records into the flat list of date headers and entries that the trace
 * timeline widget draws. There are two parallel paths. tracesNew goes through getRecyclerViewData
 * and then getTracesData, while traces goes through getRecyclerViewDataOld and then
 * getTracesDataOld. Each grouping step buckets records by date string in a TreeMap, reverses each
 * bucket and marks the final entry of the final bucket as highlighted (the new path does this only
 * when asked). The conversion step then flattens the buckets, puts a reformatted date header
 * before each group and sets connector flags so that only the very first entry lacks a top link
 * and only the very last lacks a bottom link.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate
import com.qualador.opt.seller.order.productdetails.model.ProductUnionDateTrace
import com.qualador.opt.seller.order.productdetails.model.ProductUnionTimeTrace
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap

/**
 * Both lists default to empty, and productDetail is attached to every new-path item's extra; each
 * call to a grouping method builds fresh trace items from the lists rather than caching them.
 */
@Keep
data class PopProductTimelineModel(
        val traces: MutableList<PopProductTracesTimelineModel> = mutableListOf(),
        val tracesNew: MutableList<SupplyUnionTrace> = mutableListOf(),
        val productDetail: ProductDetailRspModel? = null
) : BasePopProductDetailModel() {

    override fun getItemType(): Int {
        return 3
    }

    /**
     * isLatest affects only the highlight; grouping and ordering are the same either way.
     */
    private fun getRecyclerViewData(isLatest: Boolean): List<ProductUnionDateTrace> {

        // TreeMap iterates in ascending date-key order. The order of date groups, and so which
        // entry ends up last and highlighted, follows the map.
        val keyMap = TreeMap<String, MutableList<ProductUnionTimeTrace>>()
        // Records sharing a date string land in one bucket in their list order, and the first
        // record seen for a date creates that bucket.
        tracesNew.forEach {
            val key = it.getDateStr()
            val mValue = keyMap.containsKey(key)
            if (mValue) {
                val arrayList: MutableList<ProductUnionTimeTrace>? = keyMap[key]
                arrayList?.apply {
                    // extra keeps the whole source record so getTracesData can cast it back to
                    // SupplyUnionTrace.
                    val item = ProductUnionTimeTrace(
                            time = it.getTimeStr(),
                            title = it.displayMsg,
                            showViewDetail = it.detailType != null,
                            viewDetailType = it.detailType,
                            remark = it.remark,
                            extra = it
                    )
                    arrayList.add(item)
                }
            } else {
                keyMap[key] = mutableListOf(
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
        val values: MutableList<ProductUnionDateTrace> = ArrayList(keyMap.size)
        for (mutableEntry in keyMap) {

            //每个日期下的记录反转顺序
            mutableEntry.value.reverse()
            // For records A, B, C under one date, the group lists them as C, B, A.
            values.add(ProductUnionDateTrace(mutableEntry.key, mutableEntry.value))

        }

        val arrayList = ArrayList<ProductUnionDateTrace>()
        arrayList.addAll(values)
        //重置高亮
        if(isLatest){
            (arrayList.lastOrNull()?.times?.lastOrNull())?.apply {
                // After the reversal this is the first record seen for the greatest date key; an
                // empty tracesNew leaves nothing highlighted.
                this.highLight = true
            }
        }

        return arrayList
    }

    /**
     * Uses the same grouping as getRecyclerViewData but over traces, always highlights, and takes
     * dates and times from PopProductTracesTimelineModel; records whose date fails to parse share
     * the empty key, which sorts before every real date.
     */
    fun getRecyclerViewDataOld(): List<ProductUnionDateTrace> {

        val keyMap = TreeMap<String, MutableList<ProductUnionTimeTrace>>()
        traces.forEach {
            val key = it.dateStr
            val mValue = keyMap.containsKey(key)
            if (mValue) {
                val arrayList: MutableList<ProductUnionTimeTrace>? = keyMap[key]
                arrayList?.apply {
                    // Here extra holds only the snapshot id, which getTracesDataOld passes through
                    // unchanged.
                    val item = ProductUnionTimeTrace(
                            time = it.timeStr,
                            title = it.operation,
                            showViewDetail = it.isSnapshot,
                            viewDetailType = it.type,
                            remark = it.operationDesc,
                            extra = it.snapshotId
                    )
                    arrayList.add(item)
                }
            } else {
                keyMap[key] = mutableListOf(
                        ProductUnionTimeTrace(
                                time = it.timeStr,
                                title = it.operation,
                                showViewDetail = it.isSnapshot,
                                viewDetailType = it.type,
                                remark = it.operationDesc,
                                extra = it.snapshotId
                        )
                )
            }
        }
        val values: MutableList<ProductUnionDateTrace> = ArrayList(keyMap.size)
        for (mutableEntry in keyMap) {

            //每个日期下的记录反转顺序
            mutableEntry.value.reverse()
            values.add(ProductUnionDateTrace(mutableEntry.key, mutableEntry.value))

        }

        val arrayList = ArrayList<ProductUnionDateTrace>()
        arrayList.addAll(values)
        //重置高亮
        (arrayList.lastOrNull()?.times?.lastOrNull())?.apply {
            this.highLight = true
        }
        return arrayList
    }

    /**
     * A non-null neibuSampleDate both turns off the highlight and hides any date header whose
     * formatted text equals it, so it has to be given in the yyyy年MM月dd日 form to match.
     */
    fun getTracesData(neibuSampleDate: String? = null): List<IProductTraceItem> {

        // Group keys are expected as yyyy-MM-dd and are shown with year, month and day unit
        // characters; a key that fails to parse gives a null header text.
        val fromFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val toFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

        val result = mutableListOf<IProductTraceItem>()

        val datas = getRecyclerViewData(neibuSampleDate == null)

        datas.forEachIndexed { dateIndex, date ->
            val dateStr = try {
                val formatDate = fromFormat.parse(date.date)
                formatDate?.let {
                    toFormat.format(it)
                }
            } catch (exception: Exception) {
                null
            }
            // A header is skipped when parsing failed, so an unparsable group's entries follow the
            // previous group with no header of their own.
            if (neibuSampleDate != dateStr && dateStr != null) {
                result.add(ProductTraceItemDate(dateStr, dateIndex != 0))
            }
            // For two groups holding two entries and one entry, only the first entry gets
            // showTopHistoryLink false and only the third gets showBottomHistoryLink false.
            date.times.forEachIndexed { timeIndex, trans ->
                result.add(
                        ProductTraceItemContent(
                                title = trans.title,
                                time = trans.time,
                                remark = trans.remark,
                                showViewDetail = trans.showViewDetail,
                                viewDetailType = trans.viewDetailType,
                                highLight = trans.highLight,
                                showTopHistoryLink = dateIndex != 0 || timeIndex != 0,
                                showBottomHistoryLink = dateIndex != datas.size - 1 || timeIndex != datas[dateIndex].times.size - 1,
                                extra = PopTraceExtra(productDetail, trans.extra as SupplyUnionTrace)

                        )
                )
            }
        }
        return result
    }

    /**
     * Unlike getTracesData, every group gets a header even when its text is null, and the snapshot
     * id is passed as extra instead of a PopTraceExtra.
     */
    fun getTracesDataOld(): List<IProductTraceItem> {

        val fromFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val toFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

        val result = mutableListOf<IProductTraceItem>()

        val datas: List<ProductUnionDateTrace> = getRecyclerViewDataOld()
        datas.forEachIndexed { dateIndex, date ->
            val dateStr = try {
                val formatDate = fromFormat.parse(date.date)
                formatDate?.let {
                    toFormat.format(it)
                }
            } catch (exception: Exception) {
                null
            }
            // The second argument is false only for the first group.
            result.add(ProductTraceItemDate(dateStr, dateIndex != 0))
            date.times.forEachIndexed { timeIndex, trans ->
                result.add(
                        ProductTraceItemContent(
                                title = trans.title,
                                time = trans.time,
                                remark = trans.remark,
                                showViewDetail = trans.showViewDetail,
                                viewDetailType = trans.viewDetailType,
                                highLight = trans.highLight,
                                showTopHistoryLink = dateIndex != 0 || timeIndex != 0,
                                showBottomHistoryLink = dateIndex != datas.size - 1 || timeIndex != datas[dateIndex].times.size - 1,
                                extra = trans.extra
                        )
                )
            }
        }
        return result
    }
}
