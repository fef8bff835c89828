/*
 * Shows brands as a single-choice list of checkboxes. The selected row is checked and shows its
 * indicator, and every other row is unchecked with the indicator hidden. A click moves the
 * selection, rebinds all rows and then reports the new position to clickListener.
 * notifySubCategories swaps in a new brand list but keeps the current selection index.
 */
package com.qualador.opt.matches.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.matches.publish.model.BrandCommonModel
import com.qualador.opt.optpublic.R

/**
 * 配件商品的品牌适配器
 *
 */

class MatchesBrandAdapter(private var brandModel: List<BrandCommonModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the selected row. It starts at 0, so the first brand shows as selected before any
     * click. It is not reset when the list is replaced, so if a new list has 2 brands and the
     * index is 4, no row matches.
     */
    private var selectItem: Int = 0

    fun notifySubCategories(brands: List<BrandCommonModel>) {
        this.brandModel = brands
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).view.findViewById<CheckBox>(R.id.sub_category).text = brandModel[holder.adapterPosition].brandName
        holder.view.findViewById<CheckBox>(R.id.sub_category).isChecked = selectItem == holder.adapterPosition
        holder.view.findViewById<TextView>(R.id.indicators).visibility =
            if (selectItem != holder.adapterPosition) View.GONE else View.VISIBLE
        holder.view.findViewById<CheckBox>(R.id.sub_category).setOnClickListener {
            // adapterPosition is read when the click happens, not when the row was bound, so the
            // reported position is the row's current one.
            selectItem = holder.adapterPosition
            // A full refresh is needed so the row that was selected before unchecks and hides its
            // indicator.
            notifyDataSetChanged()
            clickListener?.onSubCategoryItemClicked(selectItem, it)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.matches_item_brand_layout, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount() = brandModel.size

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    var clickListener: SubCategoryItemClickListener? = null

    //点击接口
    interface SubCategoryItemClickListener {
        fun onSubCategoryItemClicked(position: Int, view: View)
    }
}
