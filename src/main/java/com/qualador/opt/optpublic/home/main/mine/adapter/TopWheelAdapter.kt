/*
 * Adapts a fixed list of MarqueeItem entries for a header carousel, with each row showing a tip
 * text and an action text. Row views are reused through a holder kept in the view's tag. A click
 * passes the item and its position to the given callback.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.model.MarqueeItem

/**
 * 头部轮播消息
 *
 */
class TopWheelAdapter(
    val datas: List<MarqueeItem>,
    val onMarqueeClickListener: (MarqueeItem, Int) -> Unit
) : BaseAdapter() {
    override fun getCount(): Int {
        return datas.size
    }

    /**
     * Returns the position itself, not the MarqueeItem. Callers needing the data must read datas
     * directly.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ViewHolder
        // A new view is inflated only when there is no convertView. Its holder is stored in the
        // tag so that reused views skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.mine_layout_header_tips, parent, false)
            holder = ViewHolder(
                tvTips = view.findViewById<View>(R.id.tv_tip) as TextView,
                tvActionTips = view.findViewById<View>(R.id.tv_tip_action) as TextView
            )
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        holder.tvTips.text = datas[position].desc
        holder.tvActionTips.text = datas[position].jumpDesc
        // The listener is reset on every call, so a reused view reports its current position, not
        // the one it was first built for.
        view!!.setOnClickListener {
            onMarqueeClickListener.invoke(datas[position], position)
        }
        return view!!
    }

    inner class ViewHolder(val tvTips: TextView, val tvActionTips: TextView)
}
