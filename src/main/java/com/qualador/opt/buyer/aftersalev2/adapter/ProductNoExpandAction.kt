/*
 * Wraps a row's holder as a no-argument Boolean function. Each call looks up product_sku_no_ll in
 * the row and returns the result of AfterSaleUIHelper.expendProductNo for it.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleUIHelper

class ProductNoExpandAction(private val holder: RecyclerView.ViewHolder) : (() -> Boolean) {
    override operator fun invoke(): Boolean = AfterSaleUIHelper.expendProductNo(holder.itemView.findViewById<LinearLayout>(R.id.product_sku_no_ll))
}
