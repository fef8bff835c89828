/*
 * Binds the tools card by filling its nested grid with the item's tools, four per row.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.MineToolAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.home.main.mine.data.ToolCell

class ToolCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {
    /**
     * Read at bind time and handed to the new adapter, so it must be set before binding. A later
     * change reaches only adapters created afterwards.
     */
    var onToolClickListener: ((ToolCell) -> Unit)? = null
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, i: Int, list: List<Any>?) {
        item as MineViewItem.ToolsCard
        holder.itemView.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.rv_tools)
            // Unlike the other cards, this one creates a new layout manager and a new adapter on
            // every bind, so nothing carries over from a recycled view.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter = MineToolAdapter(item.tools,onToolClickListener)
        }
    }
}
