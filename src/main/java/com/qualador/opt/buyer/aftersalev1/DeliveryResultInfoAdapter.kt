/*
 * Binds title and info rows for the delivery-finished info list. A copy marker and tap-to-copy
 * appear only on items flagged canCopy. A null item gets empty text and no copy behaviour.
 */
package com.qualador.opt.buyer.aftersalev1

import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DeliveryResultInfoAdapter : BaseQuickAdapter<DeliveryResultInfoItem, BaseViewHolder>(R.layout.delivery_finish_result_info_item) {
    override fun convert(viewHolder: BaseViewHolder, item: DeliveryResultInfoItem?) {
        viewHolder.getView<TextView>(R.id.titleTv).text = item?.title
        viewHolder.getView<TextView>(R.id.infoTv).text = item?.info

        if (item != null && item.canCopy) {
            viewHolder.getView<View>(R.id.copyFlag).visible()
            viewHolder.getView<View>(R.id.infoLayout).setOnClickListener {
                item.info.clipboard(viewHolder.itemView.context)
            }
        } else {
            viewHolder.getView<View>(R.id.copyFlag).gone()
            // A recycled row may still hold a listener from an earlier copyable item, and turning
            // clickable off stops taps from reaching it.
            viewHolder.getView<View>(R.id.infoLayout).isClickable = false
        }

    }
}
