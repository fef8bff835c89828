/*
 * Shows brand options as a single-choice list where each row's text is highlighted when its model
 * is checked. A tap on a row makes that row the only checked one, reports it through clickListener
 * and redraws the whole list. A tap on a row that is already checked only reports it again. The
 * adapter changes the checked flags inside the caller's own data list, so the caller sees the new
 * selection in that list.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryClickCallBack
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.item_product_type_layout.view.*

class BrandSortMenuAdapter(private val data: MutableList<SortMenuModel>, private var clickListener: OnCategoryClickCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return BrandSortMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_product_type_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every lookup reads viewHolder.adapterPosition instead of the bound position argument, so
        // a recycled holder always reads its current row.
        viewHolder.itemView.tv_product_type_name.text = data[viewHolder.adapterPosition].name
        viewHolder.itemView.tv_product_type_name.isSelected =
            data[viewHolder.adapterPosition].checked
        // Checked rows take the highlight color and all other rows are black, matching the
        // isSelected state set above.
        viewHolder.itemView.tv_product_type_name.setTextColor(
            if (data[viewHolder.adapterPosition].checked)
                Color.parseColor("#FF542A") else Color.BLACK
        )
        viewHolder.itemView.tv_product_type_name.setOnClickListener {
            // A tap on the row that is already checked changes no flags and skips the redraw, but
            // the listener still gets the item.
            if (data[viewHolder.adapterPosition].checked) {
                clickListener.onItemClick(data[viewHolder.adapterPosition])
                return@setOnClickListener
            }
            // This clears every flag and then re-checks the tapped item. For example, tapping row
            // 2 of three leaves rows 0 and 1 unchecked and row 2 checked.
            data.forEach {
                it.checked = false
                if (it.id == data[viewHolder.adapterPosition].id) data[viewHolder.adapterPosition].checked =
                    true
            }
            clickListener.onItemClick(data[viewHolder.adapterPosition])
            // The full redraw is needed so the row that was checked before loses its highlight.
            notifyDataSetChanged()
        }
    }

    inner class BrandSortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
