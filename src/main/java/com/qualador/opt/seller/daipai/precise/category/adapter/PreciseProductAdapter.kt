/*
 * Binds a ranked product list where each row shows the product name, a numbered rank badge and an
 * optional label image. A tap hands that row's model to itemClickListener. refreshCategoryDetails
 * replaces the whole list and redraws every row.
 */
package com.qualador.opt.seller.daipai.precise.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.model.PreciseProductModel

import kotlinx.android.synthetic.main.item_sub_category.view.*

class PreciseProductAdapter(private var detailCategoryModelPrecise: List<PreciseProductModel>) : RecyclerView.Adapter<PreciseProductAdapter.ViewHolder>() {
    var itemClickListener: ProductItemClickListener? = null
    fun refreshCategoryDetails(detailCategoryPrecises: List<PreciseProductModel>) {
        detailCategoryModelPrecise = detailCategoryPrecises
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detailProductModelPrecise = detailCategoryModelPrecise[position]
        holder.itemView.textView.text = detailProductModelPrecise.name
        // The top three positions each get their own badge background, and all later rows share
        // one. The badge text is position plus one, so position 4 shows 5.
        when (position) {
            0 -> {
                holder.itemView.indicators.setBackgroundResource(R.drawable.shape_product_first)
            }
            1 -> {
                holder.itemView.indicators.setBackgroundResource(R.drawable.shape_product_second)
            }
            2 -> {
                holder.itemView.indicators.setBackgroundResource(R.drawable.shape_product_third)
            }
            else -> {
                holder.itemView.indicators.setBackgroundResource(R.drawable.shape_product_other)
            }
        }

        holder.view.indicators.text = "${position + 1}"
        holder.view.setOnClickListener {
            // Reads the adapter position at tap time and checks it against the list size. A
            // detached row, or one pointing past a shortened list, reports nothing.
            if (holder.adapterPosition != RecyclerView.NO_POSITION && detailCategoryModelPrecise.size > holder.adapterPosition) {
                val category = detailCategoryModelPrecise[holder.adapterPosition]
                itemClickListener?.onProductItemClickListener(category, it)
            }
        }
        holder.view.run {

            iv_label.apply {
                // Only the last label is shown. Visibility is set on every bind because a recycled
                // row may still show an earlier product's label, and the image loads only when the
                // url is non-empty.
                val url: String? = detailProductModelPrecise.labels?.let {
                    it.lastOrNull()
                }
                val flag = !url.isNullOrEmpty()
                visibility = if (flag) View.VISIBLE else View.GONE
                if (flag) {
                    GlideLoader.load(context, iv_label, url)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return detailCategoryModelPrecise.size
    }

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    interface ProductItemClickListener {
        fun onProductItemClickListener(category: PreciseProductModel, view: View)
    }
}
