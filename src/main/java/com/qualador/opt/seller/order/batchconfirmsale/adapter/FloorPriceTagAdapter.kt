/*
 * Turns each price into a TextView tag and restyles it when the flow layout changes its selection.
 * Selected tags get red text and one rounded background. Unselected tags get the black3 colour and
 * another background.
 */
package com.qualador.opt.seller.order.batchconfirmsale.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.opt.seller.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FloorPriceTagAdapter(val context: Context, val mDateList: MutableList<Int>) :
    TagAdapter<Int>(mDateList) {
    override fun getView(parent: FlowLayout?, position: Int, t: Int?): View {
        val tvFloorPrice = LayoutInflater.from(context).inflate(R.layout.flowlayout_tv_layout, parent, false)
        // The cast requires the root of flowlayout_tv_layout to be a TextView, or inflation here
        // throws.
        val item = tvFloorPrice as TextView
        // A null price shows as the text "null".
        item.text = t.toString()
        return item
    }

    override fun onSelected(position: Int, view: View?) {
        val item = view as TextView
        item.setTextColor(Color.parseColor("#FA482D"))
        item.setBackgroundResource(R.drawable.shape_rounded_edges_14)
        super.onSelected(position, view)
    }

    override fun unSelected(position: Int, view: View?) {
        val item = view as TextView
        item.setTextColor(ContextCompat.getColor(context, R.color.black3))
        item.setBackgroundResource(R.drawable.shape_rounded_edges_13)
        super.unSelected(position, view)
    }
}
