/*
 * Makes the whole sign card clickable and passes the bound item to the optional callback. With a
 * null callback, taps do nothing.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View

import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class SignCardViewHolder(view: View, private val onClickListener: ((MineViewItem.SignCard) -> Unit)?) :
    MineAdapter.ViewHolder(view) {
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, i: Int, list: List<Any>?) {
        item as MineViewItem.SignCard
        holder.itemView.apply {
            // Re-set on every bind so a recycled view reports its current item, not an earlier
            // one.
            setOnClickListener {
                onClickListener?.invoke(item)
            }
        }
    }
}
