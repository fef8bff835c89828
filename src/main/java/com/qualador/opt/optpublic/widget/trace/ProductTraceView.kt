/*
 * Wraps a non-scrolling vertical RecyclerView that lists product trace rows through
 * ProductTraceAdapter. The layout is inflated and the adapter attached during construction.
 * Callers then replace the rows with setTraceDataList or append with addTraceDataList, and both
 * redraw the whole list. A detail-click callback registered here is what the adapter's taps reach.
 */
package com.qualador.opt.optpublic.widget.trace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem

class ProductTraceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onViewDetailClickListener:((View, IProductTraceItem, Int)->Unit)? = null

    /**
     * The adapter's lambda reads the listener field at click time, so a listener set after
     * construction still receives taps.
     */
    private val mAdapter: ProductTraceAdapter by lazy {
        ProductTraceAdapter(ArrayList()) { view, traceItem, position ->
            onViewDetailClickListener?.invoke(view, traceItem, position)
        }
    }

    init {
        initView()
    }

    private var recyclerView: RecyclerView? = null

    fun initView() {
        val parent = LayoutInflater.from(context).inflate(R.layout.view_product_trace, this, false)
        addView(parent)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Vertical scrolling is turned off and nested scrolling is disabled, so the list never
            // scrolls on its own and leaves scrolling to the container that holds this view.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mAdapter
        }
    }

    fun setTraceDataList(dataList: List<IProductTraceItem>?) {
        // The input is copied into a new mutable list, so later appends never change the caller's
        // list; null clears all rows.
        mAdapter.datas = dataList?.toMutableList() ?: ArrayList()
        mAdapter.notifyDataSetChanged()
    }

    fun addTraceDataList(dataList: List<IProductTraceItem>?) {
        // Null appends nothing but still refreshes the list.
        mAdapter.datas.addAll(dataList ?: ArrayList())
        mAdapter.notifyDataSetChanged()
    }

    fun isEmpty() = mAdapter.datas.isEmpty()

    fun setOnViewDetailClickListener(onViewDetailClickListener: (View, IProductTraceItem, Int) -> Unit) {
        this.onViewDetailClickListener = onViewDetailClickListener
    }
}
