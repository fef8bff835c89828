/*
 * Feeds DaiPaiTypeModel items to a FlowLayout as TextView chips, one chip per type, showing the
 * type text. Selection and deselection swap the chip's text colour and background drawable and
 * then let TagAdapter do its own handling. Both callbacks cast the view to TextView, which holds
 * because getView always inflates one.
 */
package com.qualador.opt.seller.daipai.bill.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.model.DaiPaiTypeModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SellerTransactionTypeAdapter(mList: MutableList<DaiPaiTypeModel>) : TagAdapter<DaiPaiTypeModel>(mList) {

    /**
     * The chip is restyled before super.onSelected runs. A null view fails the cast.
     */
    override fun onSelected(position: Int, view: View?) {
        (view as TextView).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundResource(R.drawable.shape_dai_pai_bill_transaction_select)
        }
        super.onSelected(position, view)
    }

    override fun unSelected(position: Int, view: View?) {
        (view as TextView).apply {
            setTextColor(ContextCompat.getColor(context, R.color.notes_color))
            setBackgroundResource(R.drawable.shape_dai_pai_bill_transaction_normal)
        }
        super.unSelected(position, view)
    }

    /**
     * A null model leaves the chip without text.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: DaiPaiTypeModel?): View =
        (LayoutInflater.from(parent?.context).inflate(R.layout.tag_dai_pai_bill_transaction_type, parent, false) as TextView).apply {
            text = t?.type
        }
}
