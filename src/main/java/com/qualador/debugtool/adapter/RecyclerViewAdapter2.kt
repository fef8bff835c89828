/*
 * Renders DebugItemView rows in three layouts chosen by the row's subtype. getItemViewType maps
 * Title, Tool and InfoItem to 0, 1 and 2. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the item. Diffing of submitted lists uses data-class equality.
 */
package com.qualador.debugtool.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.debugtool.R

class RecyclerViewAdapter2 :
    ListAdapter<DebugItemView, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Both checks use equals. A Tool's equality includes its lambda, compared by reference, so
         * tools rebuilt with new lambdas count as new items.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<DebugItemView>() {
            override fun areItemsTheSame(
                oldItem: DebugItemView,
                newItem: DebugItemView
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DebugItemView,
                newItem: DebugItemView
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * These numbers must match onCreateViewHolder and the span lookup in the activity.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DebugItemView.Title -> 0
            is DebugItemView.Tool -> 1
            is DebugItemView.InfoItem -> 2
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val itemView = holder.itemView

        when (item) {
            is DebugItemView.Title -> {
                itemView.findViewById<TextView>(R.id.title).text = item.titleName
            }
            is DebugItemView.Tool -> {
                itemView.findViewById<TextView>(R.id.item).text = item.name
                itemView.findViewById<ImageView>(R.id.image).setImageResource(item.icon)
                // The listener is set again on every bind, so a recycled view always calls the
                // item it now shows.
                itemView.setOnClickListener {
                    item.onClick()
                }
            }
            is DebugItemView.InfoItem -> {
                itemView.findViewById<TextView>(R.id.tv_app_info_title).run {
                    text = item.title
                    // An empty title hides the header view instead of leaving a blank line.
                    visibility = if (item.title.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                // Each map entry becomes one line: the key and a colon in black, then the value.
                // For example, {"" to "Main", "URL" to "x"} renders "Main" on the first line and
                // "URL:x" on the second.
                itemView.findViewById<TextView>(R.id.tv_app_info_context).text =
                    buildSpannedString {
                        val keys = item.map.keys
                        keys.forEachIndexed { i, title ->
                            color(Color.BLACK) {
                                append(title)
                                if (title.isNotEmpty()) {
                                    append(":")
                                }
                            }
                            append(item.map[title])
                            // The newline goes only between entries, so the text has no trailing
                            // blank line.
                            if (i < keys.size - 1) {
                                append("\n")
                            }
                        }
                    }
            }

        }
    }

    /**
     * Holders are anonymous and plain because binding looks up the views on each call. An unknown
     * type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> object : RecyclerView.ViewHolder(
                inflater.inflate(
                    R.layout.recycle_title,
                    parent,
                    false
                )
            ) {}
            1 -> object : RecyclerView.ViewHolder(
                inflater.inflate(
                    R.layout.recyclerview_item,
                    parent,
                    false
                )
            ) {}
            2 -> object : RecyclerView.ViewHolder(
                inflater.inflate(
                    R.layout.item_footer,
                    parent,
                    false
                )
            ) {}
            else -> throw IllegalStateException("不存在ViewHolder")
        }
    }
}
