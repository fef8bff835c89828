/*
 * Binds a home header row: it sets the title, shows a link text only when a strategy link exists,
 * and on a link click records a tracking event and then passes the model to the caller's callback.
 * When that callback is a HomeHeaderActionListener, each bind also hands it the sale-count view,
 * and its default invoke opens strategyLink as a URI. updateHeaderTags fills a LinearLayout with
 * one inflated tag view per tag and reuses the children already there.
 */
package com.qualador.opt.afl

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.home.main.servicehome.view.IHomeItemBind
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.TurnTextView
import com.qualador.pjt.resource.extension.gone
import com.qualador.pjt.resource.extension.visible


class AFLActionItemHeader : IHomeItemBind<ActionHeaderModel, ActionHeaderModel> {
    /**
     * Click callback that also receives the header's sale-count view on bind (null when the
     * header layout has none). A link click opens the model's strategyLink.
     */
    interface HomeHeaderActionListener : (ActionHeaderModel) -> Unit {
        fun setBatchSale(turnTextView: TurnTextView?)

        override fun invoke(item: ActionHeaderModel) {
            if (item.strategyLink.isNotBlank()) {
                item.strategyLink.asUri()?.launch()
            }
        }
    }

    private fun updateHeaderTags(layout: LinearLayout, list: List<ActionHeaderModel.Tags?>?) {
        if (list.isNullOrEmpty()) {
            layout.gone()
            return
        }
        layout.visible()
        // Children are only added here, never removed, so a later, shorter list leaves extra
        // children that the next loop hides.
        val size = list.size
        // Inflate missing tag views so there is one child per tag
        for (i in layout.childCount until size) {
            LayoutInflater.from(layout.context)
                .inflate(R.layout.layout_recycler_home_header_tag, layout)
        }
        // The loop walks every child, not just the list, and sets GONE any child past the list's
        // end or holding a null tag; e.g. 3 children and 2 tags leave the third hidden.
        for (i in 0..<layout.childCount) {
            val tag = list.getOrNull(i)
            val tagView = layout.getChildAt(i)
            tagView.visibility = if (tag == null) View.GONE else View.VISIBLE
            if (tag != null) {
                tagView.findViewById<TextView>(R.id.tv_header_tag).text = tag.name
                GlideLoader.load(
                    layout.context,
                    tagView.findViewById<ImageView>(R.id.iv_header_tag),
                    tag.icon
                )
            }
        }
    }

    override fun onViewBind(
        item: ActionHeaderModel,
        itemView: View,
        itemClick: (item: ActionHeaderModel) -> Unit
    ) {
        (itemClick as? HomeHeaderActionListener)?.setBatchSale(itemView.findViewById(R.id.tv_sale_count))
        itemView.findViewById<TextView>(R.id.tv_home_title).text = item.title
        itemView.findViewById<TextView>(R.id.tv_home_link).apply {
            text = item.strategyName
            // INVISIBLE rather than GONE keeps the link's space in the layout when there is no
            // link.
            visibility =
                if (item.strategyLink.isBlank()) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
                // The event label joins title and strategy name with an underscore, and tracking
                // runs before the click callback.
                SensorSet.track(
                    itemView.findViewById<TextView>(R.id.tv_home_link),
                    "${item.title}_${item.strategyName}",
                    "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3"
                )
                itemClick.invoke(item)
            }
        }
    }
}
