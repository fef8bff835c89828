/*
 * Shows goods in one horizontal list: the current goods first, then each named group of other
 * goods, with a count badge to the left. setCurrentGoods, setOtherGoods and addOtherGoods store
 * their input and call refresh, which rebuilds the merged list that the adapter reads. Each
 * GoodsItem object is shared between the stored lists and the merged list, so setTagText can
 * change an item in place and redraw only its row. A scroll listener shows or hides the badge from
 * the scroll offset and the visible positions.
 */
package com.qualador.luban.component.goodsoverviewbar

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.R

class GoodsOverviewBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups first run in init, after the layout is inflated, so they find the
     * inflated views.
     */
    private val goodsCountLayout by lazy { findViewById<LinearLayout>(R.id.ll_goods_code_more) }
    private val focusGoodsCount by lazy { findViewById<TextView>(R.id.tv_good_codes_count) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    private val currentGoodsList = ArrayList<GoodsItem>()
    private val otherGoodsList = ArrayList<OtherGoods>()
    private var goodsAdapter: GoodsOverviewAdapter? = null
    /**
     * The adapter holds this same list object, and refresh clears and refills it in place.
     * Replacing the list would leave the adapter showing stale data.
     */
    private val mergeGoodsList = ArrayList<GoodsOverviewAdapter.IViewItem>()
    private var countClickListener: ((View) -> Unit)? = null

    init {
        init()
    }

    private fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Assumes every item has the first visible item's width. For example, first visible position
     * 3, width 100 and left -40 give 3*100+40 = 340.
     */
    private fun getScrollXDistance(view: RecyclerView): Int {
        (view.layoutManager as LinearLayoutManager).run {
            val position = findFirstVisibleItemPosition()
            val firstVisibleChildView = findViewByPosition(position)!!
            val itemWidth = firstVisibleChildView.width
            return position * itemWidth - firstVisibleChildView.left
        }
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.widget_goods_overview, this)
        goodsCountLayout.setOnClickListener { countClickListener?.invoke(it) }
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@GoodsOverviewBar.context, RecyclerView.HORIZONTAL, false)
            adapter = GoodsOverviewAdapter(this@GoodsOverviewBar.context, mergeGoodsList).also { goodsAdapter = it }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The badge only changes for more than one current goods, and only once the
                    // offset exceeds the badge width. With 3 current goods, first visible index 2
                    // shows it, unless the last completely visible item is the final merged item.
                    // Index 3 hides it.
                    if (currentGoodsList.size > 1) {
                        if (getScrollXDistance(recyclerView) > goodsCountLayout.width) {
                            (recyclerView.layoutManager as LinearLayoutManager).run {
                                val lastVisibleItemPosition =
                                    findLastCompletelyVisibleItemPosition()
                                val visibleEndItemCount = findFirstVisibleItemPosition()
                                if (visibleEndItemCount < currentGoodsList.size && lastVisibleItemPosition != (mergeGoodsList.size - 1)) {
                                    goodsCountLayout.visibility = View.VISIBLE
                                } else {
                                    goodsCountLayout.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    fun addOtherGoods(name: String, goodsList: List<GoodsItem>) {
        otherGoodsList.add(OtherGoods(name, goodsList))
        refresh()
    }

    /**
     * Builds the list in this order: the current goods flagged current, then one OtherStartItem if
     * any group exists, then each group's header followed by its goods flagged not current. Two
     * current goods and one group of three give 2+1+1+3 = 7 entries.
     */
    fun refresh() {
        mergeGoodsList.clear()
        currentGoodsList.forEach {
            it.isCurrent = true
            mergeGoodsList.add(it)
        }
        if (otherGoodsList.isNotEmpty()) mergeGoodsList.add(OtherStartItem())
        otherGoodsList.forEach {
            mergeGoodsList.add(OtherHeaderItem(it.name))
            it.goodsList.forEach { item ->
                item.isCurrent = false
                mergeGoodsList.add(item)
            }
        }
        goodsAdapter?.notifyDataSetChanged()
    }

    /**
     * The 59dp left padding leaves room for the visible badge. With zero or one goods, the badge
     * is hidden and the padding shrinks to 12dp.
     */
    fun setCurrentGoods(goodsList: List<GoodsItem>) {
        if (goodsList.size > 1) {
            goodsCountLayout.visibility = View.VISIBLE
            focusGoodsCount.text = "${goodsList.size}款"
            recyclerView.setPadding(dp2px(59f), 0, 0, 0)
        } else {
            goodsCountLayout.visibility = View.INVISIBLE
            recyclerView.setPadding(dp2px(12f), 0, 0, 0)
        }
        currentGoodsList.clear()
        currentGoodsList.addAll(goodsList)
        refresh()
    }

    /**
     * Drops every earlier group, so exactly one group remains.
     */
    fun setOtherGoods(name: String, goodsList: List<GoodsItem>) {
        otherGoodsList.clear()
        addOtherGoods(name, goodsList)
    }

    /**
     * 设置商品标签
     */
    fun setTagText(id: String, tagText: String?, tagType: Int = 1) {
        // Matches every GoodsItem with this id, including the same id in several groups. Each
        // matching row is notified separately, so no full refresh is needed.
        mergeGoodsList.mapIndexed { index, data ->
            if (data is GoodsItem) {
                if (data.id == id) {
                    data.tagText = tagText
                    data.tagType = tagType
                    goodsAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    fun setOnCountClickListener(listener: ((View) -> Unit)?) {
        countClickListener = listener
    }

    /**
     * The adapter is created in init, so this is not null after construction.
     */
    fun setOnSelectGoodsListener(listener: ((View, GoodsItem) -> Unit)?) {
        goodsAdapter?.setClickListener(listener)
    }

    fun smoothScrollToPosition(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }


    data class OtherGoods(val name: String, val goodsList: List<GoodsItem>)

    data class GoodsItem(
        val id: String,
        val name: CharSequence,
        val price: CharSequence,
        val type: Int = 1,
        val isJdx: Boolean = false,
        var tagText: String? = "",
        var tagType: Int = 1
    ) : GoodsOverviewAdapter.IViewItem {
        /**
         * refresh overwrites this flag each time, so a value set by a caller lasts only until the
         * next rebuild.
         */
        var isCurrent: Boolean = true
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore selection.
         */
        private var selected: Boolean = false
        override val itemName: CharSequence
            get() = name
        override val itemType: Int
            get() = GoodsOverviewAdapter.GOODS_ITEM

        fun isSelected(): Boolean {
            return selected
        }

        fun setSelect(select: Boolean) {
            selected = select
        }

    }

    /**
     * Labels the group whose goods follow it in the merged list.
     */
    internal class OtherHeaderItem(override val itemName: String) : GoodsOverviewAdapter.IViewItem {
        override val itemType: Int
            get() = GoodsOverviewAdapter.OTHER_HEADER
    }

    /**
     * Added at most once per refresh, between the current goods and the first group.
     */
    internal class OtherStartItem : GoodsOverviewAdapter.IViewItem {
        override val itemName: Nothing?
            get() = null
        override val itemType: Int
            get() = GoodsOverviewAdapter.OTHER_START
    }
}
