/*
 * Binds a single ad card: a red count badge, icon, title and action text. Tapping the card opens
 * the item's link with an ACTION_VIEW intent.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class SingleCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, i: Int, list: List<Any>?) {
        item as MineViewItem.SingleAdCard
        holder.itemView.apply {
            // A count of zero or less hides the badge, but its text is still set below, to "0" for
            // a count of zero.
            if (item.redCount <= 0)
                this.findViewById<TextView>(R.id.tv_red_count).visibility = View.GONE else
                this.findViewById<TextView>(R.id.tv_red_count).visibility = View.VISIBLE
            // Counts above 99 are capped in the text, for example 150 shows "99+" and 42 shows
            // "42".
            if (item.redCount > 99) this.findViewById<TextView>(R.id.tv_red_count).text = "99+" else
                this.findViewById<TextView>(R.id.tv_red_count).text = item.redCount.toString()

            this.findViewById<ImageView>(R.id.iv_ad_icon).setImageResource(item.icon)
            this.findViewById<TextView>(R.id.tv_ad_title).text = item.name
            this.findViewById<TextView>(R.id.tv_action).text = item.action
            setOnClickListener {
                // The link is parsed as given, so an unparseable or unhandled link reaches
                // startActivity unchanged.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)))
            }
        }
    }
}
