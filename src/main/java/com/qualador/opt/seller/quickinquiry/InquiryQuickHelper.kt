/*
 * Builds one row per group inside the holder LinearLayout, each with a title and a horizontal
 * RecyclerView of that group's options. When type is 1 it uses the level layout; otherwise it uses
 * the item layout, which has a remark hint. setData fills dataList, optionally rebuilds the rows,
 * and rebuilds selectData from each option's isSelect flag. setSelected and selectDefaultItem
 * rewrite those flags and reuse the existing rows, while taps in a row add or remove that group's
 * selectData entry and scroll the row. After each change the whole selectData list goes to the
 * optional callback, and row index i in holder is taken to be dataList index i.
 */
package com.qualador.opt.seller.quickinquiry

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.adapter.InquiryQuickItemAdapter
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel
import com.qualador.opt.seller.quickinquiry.model.InquirySelectModel

/**
 * type 1:是等级 2：是属性
 */
class InquiryQuickHelper(val type: Int, val holder: LinearLayout, val onInquiryQuickSelectCallBack: OnInquiryQuickSelectCallBack? = null) {

    /**
     * Groups currently shown, in row order; getData hands out this same list.
     */
    private val dataList = ArrayList<InquiryQuickModel.InquiryModel>()
    /**
     * Current choices as group id plus option; the callback receives this list itself, so a
     * receiver that keeps it sees later changes.
     */
    private val selectData = ArrayList<InquirySelectModel>()


    interface OnInquiryQuickSelectCallBack {
        // isAutoSelect is true for taps and default selection, and otherwise whatever setData was
        // given; info is the tapped option's text, the selectDefaultItem argument, or empty from
        // setData.
        fun onInquiryQuickSelect(isAutoSelect: Boolean, selected: List<InquirySelectModel>, info: String)
    }

    /**
     * index is the row's position in holder, captured so that a tap scrolls this same row.
     */
    private fun bindLevelView(holder: View, index: Int, item: InquiryQuickModel.InquiryModel) {
        holder.findViewById<TextView>(R.id.tv_title).text = item.name

        val recyclerview = holder.findViewById<RecyclerView>(R.id.recyclerview)
        val gridLayoutManager = FixLinearLayoutManager(holder.context)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerview.layoutManager = gridLayoutManager

        // Selecting upserts the group's entry and scrolls to the option, deselecting drops the
        // entry, and either way the callback then gets all of selectData with isAutoSelect true.
        recyclerview.adapter = InquiryQuickItemAdapter(item, object : InquiryQuickItemAdapter.OnItemSelectChangeLisenter {

            override fun onSelectChange(isSelect: Boolean, position: Int, itemModel: InquirySelectModel, clickText: String) {
                if (isSelect) {
                    insertSelectData(itemModel)
                    scrollToSelect(index, position)
                } else {
                    removeSelectData(itemModel)
                }
                onInquiryQuickSelectCallBack?.onInquiryQuickSelect(true, selectData, clickText)
            }
        })
    }

    private fun bindView(holder: View, position: Int, item: InquiryQuickModel.InquiryModel) {

        holder.findViewById<TextView>(R.id.tv_title).text = item.name

        val ag_new_logo = holder.findViewById<ImageView>(R.id.ag_new_logo)
        // The badge shows when the group is new or updated; when both are set, the new-property
        // image is used because it is checked first.
        if (item.isNewCreate || item.isUpdated) {
            ag_new_logo.visibility = View.VISIBLE
        } else {
            ag_new_logo.visibility = View.GONE
        }

        if (item.isNewCreate) {
            ag_new_logo.setImageResource(R.drawable.public_grading_new_property)
        } else if (item.isUpdated) {
            ag_new_logo.setImageResource(R.drawable.public_value_update)
        }

        // Type 2 rows show the first selected option's remark as a hint; a null or empty remark,
        // or no selection, hides it.
        if (type == 2) {
            val selectItem = item.itemList.firstOrNull { it.isSelect }
            if (selectItem != null && selectItem.isSelect) {
                if (selectItem.propertyRemark != null && selectItem.propertyRemark!!.isNotEmpty()) {
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).visible()
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).text = selectItem.propertyRemark
                } else {
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
                }
            } else {
                holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
            }
        }

        val recyclerview = holder.findViewById<RecyclerView>(R.id.recyclerview)
        val gridLayoutManager = FixLinearLayoutManager(holder.context)
        gridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerview.layoutManager = gridLayoutManager

        recyclerview.adapter = InquiryQuickItemAdapter(item, object : InquiryQuickItemAdapter.OnItemSelectChangeLisenter {
            override fun onSelectChange(isSelect: Boolean, i: Int, itemModel: InquirySelectModel, clickText: String) {
                // The hint follows the option just tapped, on select and deselect alike, and stays
                // hidden for any type other than 2.
                if (type == 2) {
                    if (itemModel.item?.propertyRemark != null && itemModel.item?.propertyRemark!!.isNotEmpty()) {
                        holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).text = itemModel.item?.propertyRemark
                        holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).visible()
                    } else {
                        holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
                    }
                } else {
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
                }

                if (isSelect) {
                    insertSelectData(itemModel)
                    // position is the row index given to bindView; i is the tapped option's index
                    // in that row.
                    scrollToSelect(position, i)
                } else {
                    removeSelectData(itemModel)
                }
                onInquiryQuickSelectCallBack?.onInquiryQuickSelect(true, selectData, clickText)
            }
        })
    }

    private fun getView(context: Context, position: Int, item: InquiryQuickModel.InquiryModel): View {

        var holder: View? = null

        if (type == 1) {
            // With no parent, the layout root's own layout attributes are dropped, so the row
            // takes the holder's default parameters when setData adds it.
            holder = LayoutInflater.from(context).inflate(R.layout.inquiry_quick_level, null, false)
            bindLevelView(holder, position, item)
        } else {
            holder = LayoutInflater.from(context).inflate(R.layout.inquiry_quick_item, null, false)
            bindView(holder, position, item)
        }

        return holder
    }


    private fun insertSelectData(model: InquirySelectModel) {
        // Upsert by group id: switching a group from option A to option B replaces the chosen
        // option, leaving one entry that holds B.
        if (selectData.isNotEmpty()) {
            val item = selectData.firstOrNull { it.id == model.id }
            if (item != null) {
                item.item = model.item
            } else {
                selectData.add(model)
            }
        } else {
            selectData.add(model)
        }
    }

    private fun removeSelectData(method: InquirySelectModel) {
        // Matches by group id only, so the group's entry is removed whatever option it holds; a
        // group with no entry is left as is.
        val item = selectData.firstOrNull { it.id == method.id }
        if (item != null) {
            selectData.remove(item)
        }
    }

    /**
     * The option at position is highlighted in the list and scrolled to. With type 2, a group with
     * no selectData entry hides the hint.
     */
    private fun updateItemView(holder: View, position: Int) {
        val recyclerview = holder.findViewById<RecyclerView>(R.id.recyclerview)
        // The cast assumes the row came from getView; a missing or different adapter throws here.
        val adapter = recyclerview.adapter as InquiryQuickItemAdapter

        adapter.selectDefault()
        if (type == 2) {
            // The row's index in holder picks its group in dataList, and the group id picks the
            // selectData entry; an index outside dataList gives null and hides the hint.
            val selectItem = dataList.getOrNull(this.holder.indexOfChild(holder))?.let { group -> selectData.firstOrNull { it.id == group.id } }
            if (selectItem != null && selectItem.item != null) {
                if (selectItem.item?.propertyRemark != null && selectItem.item?.propertyRemark!!.isNotEmpty()) {
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).visible()
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).text = selectItem.item!!.propertyRemark
                } else {
                    holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
                }
            } else {
                holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
            }
        } else {
            holder.findViewById<TextView>(R.id.tv_inquiry_quick_item_hint).gone()
        }

        recyclerview.smoothScrollToPosition(position)
    }

    fun getSelectedId(): List<Int> {
        // Reads the flags in dataList, not selectData, so ids come in group order then option
        // order.
        val selectedList = java.util.ArrayList<Int>()
        dataList.forEach {
            it.itemList.forEach { item ->
                if (item.isSelect) {
                    selectedList.add(item.id)
                }
            }
        }
        return selectedList
    }

    fun getData(): List<InquiryQuickModel.InquiryModel> {
        // Returns the live list, not a copy, so the next setData changes it.
        return dataList
    }

    fun isDefaultSelected(): Boolean {
        val size = dataList.size
        // Counts entries, not groups, whose option is a default: 3 groups each holding their
        // default gives 3 == 3, true, and no groups with no entries gives 0 == 0, also true.
        val selectSize = selectData.filter { it.item?.isDefaultValue == true }.size
        return size == selectSize
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Rows without the recycler view are skipped by the safe calls.
        for (i in 0 until holder.childCount) {
            val recyclerview = (holder.getChildAt(i)).findViewById<RecyclerView>(R.id.recyclerview)
            val adapter = recyclerview?.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    fun scrollToSelect(position: Int, i: Int) {
        // Row indexes at or past childCount are ignored.
        if (position < holder.childCount) {
            val view = holder.getChildAt(position)
            view.findViewById<RecyclerView>(R.id.recyclerview).smoothScrollToPosition(i)
        }
    }


    fun selectDefaultItem(select: String) {
        // selectData is rebuilt from the defaults and holds the same option objects as dataList,
        // not copies.
        selectData.clear()
        dataList.forEach {
            it.itemList.forEach { item ->
                if (item.isDefaultValue) {
                    item.isSelect = true
                    // Adds one entry per default option, so a group with two defaults gets two
                    // entries and a group with none gets none.
                    selectData.add(InquirySelectModel(it.id, it.name, item))
                } else {
                    item.isSelect = false
                }
            }
        }

        for (index in 0 until holder.childCount) {
            val holerItem = holder.getChildAt(index)
            var position = 0
            // Reading dataList by row index means there must be no more rows than groups.
            val item = dataList[index]
            // The last default wins the scroll target: defaults at 1 and 3 give 3, and a group
            // with no default scrolls to 0.
            item.itemList.forEachIndexed { index, item ->
                if (item.isDefaultValue) {
                    position = index
                }
            }
            updateItemView(holerItem, position)
        }

        onInquiryQuickSelectCallBack?.onInquiryQuickSelect(true, selectData, select)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<InquiryQuickModel.InquiryModel>, isAll: Boolean = true, isAutoSelect: Boolean = false) {

        // When isAll is false, oldList stays true, so existing rows are kept and only their
        // adapters are refreshed.
        var oldList = true
        selectData.clear()
        // data must not be the list from getData, because clearing dataList first would empty it
        // before addAll.
        dataList.clear()
        dataList.addAll(data)
        if (isAll) {
            holder.removeAllViews()
            oldList = false
        }

        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, item ->
                var position = -1
                if (!oldList) {
                    val holderView = getView(holder.context, index, item)
                    holder.addView(holderView)
                }

                item.itemList.forEachIndexed { i, model ->
                    if (model.isSelect) {
                        // Each selected option adds its own entry without the upsert, and the
                        // entry gets a fresh option built from the named fields rather than the
                        // option object itself.
                        selectData.add(InquirySelectModel(item.id, item.name, InquiryQuickModel.InquiryModelItem(id = model.id, inquiryName = model.inquiryName, isDefaultValue = model.isDefaultValue, isSelect = model.isSelect, isNewCreate = model.isNewCreate, isUpdated = model.isUpdated)))
                        position = i
                    }
                }
                // Kept rows may be fewer than groups; groups past childCount only add to
                // selectData.
                if (index < holder.childCount && position >= 0) {
                    val childAt = holder.getChildAt(index)
                    if (!oldList) {
                        // freshly added views are not laid out yet, so scroll after layout
                        val gridLayoutManager = childAt.findViewById<RecyclerView>(R.id.recyclerview)
                        gridLayoutManager?.post {
                            scrollToSelect(index, position)
                        }
                    } else {
                        // The kept adapter was built from the group object at this index, and
                        // setSelected passes those same objects, so this refresh shows their new
                        // flags.
                        childAt.findViewById<RecyclerView>(R.id.recyclerview).adapter?.notifyDataSetChanged()
                        scrollToSelect(index, position)
                    }
                }
            }
        }

        onInquiryQuickSelectCallBack?.onInquiryQuickSelect(isAutoSelect, selectData, "")
    }

    fun setSelected(selected: List<Int>, isAutoSelect: Boolean = false): Unit {
        // Copies only the list, not the groups: flags change in place, and the copy keeps
        // setData's clear from emptying the list it reads.
        val model = dataList.toMutableList()
        model.forEach {
            it.itemList.forEach { item ->
                item.isSelect = selected.contains(item.id)
            }
        }
        setData(model, false, isAutoSelect)
    }


}
