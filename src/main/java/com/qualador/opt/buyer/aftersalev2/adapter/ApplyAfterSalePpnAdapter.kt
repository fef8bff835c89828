/*
 * Shows a list of StyleText lines, one item_ppn_ppv_desc row each, and styles each row's text view
 * by its useStressColor flag and its position. The list given to the constructor is loaded in
 * init, so the adapter shows it as soon as it is built.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.graphics.Color
import android.widget.TextView
import com.qualador.opt.buyer.R
import com.qualador.pjt.bubbleview.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ApplyAfterSalePpnAdapter(
    val desces: List<StyleText>,
    val topHasPadding: Boolean = true
) :
    BaseQuickAdapter<StyleText, BaseViewHolder>(R.layout.item_ppn_ppv_desc) {
    override fun convert(viewHolder: BaseViewHolder, data: StyleText) {
        viewHolder.getView<TextView>(R.id.item_ppn_desc_tv).text = data.text
        // Stressed rows get dark #333333 text and 8dp of bottom padding at any position, and
        // topHasPadding has no effect on them.
        if (data.useStressColor) {
            viewHolder.getView<TextView>(R.id.item_ppn_desc_tv).setPadding(0, 0, 0, dp2px(8))
            viewHolder.getView<TextView>(R.id.item_ppn_desc_tv).setTextColor(Color.parseColor("#333333"))
        } else {
            viewHolder.getView<TextView>(R.id.item_ppn_desc_tv).run {
                // The first row with topHasPadding gets only 2dp top padding and grey
                // text. All other rows get grey text and zero padding.
                if (topHasPadding && viewHolder.layoutPosition == 0) {
                    setTextColor(Color.parseColor("#9E9E9E"))
                    setPadding(0, dp2px(2), 0, 0)
                } else {
                    setTextColor(Color.parseColor("#9E9E9E"))
                    setPadding(0, 0, 0, 0)
                }
            }

        }
    }

    /**
     * Runs after the base adapter has been set up with the layout, so setNewData can fill it with
     * desces right away.
     */
    init {
        setNewData(desces)
    }
}
