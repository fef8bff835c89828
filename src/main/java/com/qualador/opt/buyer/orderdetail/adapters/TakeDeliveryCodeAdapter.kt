/*
 * Binds a list of pickup-code strings to rows, one code per row. While a code is null or empty,
 * the row shows a placeholder label and hides the code view. Row views are looked up lazily by the
 * holder.
 */
package com.qualador.opt.buyer.orderdetail.adapters

import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TakeDeliveryCodeAdapter : BaseQuickAdapter<String, TakeDeliveryCodeAdapter.TakeDeliveryCodeViewHolder>(R.layout.take_delivery_code_item) {


    override fun convert(viewholder: TakeDeliveryCodeViewHolder, s: String?) {
        if (s.isNullOrEmpty()) {
            viewholder.descTv?.text = "提货码生成中"
            viewholder.textview?.gone()
        } else {
            // The label is numbered only when there is more than one code, as layoutPosition plus
            // one; for example, the second row of three reads 提货码2.
            val takeDeliveryDesc = if (data.size > 1) "提货码${viewholder.layoutPosition + 1} " else "提货码 "
            viewholder.descTv?.text = takeDeliveryDesc
            viewholder.textview?.visible()
            viewholder.textview?.text = s
        }
    }

    class TakeDeliveryCodeViewHolder(view: View?) : BaseViewHolder(view) {
        /**
         * Each lookup runs once, on first access; if the holder was built with a null view, both
         * properties stay null and the ?. calls in convert do nothing.
         */
        val descTv: TextView? by lazy {
            view?.findViewById<TextView>(R.id.take_delivery_code_desc)
        }
        val textview: TextView? by lazy {
            view?.findViewById<TextView>(R.id.take_delivery_code_tv)
        }

    }

}
