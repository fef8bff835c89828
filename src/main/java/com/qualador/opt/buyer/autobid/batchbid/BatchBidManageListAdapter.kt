/*
 * Presents batch auto-bid entries as one flat RecyclerView list built from ordered groups. Each
 * group is a header row, its loaded content rows and a footer row, all stored under one BidKey.
 * Positions are mapped to items by walking the groups in insertion order, and each view type is
 * bound by its own bind method. In editing mode, checkboxes appear and selection is tracked at
 * three levels: per-item isSelect flags, a per-group selected count cache, and a whole-list
 * counter compared with totalCount. Row actions, selection changes and load-more requests go out
 * through the nullable handler callbacks; the host then changes data and calls the public methods
 * to keep the counts consistent.
 */
package com.qualador.opt.buyer.autobid.batchbid

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.model.BidKey
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListFooterItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListHeaderItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItemEnum
import com.qualador.opt.buyer.autobid.batchbid.model.BidListSelectItem
import com.qualador.opt.buyer.autobid.batchbid.net.model.SkuLevels
import com.qualador.opt.buyer.autobid.reportdetail.ui.AutoBidReportDetailActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2.trackCustomDefinedClick
import com.qualador.pjt.resource.extension.priceFormatBigger
import com.qualador.pjt.resource.extension.priceFormatSmaller
import com.rensalia.button.widget.OptSmallButton

import kotlinx.android.synthetic.main.layout_batch_bid_content.view.*
import kotlinx.android.synthetic.main.layout_batch_bid_footer.view.*
import kotlinx.android.synthetic.main.layout_batch_bid_header.view.*

open class BatchBidManageListAdapter(val data: LinkedHashMap<BidKey, MutableList<BidListItem>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Toggles checkbox visibility; the setter rebinds every row because the header and content
    // binders read this flag to show or hide their checkboxes.
    var editing = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Number of selectable items in the whole list, set by the caller; checkbox taps set
    // allSelected to whether allSelectedCount has reached this value.
    var totalCount: Int = 0

    // 选中的数量
    private var allSelectedCount: Int = 0

    // 是否已全选
    private var allSelected = false
    // The row callbacks receive the goods code of the tapped content item;
    // selectStatusChangeHandler receives the current all-selected flag after taps and after
    // select-all or unselect-all.
    var changePriceHandler: ((String) -> Unit)? = null
    var closeHandler: ((String) -> Unit)? = null
    var openHandler: ((String) -> Unit)? = null
    var selectStatusChangeHandler: ((hasAllSelect: Boolean) -> Unit)? = null
    // Invoked from a footer that has more to load; it receives the group's key parts, the page
    // from obtainGroupPage and a position derived from the footer's adapter position.
    var loadMoreHandler: ((skuId: Int, levelId: Int, currentPage: Int, groupIndex: Int) -> Unit)? =
        null
    // Selected count per group, compared against the footer's count to decide when the group
    // header becomes checked; created on first use.
    private val groupSelectedCountCache: ArrayMap<BidKey, Int> by lazy {
        ArrayMap()
    }

    // Total rows is the sum of all group list sizes, so header and footer rows are counted too.
    override fun getItemCount(): Int {
        var allSize = 0
        data.keys.forEach {
            allSize += data[it]?.size ?: 0
        }
        return allSize
    }

    // Positions that map to no item fall back to the EMPTY type, which gets a blank view holder.
    override fun getItemViewType(position: Int): Int {
        return getBidItem(position)?.type ?: BidListItemEnum.EMPTY.type
    }

    // 获取商品信息
    private fun getBidItem(position: Int): BidListItem? {
        // Walks the groups in insertion order, keeping a running size; the first group whose
        // running total passes position holds the item, at offset position minus the rows before
        // it. Example: with sizes 4 and 5, position 6 reaches the second group at total 9, giving
        // index 6 − (9 − 5) = 2. Out-of-range positions return null.
        var allSize = 0
        for (key: BidKey in data.keys) {
            data[key]?.let {
                allSize += it.size
                if (allSize > position) {
                    return it[position - (allSize - it.size)]
                }
            }
        }
        return null
    }

    override fun onBindViewHolder(holderParent: RecyclerView.ViewHolder, index: Int) {
        val itemView = holderParent.itemView
        val cartBidItem: BidListItem? = getBidItem(index)
        // The casts rely on each item's type field matching its class; the type is looked up again
        // for the same position.
        when (getItemViewType(index)) {
            BidListItemEnum.HEADER.type -> bindBidHeaderHolder(
                itemView,
                cartBidItem as BidListHeaderItem,
                index
            )
            BidListItemEnum.CONTENT.type -> bindBidContentHolder(
                itemView,
                cartBidItem as BidListContentItem,
                index
            )
            BidListItemEnum.FOOTER.type -> bindBidFooterHolder(
                itemView,
                cartBidItem as BidListFooterItem,
                index
            )
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        index: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The viewType parameter, named index here, picks the layout; unknown types get a bare
        // View.
        return when (index) {
            BidListItemEnum.HEADER.type -> {
                val headerView =
                    layoutInflater.inflate(R.layout.layout_batch_bid_header, parent, false)
                BidHeaderHolder(headerView)
            }
            BidListItemEnum.CONTENT.type -> {
                val contentView =
                    layoutInflater.inflate(R.layout.layout_batch_bid_content, parent, false)
                BidContentHolder(contentView)
            }
            BidListItemEnum.FOOTER.type -> {
                val footerView =
                    layoutInflater.inflate(R.layout.layout_batch_bid_footer, parent, false)
                BidFooterHolder(footerView)
            }
            else -> {
                BidEmptyHolder(View(parent.context))
            }
        }
    }

    /**
     * 绑定BidHeader
     * @param headerView 子View
     * @param bidItem 列表item
     * @param index 第几个
     */
    protected fun bindBidHeaderHolder(
        headerView: View,
        bidItem: BidListHeaderItem,
        index: Int
    ) {
        // The group checkbox and its listener exist only in editing mode.
        headerView.cb_group_select.visibility = if (editing) View.VISIBLE else View.GONE
        if (headerView.cb_group_select.isVisible) {
            // While everything is selected, the header is forced checked and its model flag is
            // updated so that later reads agree.
            if (isSelectedAll()) {
                headerView.cb_group_select.isChecked = true
                bidItem.isSelect = true
            } else {
                headerView.cb_group_select.setChecked(bidItem.isSelect)
            }
            // Tapping copies the checkbox state to the header and to every content row in the
            // group; allSelectedCount changes only for rows whose flag actually flipped, so
            // repeated taps do not double count.
            headerView.cb_group_select.setOnClickListener {
                    val currentHeaderKey = BidKey(bidItem.skuId, bidItem.levelId)
                    bidItem.isSelect = headerView.cb_group_select.isChecked
                    val group = data[currentHeaderKey]
                    group?.forEach {
                        if (it.type == BidListItemEnum.CONTENT.type &&
                            (it as BidListSelectItem).isSelect != bidItem.isSelect
                        ) {
                            it.isSelect = bidItem.isSelect
                            if (bidItem.isSelect) {
                                allSelectedCount += 1
                            } else {
                                allSelectedCount -= 1
                            }
                        }
                    }
                    // The cache takes the footer's count, not the number of loaded rows; this cast
                    // assumes the group ends with a footer.
                    groupSelectedCountCache[currentHeaderKey] =
                        if (bidItem.isSelect) {
                            (group?.get(group.size - 1) as BidListFooterItem).count
                        } else {
                            0
                        }
                    // Refreshes only the content rows, which start right after the header and
                    // number size − 2; for example, a group of 5 refreshes 3 rows from index + 1.
                    notifyItemRangeChanged(index + 1, (group?.size ?: 3) - 2)
                    allSelected = totalCount == allSelectedCount
                    selectStatusChangeHandler?.invoke(isSelectedAll())
            }
        }
        headerView.tv_product_name.setSkuLevelAndProduct(
            bidItem.levelName,
            bidItem.productName
        )
        headerView.tv_sku_name.text = bidItem.skuName
    }

    /**
     * bindBidContentHolder
     * @param contentView 子View
     * @param bidItem 列表item
     * @param index 第几个
     */
    @Suppress("LongMethod")
    protected open fun bindBidContentHolder(
        contentView: View,
        bidItem: BidListContentItem,
        index: Int
    ) {
        contentView.cb_select.visibility = if (editing) View.VISIBLE else View.GONE
        if (contentView.cb_select.isVisible) {
            // The header is the group's first item; if it is a selected header, the whole group
            // counts as selected and this row is forced checked.
            val headerItem = data[
                BidKey(
                    bidItem.skuId, bidItem.levelId
                )
            ]?.let { it[0] }
            val isGroupAll = (
                (headerItem?.type ?: BidListItemEnum.EMPTY.type) == BidListItemEnum.HEADER.type
                ) &&
                ((headerItem as BidListSelectItem).isSelect)
            if (isSelectedAll() || isGroupAll) {
                contentView.cb_select.isChecked = true
                bidItem.isSelect = true
            } else {
                contentView.cb_select.isChecked = bidItem.isSelect
            }
            // A tap moves the group's cached count by one, then compares it with the footer's
            // count to decide the header's state.
            contentView.cb_select.setOnClickListener {
                bidItem.isSelect = contentView.cb_select.isChecked
                val currentGroupKey = BidKey(bidItem.skuId, bidItem.levelId)
                val group =
                    data[BidKey(bidItem.skuId, bidItem.levelId)]
                @Suppress("LocalVariableName")
                val _headerItem = group?.get(0)
                val footerItem =
                    group?.get(group.size - 1) as BidListFooterItem
                val totalSize = footerItem.count
                // The header sits at group index 0, so index − indexInGroup is the header's
                // adapter position; for example, a row at 7 with indexInGroup 3 has its header at
                // 4.
                val indexInGroup = group!!.indexOf(bidItem)
                val prevGroupSelectedSize = groupSelectedCountCache[currentGroupKey] ?: 0
                val currentGroupSelectedSize = if (bidItem.isSelect) {
                    prevGroupSelectedSize + 1
                } else {
                    prevGroupSelectedSize - 1
                }
                groupSelectedCountCache[currentGroupKey] = currentGroupSelectedSize
                // The group becomes fully selected once the cached count reaches the footer's
                // count, so the header is checked and redrawn.
                if (currentGroupSelectedSize == totalSize) {
                    if (_headerItem?.type == BidListItemEnum.HEADER.type) {
                        (_headerItem as BidListHeaderItem).isSelect = true
                        notifyItemChanged(index - indexInGroup)
                        allSelectedCount += 1
                    }
                } else if (!bidItem.isSelect && currentGroupSelectedSize == totalSize - 1) {
                    if (_headerItem?.type == BidListItemEnum.HEADER.type) {
                        if ((_headerItem as BidListHeaderItem).isSelect) {
                            _headerItem.isSelect = false
                            notifyItemChanged(index - indexInGroup)
                        }
                    }
                    if (totalSize == group.size - 2) {
                        allSelectedCount -= 1
                    } else {
                        allSelectedCount -= group.size - 2
                        groupSelectedCountCache[currentGroupKey] = group.size - 2
                    }
                } else {
                    if (bidItem.isSelect) {
                        allSelectedCount += 1
                    } else {
                        allSelectedCount -= 1
                    }
                }
                allSelected = totalCount == allSelectedCount
                selectStatusChangeHandler?.invoke(isSelectedAll())
            }
        }
        contentView.tv_inform.text = bidItem.goodsName
        // All four property views are hidden first so that a recycled view keeps none from a
        // previous item; only the first four properties are shown, and any beyond that are
        // ignored.
        contentView.tv_property1.gone()
        contentView.tv_property2.gone()
        contentView.tv_property3.gone()
        contentView.tv_property4.gone()
        bidItem.properties.forEachIndexed { index, property ->
            when (index) {
                0 -> {
                    setPropertyInfo(contentView.tv_property1, property)
                }
                1 -> {
                    setPropertyInfo(contentView.tv_property2, property)
                }
                2 -> {
                    setPropertyInfo(contentView.tv_property3, property)
                }
                3 -> {
                    setPropertyInfo(contentView.tv_property4, property)
                }
            }
        }
        // The unit price row appears only for a positive price.
        if (bidItem.price > 0.0f) {
            contentView.ll_unit_price.visible()
            contentView.tv_unit_price.text = bidItem.price.priceFormatBigger().toString()
        } else {
            contentView.ll_unit_price.gone()
        }
        // The suggested price needs both a non-blank code name and a positive price.
        if (bidItem.adviseCodeName.isNotBlank() && bidItem.advisePrice > 0.0f) {
            contentView.ll_suggest_price.visible()
            contentView.tv_suggest_des.text =
                contentView.context.getString(
                    R.string.p_automatic_bid_suggest_price,
                    bidItem.adviseCodeName
                )
            contentView.tv_suggest_price.text = bidItem.advisePrice.priceFormatSmaller().toString()
        } else {
            contentView.ll_suggest_price.gone()
        }
        // Open items offer change price and close; closed items offer change price and open, with
        // only the open button in normal style. Other status values leave the buttons as they
        // were.
        when (bidItem.status) {
            AutomaticBidStatusEnum.OPEN.id -> {
                contentView.osb_operate1.setOptSmallStyle(OptSmallButton.Style.DISABLE)
                contentView.osb_operate2.setOptSmallStyle(OptSmallButton.Style.DISABLE)
                contentView.osb_operate1.text =
                    contentView.context.getString(R.string.p_automatic_bid_change_price)
                contentView.osb_operate2.text =
                    contentView.context.getString(R.string.p_automatic_bid_close)
                contentView.osb_operate1.visible()
                contentView.osb_operate2.visible()
                contentView.osb_operate1.setOptSmallClick {
                    changePriceHandler?.invoke(bidItem.goodsCode)
                    trackCustomDefinedClick(contentView.osb_operate1, arrayOf(), clickName = "已开启-改价")
                }
                contentView.osb_operate2.setOptSmallClick {
                    closeHandler?.invoke(bidItem.goodsCode)
                    trackCustomDefinedClick(contentView.osb_operate2, arrayOf(), clickName = "已开启-关闭")
                }
            }
            AutomaticBidStatusEnum.CLOSED.id -> {
                contentView.osb_operate1.setOptSmallStyle(OptSmallButton.Style.DISABLE)
                contentView.osb_operate2.setOptSmallStyle(OptSmallButton.Style.NORMAL)
                contentView.osb_operate1.text =
                    contentView.context.getString(R.string.p_automatic_bid_change_price)
                contentView.osb_operate2.text =
                    contentView.context.getString(R.string.p_automatic_bid_open)
                contentView.osb_operate1.visible()
                contentView.osb_operate2.visible()
                contentView.osb_operate1.setOptSmallClick {
                    changePriceHandler?.invoke(bidItem.goodsCode)
                    trackCustomDefinedClick(contentView.osb_operate1, arrayOf(), clickName = "已关闭-改价")
                }
                contentView.osb_operate2.setOptSmallClick {
                    openHandler?.invoke(bidItem.goodsCode)
                    trackCustomDefinedClick(contentView.osb_operate2, arrayOf(), clickName = "已关闭-开启")
                }
            }
        }
        // Tapping the row body opens the report detail for this goods code and name.
        contentView.ll_content.setOnClickListener {
            AutoBidReportDetailActivity.start(
                it.context,
                bidItem.goodsCode,
                bidItem.goodsName,
                1
            )
        }
    }

    private fun setPropertyInfo(
        tvPropertyView: TextView,
        property: BidListContentItem.Property
    ) {
        // Shows the property name with an icon chosen by whether the property meets the standard,
        // plus a 10dp value converted to pixels.
        tvPropertyView.visible()
        tvPropertyView.setText(property.propertyName)
        tvPropertyView.drawableIconRes(
            if (property.standard) R.drawable.icon_inspection_ok else R.drawable.icon_inspection_warn,
            0,
            0,
            0,
            ScreenUtils.dip2px(10f)
        )
    }

    /**
     * bindBidFooterHolder
     * @param footerView 子View
     * @param bidItem 列表item
     * @param position 第几个
     */
    protected fun bindBidFooterHolder(
        footerView: View,
        bidItem: BidListFooterItem,
        position: Int
    ) {
        val tvContent: TextView = footerView.tv_load_more
        val totalSize = bidItem.count
        val allSize = data[BidKey(bidItem.skuId, bidItem.levelId)]?.size ?: 0
        // Loaded content rows number size − 2; if the footer's count exceeds that, more remain and
        // the footer becomes a load-more button. Example: a count of 30 with 20 loaded rows (size
        // 22) means load more.
        if (totalSize > allSize - 2) {
            tvContent.setOnClickListener {
                val currentPage = obtainGroupPage(BidKey(bidItem.skuId, bidItem.levelId))
                // The page is the number of full 20-row pages loaded; when it is 0, the reported
                // position is one less than the footer's.
                loadMoreHandler?.invoke(
                    bidItem.skuId,
                    bidItem.levelId,
                    currentPage,
                    if (currentPage == 0) {
                        position - 1
                    } else {
                        position
                    }
                )
            }
            tvContent.drawableIconRes(0, R.drawable.ic_arrow_down_grey)
            tvContent.text =
                footerView.context.getString(
                    R.string.p_automatic_bid_load_num_has_more,
                    bidItem.count
                )
        } else {
            // 移除监听
            tvContent.setOnClickListener(null)
            // Clears the arrow so the finished text shows no icon.
            tvContent.drawableIconRes(0, 0)
            tvContent.text =
                footerView.context.getString(
                    R.string.p_automatic_bid_load_num_finish,
                    bidItem.count
                )
        }
    }

    /**
     *  获取每条线的页码
     * @param bidKey key
     * @return Int 页码
     */
    private fun obtainGroupPage(bidKey: BidKey): Int {
        // Divides the loaded content rows by a page size of 20, truncating: size 22 (20 content
        // rows) gives page 1 and size 15 gives 0; a missing group counts as 3 rows, giving 0.
        val allSize = data[bidKey]?.size ?: 3
        return (allSize - 2) / 20
    }

    /**
     *  获取选中的自动出价项keys
     * @param callBack 回调选中的skuLevels和goodsCode
     */
    fun obtainSelectedBidInfoIds(callBack: (List<SkuLevels>, List<String>) -> Unit) {
        // Appends one SkuLevels per group, in order. It is filled with the group's key only when
        // the header is selected, and the loop then stops, so that group's goods codes are not
        // added. Other groups keep an unfilled SkuLevels and contribute the codes of their
        // selected content rows.
        val skuLevels = mutableListOf<SkuLevels>()
        val goodsCode = mutableListOf<String>()
        val keys = data.keys
        for (key: BidKey in keys) {
            skuLevels.add(SkuLevels())
            data[key]?.let { group ->
                for (item in group) {
                    if (
                        item.type == BidListItemEnum.HEADER.type &&
                        (item as BidListHeaderItem).isSelect
                    ) {
                        skuLevels[skuLevels.size - 1].apply {
                            skuId = item.skuId
                            levelId = item.levelId
                        }
                        break
                    }
                    if (item.type == BidListItemEnum.CONTENT.type) {
                        (item as BidListContentItem).let {
                            if (it.isSelect) {
                                goodsCode.add(it.goodsCode)
                            }
                        }
                    }
                }
            }
        }
        // Results are delivered through the callback before this method returns.
        callBack.invoke(skuLevels, goodsCode)
    }

    /**
     *  清除当前的默认出价商品
     * @param currentKey key
     */
    fun clearDefaultBid(currentKey: BidKey) {
        val group = data[currentKey]
        // currentKey must be in data: a missing group still gives a size of 2, and group!! then
        // throws.
        val size = (group?.size ?: 3) - 1
        var removedSelected = 0
        // Iterates from the end so that each removeAt shifts only indices already visited; only
        // content rows are removed, leaving the header and footer.
        for (idx in size downTo 0) {
            if (group!![idx].type == BidListItemEnum.CONTENT.type) {
                if ((group[idx] as BidListSelectItem).isSelect) {
                    allSelectedCount -= 1
                    removedSelected += 1
                }
                group.removeAt(idx)
            }
        }
        // The cache drops by the number of removed selected rows, floored at zero.
        val selectCount = groupSelectedCountCache[currentKey] ?: 0
        groupSelectedCountCache[currentKey] = if (selectCount > removedSelected) {
            selectCount - removedSelected
        } else {
            0
        }
    }

    // 重置列表
    fun resetAdapter() {
        // Item flags, the group cache, allSelectedCount and allSelected are all cleared here.
        groupSelectedCountCache.clear()
        unSelectAll()
    }

    // 全选商品
    fun selectAll() {
        // Sets the list counter to totalCount and each group's cache to its footer count; every
        // group must end with a footer or the cast fails.
        allSelectedCount = totalCount
        allSelected = true
        data.forEach { group ->
            val footer = group.value[group.value.size - 1] as BidListFooterItem
            val footerCount = footer.count
            group.value.forEach { bidItem ->
                if (bidItem.type == BidListItemEnum.HEADER.type ||
                    bidItem.type == BidListItemEnum.CONTENT.type
                ) {
                    (bidItem as BidListSelectItem).isSelect = true
                }
            }
            groupSelectedCountCache[group.key] = footerCount
        }

        // A full rebind makes every checkbox show the new state before the listener is told.
        notifyDataSetChanged()
        selectStatusChangeHandler?.invoke(isSelectedAll())
    }

    // 全部取消选中
    fun unSelectAll() {
        // Mirrors selectAll: clears all header and content flags and zeroes the counter and every
        // cache entry.
        allSelectedCount = 0
        allSelected = false
        data.forEach { group ->
            group.value.forEach { bidItem ->
                if (bidItem.type == BidListItemEnum.HEADER.type ||
                    bidItem.type == BidListItemEnum.CONTENT.type
                ) {
                    (bidItem as BidListSelectItem).isSelect = false
                }
            }
            groupSelectedCountCache[group.key] = 0
        }
        notifyDataSetChanged()
        selectStatusChangeHandler?.invoke(isSelectedAll())
    }

    // 更新选中的数量
    fun updateGroupAllSelectCount(bidKey: BidKey) {
        // Sets the group's cache to its footer count, which marks it fully selected; does nothing
        // when the key is missing or the last item is not a footer.
        val footerItem = data[bidKey]?.let { it[it.size - 1] }
        if (footerItem != null && footerItem.type == BidListItemEnum.FOOTER.type) {
            groupSelectedCountCache[bidKey] = (footerItem as BidListFooterItem).count
        }
    }

    // 是否有选中
    fun hasSelected(): Boolean {
        // Reads the running counter, not the item flags.
        return allSelectedCount > 0
    }

    // 是否全选中
    fun isSelectedAll(): Boolean {
        // Returns the flag kept up to date by selection changes rather than recomputing it.
        return allSelected
    }

    // The holders carry no state; the binders reach views through synthetic accessors on itemView.
    inner class BidEmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BidHeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BidContentHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BidFooterHolder(view: View) : RecyclerView.ViewHolder(view)
}
