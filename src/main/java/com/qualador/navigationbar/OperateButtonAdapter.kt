/*
 * Binds a list of MenuAction entries to text rows in a RecyclerView, one row per entry; tapping a
 * row runs that entry's own action and then the shared listener handed to the adapter.
 */
package com.qualador.navigationbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.navigationbar.model.MenuAction

class OperateButtonAdapter(val menus: List<MenuAction>, private val onActionClickListener: View.OnClickListener) : RecyclerView.Adapter<OperateButtonAdapter.OperateButtonViewHolder>() {

    override fun onBindViewHolder(holder: OperateButtonViewHolder, i: Int) {
        holder.tvName.text = menus[i].actionName
        // The index i is captured at bind time, so a tap fires menus[i]'s action first and then
        // passes the tapped view to the shared listener.
        holder.tvName.setOnClickListener { view ->
            menus[i].onActionClickListener()
            onActionClickListener.onClick(view)
        }
        // The last item has no divider below it
        holder.divider.visibility = if (i == menus.size - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperateButtonViewHolder {
        return OperateButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nb_recycler_item_operate_button_pop, parent, false))
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    class OperateButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName = itemView.findViewById(R.id.tv_button_name) as TextView
        val divider = itemView.findViewById(R.id.divider) as View
    }

}
