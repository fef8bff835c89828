/*
 * Binds a list of strings to simple text rows. It colors the first case-insensitive match of
 * highlightStr with the primary color and reports a row's position to onItemClick when tapped.
 * highlightStr is read at bind time, so changing it only affects rows that are bound afterwards.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R

class StringListAdapterV2(val data: List<String>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With the default empty string every item contains it, so each row gets a zero-length span at
     * 0 that colors nothing.
     */
    var highlightStr: String = ""

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        holder.itemView.findViewById<TextView>(R.id.textView).text = if (item.contains(highlightStr, true)) {
            SpannableString(item).apply {
                // For "Apple" with highlight "pl", start is 2 and the span covers 2 to 4. Only the
                // first match gets colored.
                val start = item.indexOf(highlightStr, 0, true)
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)),
                    start,
                    start + highlightStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else item

        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, not the holder's current one. The check
            // only blocks indexes beyond the list size.
            if (position in 0 until data.size) {
                onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_view, parent, false)
        return ViewHolder(inflate)
    }
}
