/*
 * Shows a logistics tracking timeline in a RecyclerView, with a toggle that expands or collapses
 * it. The constructor inflates the layout and sets up one ExpressTimelineAdapter. bindData or
 * bindTrackData then attach that adapter, reset it to collapsed and hand it the list. expandTrace
 * keeps the adapter's expand flag, the toggle's label and arrow, and isExpend in step, and the
 * toggle's click listener flips isExpend. The two bind methods differ only in whether an empty
 * list still shows the content area.
 */
package com.qualador.opt.optpublic.expressview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.expressview.adapter.ExpressTimelineAdapter
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.pjt.bubbleview.dp2px
import kotlinx.android.synthetic.main.common_express_detail_layout.view.*

class ExpressTrackView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    // Created once in init and reused by every bind, so settings made there carry over.
    private lateinit var adapter: ExpressTimelineAdapter

    // Runs once per view; disabling nested scrolling lets an enclosing scroll container take the
    // scroll gestures.
    init {
        // The null root leaves the inflated view unattached until addView.
        this.addView(inflate(context, R.layout.common_express_detail_layout, null), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        rv_express_detail.layoutManager = LinearLayoutManager(context)
        rv_express_detail.setHasFixedSize(true)
        rv_express_detail.isNestedScrollingEnabled = false
        // Load-more is off, and the empty view is enabled without header or footer, so an empty
        // list shows only the empty view.
        adapter = ExpressTimelineAdapter(R.layout.order_package_express_timeline_layout)
        adapter.setEnableLoadMore(false)
        adapter.isUseEmpty(true)
        adapter.setHeaderFooterEmpty(false, false)

    }

    fun bindData(
        expressTraceData: List<ExpressTimelineModel>,
        showEmptyView: Boolean = true
    ) {
        // An empty list keeps the content visible only when an empty view is wanted; for example,
        // an empty list with showEmptyView false hides it.
        fl_express_detail_content.isVisible =
            !expressTraceData.isEmpty() || showEmptyView
        // The toggle appears only with two or more entries; for example, a single entry gives 1 >
        // 1, which is false.
        fl_express_detail_expand.isVisible =
            expressTraceData.size > 1

        // The empty view is set only for an empty list and is not removed by later binds.
        if (expressTraceData.isEmpty() && showEmptyView) adapter.setEmptyView(
            inflate(
                context, R.layout.express_timeline_empty_layout, null
            )
        )

        rv_express_detail.adapter = adapter
        // Every bind starts collapsed; expandTrace also resets the label, the icon and isExpend.
        adapter.expand = false
        expandTrace(adapter.expand)

        adapter.setNewDataCache(expressTraceData)

        // Each bind replaces the listener, so only one handler exists; it reads isExpend at click
        // time and toggles from the current state.
        fl_express_detail_expand.setOnClickListener {
            expandTrace(!isExpend)
        }
    }

    /**
     * 与 bindData 相同，但没有轨迹数据时隐藏内容区域
     */
    fun bindTrackData(
        expressTraceData: List<ExpressTimelineModel>,
        showEmptyView: Boolean = true
    ) {
        // Unlike bindData, an empty list always hides the content area, so the empty view set
        // below is inflated but sits inside a hidden container.
        fl_express_detail_content.isVisible =
            !expressTraceData.isEmpty()
        fl_express_detail_expand.isVisible =
            expressTraceData.size > 1

        if (expressTraceData.isEmpty() && showEmptyView) adapter.setEmptyView(
            inflate(
                context, R.layout.express_timeline_empty_layout, null
            )
        )

        rv_express_detail.adapter = adapter
        adapter.expand = false
        expandTrace(adapter.expand)

        adapter.setNewDataCache(expressTraceData)

        fl_express_detail_expand.setOnClickListener {
            expandTrace(!isExpend)
        }
    }

    // Mirrors adapter.expand for the toggle and is written only by expandTrace.
    private var isExpend = false

    // Public, so callers may expand or collapse directly; it pushes the flag to the adapter before
    // it updates the label.
    fun expandTrace(expand: Boolean) {
        adapter.expand = expand
        adapter.notifyExpandData()
        if (expand) {
            // The safe call means a missing tv_expand skips the label change, while the adapter
            // and isExpend are still updated.
            tv_expand?.apply {
                text = "收起"
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_package_arrow_up,
                    0
                )
            }
        } else {
            tv_expand?.apply {
                text = "物流详情"
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_package_arrow_down,
                    0
                )
            }
        }
        isExpend = expand
    }

    // Pads both dividers by dp2px(12) on the left and right, with top and bottom at zero.
    fun setTopDividerHasHorizontalPadding() {
        express_top_divider.setPadding(dp2px(12), 0, dp2px(12), 0)
        express_bottom_divider.setPadding(dp2px(12), 0, dp2px(12), 0)
    }
}
