/*
 * Lists products in ranked order. Each row shows the product name and a one-based rank badge whose
 * background sets the first three places apart from the rest. An image is loaded from the
 * product's first label when there is one. Clicking a row hands the bound product and the clicked
 * view to itemClickListener. refreshCategoryDetails replaces the list and redraws every row.
 */
package com.qualador.opt.matches.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.optpublic.R

class MatchesProductAdapter(private var detailCategoryModelPrecise: MutableList<ProductCommonModel>) :
        RecyclerView.Adapter<MatchesProductAdapter.ViewHolder>() {
    //刷新子类目列表
    fun refreshCategoryDetails(detailCategoryPrecises: MutableList<ProductCommonModel>) {
        this.detailCategoryModelPrecise = detailCategoryPrecises
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        detailCategoryModelPrecise[position].let {
            holder.itemView.findViewById<TextView>(R.id.textView).text = it.productName
            // Position picks the badge background: 0, 1 and 2 each get their own shape, and every
            // later position shares one shape.
            when (position) {
                0 -> {
                    holder.itemView.findViewById<TextView>(R.id.indicators).setBackgroundResource(R.drawable.shape_product_first)
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.indicators).setBackgroundResource(R.drawable.shape_product_second)
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.indicators).setBackgroundResource(R.drawable.shape_product_third)
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.indicators).setBackgroundResource(R.drawable.shape_product_other)
                }
            }
            // The badge text is the position plus one, so position 0 shows 1 and position 5 shows
            // 6.
            holder.view.findViewById<TextView>(R.id.indicators).text = (position + 1).toString()

            val imageView = holder.view.findViewById<ImageView>(R.id.iv_label)
            // Only the first label is shown. A null list gives a null label and hides the image.
            // An empty non-null list also gives a null label.
            val label = it.labels?.firstOrNull()
            // Visibility is set on every bind in both directions because a recycled row may still
            // show the previous product's label. isNullOrEmpty also hides the image when the first
            // label is an empty string.
            imageView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!label.isNullOrEmpty())
                GlideLoader.load(imageView.context, imageView.findViewById<ImageView>(R.id.iv_label), label)

            // The listener captures the product bound here rather than its position, so a click
            // reports the item this row showed at its last bind.
            holder.view.setOnClickListener { view ->
                this.itemClickListener?.onProductItemClickListener(it, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_item_product_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = detailCategoryModelPrecise.size

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    //点击接口
    var itemClickListener: ProductItemClickListener? = null

    interface ProductItemClickListener {
        fun onProductItemClickListener(productModel: ProductCommonModel, view: View)
    }
}
