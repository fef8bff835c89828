/*
 * Shows price options as a single-choice list and records the tapped item in a companion field
 * shared by all instances. The init block replaces that field with an empty SortMenuModel, so a
 * new adapter starts with no selection, and getSelectData returns that empty model until a row is
 * tapped. Each tap stores the tapped model, passes it to onPriceSortMenuCallBack and redraws every
 * row.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.price_sort_menu_item.view.*

class PriceSortMenuAdapter(private val data: MutableList<SortMenuModel>, private val onPriceSortMenuCallBack: OnPriceSortMenuCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The field is shared across instances, so the latest adapter to be created or tapped
         * decides its value.
         */
        var selectData = SortMenuModel()
    }

    init {
        selectData = SortMenuModel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return PriceSortMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.price_sort_menu_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.tv_name.text = data[viewHolder.adapterPosition].name
        viewHolder.itemView.tv_name.setTextColor(if (data[viewHolder.adapterPosition].checked) Color.parseColor("#FF542A") else Color.parseColor("#000000"))
        viewHolder.itemView.rl_root.setOnClickListener {
            // Tapping the checked row leaves all flags as they are but still stores the row,
            // reports it and redraws the list.
            if (data[viewHolder.adapterPosition].checked) {
                selectData = data[viewHolder.adapterPosition]
                onPriceSortMenuCallBack.onPriceSortMenuSucc(getSelectData())
                notifyDataSetChanged()
                return@setOnClickListener
            }
            data.forEach {
                // Every model whose id equals the tapped one becomes checked and all others are
                // unchecked, so with unique ids exactly one row is highlighted.
                it.checked = it.id == data[viewHolder.adapterPosition].id
            }
            // The field holds a reference to the tapped model itself, so later changes to that
            // model's flags show through getSelectData.
            selectData = data[viewHolder.adapterPosition]
            onPriceSortMenuCallBack.onPriceSortMenuSucc(getSelectData())
            notifyDataSetChanged()
        }
    }

    fun getSelectData(): SortMenuModel {
        return selectData
    }

    inner class PriceSortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
