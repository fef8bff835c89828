/*
 * Drives a checkbox list in which row 0 toggles every row and each other row toggles one item,
 * mirroring the choices into the companion-level selectData list. Each click edits the checked
 * flags in data and selectData together, then rebinds all rows, so onBindViewHolder only paints
 * from those flags. selectData lives in the companion object, so every instance shares it, and
 * constructing a new adapter wipes it. Callers read the result through getAllSelectData and reset
 * it through clearSelect.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

class ProductSortMenuAdapter(private val data: MutableList<SortMenuModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Entries whose id equals this value are dropped by getAllSelectData.
         */
        val allId: Int = -1001
        var selectData: MutableList<SortMenuModel> = mutableListOf()
    }

    init {
        selectData.clear()
    }

    /**
     * Unchecks every row and empties the shared selectData, which affects every instance, then
     * rebinds.
     */
    fun clearSelect() {
        data.forEach { it.checked = false }
        selectData.clear()
        notifyDataSetChanged()
    }

    fun getAllSelectData(): List<SortMenuModel> {
        // Select-all copies every row of data into selectData, so this filter keeps only entries
        // whose id differs from allId and returns them as a new list.
        return selectData.filter { it.id != allId }.toList()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text =
            data[viewHolder.adapterPosition].name
        if (data[viewHolder.adapterPosition].checked) {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_name)
                .setTextColor(Color.parseColor("#FF542A"))
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
        }
        viewHolder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked =
            data[viewHolder.adapterPosition].checked
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.rl_root)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Row 0 acts as the select-all toggle; it reads the CheckBox on screen, which
                    // the last bind set from the model flag.
                    if (viewHolder.adapterPosition == 0) {
                        if (viewHolder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked) {
                            //取消选中
                            selectData.clear()
                            data.forEach { it.checked = false }
                        } else {
                            //全选
                            selectData.clear()
                            data.forEach { it.checked = true }
                            selectData.addAll(data)
                        }
                    } else {
                        //判断该项是否选中
                        if (data[viewHolder.adapterPosition].checked) {
                            // Finds the clicked item's position in selectData by id; return@loop
                            // leaves the run block at the first match, so index stops there.
                            var index: Int = 0
                            run loop@{
                                selectData.forEach {
                                    if (it.id == data[viewHolder.adapterPosition].id) {
                                        return@loop
                                    } else {
                                        index++
                                    }
                                }
                            }
                            data[viewHolder.adapterPosition].checked = false
                            selectData.removeAt(index)
                            // Unchecking any single row also unchecks row 0.
                            data[0].checked = false
                        } else {
                            data[viewHolder.adapterPosition].checked = true
                            selectData.add(data[viewHolder.adapterPosition])
                            // Example: with 5 rows, once the 4 rows after row 0 are all in
                            // selectData the filtered size is 4 == 5 - 1, so row 0 is shown
                            // checked, though it is not added to selectData.
                            if (getAllSelectData().size == data.size - 1) {
                                data[0].checked = true
                            }
                        }
                    }
                    // A full rebind is needed because one click can change row 0 and every other
                    // row at once.
                    notifyDataSetChanged()
                }
            })
    }

    inner class ProductSortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.property_sort_menu_right_item, parent, false)
        return ProductSortMenuViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size
}
