/*
 * Lists brands as a single-choice strip. The row at selectItem is checked and shows its indicator,
 * while every other row is unchecked and its indicator is gone. A tap moves the selection, redraws
 * all rows and reports the new index to clickListener.
 */
package com.qualador.opt.seller.daipai.precise.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel

import kotlinx.android.synthetic.main.item_product_sub_category.view.*

class PreciseBrandAdapter(private var brandModel: List<PreciseBrandModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Starts at 0, so the first row is selected before any tap. Replacing the data through
    // notifySubCategories keeps this index.
    private var selectItem = 0
    var clickListener:SubCategoryItemClickListener?=null

    fun notifySubCategories(brands: List<PreciseBrandModel>) {
        brandModel = brands
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.view.sub_category.text = brandModel[holder.adapterPosition].name
        holder.view.sub_category.isChecked = selectItem == holder.adapterPosition
        holder.view.indicators.visibility = if (selectItem == holder.adapterPosition)
            View.VISIBLE
        else View.GONE

        holder.view.sub_category.setOnClickListener {
            selectItem = holder.adapterPosition
            // A full redraw is needed because the previously selected row must also lose its
            // checked state and its indicator.
            notifyDataSetChanged()
            clickListener?.onSubCategoryItemClicked(selectItem, it)
        }
    }

    override fun getItemCount(): Int {
        return brandModel.size
    }

    interface SubCategoryItemClickListener {
        fun onSubCategoryItemClicked(selectItem: Int, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_sub_category, parent, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
