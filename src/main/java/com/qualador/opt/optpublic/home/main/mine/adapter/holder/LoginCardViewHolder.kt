/*
 * Binds the login card by making the whole item view clickable. A tap passes the bound card to the
 * callback given to the constructor, which may be null.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class LoginCardViewHolder(
        root: View,
        private val onClickListener: ((MineViewItem.LoginCard) -> Unit)?
) : MineAdapter.ViewHolder(root) {
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, position: Int, payloads: List<Any>?) {
        val data = item as MineViewItem.LoginCard
        // The listener is replaced on every bind so that it captures the current item, not the
        // item from an earlier bind of this holder.
        holder.itemView.setOnClickListener {
            onClickListener?.invoke(data)
        }
    }
}
