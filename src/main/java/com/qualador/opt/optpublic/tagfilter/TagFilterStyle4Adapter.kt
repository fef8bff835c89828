/*
 * Gives each tag on the style4 layout a RedDotLayout badge whose numbers come from counts. Full
 * binds go through the base adapter. A bind that carries a payload only reads counts[position] and
 * sets that badge's count, skipping positions beyond the end of counts.
 */
package com.qualador.opt.optpublic.tagfilter

import android.view.ViewGroup
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.RedDotLayout

class TagFilterStyle4Adapter(datas: List<TagStatus>, haveUseAll: Boolean = true, wrap: Boolean = false, supportMutableSelect: Boolean = false, supportUnCheckedInSingleMode: Boolean = false, selectStatusBold: Boolean = true) :
    TagFilterAdapter(datas, haveUseAll, wrap, supportMutableSelect, supportUnCheckedInSingleMode, selectStatusBold = selectStatusBold) {
    /**
     * Holds badge views collected as holders are created. A full bind puts the bound holder's
     * badge into the slot for its position when that slot exists.
     */
    val list = mutableListOf<RedDotLayout>()

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bandge = holder.itemView.findViewById<RedDotLayout>(R.id.badge_layout)
        if (position < list.size) {
            list[position] = bandge
        }
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Empty payloads mean a full rebind; any non-empty payload is treated only as a
        // badge-count refresh.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val bandge = holder.itemView.findViewById<RedDotLayout>(R.id.badge_layout)
            counts?.let {
                if (position < it.size) {
                    bandge.setCount(counts?.get(position) ?: 0)
                }
            }
        }

    }

    /**
     * Holds a badge count per adapter position; while it is null, payload binds leave badges
     * unchanged.
     */
    var counts: List<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        list.add(holder.itemView.findViewById(R.id.badge_layout))
        // Turning off clipping lets the badge draw outside the item's own bounds.
        if (holder.itemView is ViewGroup) {
            (holder.itemView as ViewGroup).clipChildren = false
        }
        return holder
    }

    override fun layoutResource(): Int {
        return R.layout.common_tag_sort_item_layout_style4
    }

}
