/*
 * Shows a list of search products in a RecyclerView as plain text rows and highlights the current
 * search keyword inside each product name. The keyword is stored through setKeyboard, and each
 * ViewHolder reads it while binding, so rows bound before it changes keep their old highlighting
 * until they are rebound. Row clicks go to the optional listener together with the product and its
 * position.
 */
package com.qualador.opt.optpublic.search.searchdata

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.qualador.opt.optpublic.R

import java.util.regex.Pattern

import timber.log.Timber

class SimpleStringAdapter(var products: List<SearchProductModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ItemClickListener? = null
    private var keyboard: String? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Positions outside the list are skipped, and the holder keeps whatever it showed before;
        // an empty list gives the empty range 0..-1.
        if (i in 0..(products.size - 1)) {
            val viewHolder = holder as ViewHolder
            viewHolder.onBind(products[i].name)
            // The lambda captures i, and products[i] is read only when the click happens, so
            // replacing products without rebinding can report a different item.
            holder.itemView.setOnClickListener { v ->
                listener?.let {
                    it.itemClickListener(products[i], i, v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_view, parent, false)
        return ViewHolder(view)

    }

    interface ItemClickListener {
        fun itemClickListener(model: SearchProductModel, postion: Int, view: View)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(string: String) {
            // The keyword is read fresh on every bind rather than stored per row.
            val keyboard = this@SimpleStringAdapter.keyboard
            val textView = view.findViewById<TextView>(R.id.textView)
            setHighlightFont(keyboard, string, textView)
        }
    }


    override fun getItemCount(): Int = products.size

    /**
     * Shows [targetStr] in [textView], wrapping case-insensitive matches of [target] in an orange font tag.
     */
    fun setHighlightFont(target: String?, targetStr: String, textView: TextView) {
        when {
            // A null or empty keyword shows the name unchanged.
            target.isNullOrEmpty() -> textView.text = targetStr
            else -> {
                // The keyword is matched literally; (?i) makes matching case-insensitive, and
                // m.value keeps the name's own casing, e.g. keyword "ab" in "xABy" gives "x<font
                // color='#FF542A'>AB</font>y".
                val keyword = "(?i)" + Pattern.quote(target.trim().toString())

                try {
                    val relStr = Regex(keyword).replace(targetStr) { m -> "<font color='#FF542A'>" + m.value + "</font>" }
                    Timber.d(relStr)
                    textView.text = Html.fromHtml(relStr)
                } catch (e: Exception) {
                    // If building or parsing the markup throws, the plain name is shown instead.
                    textView.text = targetStr
                }
            }
        }
    }

    fun setKeyboard(keyboard: String) {
        this.keyboard = keyboard
    }
}
