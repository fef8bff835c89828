/*
 * Binds the repair card: it fills the nested rv_repair list with the card's cells through a
 * MineOrderCellLineAdapter tagged with the repair prefix, and sends taps on the maintenance area
 * to onRepairClickListener. The layout manager and adapter are created only when missing or of
 * another type and are then reused. The cells are submitted again on every bind. A tap is dropped
 * when interceptToLogin returns true.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.MineOrderCellLineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class RepairCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {
    /**
     * This stays null until the owner assigns it, and while it is null a tap does nothing.
     */
    var onRepairClickListener : ((MineViewItem.RepairCard) -> Unit)? = null

    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, position: Int, payloads: List<Any>?) {
        val entity = item as MineViewItem.RepairCard
        holder.itemView.findViewById<RecyclerView>(R.id.rv_repair).let {
            if (it.layoutManager == null || it.layoutManager !is LinearLayoutManager) {
                it.layoutManager = LinearLayoutManager(it.context)
            }
            if (it.adapter == null || it.adapter !is MineOrderCellLineAdapter) {
                it.adapter = MineOrderCellLineAdapter().apply {
                    // The prefix is applied only when the adapter is created, so a reused adapter
                    // keeps it.
                    sensorPrefix = "维修"
                }
            }
            (it.adapter as MineOrderCellLineAdapter).submitList(entity.cells)
        }

        // The listener is replaced on every bind so that it captures the current entity.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_maintenance).setOnClickListener {
            if (interceptToLogin()) return@setOnClickListener
            onRepairClickListener?.invoke(entity)
        }
    }
}
