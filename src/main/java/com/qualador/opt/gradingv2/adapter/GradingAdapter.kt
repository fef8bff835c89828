/*
 * Shows grading groups in a RecyclerView, one row per group that is not hidden, with its index,
 * name, selected value and, when expanded, a nested list of its value items. Adapter positions
 * count only the non-hidden entries of currentList, so getItem maps a position to a group and
 * collapseOrExpand maps a group back to a position. Tapping the edit area flips a group's
 * expansion, and tapping a child value collapses a group and forwards the click.
 */
package com.qualador.opt.gradingv2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView


import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.model.Illustration
import com.google.android.material.textview.MaterialTextView

class GradingAdapter(
    val onItemClickListener: (Int, GradingItem2.GradingValueItem) -> Unit,
    val onGroupChangeClickListener: (GradingItem2.GradingGroupItem) -> Unit = {},
    val illustrationClickListener: (View, String, String, Illustration) -> Unit = { _, _, _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shared by every nested child list so value rows can be recycled across groups.
    private val pool = RecyclerView.RecycledViewPool()

    //所附着 RecyclerView 的高度
    var maxHeight: Int = 0

    /**
     * 当前的 Group 列表
     */
    val currentList: MutableList<GradingItem2.GradingGroupItem> = ArrayList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the current height when layout is finished; otherwise waits for the next layout
        // pass to read it.
        if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
            maxHeight = recyclerView.height
        } else {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on its first call so the height is captured only once.
                    view.removeOnLayoutChangeListener(this)
                    maxHeight = view.height
                }
            })
        }
    }

    /**
     * 取第 position 个未隐藏的分组，找不到时取最后一个
     */
    fun getItem(position: Int): GradingItem2.GradingGroupItem {
        // Counts only visible groups; with [A hidden, B, C], position 1 skips A, matches B at 0
        // and returns C at 1.
        var index = 0
        currentList.forEach {
            if (it.isHide) return@forEach
            if (index == position) return it
            index += 1
        }
        // Reached when position is past the visible groups; on an empty list last() throws
        // NoSuchElementException.
        return currentList.last()
    }

    override fun getItemCount(): Int {
        return currentList.filter { !it.isHide }.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindGroup(position, viewHolder, item)
    }


    private fun bindGroup(position: Int, holder: RecyclerView.ViewHolder, item: GradingItem2.GradingGroupItem) {
        //group item
        val itemView = holder.itemView
        val group = item.item
        // True only when the illustration exists and its text is non-empty, which also keeps the
        // non-null assertion below from firing.
        val hasIllustration = group.illustration?.illustrationText.isNullOrEmpty()
            .not()
        itemView.findViewById<MaterialTextView>(R.id.ag_item_content).text = group.name
        itemView.findViewById<LinearLayoutCompat>(R.id.ag_item_edit)
            .setOnClickListener {
                // Looks up the group at this row's bound position when tapped and flips its expand
                // flag.
                val gd = getItem(position)
                val collapse = !gd.expand
                collapseOrExpand(gd.id, collapse)
                onGroupChangeClickListener.invoke(gd)
            }
        // 有注释时展示注释图标
        val ag_ground_item_imag = R.id.ag_ground_item_imag
        itemView.findViewById<ImageView>(ag_ground_item_imag).isVisible = hasIllustration
        itemView.findViewById<ImageView>(ag_ground_item_imag).setOnClickListener {
            illustrationClickListener(it, group.name, "点击查看属性项注释", group.illustration!!)
        }
        updateGroup(position, holder, item)
    }


    private fun updateGroup(position: Int, holder: RecyclerView.ViewHolder, item: GradingItem2.GradingGroupItem) {
        val itemView = holder.itemView
        // Null when no value item has the selected id, which leaves the description empty.
        val selectItem = item.items.find { item.selectId == it.id }?.item?.value
        //分组 index + 标题 + 更多
        itemView.findViewById<MaterialTextView>(R.id.ag_item_index).text = (item.index + 1).toString()
        itemView.findViewById<MaterialTextView>(R.id.ag_item_desc).text = selectItem
        itemView.findViewById<LinearLayoutCompat>(R.id.ag_item_edit)
            .isVisible = item.selectId != -1
        //避免多次创建
        val adapter = if (itemView.findViewById<RecyclerView>(R.id.child_recycler).adapter != null) {
            itemView.findViewById<RecyclerView>(R.id.child_recycler).adapter as ItemAdapter
        } else {
            val itemAdapter = ItemAdapter(
                { adapter, _, child ->
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        this.onItemClick(
                            adapter, pos, getItem(pos), child
                        )
                    }
                }, illustrationClickListener
            )
            itemView.findViewById<RecyclerView>(R.id.child_recycler).setRecycledViewPool(pool)
            itemView.findViewById<RecyclerView>(R.id.child_recycler).adapter = itemAdapter
            itemAdapter
        }

        //最后一个分组未展开时才显示底线
        itemView.findViewById<View>(R.id.bottom_line)
            .isGone = (item.expand || position != itemCount - 1)

        //禁止子 RecyclerView 嵌套滚动
        itemView.findViewById<RecyclerView>(R.id.child_recycler)
            .isNestedScrollingEnabled = false
        itemView.findViewById<Space>(R.id.botton_space)
            .isVisible = item.expand

        // 功能列表的展开
        if (item.expand) {
            // Collapsed groups pass an empty list so their child rows are cleared.
            adapter.refreshData(item.items)
        } else {
            adapter.refreshData(emptyList())
        }

    }

    fun collapseOrExpand(id: Int, expand: Boolean) {
        // indexOfFirst gives -1 for an unknown id, and getOrNull(-1) then makes the call a no-op.
        val index = currentList.indexOfFirst { item -> item.id == id }
        currentList.getOrNull(index)?.apply {
            this.expand = expand
            // Converts the list index to an adapter position by counting visible groups before it;
            // with [A hidden, B, C], C at index 2 becomes position 1.
            notifyItemChanged(currentList.take(index).count { !it.isHide }, PAY_LOAD)
        }
    }

    private fun onItemClick(
        adapter: ItemAdapter,
        position: Int,
        item: GradingItem2.GradingGroupItem,
        childItem: GradingItem2.GradingValueItem
    ) {
        // Collapses the group whose id equals the child's propertyName, then passes the outer row
        // position and the child to the listener.
        collapseOrExpand(childItem.item.propertyName, false)
        onItemClickListener(position, childItem)
    }


    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.seller_item_ag_ground_item, container, false)
        return object : RecyclerView.ViewHolder(itemView) {
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Passes to super, which calls the two-argument bind, so payload updates still rebind the
        // whole row.
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        // 展开/收起时局部刷新用的 payload
        private const val PAY_LOAD = 10
    }
}
