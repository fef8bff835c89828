/*
 * Configures an adapter whose items are plain Int counts, rendering each one as a single summary
 * row from cell_list_sum.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.widget.TextView
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.pop.R
import com.qualador.pjt.bubbleview.dp2px

internal object CellListSumBuilder : (AdapterBuilder<Int>) -> Unit {
    override fun invoke(builder: AdapterBuilder<Int>) {
        builder.idCellFactoryManager.apply {
            val layoutId = R.layout.cell_list_sum
            // Int::class.javaObjectType (java.lang.Integer) is used because list items are boxed,
            // so the primitive int class would not match them.
            registerLayoutResource(Int::class.javaObjectType, layoutId)
            registerViewHolderCreator(layoutId, null)
            registerBindViewHolderListener(Int::class.javaObjectType) { holder, item: Int, position: Int ->
                holder.itemView.findViewById<TextView>(R.id.tv_total_count).apply {
                    setPadding(0, dp2px(12), 0, dp2px(12))
                    // The item value is inserted into the label text, so an item of 5 shows the
                    // count 5.
                    text = "共${item}件物品"
                }
            }
        }
    }
}
