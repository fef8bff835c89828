/*
 * A RecyclerView adapter that shows a list of ProductRemarkData. Each row is inflated from the
 * item layout and filled by BindingProductViewHolder.
 */
package com.qualador.opt.opt_evidence.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.opt_evidence.R

class BindingProductAdapter : RecyclerView.Adapter<BindingProductViewHolder>() {

    private var data: List<ProductRemarkData> = ArrayList()

    /**
     * A null argument is ignored and the previous rows stay. A non-null list is stored as given
     * and the whole list is redrawn.
     */
    fun setData(data: List<ProductRemarkData>?) {
        if (data != null) {
            this.data = data
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BindingProductViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingProductViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.enidence_layout_binding_item, null)
        return BindingProductViewHolder(inflate)
    }

    /**
     * Read by BindingProductDecoration to find the last row.
     */
    val dataCount get() = data.size

    override fun getItemCount(): Int {
        return data.size
    }
}
