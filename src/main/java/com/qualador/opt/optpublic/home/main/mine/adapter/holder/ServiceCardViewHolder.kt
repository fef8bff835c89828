/*
 * Binds the personal service card by filling its nested grid with the item's services, four per
 * row. The layout manager and adapter are created only when the view lacks them, so a recycled
 * view keeps its adapter and gets just the new list through submitList.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.PersonalServiceAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class ServiceCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, i: Int, list: List<Any>?) {
        item as MineViewItem.PersonalServiceCard
        holder.itemView.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.rv_personal_service)
            // The null check is covered by the type check. Any manager other than a
            // GridLayoutManager is replaced with a four-column grid.
            if (recyclerView.layoutManager == null || recyclerView.layoutManager !is GridLayoutManager) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            }
            if (recyclerView.adapter == null || recyclerView.adapter !is PersonalServiceAdapter) {
                recyclerView.adapter = PersonalServiceAdapter()
            }
            (recyclerView.adapter as PersonalServiceAdapter).submitList(item.services)
        }
    }
}
