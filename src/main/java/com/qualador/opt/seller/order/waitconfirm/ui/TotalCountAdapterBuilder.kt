/*
 * Registers one Int cell type, drawn with cell_list_sum, that shows the product total as text. For
 * a count of 3, it shows 共3件物品.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.widget.TextView
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.seller.R

/**
 * 物品总数列表项
 */
internal object TotalCountAdapterBuilder : (AdapterBuilder<Int>) -> Unit {
    override fun invoke(buildAdapter: AdapterBuilder<Int>) {
        buildAdapter.idCellFactoryManager.apply {
            val layoutId = R.layout.cell_list_sum
            // javaObjectType yields java.lang.Integer, the boxed class that list items have at
            // runtime. Int::class.java would be primitive int and would match no item.
            registerLayoutResource(Int::class.javaObjectType, layoutId) //设置item的 layout
            registerViewHolderCreator(layoutId, null) //设置item的 viewHolder的创建
            // The position is ignored because the text depends only on the count value.
            registerBindViewHolderListener(Int::class.javaObjectType) { holder, data: Int, _: Int ->
                holder.itemView.findViewById<TextView>(R.id.tv_total_count).text =
                    "共${data}件物品"
            }
        }
    }

}
