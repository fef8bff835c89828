/*
 * Binds a list of logistics track entries to RecyclerView rows, inflating one item layout per
 * entry. Row zero gets the current-location marker and every other row the other-location marker.
 * The connecting line is hidden on the last row, so the drawn track stops at the final entry.
 */
package com.qualador.opt.buyer.aftersale.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.model.LogisticsModel
import kotlinx.android.synthetic.main.item_logistics_layout.view.*

class LogisticsTrackAdapter(private val context: Context, private val mList: List<LogisticsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val logisticsModel = mList[position]
        // Both branches set the background on every bind, so a recycled row that was once position
        // 0 does not keep the current-location marker.
        viewHolder.itemView.line_mark.background = if (position == 0) {
            ContextCompat.getDrawable(context, R.drawable.shape_logistics_current_location)
        } else {
            ContextCompat.getDrawable(context, R.drawable.shape_logistics_other_location)
        }
        viewHolder.itemView.tv_logistics_location.text = logisticsModel.location
        viewHolder.itemView.tv_time.text = logisticsModel.time.formatToDate()
        // The else branch sets VISIBLE again because a recycled row may have had its line hidden.
        // With one entry, position 0 is also the last row, so its line is hidden.
        if (position == mList.size - 1) {
            viewHolder.itemView.line_view.gone()
        } else {
            viewHolder.itemView.line_view.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_logistics_layout, viewGroup, false)
        return LogisticsTrackHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class LogisticsTrackHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
