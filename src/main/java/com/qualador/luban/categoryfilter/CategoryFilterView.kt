/*
 * Builds a category filter from a top tab row, an optional second tab row and a LinkageView of
 * cascading picker columns, with an optional series strip laid over column 1. Selecting a top tab
 * either builds the linkage view at once, when the tab has no sub-tabs, or fills the second row,
 * whose selection then builds it. Column data comes from the host through onItemSetDataListener
 * callbacks, and the lists are pushed into the LinkageView when they arrive. Clicks in column 0
 * recount selections, cap column 1's pick count and rebuild the series groups, while scrolling
 * column 1 and tapping a series keep the two in step, guarded by pickerLinkSeries. Setters such as
 * setMultiSelect, setPickerItem and setKeepPickCount only store state, which is read later when
 * columns are created or recounted.
 */
package com.qualador.luban.categoryfilter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.linkageview.LinkageView
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.luban.linkageview.picker.PickerUtils
import com.qualador.luban.linkageview.picker.PickerView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.luban.linkageview.picker.item.IPickerItem
import com.google.android.material.tabs.TabLayout

class CategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Top-level tabs, kept for getSelectTab and the category dialog. The dialog button does
     * nothing while this is null or empty.
     */
    private var tabData: List<ITabData>? = null

    // 品牌筛选项宽度
    private val brandPickerWidth by lazy {
        // Column 0 width in px. It is also the series overlay's left margin, so the overlay starts
        // just right of the brand column.
        context.dp2px(94f).toInt()
    }

    /**
     * Keyed by picker column. It is read when LinkageView creates a column, and a missing entry
     * means single select.
     */
    private val multiSelectMap = HashMap<Int, Boolean>()
    /**
     * Per-column item renderers. When none is set, column 0 falls back to the styled item built in
     * initLinkedView and other columns to a plain DefaultPickerItem.
     */
    private val pickerItemMap = HashMap<Int, IPickerItem>()
    /**
     * Set by the confirm button just before pick() and cleared after every picked callback and on
     * each column 1 click. This lets onPickDataListener tell a confirm press from other picks.
     */
    private var isButtonPick = false
    private var isKeepPickCount = false
    /**
     * Handed to LinkageView each time initLinkedView runs, so changes apply from the next tab
     * selection on.
     */
    private var pickerRefresh = true
    /**
     * When false, both tab rows stay hidden, but tabs are still built and selected, so data
     * loading still runs.
     */
    private var singleTabVisible = true
    /**
     * -1 means no cross-brand limit. Only setKeepPickCount(true, ...) changes it.
     */
    private var maxPickCount = -1
    /**
     * Every series method returns early while this is false. initSeriesPopup reads it in a message
     * posted from init.
     */
    private var seriesVisible = false

    // 系列筛选弹窗视图
    private val seriesView by lazy {
        // Inflated without a parent. initSeriesPopup adds it as the last child of this
        // FrameLayout, so it draws over the pickers.
        LayoutInflater.from(context).inflate(R.layout.category_filter_series, null)
    }

    // 系列筛选展开箭头
    private val arrowView by lazy {
        seriesView?.findViewById<View>(R.id.ll_filter_arrow)
    }

    // 系列筛选展开箭头角标
    private val arrowDrawable by lazy {
        seriesView?.findViewById<CheckedTextView>(R.id.tv_filter_arrow)
    }

    // 系列筛选弹窗标签区
    private val seriesLayout by lazy {
        seriesView.findViewById<FrameLayout>(R.id.fl_series)
    }

    // 系列筛选可见标签
    private val seriesTab by lazy {
        seriesView.findViewById<RecyclerView>(R.id.rv_series_tab)
    }

    // 系列筛选弹窗详情区
    private val seriesContent by lazy {
        seriesView.findViewById<RecyclerView>(R.id.rv_series_content)
    }

    /**
     * Adapter for the horizontal series strip. seriesAdapter backs the expanded grid, and both
     * always receive the same list and the same select index.
     */
    private val seriesTabAdapter by lazy {
        SeriesAdapter(0)
    }

    private val seriesAdapter by lazy {
        SeriesAdapter(1)
    }

    /**
     * Fallback series index used by setSeriesData when the group of column 1's selected row is not
     * in the strip; -1 turns the fallback off.
     */
    private var seriesDefaultIndex = -1 // 系列选择默认角标

    private var onItemClickedListener: ((Int, IPickerData) -> Unit)? = null
    private var onSeriesTabSelectListener: ((Int) -> Unit)? = null
    /**
     * A true return means the host handled the reset, and the pickers are left untouched.
     */
    private var onClearDataListener: (() -> Boolean)? = null
    /**
     * Receives the parent node, the column to fill and a callback for the reply. A true return
     * marks that column as visible and refreshing until the callback arrives.
     */
    private var onItemSetDataListener: ((IPickerData, Int, OnItemDataCallBack) -> Boolean)? = null
    private var onTabSetDataListener: ((ITabData, Int, OnTabDataCallBack) -> Boolean)? = null
    /**
     * Receives isButtonPick and column 1's picked array. Any return other than true resets the
     * pickers.
     */
    private var onPickDataListener: ((Boolean, List<IPickerData>?) -> Boolean)? = null

    /**
     * Turned off while locationPickerIndex scrolls column 1 by code, so that scroll does not
     * re-select a series from the first visible row.
     */
    private var pickerLinkSeries = true // 焦点列联动切换系列筛选标记

    init {
        init()
    }

    /**
     * The series popup is built in a posted message, so a setSeriesFilterVisible call made right
     * after construction is still seen. If it is set later, the overlay is never added.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.category_filter_view, this)
        post {
            initSeriesPopup()
        }

        // Opens a dialog listing every top tab with the current one marked. Choosing an entry
        // selects that tab, which fires onTabSelected and the normal loading path.
        findViewById<ImageView>(R.id.iv_dialog).setOnClickListener {
            if (tabData.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val categoryDialog = CategoryDialog(context)
            categoryDialog.setData(tabData, findViewById<TabLayout>(R.id.tab_type1).selectedTabPosition)
            categoryDialog.setOnItemClickListener { view, position, data ->
                val tabLayout = findViewById<TabLayout>(R.id.tab_type1)
                tabLayout.selectTab(tabLayout.getTabAt(position))
                categoryDialog.dismiss()
            }
            categoryDialog.show()
        }
    }

    /**
     * Runs on every leaf tab selection. It rewires the reset and confirm buttons and all
     * LinkageView listeners, replacing the previous ones. It then seeds the view with the tab and
     * its cached nodes, or hides the view when the nodes are null.
     */
    @SuppressLint("SetTextI18n")
    private fun initLinkedView(selectTabData: ITabData, list: List<IItemData>?) {
        // Column 0 default: a single line, bold when checked, with a state background.
        val pickerItem = DefaultPickerItem()
                .setMaxLines(1)
                .setCheckedBoldText(true)
                .setStateBackground(R.drawable.linkage_item_bg)
                .setPaddingVertical(12.5f)
                .setTextColor(Color.BLACK, Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            val isResetData = onClearDataListener?.invoke()
            if (isResetData == true) {
                return@setOnClickListener
            }
            resetPicker()
        }
        // The flag is set before pick(), because the picked listener reads it and then clears it.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            isButtonPick = true
            findViewById<LinkageView>(R.id.linked_view)?.pick()
        }
        findViewById<LinkageView>(R.id.linked_view)?.setPickerViewRefresh(pickerRefresh)
        findViewById<LinkageView>(R.id.linked_view)?.setDivider(true)
        findViewById<LinkageView>(R.id.linked_view)?.setEmptyLayout(LayoutInflater.from(context).inflate(R.layout.category_filter_empty, null))
        // Applied to each column as LinkageView creates it. Column 0 gets a fixed width with
        // weight 0 and a grey background, and the other columns get the divider decoration.
        findViewById<LinkageView>(R.id.linked_view)?.setOnCreatePickerViewListener { picker, position ->
            picker.setMultiSelect(multiSelectMap[position] ?: false)
            if (position == 0) {
                picker.setWidth(brandPickerWidth)
                picker.setWeight(0f)
                // Column 0 shows a pick count if column 0 or column 1 is multi-select. For
                // example, column 0 single and column 1 multi gives true, and the count is kept
                // only if isKeepPickCount is also set.
                picker.setShowPickCount((multiSelectMap[0] == true) || (multiSelectMap[1] == true))
                picker.setKeepPickCount(picker.isShowPickCount && isKeepPickCount)
                picker.setBackgroundColor(Color.parseColor("#F9F9F9"))
                picker.setPickerItem(pickerItemMap[position] ?: pickerItem)
            } else {
                picker.setItemDecoration(CategoryPickerDecoration(context))
                picker.setPickerItem(pickerItemMap[position] ?: DefaultPickerItem())
            }
        }
        // Fires when LinkageView needs the children of parent for column position. The host loads
        // them and answers through OnItemDataCallBack.
        findViewById<LinkageView>(R.id.linked_view)?.setOnSetDataListener { parentPosition, parent, position, previous ->
            val isSet = onItemSetDataListener?.invoke(parent, position, object : OnItemDataCallBack {
                override fun onGetItemData(data: IPickerData?, list: List<IItemData>?) {
                    // post queues the refreshing reset on the main thread, after the current work.
                    post {
                        findViewById<LinkageView>(R.id.linked_view)?.setPickerViewRefreshing(position, false)
                    }
                    // The children are stored on the parent node. The series strip and its scroll
                    // link are rebuilt from them in a later message.
                    if (data is IItemData) {
                        data.setNodes(list)
                        post {
                            setSeriesData(list)
                            setPickerLinkSeries()
                        }
                    }
                    val picker = findViewById<LinkageView>(R.id.linked_view)?.getPickerView(parentPosition)
                    if (picker != null) {
                        val selectedNode = picker.getSelectedNode()
                        // If the parent column's selection moved to another node while loading,
                        // the late list is not shown and only the counts refresh. Otherwise the
                        // list, even an empty one, goes into column position.
                        when {
                            selectedNode != null && selectedNode != data -> {
                                picker.refreshPickCount()
                            }
                            else -> {
                                findViewById<LinkageView>(R.id.linked_view).setPickerData(position, list)
                            }
                        }
                        // Counts, the column 1 limit and the confirm label are recomputed in both
                        // cases.
                        onBrandItemClick(picker)
                    }
                }
            })
            if (isSet == true) {
                findViewById<LinkageView>(R.id.linked_view)?.setPickerViewRefreshing(position, true)
                findViewById<LinkageView>(R.id.linked_view).setPickerViewVisible(position, true)
            }
        }
        // A column 0 click recounts, caps column 1 and rebuilds the series groups from the clicked
        // node's children. A column 1 click recounts the confirm label. The host listener is
        // notified for every column.
        findViewById<LinkageView>(R.id.linked_view)?.setOnPickerViewItemClickedListener { picker, position, data ->
            if (position == 0) {
                onBrandItemClick(picker)
                setSeriesData(data.nodes())
                setPickerLinkSeries()
            }
            if (position == 1) {
                onProductItemClick(picker)
            }
            onItemClickedListener?.invoke(position, data)
        }
        // Only column 1's picked values, from result.getArray(1), go to the host.
        findViewById<LinkageView>(R.id.linked_view)?.setOnPickedListener { result ->
            val arrayList = result.getArray(1)
            val isUpdate = onPickDataListener?.invoke(isButtonPick, arrayList)
            if (isUpdate != true) {
                resetPicker()
            }
            isButtonPick = false
        }
        if (list != null) {
            findViewById<LinkageView>(R.id.linked_view)?.setData(selectTabData, list)
        } else { // nodes为null时隐藏LinkageView
            findViewById<LinkageView>(R.id.linked_view)?.hide()
        }
    }

    /**
     * Builds the overlay once. The strip and the grid share itemClickCallback, which selects the
     * series, scrolls column 1 to it and collapses the grid. The overlay starts GONE until
     * setSeriesData finds at least two groups.
     */
    private fun initSeriesPopup() {
        if (!seriesVisible) {
            return
        }
        seriesView.visibility = View.GONE
        val itemClickCallback: (Int) -> Unit = { position ->
            setSeriesSelectIndex(position)
            locationPickerIndex(position)
            seriesContent?.visibility = View.GONE
            arrowDrawable?.isChecked = false
            seriesLayout.elevation = 0f
            seriesView.isClickable = false
        }
        seriesTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        seriesTab.addItemDecoration(CategoryTabDecoration(context.dp2px(8f).toInt()))
        seriesTab.adapter = seriesTabAdapter
        seriesTabAdapter.setOnSeriesClickCallback(itemClickCallback)
        // The expanded series grid shows three entries per row.
        seriesContent.layoutManager = GridLayoutManager(context, 3)
        seriesContent.addItemDecoration(CategoryGridDecoration(context.dp2px(8f).toInt()))
        seriesContent.adapter = seriesAdapter
        seriesAdapter.setOnSeriesClickCallback(itemClickCallback)
        // The arrow toggles the expanded state: grid visible, arrow checked, raised elevation, and
        // the overlay made clickable so a tap outside the grid collapses it through the listener
        // below.
        arrowView?.setOnClickListener {
            if (seriesContent?.visibility == View.GONE) {
                seriesContent.visibility = View.VISIBLE
                arrowDrawable?.isChecked = true
                seriesLayout.elevation = context.dp2px(12f)
                seriesView.isClickable = true
            } else {
                seriesContent?.visibility = View.GONE
                arrowDrawable?.isChecked = false
                seriesLayout.elevation = 0f
                seriesView.isClickable = false
            }
        }
        seriesView.setOnClickListener {
            seriesContent?.visibility = View.GONE
            arrowDrawable?.isChecked = false
            seriesLayout.elevation = 0f
            seriesView.isClickable = false
        }
        // setOnClickListener makes the view clickable, so this resets it. While collapsed, the
        // overlay then does not consume taps meant for the pickers underneath.
        seriesView.isClickable = false
        addView(seriesView)
    }

    // 通过系列筛选角标定位选项列表
    private fun locationPickerIndex(seriesSelectIndex: Int) {
        if (!seriesVisible) {
            return
        }
        pickerLinkSeries = false
        if (seriesSelectIndex >= 0) {
            val seriesData = seriesTabAdapter.getData().getOrNull(seriesSelectIndex)
            val index = findViewById<LinkageView>(R.id.linked_view).getPickerView(1).data.indexOf(seriesData)
            findViewById<LinkageView>(R.id.linked_view).scrollToPosition(1, index)
        } else {
            findViewById<LinkageView>(R.id.linked_view).scrollToPosition(1, 0)
        }
        // Re-enabled on the next main-thread message, so onScrolled calls dispatched before then
        // do not feed back into locationSeriesIndex.
        post {
            pickerLinkSeries = true
        }
    }

    // 通过列表定位系列角标
    private fun locationSeriesIndex() {
        if (!seriesVisible) {
            return
        }
        val layoutManager = findViewById<LinkageView>(R.id.linked_view).getPickerView(1).layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val seriesAnchor = findViewById<LinkageView>(R.id.linked_view).getGroupByIndex(1, firstVisibleItemPosition)
            if (seriesAnchor == null) {
                setSeriesSelectIndex(-1)
                return
            }
            val seriesAnchorIndex = seriesTabAdapter.getData().indexOf(seriesAnchor)
            if (seriesAnchorIndex >= 0) {
                setSeriesSelectIndex(seriesAnchorIndex)
            } else {
                setSeriesSelectIndex(-1)
            }
        }
    }

    // 统计已选数量，并按其他品牌已选数量限制当前品牌可选上限
    private fun onBrandItemClick(picker: PickerView) {
        // In keep-count mode, menuCount sums every brand and pickCount sums every brand except the
        // one clicked. Otherwise only selected brands are counted, pickCount stays 0 and no limit
        // is set.
        var menuCount = 0
        // pickCount is only filled in keep-count mode, where it caps column 1 below.
        var pickCount = 0
        if (picker.isKeepPickCount) {
            picker.data.forEachIndexed { index, iPickerData ->
                val allCount = PickerUtils.getNextCount(iPickerData)
                menuCount += allCount
                if (index != picker.clickedPosition) {
                    pickCount += allCount
                }
            }
        } else {
            picker.getSelectedValues().forEach {
                val allCount = PickerUtils.getNextCount(it)
                menuCount += allCount
            }
        }
        val nextPicker = findViewById<LinkageView>(R.id.linked_view).getPickerView(1)
        // Example: maxPickCount 20 and the other brands sum to 15, so column 1 may take 5 more. A
        // sum of 23 gives -3, which is clamped to 0. The lambda shows a toast naming the limit.
        if (maxPickCount > -1 && picker.isKeepPickCount) {
            val nextCount = maxPickCount - pickCount
            nextPicker?.setMaxPickCount(if (nextCount > 0) nextCount else 0) {
                Toast.makeText(context, "跨品牌最最多只能选择${maxPickCount}个型号！", Toast.LENGTH_SHORT).show()
            }
        } else {
            nextPicker?.setMaxPickCount(-1, null)
        }
        // The confirm label shows the count in parentheses when it is above zero, and plain text
        // otherwise.
        findViewById<TextView>(R.id.tv_confirm).text = if (menuCount > 0) "确认($menuCount)" else "确认"
    }

    /**
     * Recounts from column 0's mode. Keep-count sums all brands, a multi-select brand column sums
     * its selected brands, and a single-select brand with a multi-select product column uses the
     * selected brand's count. Otherwise the count stays 0 and the label is plain.
     */
    private fun onProductItemClick(picker: PickerView) {
        var pickCount = 0
        isButtonPick = false
        val brandPicker = findViewById<LinkageView>(R.id.linked_view).getPickerView(0)
        if (brandPicker.isKeepPickCount) {
            brandPicker.data.forEach {
                val allCount = PickerUtils.getNextCount(it)
                pickCount += allCount
            }
        } else if (brandPicker.isMultiSelect) {
            brandPicker.getSelectedValues().forEach {
                val allCount = PickerUtils.getNextCount(it)
                pickCount += allCount
            }
        } else if (picker.isMultiSelect) {
            pickCount = PickerUtils.getNextCount(brandPicker.getSelectedNode())
        }
        findViewById<TextView>(R.id.tv_confirm).text = if (pickCount > 0) "确认($pickCount)" else "确认"
    }

    /**
     * Asks the host for column 0 of the tab. The reply is always cached on the tab, and an empty
     * reply clears the series strip. The list is applied only while the tab still equals the
     * replied data. When column 0 does not exist yet, setData builds the whole view.
     */
    private fun setPicker1SelectData(selectTabData: ITabData) {
        val isSet = onItemSetDataListener?.invoke(selectTabData, 0, object : OnItemDataCallBack {
            override fun onGetItemData(data: IPickerData?, list: List<IItemData>?) {
                post {
                    findViewById<LinkageView>(R.id.linked_view)?.setPickerViewRefreshing(0, false)
                }
                selectTabData.setNodes(list)
                if (list.isNullOrEmpty()) {
                    setSeriesData(null)
                }
                if (selectTabData == data) {
                    if (findViewById<LinkageView>(R.id.linked_view).getPickerView(0) != null) {
                        findViewById<LinkageView>(R.id.linked_view).setPickerData(0, list)
                    } else {
                        findViewById<LinkageView>(R.id.linked_view)?.setData(selectTabData, list)
                    }
                }
            }
        })
        if (isSet == true) {
            findViewById<LinkageView>(R.id.linked_view)?.setPickerViewRefreshing(0, true)
            findViewById<LinkageView>(R.id.linked_view).setPickerViewVisible(0, true)
        }
    }

    /**
     * Replaces every scroll listener on column 1 with one that syncs the series selection.
     * Clearing first keeps repeated calls from stacking listeners.
     */
    private fun setPickerLinkSeries() {
        if (!seriesVisible) {
            return
        }
        val pickerLink = findViewById<LinkageView>(R.id.linked_view).getPickerView(1)
        pickerLink?.clearOnScrollListeners()
        pickerLink?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (pickerLinkSeries) {
                    locationSeriesIndex()
                }
            }
        })
    }

    /**
     * Shows the expand arrow when the strip does not fully fit: the first fully visible item is
     * not 0, or the last fully visible item is not the last one. Example: 5 tabs with 0..3 fully
     * visible gives 3 ≠ 4, so the arrow is visible.
     */
    private fun setSeriesArrowVisible(seriesTabItemCount: Int) {
        if (!seriesVisible) {
            return
        }
        val layoutManager = seriesTab?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisible != 0) arrowView?.visibility = View.VISIBLE else {
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                val haveVisible = lastVisible != seriesTabItemCount - 1
                arrowView?.visibility = if (haveVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Keeps only group entries. With at least two groups, the strip is shown and column 1 is
     * pushed down 48dp with the group-style decoration. With fewer groups or a null list, the
     * strip is hidden and the margin is reset to 0.
     */
    private fun setSeriesData(list: List<IPickerData>?) {
        if (!seriesVisible) {
            return
        }
        val seriesTabViewLayout = seriesView ?: return
        val recyclerView = findViewById<LinkageView>(R.id.linked_view).getPickerView(1)
        val seriesTabItemList = list?.map {
            if (it.isGroup()) {
                it
            } else {
                null
            }
        }?.filterNotNull()
        if (seriesTabItemList != null && seriesTabItemList.size > 1) {
            seriesTabAdapter.setData(seriesTabItemList)
            seriesAdapter.setData(seriesTabItemList)
            // This runs after the new data is laid out. It takes the group of column 1's first
            // selected row, or of row 0, for example a row in B of [A,B,C] gives 1. It falls back
            // to seriesDefaultIndex when that group is missing from the strip.
            post {
                val selectedIndex = recyclerView.data.indexOfFirst {
                    it.isSelected
                }
                val index = if (selectedIndex >= 0) selectedIndex else 0
                val groupName = findViewById<LinkageView>(R.id.linked_view).getGroupByIndex(1, index)
                val groupPosition = seriesTabAdapter.getData().indexOf(groupName)
                if (groupPosition < 0 && seriesDefaultIndex >= 0) {
                    setSeriesSelectIndex(seriesDefaultIndex)
                    locationPickerIndex(seriesDefaultIndex)
                } else {
                    setSeriesSelectIndex(groupPosition)
                    locationPickerIndex(groupPosition)
                }
                setSeriesArrowVisible(seriesTabItemList.size)
            }
            seriesTabViewLayout.visibility = View.VISIBLE
            recyclerView.setItemDecoration(CategoryPickerDecoration(context, false))
            findViewById<LinkageView>(R.id.linked_view).setPickerMarginTop(1, context.dp2px(48f).toInt())
        } else {
            seriesTabViewLayout.visibility = View.GONE
            recyclerView?.setItemDecoration(CategoryPickerDecoration(context))

            findViewById<LinkageView>(R.id.linked_view).setPickerMarginTop(1, 0)
        }
    }

    /**
     * Adapters and the listener receive the raw index, where -1 means none, while scrolling uses 0
     * for negative values.
     */
    private fun setSeriesSelectIndex(index: Int) {
        seriesTabAdapter.setSelectIndex(index)
        seriesAdapter.setSelectIndex(index)
        val finalIndex = if (index >= 0) index else 0
        seriesTab.scrollToPosition(0)
        seriesTab.scrollToPosition(finalIndex)
        seriesContent.scrollToPosition(finalIndex)
        onSeriesTabSelectListener?.invoke(index)
    }

    // 设置系列筛选弹窗的间距
    private fun setSeriesViewLocal() {
        if (!seriesVisible) {
            return
        }
        val filterY = getLocationY(findViewById<LinkageView>(R.id.linked_view)) - getLocationY(this)
        val seriesLayoutParams = seriesLayout.layoutParams as ViewGroup.MarginLayoutParams
        seriesLayoutParams.topMargin = filterY
        seriesLayoutParams.leftMargin = brandPickerWidth + 1
        seriesLayout.layoutParams = seriesLayoutParams
    }

    /**
     * The listener is installed before tabs are added, so each selectTab in the loop below fires
     * onTabSelected and starts loading for every tab marked selected. Unselecting clears the flag
     * on the matching data item.
     */
    private fun setTab1Data(tab1Data: List<ITabData>?) {
        if (tab1Data.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_tab_type1)?.visibility = View.GONE
            return
        }
        if (singleTabVisible) {
            findViewById<LinearLayout>(R.id.ll_tab_type1)?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_tab_type1)?.visibility = View.GONE
        }
        findViewById<TabLayout>(R.id.tab_type1)?.removeAllTabs()
        findViewById<TabLayout>(R.id.tab_type1).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val titleTextView = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                titleTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleTextView?.setTextColor(resources.getColor(R.color.textColor))
                val position = tab?.position ?: 0
                if (position < tab1Data.size) {
                    tab1Data[position].setSelected(false)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val titleTextView = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                titleTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                titleTextView?.setTextColor(resources.getColor(R.color.colorPrimary))
                val position = tab?.position ?: 0
                if (position < tab1Data.size) {
                    val item = tab1Data[position]
                    setTab1SelectData(item)
                }
            }
        })
        tab1Data.forEach {
            val tab = findViewById<TabLayout>(R.id.tab_type1).newTab().setCustomView(R.layout.category_filter_tab)
            tab.customView?.findViewById<TextView>(R.id.tv_tab)?.text = it.getName()
            findViewById<TabLayout>(R.id.tab_type1).addTab(tab, false)
            if (it.isSelected) {
                findViewById<TabLayout>(R.id.tab_type1).selectTab(tab)
            }
        }
        findViewById<TabLayout>(R.id.tab_type1).scrollTo(0, 0)
    }

    /**
     * A tab without sub-tabs is a leaf and builds the linkage view right away. The second row is
     * then filled from cached sub-tabs, and the host is asked for fresh ones at level 1. A reply
     * is stored always but shown only while this tab is still the one it was made for.
     */
    private fun setTab1SelectData(tab1SelectData: ITabData) {
        tab1SelectData.setSelected(true)

        val tab1SelectNodes = tab1SelectData.nodes()

        if (tab1SelectData.tabs().isNullOrEmpty()) {
            initLinkedView(tab1SelectData, tab1SelectNodes)
            setPicker1SelectData(tab1SelectData)
        }

        val tab2Data = tab1SelectData.tabs()
        tab1SelectData.setTabs(tab2Data)
        setTab2Data(tab2Data)

        post {
            setSeriesViewLocal()
        }

        onTabSetDataListener?.invoke(tab1SelectData, 1, object : OnTabDataCallBack {
            override fun onGetTabData(data: IPickerData, list: List<ITabData>?) {
                tab1SelectData.setTabs(list)
                if (tab1SelectData == data) {
                    setTab2Data(list)
                    post {
                        setSeriesViewLocal()
                    }
                }
            }
        })
    }

    /**
     * Mirrors setTab1Data for the second row. Selecting a tab runs setTab2SelectData, which builds
     * the linkage view for it.
     */
    private fun setTab2Data(list: List<ITabData>?) {
        if (list.isNullOrEmpty()) {
            findViewById<HorizontalScrollView>(R.id.tab_type2)?.visibility = View.GONE
            return
        }
        if (singleTabVisible) {
            findViewById<HorizontalScrollView>(R.id.tab_type2)?.visibility = View.VISIBLE
        } else {
            findViewById<HorizontalScrollView>(R.id.tab_type2)?.visibility = View.GONE
        }
        findViewById<TabLayout>(R.id.tab_type2)?.removeAllTabs()
        findViewById<TabLayout>(R.id.tab_type2)?.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                if (position < list.size) {
                    list[position].setSelected(false)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                if (position < list.size) {
                    val item = list[position]
                    setTab2SelectData(item)
                }
            }
        })
        list.forEach { item ->
            val tab = findViewById<TabLayout>(R.id.tab_type2).newTab().setText(item.getName())
            findViewById<TabLayout>(R.id.tab_type2).addTab(tab, false)
            if (item.isSelected) {
                findViewById<TabLayout>(R.id.tab_type2).selectTab(tab)
            }
        }
        findViewById<TabLayout>(R.id.tab_type2).scrollTo(0, 0)
    }

    /**
     * Leaf selection: builds the linkage view from cached nodes, then requests fresh column 0
     * data.
     */
    private fun setTab2SelectData(tab24SelectData: ITabData) {
        tab24SelectData.setSelected(true)

        initLinkedView(tab24SelectData, tab24SelectData.nodes())
        setPicker1SelectData(tab24SelectData)
    }

    fun addPromptView(view: View) {
        findViewById<FrameLayout>(R.id.flPrompt).addView(view)
    }

    /**
     * Returns the first top tab whose isSelected flag is set, or null.
     */
    fun getSelectTab(): ITabData? {
        return tabData?.find { it.isSelected }
    }

    /**
     * Clears LinkageView selections and drops the count from the confirm label.
     */
    fun resetPicker() {
        findViewById<LinkageView>(R.id.linked_view).reset()
        findViewById<TextView>(R.id.tv_confirm).text = "确认"
    }

    /**
     * The limit is stored only when enabling, with a default of 20. When disabled, the old value
     * stays, but onBrandItemClick ignores it because it also checks keep-count on column 0.
     */
    fun setKeepPickCount(isKeepPickCount: Boolean, maxPickCount: Int = 20) {
        this.isKeepPickCount = isKeepPickCount
        if (isKeepPickCount) {
            this.maxPickCount = maxPickCount
        }
    }

    /**
     * Stored for columns created later, and applied to the column if it already exists.
     */
    fun setMultiSelect(pickerPosition: Int, isMultiSelect: Boolean) {
        multiSelectMap[pickerPosition] = isMultiSelect
        findViewById<LinkageView>(R.id.linked_view).getPickerView(pickerPosition)?.setMultiSelect(isMultiSelect)
    }

    /**
     * Stored for columns created later, and applied to the column if it already exists.
     */
    fun setPickerItem(pickerPosition: Int, pickerItem: IPickerItem) {
        pickerItemMap[pickerPosition] = pickerItem
        findViewById<LinkageView>(R.id.linked_view).getPickerView(pickerPosition)?.setPickerItem(pickerItem)
    }

    /**
     * Stores the list for getSelectTab and the dialog, then rebuilds the top tab row.
     */
    fun setTabData(tabData: List<ITabData>?) {
        this.tabData = tabData
        setTab1Data(tabData)
    }

    /**
     * Finds the current leaf, which is the selected top tab or, when it has sub-tabs, its selected
     * sub-tab. The view is rebuilt only when the argument is that leaf.
     */
    fun setTabSelectData(selectTabData: ITabData) {
        var selectTable = getSelectTab()
        val secondTabs = selectTable?.tabs()
        if (!secondTabs.isNullOrEmpty()) {
            selectTable = secondTabs.find { it.isSelected }
        }
        if (selectTable == selectTabData) {
            setTab2SelectData(selectTabData)
        }
    }

    /**
     * Adds 0.5 so a later toInt rounds. Example: 94dp at density 3.0 gives 282.5, which becomes
     * 282.
     */
    private fun Context.dp2px(dpValue: Float): Float {
        if (dpValue == 0F) return 0F
        val scale = resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * Returns the view's top edge in screen coordinates.
     */
    private fun getLocationY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Null when column index does not exist in the LinkageView.
     */
    fun getPickerData(index: Int): List<IPickerData>? {
        return findViewById<LinkageView>(R.id.linked_view).getPickerView(index)?.data
    }

    fun isKeepPickCount(): Boolean {
        return isKeepPickCount
    }

    fun setGroupButtonVisible(isGroupVisible: Boolean) {
        findViewById<ImageView>(R.id.iv_dialog).visibility = if (isGroupVisible) View.VISIBLE else View.GONE
    }

    fun setOnClearDataListener(onClearDataListener: (() -> Boolean)?) {
        this.onClearDataListener = onClearDataListener
    }

    fun setOnItemClickedListener(onItemClickedListener: ((Int, IPickerData) -> Unit)?) {
        this.onItemClickedListener = onItemClickedListener
    }

    fun setOnItemSetDataListener(onItemSetDataListener: ((IPickerData, Int, OnItemDataCallBack) -> Boolean)?) {
        this.onItemSetDataListener = onItemSetDataListener
    }

    fun setOnPickDataListener(onPickDataListener: ((Boolean, List<IPickerData>?) -> Boolean)?) {
        this.onPickDataListener = onPickDataListener
    }

    fun setOnSeriesTabSelectListener(onSeriesTabSelectListener: ((Int) -> Unit)?) {
        this.onSeriesTabSelectListener = onSeriesTabSelectListener
    }

    fun setOnTabSetDataListener(onTabSetDataListener: ((ITabData, Int, OnTabDataCallBack) -> Boolean)?) {
        this.onTabSetDataListener = onTabSetDataListener
    }

    fun setOperatorVisible(isOperatorVisible: Boolean) {
        findViewById<LinearLayout>(R.id.ll_operator).visibility = if (isOperatorVisible) View.VISIBLE else View.GONE
    }

    /**
     * Writes straight into an existing column; does nothing when the column is absent.
     */
    fun setPickerData(pickerPosition: Int, data: List<IPickerData>) {
        findViewById<LinkageView>(R.id.linked_view).getPickerView(pickerPosition)?.setData(data)
    }

    fun setPickerRefresh(pickerRefresh: Boolean) {
        this.pickerRefresh = pickerRefresh
    }

    fun setSeriesDefaultIndex(seriesDefaultIndex: Int) {
        this.seriesDefaultIndex = seriesDefaultIndex
    }

    /**
     * Must be called before the message posted from init runs, because only that message adds the
     * overlay views.
     */
    fun setSeriesFilterVisible(seriesVisible: Boolean) {
        this.seriesVisible = seriesVisible
    }

    fun setSingleTabVisible(singleTabVisible: Boolean) {
        this.singleTabVisible = singleTabVisible
    }

    /**
     * data is the parent node the list was requested for. It is compared with the current
     * selection to drop replies that arrive late.
     */
    interface OnItemDataCallBack {
        fun onGetItemData(data: IPickerData?, list: List<IItemData>?)
    }

    /**
     * data is the tab the sub-tab list was requested for. It is compared with the current tab
     * before the list is shown.
     */
    interface OnTabDataCallBack {
        fun onGetTabData(data: IPickerData, list: List<ITabData>?)
    }
}
