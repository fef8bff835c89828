/*
 * Shows category options as a single-choice list, reusing the same select-and-report flow as the
 * brand list but with a different row layout. A row's checked state is shown only through
 * isSelected, with no text color change. A tap makes the tapped model the only checked one, calls
 * clickListener and redraws every row. A tap on a row that is already checked just repeats the
 * callback.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryClickCallBack
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.item_category_layout.view.*

class CategorySortMenuAdapter(private val data: MutableList<SortMenuModel>, private var clickListener: OnCategoryClickCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return CategorySortMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_category_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The adapter reads the current adapterPosition rather than the bound position argument,
        // so a recycled holder acts on the row it now shows.
        viewHolder.itemView.tv_brand_type_name.text = data[viewHolder.adapterPosition].name
        viewHolder.itemView.tv_brand_type_name.isSelected =
            data[viewHolder.adapterPosition].checked
        viewHolder.itemView.tv_brand_type_name.setOnClickListener {
            // Tapping the row that is already checked leaves all flags unchanged and redraws
            // nothing.
            if (data[viewHolder.adapterPosition].checked) {
                clickListener.onItemClick(data[viewHolder.adapterPosition])
                return@setOnClickListener
            }
            // Each model is unchecked, then the tapped model is checked again, so only that one
            // stays checked.
            data.forEach {
                it.checked = false
                if (it.id == data[viewHolder.adapterPosition].id) data[viewHolder.adapterPosition].checked =
                    true
            }
            clickListener.onItemClick(data[viewHolder.adapterPosition])
            // The list is redrawn so the row that was checked before loses its selected state.
            notifyDataSetChanged()
        }
    }

    inner class CategorySortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
