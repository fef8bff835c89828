/*
 * Shows auto-bid product rows with an optional checkbox per row and remembers which products are
 * checked across data reloads. Each bind sets the checkbox, title and price subtitle, and wires
 * clicks to the AbiListAdapterListener. A checkbox change updates the item, the productId map
 * selectData and the all-checked flag isSelect. setData refills the list and, when asked, restores
 * checks from selectData or checks every row. getDeleteItemSize collects the ids of checked
 * products.
 */
package com.qualador.opt.buyer.autobid.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.index.model.AbiListAdapterListener
import com.qualador.opt.buyer.autobid.index.model.AutomaticBidIndexListResultDataRespModel

class AbiListRecyclerAdapter(private val mContext: Context) : BaseAbiListAdapter() {
    private var isShowCheck: Boolean = false
    /**
     * True when every row is checked. It is set by the checkbox listener or by setSelectState, and
     * initGroupItemStatus reads it.
     */
    private var isSelect: Boolean = false
    /**
     * Holds the last check state per productId so it can be reapplied after setData replaces the
     * items. getDeleteItemSize removes entries.
     */
    private val selectData = HashMap<Int, Boolean>()
    /**
     * Must be set through setOnAdapterListener before any row is checked or tapped; otherwise
     * reading it throws.
     */
    private lateinit var mAbiListAdapterListener: AbiListAdapterListener
    override fun initItemLayout(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_abi_list_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun initItemData(holder: RecyclerView.ViewHolder, i: Int) {
        val itemView = holder.itemView
        if (isShowCheck) {
            itemView.findViewById<CheckBox>(R.id.abi_index_item_title_ck).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<CheckBox>(R.id.abi_index_item_title_ck).visibility = View.GONE
        }
        itemView.findViewById<CheckBox>(R.id.abi_index_item_title_ck).isChecked =
            mData[i].isCheckState
        // The listener keeps the i from this bind. After each change it recounts all items. With 3
        // rows and 3 checked, onListItemCheck(true) fires and isSelect becomes true; unchecking
        // one gives 2 of 3 and false.
        itemView.findViewById<CheckBox>(R.id.abi_index_item_title_ck).setOnCheckedChangeListener { _, check ->
            run {
                mData[i].isCheckState = check
                selectData[mData[i].productId] = mData[i].isCheckState

                var checkCount = 0
                for (abiResultModel: AutomaticBidIndexListResultDataRespModel in mData) {
                    if (abiResultModel.isCheckState) {
                        checkCount++
                    }
                }
                mAbiListAdapterListener.onListItemCheck(checkCount == mData.size)
                isSelect = checkCount == mData.size
            }
        }
        itemView.findViewById<TextView>(R.id.abi_index_item_title).text = mData[i].productName
        // The subtitle is formatted from count, lowestPrice and highestPrice, in that order.
        itemView.findViewById<TextView>(R.id.abi_index_item_subtitle).text =
            mContext.getString(
                R.string.abi_index_item_subtitle_text,
                mData[i].count,
                mData[i].lowestPrice,
                mData[i].highestPrice
            )
        itemView.findViewById<LinearLayout>(R.id.abi_index_item_ll).setOnClickListener {
            mAbiListAdapterListener.onListItemClick(mData[i].productId, mData[i].productName)
        }

    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(
        data: MutableList<AutomaticBidIndexListResultDataRespModel>,
        checkState: Boolean
    ) {
        mData.clear()
        mData.addAll(data)
        initGroupItemStatus(checkState)
        notifyDataSetChanged()
    }

    /**
     * When checkAll is false, nothing happens, so items keep the isCheckState they arrived with.
     * Otherwise, if all rows were selected, every new item is checked. If not, stored states in
     * selectData are copied onto items with a matching productId, and new ids keep their own
     * state.
     */
    private fun initGroupItemStatus(checkAll: Boolean) {
        if (checkAll) {
            if (isSelect) {
                changeSelectState()
            } else {
                selectData.forEach { entry ->
                    mData.forEach { _data ->
                        if (_data.productId == entry.key) {
                            _data.isCheckState = entry.value
                        }
                    }
                }
            }
        }
    }

    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect
        changeSelectState()
    }

    /**
     * Copies isSelect onto every item, records it in selectData, then redraws all rows.
     */
    private fun changeSelectState() {
        mData.forEach {
            it.isCheckState = isSelect
            selectData[it.productId] = it.isCheckState
        }
        notifyDataSetChanged()
    }

    fun showCheckState(isShowCheck: Boolean) {
        this.isShowCheck = isShowCheck
        notifyDataSetChanged()
    }

    /**
     * Returns the productIds of checked items and drops their stored states from selectData. mData
     * itself is left unchanged.
     */
    fun getDeleteItemSize(): ArrayList<Int> {
        val deleteProductId = ArrayList<Int>()
        mData.forEach {
            if (it.isCheckState) {
                deleteProductId.add(it.productId)

                selectData.remove(it.productId)
            }
        }
        return deleteProductId
    }

    fun setOnAdapterListener(listener: AbiListAdapterListener) {
        mAbiListAdapterListener = listener
    }

}
