/*
 * Binds each OrderCellItem into one row made of an optional "all" entry, an optional title and a
 * nested grid of cells shown by OrderCellAdapter. Tapping the "all" entry first checks login, then
 * tracks the click when sensorPrefix is set, then opens all.link with an ACTION_VIEW intent. The
 * grid's layout manager and nested adapter are created once per row view and reused on later
 * binds. Span count and sensorPrefix are applied again on every bind, so recycled rows pick up the
 * current item's values.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.data.OrderCellItem
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.google.android.material.textview.MaterialTextView

class MineOrderCellLineAdapter :
    ListAdapter<OrderCellItem, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * When null, clicks on the "all" entry are not tracked. The event name is prefix_name, e.g.
     * prefix "mine" with name "All" gives "mine_All". It is also copied into the nested adapter on
     * each bind.
     */
    var sensorPrefix: String? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)
        val itemView = holder.itemView

        itemView.findViewById<ConstraintLayout>(R.id.cl_all_item).apply {
            // Set on every bind because row views are recycled, so a row without allCell must hide
            // an entry left visible by an earlier item.
            visibility = if (itemData.allCell == null) View.GONE else View.VISIBLE
        }
        itemData.allCell?.let { all ->  // 全部订单
            itemView.findViewById<MaterialTextView>(R.id.tv_all_cell_title).text = all.name
            itemView.findViewById<ConstraintLayout>(R.id.cl_all_item).setOnClickListener {
                // A true result ends the click before tracking and navigation.
                if (interceptToLogin()) return@setOnClickListener
                sensorPrefix?.let { prefix ->
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        it,
                        arrayOf(),
                        "${prefix}_${all.name}"
                    )
                }
                itemView.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(all.link)
                    )
                )
            }
        }

        itemView.findViewById<TextView>(R.id.tv_order_title).apply {
            // A null title makes the left side null, and null != false is true, so the title
            // hides; an empty title also hides it; only a non-empty title shows it.
            visibility = if (itemData.title?.isNullOrEmpty() != false) View.GONE else View.VISIBLE
        }

        // Reads the visibility just set above, so this must stay after that step: the Space shows
        // only when the title is hidden.
        holder.itemView.findViewById<Space>(R.id.space).visibility =
            if (itemView.findViewById<TextView>(R.id.tv_order_title).visibility == View.GONE) {
                View.VISIBLE
            } else View.GONE
        itemView.findViewById<TextView>(R.id.tv_order_title).text = itemData.title

        // 不带全部入口时分 4 列，否则分 3 列
        val spanCount = if (itemData.allCell == null) 4 else 3

        // A new grid is made only when the nested list has no GridLayoutManager yet. Otherwise the
        // existing one is reused.
        var layoutManager =
            itemView.findViewById<RecyclerView>(R.id.rv_cell).layoutManager as? GridLayoutManager
                ?: GridLayoutManager(itemView.context, spanCount).also {
                    itemView.findViewById<RecyclerView>(R.id.rv_cell).layoutManager = it
                }
        // Set even on a reused manager, since a recycled row may still hold the other count (4
        // without the "all" entry, 3 with it).
        layoutManager.spanCount = spanCount   // 动态设置分几列

        // The nested adapter is reused in the same way, so submitList diffs the new cells against
        // the previous row's cells.
        val adapter =
            itemView.findViewById<RecyclerView>(R.id.rv_cell).adapter as? OrderCellAdapter
                ?: OrderCellAdapter().also {
                    itemView.findViewById<RecyclerView>(R.id.rv_cell).adapter = it
                }

        adapter.apply {
            sensorPrefix = this@MineOrderCellLineAdapter.sensorPrefix
            submitList(itemData.cells)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.mine_item_order_cell_line, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }


    companion object {
        /**
         * Both checks use ==, so an item whose equality changes is treated as a removed item plus
         * a new one, not as an updated item.
         */
        val COMPARATOR: DiffUtil.ItemCallback<OrderCellItem> = object : DiffUtil.ItemCallback<OrderCellItem>() {
            override fun areItemsTheSame(
                oldItem: OrderCellItem,
                newItem: OrderCellItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OrderCellItem,
                newItem: OrderCellItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


}
