/*
 * Renders inquiry quick-select sections as rows in a LinearLayout, one inflated row per model,
 * each with a title and a horizontal list of options, and records chosen options in selectData.
 * setData must run first: it builds the rows in dataList order, and scrollToSelect, refresh and
 * selectDefaultItem rely on each holder child index matching its dataList index. Every pick,
 * default reset or new data set reports to the callback whether every model has its default
 * chosen, together with the live selection list and a reason string.
 */
package com.qualador.opt.pop.product.relaunch

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.relaunch.adapter.RelaunchInquiryQuickItemAdapter
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquiryQuickModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquirySelectModel

class RelaunchInquiryQuickHelper(
    val holder: LinearLayout,
    val onInquiryQuickSelectCallBack: OnInquiryQuickSelectCallBack
) {

    /**
     * Holds the same model objects passed to setData, so isSelect changes made in
     * selectDefaultItem show up in the caller's models too.
     */
    private var dataList = mutableListOf<InquiryQuickModel.InquiryModel>()

    /**
     * Passed itself, not a copy, to the callback, so a receiver that keeps the reference sees
     * later changes.
     */
    private var selectData = mutableListOf<InquirySelectModel>()

    /**
     * Returns the live internal list; changing its order or size breaks the index match with the
     * rows in holder.
     */
    fun getData() = dataList

    private fun bindView(view: View, index: Int,model: InquiryQuickModel.InquiryModel) {

        view.findViewById<TextView>(R.id.tv_title).text = model.name

        view.findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = FixLinearLayoutManager(view.context).apply { orientation = RecyclerView.HORIZONTAL }
            // index is captured so the row can scroll itself after a pick; the adapter's isSelect
            // flag is not consulted, and every pick is recorded through insertSelectData before
            // the callback runs.
            adapter = RelaunchInquiryQuickItemAdapter(model,object : RelaunchInquiryQuickItemAdapter.OnItemSelectChangeLisenter{
                override fun onItemSelect(position: Int,
                                          isSelect: Boolean,
                                          selectModel: InquirySelectModel,
                                          select: String
                ) {
                    insertSelectData( selectModel)
                    onInquiryQuickSelectCallBack.onInquiryQuickSelect(isSelectAllDefault(),selectData,select)
                    scrollToSelect(index,position)
                }
            })
        }
    }

    private fun getView(context: Context,index:Int, model: InquiryQuickModel.InquiryModel): View =
        LayoutInflater.from(context).inflate(R.layout.relaunch_inquiry_quick_item, null, false).apply {
            bindView(this,index,model)
        }

    private fun insertSelectData( model: InquirySelectModel) {
        // Replaces the item of the entry with the same model id, or appends a new entry; the empty
        // branch behaves the same as a miss in hasExist.
        if (selectData.isNotEmpty()) {
            val exist = hasExist(model)
            if (exist) {
                selectData.forEach {
                    if (it.id == model.id) {
                        it.item = model.item
                    }
                }
            } else {
                selectData.add(model)
            }
        } else {
            selectData.add(model)
        }
    }

    private fun hasExist(model: InquirySelectModel) = selectData.any{ it.id == model.id }

    private fun scrollToSelect(index: Int, position: Int) {
        (holder.getChildAt(index)).findViewById<RecyclerView>(R.id.recyclerview).smoothScrollToPosition(position)
    }

    fun scrollToCurrentSelect() {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        repeat(holder.childCount) {
            (holder.getChildAt(it)).findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.notifyDataSetChanged()
        }
    }

    private fun updateItemView(view: View, position: Int) {
        (view.findViewById<RecyclerView>(R.id.recyclerview).adapter as RelaunchInquiryQuickItemAdapter).selectDefault()
        view.findViewById<RecyclerView>(R.id.recyclerview).smoothScrollToPosition(position)
    }

    fun selectDefaultItem(select:String) {
        // Marks each option flagged as default selected and every other option unselected,
        // rebuilding selectData from the defaults only.
        selectData.clear()
        dataList.forEach { model ->
            model.itemList.forEach { listItem->
               if( listItem.isDefaultValue) {
                   listItem.isSelect = true
                   // Unlike setData, these entries point at the list items themselves, not copies.
                   selectData.add(InquirySelectModel(model.id,model.name,listItem))
               }
                else {
                        listItem.isSelect = false
                   }
            }
        }

        repeat((holder.childCount)) { vItme->
            val view = holder.getChildAt(vItme)
            var position = 0
            // The last default index wins, and with no default the row scrolls to 0; for options
            // [A, B(default), C] the position is 1.
            dataList[vItme].itemList.forEachIndexed { index, listItem ->
                if( listItem.isDefaultValue) {
                    position = index
                }
            }
            updateItemView(view, position)
        }

        onInquiryQuickSelectCallBack.onInquiryQuickSelect(isSelectAllDefault(),selectData,select)

    }


    fun setData(data:List<InquiryQuickModel.InquiryModel>) {
        selectData.clear()
        dataList.clear()
        dataList.addAll(data)
        holder.removeAllViews()
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, model ->
                holder.addView(getView(holder.context,index,model))
                model.itemList.forEachIndexed { jndex, inquiryModelItem ->
                    if(inquiryModelItem.isSelect) {
                        // Records a copy of each pre-selected option, so later changes to the list
                        // item's fields do not alter the recorded entry.
                        InquirySelectModel(model.id,model.name,InquiryQuickModel.InquiryModelItem(inquiryModelItem.id,inquiryModelItem.inquiryName,inquiryModelItem.isSelect,inquiryModelItem.isSkuProperty,inquiryModelItem.isDefaultValue)).let {
                            selectData.add(it)
                        }
                    }
                }
            }
        }
        // Reported even for empty data, with an empty reason string.
        onInquiryQuickSelectCallBack.onInquiryQuickSelect(isSelectAllDefault(),selectData,"")
    }

    /**
     * Counts recorded entries whose option is a default and compares that count with the number of
     * models. Three models with defaults picked in two give 2 != 3, so false; no models and no
     * selection give 0 == 0, so true.
     */
    private fun isSelectAllDefault():Boolean {
        val size = dataList.size
        var temp = 0
        selectData.forEach{ inquirySelectModel: InquirySelectModel ->
            inquirySelectModel.item?.apply {
                if(isDefaultValue) {
                    temp++
                }
            }
        }
        return temp == size
    }

    interface OnInquiryQuickSelectCallBack {
        /**
         * reason is the select string from the item adapter or from selectDefaultItem, and empty
         * when it comes from setData.
         */
        fun onInquiryQuickSelect(isSelectAll:Boolean,itemList:List<InquirySelectModel>,reason:String)
    }

}
