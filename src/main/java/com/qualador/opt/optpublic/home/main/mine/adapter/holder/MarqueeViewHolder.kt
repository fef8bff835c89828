/*
 * Shows the top-wheel entries in a rotating AdapterViewFlipper and opens an entry's URL when it is
 * tapped. Each bind builds a new TopWheelAdapter from the card's items. Flipping starts in
 * onViewAttached and stops in onViewDetached, so it runs only between those two calls.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View
import android.widget.AdapterViewFlipper
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.TopWheelAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

class MarqueeViewHolder(val root: View) : MineAdapter.ViewHolder(root) {
    private var wheelAdapter: TopWheelAdapter? = null
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, position: Int, payloads: List<Any>?) {
        val data = item as MineViewItem.TopWheelCard
        // A tap first records the sign-contract event on root, then launches the URL only when
        // asUri returns a non-null value.
        wheelAdapter = TopWheelAdapter(data.items) { item, position ->
            SensorSet.trackMineSignContract(root)
            item.url.asUri()?.launch()
        }
        holder.itemView.findViewById<AdapterViewFlipper>(R.id.view_flipper).adapter = wheelAdapter
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The flipper is found through root, because no holder is passed to this callback.
        root.findViewById<AdapterViewFlipper>(R.id.view_flipper).startFlipping()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        root.findViewById<AdapterViewFlipper>(R.id.view_flipper).stopFlipping()
    }
}
