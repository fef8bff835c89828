/*
 * Renders a single-choice category column: the clicked row gets a white background and a visible
 * marker line, every other row uses colour_sort, and the listener is told which model was picked.
 * An optional list of PropertySortMenuModel groups supplies a badge for each row, matched by id,
 * showing how many sub-items are chosen in that category. The adapter only reads that list, so
 * whoever changes it must call notifyDataSetChanged for the badges to refresh.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.model.PropertySortMenuModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 * The checked flags in data are the only selection state this adapter keeps.
 */
class PropertySortMenuLeftAdapter(
    private val data: MutableList<SortMenuModel>,
    private val onItemClick: OnPropertySortMenuLeftClickListener,
    private var selectData: MutableList<PropertySortMenuModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Hides the badge first so a recycled view does not keep another row's count when no group
        // matches.
        viewHolder.itemView.findViewById<TextView>(R.id.tv_tips).gone()
        if (null != selectData) {
            // Every group with a matching id is applied in turn, so with duplicate ids the last
            // one wins.
            selectData!!.forEach {
                if (it.id == data[viewHolder.adapterPosition].id) {
                    // Example: a group with 3 entries in subList shows "3"; an empty subList hides
                    // the badge.
                    if (it.subList.isNotEmpty()) {
                        //显示选中数量
                        viewHolder.itemView.findViewById<TextView>(R.id.tv_tips)
                            .visible()
                        viewHolder.itemView.findViewById<TextView>(R.id.tv_tips).text =
                            it.subList.size.toString()
                    } else {
                        viewHolder.itemView.findViewById<TextView>(R.id.tv_tips).text = "0"
                        viewHolder.itemView.findViewById<TextView>(R.id.tv_tips).gone()
                    }
                }
            }
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text =
            data[viewHolder.adapterPosition].name
        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_root)
            .setBackground(
                if (data[viewHolder.adapterPosition].checked) {
                    //选中
                    ColorDrawable(
                        ContextCompat.getColor(
                            viewHolder.itemView.context, R.color.white
                        )
                    )
                } else {
                    //未选中
                    ColorDrawable(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.colour_sort
                        )
                    )
                }
            )


        // invisible keeps the marker's layout space, unlike gone.
        if (data[viewHolder.adapterPosition].checked) {
            viewHolder.itemView.findViewById<View>(R.id.line).visible()
        } else {
            viewHolder.itemView.findViewById<View>(R.id.line).invisible()
        }
        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_root)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val pos = viewHolder.adapterPosition
                    // Clicks delivered while the row is being removed or rebound report
                    // NO_POSITION, and indexing data with it would throw.
                    if (pos == RecyclerView.NO_POSITION) return
                    data.forEach {
                        // Selection is by id, so every row sharing the clicked row's id becomes
                        // checked and all others are cleared.
                        it.checked = it.id == data[pos].id
                    }
                    // The listener runs before the rebind, with the model already marked checked.
                    onItemClick.onItemClick(data[pos])
                    notifyDataSetChanged()
                }
            })
    }

    inner class PropertySortMenuLeftViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.property_sort_menu_left_item, parent, false)
        return PropertySortMenuLeftViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Callback for a category click; it receives the clicked SortMenuModel.
     */
    interface OnPropertySortMenuLeftClickListener {
        fun onItemClick(model: SortMenuModel)
    }
}
