/*
 * Binds one ITabData to a checked-text row, which is checked when its position equals selectIndex.
 * A click flips the check mark on the view only, so the next bind resets it from selectIndex. The
 * click then reports the view, position and data.
 */
package com.qualador.luban.categoryfilter

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

internal class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView = itemView as CheckedTextView
    fun bind(iTabData: ITabData, selectIndex:Int,onItemClick: ((view: View, position: Int, data: ITabData) -> Unit)?
    ) {
        textView.text = iTabData.name
        textView.isChecked = selectIndex == adapterPosition
        textView.setOnClickListener {
            textView.isChecked = !textView.isChecked
            onItemClick?.invoke(itemView, adapterPosition, iTabData)
        }
    }

}
