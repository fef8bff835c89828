/*
 * Shows two selectable lists, a horizontal market row and a four-column level grid, and keeps them
 * consistent. Assigning markets fills the market adapter and then derives data from the markets'
 * levels. Assigning data marks default ids selected and, when collapsing is enabled and not
 * expanded, gives the adapter only the first retractColumn rows. A click in either list refreshes
 * the other. setDefaultId, setDefaultMarketId and setCanExpend only take effect on the next
 * assignment of data or markets, so call them first.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.opt.optpublic.R
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.BalanceLinearLayoutManager

class LevelFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var defaultMarketIds: List<String>? = null
    private var levelFilterAdapter: LevelFilterAdapter? = null
    private var marketFilterAdapter: LevelFilterAdapter? = null
    private var levelItemClickListener: ((View?, Int, LevelData) -> Unit)? = null
    private var marketItemClickListener: ((View?, Int, LevelData) -> Unit)? = null
    /**
     * Lazy so the lookup runs after initView has inflated the layout into this view.
     */
    private val marketLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_market)
    }
    private var defaultIds: List<String>? = null
    private var llExpend: LinearLayout? = null
    private var tvExpend: TextView? = null

    private var canExpend = false
    internal var isExpend = false
    //限制收起时的列数
    private var retractColumn = 0

    private fun initView() {
        LayoutInflater.from(FrameCore.getContext())
            .inflate(R.layout.layout_level_filter_view, this)
        // One spacing value feeds the market layout manager and both item decorations.
        val space = dp2px(12f).toInt()
        findViewById<RecyclerView>(R.id.rv_market).apply {
            layoutManager = BalanceLinearLayoutManager(this@LevelFilterView.context, RecyclerView.HORIZONTAL, 4, space)
            addItemDecoration(MarketItemDecoration(space))
            adapter = LevelFilterAdapter().also { marketFilterAdapter = it }
        }
        findViewById<RecyclerView>(R.id.rv_level).apply {
            // Four columns here match the spanCount in LevelItemDecoration and the multiplier of 4
            // in canRetract and the data setter.
            layoutManager = GridLayoutManager(this@LevelFilterView.context, 4)
            addItemDecoration(LevelItemDecoration(space))
            adapter = LevelFilterAdapter().also { levelFilterAdapter = it }
        }
        llExpend = findViewById(R.id.ll_expand)
        tvExpend = findViewById(R.id.tv_expand)
        llExpend?.setOnClickListener {
            setExpend(!isExpend)
        }
        // Selection is shared through MarketData.isSelect, which reads and writes its levels, so a
        // change in one list can change what the other should draw.
        marketFilterAdapter?.setOnItemClickListener { view, position, levelData ->
            levelFilterAdapter?.notifyDataSetChanged()
            marketItemClickListener?.invoke(view, position, levelData)
        }
        levelFilterAdapter?.setOnItemClickListener { view, position, levelData ->
            marketFilterAdapter?.notifyDataSetChanged()
            levelItemClickListener?.invoke(view, position, levelData)
        }
    }

    /**
     * 判断能否收起
     */
    private fun canRetract(): Boolean {
        // Reads the adapter's list, not data. While collapsed, that list is already cut to
        // retractColumn*4 items, so this returns false. When expanded it returns true only if
        // items exist past that point and none is selected, e.g. retractColumn 3 and 14 items
        // checks positions 12 and 13.
        val adapter = levelFilterAdapter ?: return false
        val data = adapter.data ?: return false
        val startIndex = retractColumn * 4
        return if (data.size > startIndex) {
            val subList = data.toMutableList().subList(startIndex, data.size)
            subList.none { it.isSelect }
        } else {
            false
        }
    }

    init {
        initView()
        // Runs after the field initializer, so the limit is 3 until setCanExpend, whose own
        // default is 2, is called.
        retractColumn = 3
    }


    var data: List<LevelData>? = null
        set(value) {
            field = value
            // Runs on every assignment, including the reassignments in setExpend, resetData and
            // restoreData, so default ids are marked selected again each time.
            if (!defaultIds.isNullOrEmpty()) {
                value?.forEach {
                    if (defaultIds?.contains(it.id) == true) {
                        it.isSelect = true
                    }
                }
            }
            // The field keeps the full list. With retractColumn 3 and 14 items, the adapter gets
            // items 0 to 11 and the bar shows. With 12 items or fewer, or when expanded, the full
            // list goes in and the bar is hidden, so collapsing back happens in
            // onWindowVisibilityChanged.
            if (canExpend && !isExpend && value != null && value.size > retractColumn * 4) {
                levelFilterAdapter?.setData(value.toMutableList().subList(0, retractColumn * 4))
                llExpend?.visibility = VISIBLE
                tvExpend?.text = "更多"
            } else {
                levelFilterAdapter?.setData(value)
                llExpend?.visibility = GONE
            }
        }

    /**
     * Read back from the adapter and cast, so any non-MarketData item there throws
     * ClassCastException.
     */
    var markets: List<MarketData>?
        get() = marketFilterAdapter?.data?.map { it as MarketData }
        set(value) {
            marketLayout.visibility = if (!value.isNullOrEmpty()) VISIBLE else GONE
            if (!defaultMarketIds.isNullOrEmpty()) {
                value?.forEach {
                    if (defaultMarketIds?.contains(it.id) == true) {
                        it.isSelect = true
                    }
                }
            }
            marketFilterAdapter?.setData(value)
            // Uses the levels of the first market whose isMarketTotal is true; otherwise it joins
            // every market's levels, e.g. markets with 2 and 3 levels give 5.
            data = value?.firstOrNull { it.isMarketTotal() }?.levels ?: value?.flatMap { it.levels }
        }

    fun commitData() {
        markets?.forEach { it.commit() }
        data?.forEach { it.commit() }
    }

    fun notifyDataSetChanged() {
        levelFilterAdapter?.notifyDataSetChanged()
        // The market adapter is refreshed only while its row is visible, that is, when markets was
        // last set non-empty.
        if (marketLayout.visibility == VISIBLE) marketFilterAdapter?.notifyDataSetChanged()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == GONE) {
            // Collapses only when that hides no selected item.
            if (canRetract()) {
                setExpend(false)
            }
        }
    }


    fun resetData() {
        data?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { d ->
                d.reset()
            }
            // Reassigning reruns the setter, which reapplies default ids and truncation.
            data = list
        }
        markets?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { m ->
                m.reset()
            }
            // The markets setter then replaces data again with levels taken from these markets.
            markets = list
        }
    }

    fun restoreData() {
        data?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { d ->
                d.restore()
            }
            data = list
        }
        markets?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { m ->
                m.restore()
            }
            markets = list
        }
    }

    /**
     * 设置分类是否可以展开和收起
     */
    fun setCanExpend(canExpend: Boolean, retractColumn: Int = 2) {
        // Only stores the values; the list is not split again until data is next assigned.
        this.canExpend = canExpend
        this.retractColumn = retractColumn
    }

    /**
     * 设置分类是否展开
     */
    fun setExpend(isExpend: Boolean) {
        // When collapsing is disabled, isExpend stays false and data is always shown in full.
        if (!canExpend) {
            return
        }
        if (this.isExpend != isExpend) {
            this.isExpend = isExpend
            tvExpend?.text = if (isExpend) "收起" else "更多"
            tvExpend?.drawableIconRes(0, if (this.isExpend) R.drawable.ic_package_arrow_up else R.drawable.ic_package_arrow_down)
            // Self-assignment reruns the setter to swap between the truncated and full list.
            data = data
        }

    }


    fun isSingleSelect(): Boolean? {
        return levelFilterAdapter?.isSingleSelect
    }

    fun setSingleSelect(value: Boolean) {
        // Affects only the level adapter, not the market row.
        levelFilterAdapter?.isSingleSelect = value
    }

    fun setDefaultId(defaultIds: List<String>?) {
        // Applied on the next assignment of data, not to the list already shown.
        this.defaultIds = defaultIds
    }

    fun setDefaultMarketId(defaultMarketIds: List<String>?) {
        this.defaultMarketIds = defaultMarketIds
    }

    fun setOnItemClickListener(levelItemClickListener: ((View?, Int, LevelData) -> Unit)?) {
        this.levelItemClickListener = levelItemClickListener
    }

    fun setOnMarketClickListener(marketItemClickListener: ((View?, Int, LevelData) -> Unit)?) {
        this.marketItemClickListener = marketItemClickListener
    }

    companion object
}
