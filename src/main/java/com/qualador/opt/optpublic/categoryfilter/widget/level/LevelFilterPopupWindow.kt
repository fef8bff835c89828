/*
 * A focusable dropdown popup for filtering by level and market, both held in an embedded
 * LevelFilterView and reached through its getters. Taps on levels or markets only refresh the
 * count on the confirm button. Confirm gathers the selected markets and levels, passes them to
 * both pick callbacks, commits the view's data and dismisses. Each showAsDropDown tints the
 * overlay from the anchor's colour and calls restoreData on the view, so commitData on confirm and
 * restoreData on show work as a pair. Every dismiss also fires the optional dismiss listener.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.optpublic.R

/**
 * 等级过滤弹窗
 */
class LevelFilterPopupWindow(val context: Context, data: List<LevelData>? = null) : PopupWindow() {

    private var levelFilterView: LevelFilterView? = null
    private var tvConfirm: TextView? = null
    private var onPickedListener: ((data: List<LevelData>?) -> Unit)? = null
    private var onPickedListener2: ((List<LevelData>?, List<LevelData>?) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null


    /**
     * Content is built before setData so the constructor data reaches an existing LevelFilterView.
     */
    init {
        initContentView()
        isFocusable = true
        setData(data)
    }

    private fun initContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_multi_stage_select, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val flContent = contentView.findViewById<FrameLayout>(R.id.fl_content)
        val levelFilterView = LayoutInflater.from(FrameCore.getContext()).inflate(R.layout.popup_level_filter_select, null)
        flContent.addView(levelFilterView)
        levelFilterView.findViewById<View>(R.id.tv_reset).setOnClickListener {
            cleanSelected()
        }
        tvConfirm = levelFilterView.findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            // Selections are read here, before commitData runs; the second callback receives the
            // selected markets first and the selected levels second.
            val markets = this.markets?.filter { it.isSelect }
            val filter = data?.filter { it.isSelect }
            onPickedListener?.invoke(filter)
            onPickedListener2?.invoke(markets, filter)
            commitData()
            dismiss()
        }
        this.levelFilterView = levelFilterView.findViewById(R.id.level_view)
        contentView.findViewById<View>(R.id.blank).setOnClickListener {
            dismiss()
        }

        //设置点击监听
        this.levelFilterView?.setOnItemClickListener { view, position, data ->
            refreshCount()
        }

        this.levelFilterView?.setOnMarketClickListener { view, position, data ->
            refreshCount()
        }

    }

    fun clear() {
        // Nulls both lists in the view and redraws; the data and markets getters then return null
        // until new lists are set.
        this.levelFilterView?.markets = null
        this.levelFilterView?.data = null
        this.levelFilterView?.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        // The overlay copies the anchor's colour only when its background is a plain
        // ColorDrawable; any other drawable leaves the overlay unchanged.
        val background = anchor?.background
        if (background is ColorDrawable) {
            val alphaView = contentView.findViewById<View>(R.id.background)
            alphaView?.setBackgroundColor(background.color)
        }
        restoreData()
    }

    private fun refreshCount() {
        // Counts selected items that are not total entries. The label stays plain when the count
        // is zero or the view is single-select; isSingleSelect() != false also holds when the view
        // is null. With three such items in multi-select mode it reads 确认(3).
        val n = data?.count { (!it.isTotal) && it.isSelect } ?: 0
        if (n <= 0 || levelFilterView?.isSingleSelect() != false) {
            tvConfirm?.text = "确认"
            return
        }
        tvConfirm?.text = "确认($n)"
    }

    fun selectPosition(position: Int) {
        this.data?.forEachIndexed { index, levelData -> levelData.isSelect = index == position }
        this.levelFilterView?.notifyDataSetChanged()
    }

    /**
     * Clears every level's isSelect and reassigns the same list to the view so it redraws; markets
     * are untouched and nothing is committed.
     */
    private fun cleanSelected() {
        this.data?.let {
            it.forEach { item ->
                item.isSelect = false
            }
            setData(it)
        }
        tvConfirm?.text = "确认"
    }

    /**
     * 重置数据
     */
    fun reset() {
        levelFilterView?.resetData()
        this.levelFilterView?.notifyDataSetChanged()
    }

    /**
     * 用户触发的清除选中，并回调选中结果
     */
    fun cleanSelectedByUser() {
        // After the clear, the filter is an empty list, or null without data. Only the first
        // callback fires, the result is committed, and the popup stays open.
        cleanSelected()
        val filter = data?.filter { it.isSelect }
        onPickedListener?.invoke(filter)
        commitData()
    }

    /**
     * Read live from the view on each access, so it reflects uncommitted taps.
     */
    val data: List<LevelData>?
        get() = levelFilterView?.data

    val markets: List<MarketData>?
        get() = levelFilterView?.markets

    fun setOnPickCallback(onPickedListener: ((data: List<LevelData>?) -> Unit)?) {
        this.onPickedListener = onPickedListener
    }

    fun setOnPickCallBack2(onPickedListener: ((List<LevelData>?, List<LevelData>?) -> Unit)?) {
        this.onPickedListener2 = onPickedListener
    }

    fun setData(list: List<LevelData>?) {
        this.levelFilterView?.data = list
    }

    fun setMarkets(list: List<MarketData>?) {
        this.levelFilterView?.markets = list
    }

    fun setonDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    /**
     * 真正更新下数据
     */
    private fun commitData() {
        this.levelFilterView?.commitData()
    }

    private fun restoreData() {
        this.levelFilterView?.restoreData()
    }

    /**
     * 设置默认选中levelId
     */
    fun setDefaultId(defaultIds: List<String>?) {
        this.levelFilterView?.setDefaultId(defaultIds)
    }

    /**
     * 设置默认选中市场ID
     */
    fun setDefaultMarketId(defaultMarketId: List<String>?) {
        this.levelFilterView?.setDefaultMarketId(defaultMarketId)

    }

    /**
     * 设置等级之间是否单选
     */
    fun setSingleSelect(singleSelect: Boolean) {
        this.levelFilterView?.setSingleSelect(singleSelect)
    }

    /**
     * The listener runs after the window closes, including when confirm or a blank tap calls
     * dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener?.invoke()
    }

}
