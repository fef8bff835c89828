/*
 * Coordinates the advanced filter menu for one slot of a FilterGroupStateBar. Callers register
 * tabs with addMenuTab, where each tab is either a list of selectable items or a single range, and
 * show() then builds the popup from those tabs on first use. On confirm, the popup's callback
 * groups the selected items and ranges by tab id into two maps, passes them to the
 * IOnPickResultCallback and writes the selection count onto the bar. On dismiss, the bar state at
 * advanceIndex is cleared and restore() is called on every tab. asRequestModel turns the two maps
 * into a request map.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

import android.content.Context

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar

class AdvanceFilterHelper(val context: Context, val filterBar: FilterGroupStateBar, val advanceIndex: Int) {

    private val menuData = mutableListOf<AdvancedTabData<*>>()
    private var advancedFilterCondition: HashMap<String, List<Number>>? = null
    private var onPickListener: IOnPickResultCallback? = null

    private lateinit var advancedFilterPopupWindow: AdvancedFilterPopupWindow

    /**
     * The guard means the popup and its listeners are created only once, however many times show()
     * runs.
     */
    private fun initAdvancePopWindow() {
        if (::advancedFilterPopupWindow.isInitialized) return
        advancedFilterPopupWindow = AdvancedFilterPopupWindow(context).apply {
            setOnPickCallback {
                // Example: an item tab "brand" with A selected and B not, plus a range tab "price"
                // whose hasRange() is true, gives {brand:[A]} and {price:[range]}. Tabs with
                // nothing selected are left out, so an empty pick yields two empty maps, not null.
                val tempItemSelectMap = hashMapOf<String, List<AdvancedItemData>>()
                val tempRangeSelectMap = hashMapOf<String, List<AdvancedRangeData>>()
                it?.let { list ->
                    list.forEach { tab ->
                        val tabId = tab.getId()
                        when (tab) {
                            is AdvancedTabItem -> {
                                tab.data?.let {
                                    if (it.isNotEmpty()) {
                                        val itemIdList = it.filter { item -> item.isSelect }
                                        if (itemIdList.isNotEmpty()) {
                                            tempItemSelectMap[tabId] = itemIdList.toMutableList()
                                        }
                                    }
                                }
                            }
                            is AdvancedTabRange -> {
                                tab.data?.let {
                                    if (it.hasRange()) {
                                        // Each range tab adds one entry; the list shape lets two
                                        // tabs that share an id both appear under it.
                                        if (tempRangeSelectMap[tabId] == null) {
                                            tempRangeSelectMap[tabId] = mutableListOf()
                                        }
                                        (tempRangeSelectMap[tabId] as MutableList<AdvancedRangeData>).add(it)
                                    }
                                }
                            }
                        }
                    }
                }
                onPickListener?.onPickResult(tempItemSelectMap, tempRangeSelectMap)
                // The count is recomputed after the listener runs, from the items' isSelect flags,
                // and shown on the bar and the confirm button.
                checkSelectNumChanged()
            }
            setOnDismissListener {
                // Runs on every dismissal, whether or not a pick was confirmed, resetting the bar
                // indicator and restoring each tab.
                filterBar.setState(advanceIndex, false)
                menuData.forEach { data ->
                    data.restore()
                }
            }
            // The popup gets this helper's menuData list; tabs added afterwards reach it through
            // notifyMenuDataChanged.
            setData(menuData)
        }
    }

    /**
     * The anonymous tab returns the given list on each access, so later changes to isSelect on
     * those items are seen by the count and the pick callback.
     */
    fun addMenuTab(id: String, name: String, data: List<AdvancedItemData>) {
        val tabName = name
        val tabData = data
        menuData.add(object : AdvancedTabItem() {
            override fun getId(): String {
                return id
            }

            override val name: String
                get() = tabName

            override val data: List<AdvancedItemData>
                get() = tabData
        })
    }

    fun addMenuTab(id: String, name: String, data: AdvancedRangeData) {
        val tabName = name
        val tabData = data
        menuData.add(object : AdvancedTabRange() {
            override fun getId(): String {
                return id
            }

            override val name: String
                get() = tabName

            override val data: AdvancedRangeData
                get() = tabData
        })
    }

    /**
     * Counts selected items in item tabs only, and range tabs add nothing; for example, two
     * selected in one tab and one in another gives 3.
     */
    fun checkSelectNumChanged() {
        var newSelectNum = 0
        menuData.forEach { data ->
            when (data) {
                is AdvancedTabItem -> data.data?.also {
                    if (it.isNotEmpty()) {
                        val itemIdList = it.filter { item -> item.isSelect }
                        if (itemIdList.isNotEmpty()) {
                            newSelectNum += itemIdList.size
                        }
                    }
                }
            }
        }
        setSelectNumber(newSelectNum)
    }

    /**
     * Matches by itemId across all item tabs, so an id present in two tabs changes in both, with
     * commit() called for each match; the count is not refreshed here.
     */
    fun setSelect(id: String, isSelect: Boolean) {
        menuData.forEach { data ->
            when (data) {
                is AdvancedTabItem -> data.data?.forEach { item ->
                    if (item.itemId == id) {
                        item.isSelect = isSelect
                        item.commit()
                    }
                }
            }
        }
    }

    /**
     * The bar count is always updated; the confirm button text changes only once the popup exists.
     */
    fun setSelectNumber(num: Int) {
        filterBar.setCount(advanceIndex, num)
        if (isInit()) {
            advancedFilterPopupWindow.updateConfirmBtnText()
        }
    }

    fun hasData():Boolean {
        return menuData.size > 0
    }

    fun isInit() = ::advancedFilterPopupWindow.isInitialized

    fun show() {
        if (!isInit() && menuData.size > 0) {
            initAdvancePopWindow()
        }
        advancedFilterPopupWindow.showAsDropDown(filterBar)
    }

    /**
     * Checks whether value is in the list stored under id; a null map or a missing id gives false.
     */
    fun isSelect(id: String, value: Int): Boolean {
        return if (advancedFilterCondition != null) {
            val list = advancedFilterCondition!![id]
            list != null && list.contains(value)
        } else false
    }

    fun notifyMenuDataChanged() {
        advancedFilterPopupWindow.setData(menuData)
    }

    fun setOnPickListener(listener: IOnPickResultCallback) {
        onPickListener = listener
    }

    interface IOnPickResultCallback {
        fun onPickResult(itemSelected: HashMap<String, List<AdvancedItemData>>, rangeSelected: HashMap<String, List<AdvancedRangeData>>)

        companion object {
            // Returns null when nothing is added, not an empty map. Each item entry maps the tab
            // id to its items' itemIds, for example brand:[A,B] becomes brand:[A.itemId,
            // B.itemId].
            fun asRequestModel(itemSelected: HashMap<String, List<AdvancedItemData>>, rangeSelected: HashMap<String, List<AdvancedRangeData>>): HashMap<String, Any>? {
                var requestModel: HashMap<String, Any>? = null
                itemSelected?.forEach { entry ->
                    if (requestModel == null) {
                        requestModel = hashMapOf()
                    }
                    requestModel!![entry.key] = entry.value.map { item -> item.itemId }
                }
                rangeSelected?.forEach { (_, value) ->
                    value?.forEach { data ->
                        if (data.leftKey != null && data.isLeftInputEmpty) {
                            if (requestModel == null) {
                                requestModel = hashMapOf()
                            }
                            requestModel!![data.leftKey!!] = data.rangeLower
                        }
                        if (data.rightKey != null && data.isRightInputEmpty) {
                            if (requestModel == null) {
                                requestModel = hashMapOf()
                            }
                            requestModel!![data.rightKey!!] = data.rangeUpper
                        }
                    }
                }
                return requestModel
            }
        }

    }
}
