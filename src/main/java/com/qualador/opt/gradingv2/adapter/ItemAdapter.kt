/*
 * Shows GradingValueItem rows, each with its text, a tag hint, an illustration icon and an
 * optional warning line. The caller supplies the list through refreshData and receives row and
 * icon clicks through the two constructor callbacks. The adapter never changes selection or
 * enabled state itself, so the row callback gets the adapter back in order to refresh it. Views
 * are looked up on every bind, so the holder keeps no state.
 */
package com.qualador.opt.gradingv2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.gradingv2.viewmodel.GradingScope
import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.model.Illustration
import com.qualador.opt.p.accurategrading.model.PricePropertyValue
import com.google.android.material.textview.MaterialTextView

class ItemAdapter(
        val onItemClickListener: (ItemAdapter, Int, GradingItem2.GradingValueItem) -> Unit,
        val illustrationClickListener : (view:View, name:String, label:String, illustration: Illustration)->Unit = { _, _, _, _ -> },
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    // Replaced whole by refreshData, never edited in place.
    private var data: List<GradingItem2.GradingValueItem> = emptyList()

    // Rebinds every row, since no diff is computed.
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(data: List<GradingItem2.GradingValueItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val item = data[position]
        val linearLayout = viewHolder.itemView
        /**
         * Only the first row gets a 2dp top gap.
         */
        linearLayout.setPadding(0, if (position == 0) ScreenUtils.dip2px(2f) else 0, 0, 0)
        val pPv: PricePropertyValue = item.item
        linearLayout.findViewById<MaterialTextView>(R.id.ag_sub_item_desc).setText(pPv.value)

        linearLayout.findViewById<FrameLayout>(R.id.single_fl).isEnabled = item.isEnable
        linearLayout.findViewById<MaterialTextView>(R.id.ag_sub_item_desc).isEnabled = item.isEnable

        linearLayout.findViewById<FrameLayout>(R.id.single_fl).isSelected = item.isSelect
        /**
         * Only the last tag is shown, as a hint that is hidden when tags is null or empty.
         */
        val residue = pPv.tags?.lastOrNull()

        linearLayout.findViewById<MaterialTextView>(R.id.opt_public_seller_item_hint).visibility = if (residue != null) View.VISIBLE else View.GONE
        linearLayout.findViewById<MaterialTextView>(R.id.opt_public_seller_item_hint).text=residue?.name

        /**
         * A selected row uses the selected background whether or not it is enabled; only
         * unselected rows switch between the disabled and the normal selector background.
         */
        val bgResId = if (!item.isEnable) {
            if (item.isSelect) R.drawable.bg_item_ppv_selected
            else R.drawable.bg_item_ppv_disable
        } else {
            if (item.isSelect) R.drawable.bg_item_ppv_selected
            else R.drawable.selector_bg_item_ppv
        }
        linearLayout.findViewById<FrameLayout>(R.id.single_fl).setBackgroundResource(bgResId)

        /**
         * Passes the position captured at bind time along with the item.
         */
        linearLayout.findViewById<FrameLayout>(R.id.single_fl).setOnClickListener { onItemClickListener(this, position, item) }


        /**
         * True only when illustration is non-null with non-empty text; the icon is visible only
         * then, so the non-null assertion in its click handler holds.
         */
        val hasIllustration = !pPv.illustration?.illustrationText.isNullOrEmpty()
        linearLayout.findViewById<ImageView>(R.id.ag_sub_item_imag).visibility = if (hasIllustration) View.VISIBLE else View.GONE
        val resId = if (item.isSelect) R.drawable.public_red_question_mark else R.drawable.public_icon_question_mark
        linearLayout.findViewById<ImageView>(R.id.ag_sub_item_imag).setImageResource(resId)
        linearLayout.findViewById<ImageView>(R.id.ag_sub_item_imag).setOnClickListener {
            illustrationClickListener(it, pPv.value, "点击查看属性值注释",  pPv.illustration!!)
        }

        // 退货率预警
        val rateMsg = GradingScope.getPPvWarnHighRateMsg(pPv.id)
        /**
         * The message is looked up by value id; when it is null or empty the whole warning block
         * is hidden and its previous text is left as it was.
         */
        val rateMsgVisible = if (rateMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
        val warnMsg = linearLayout.findViewById<LinearLayoutCompat>(R.id.ll_return_warn)
        warnMsg.visibility = rateMsgVisible
        if (!rateMsg.isNullOrEmpty()) {
            linearLayout.findViewById<TextView>(R.id.tv_return_warn_mark).text = rateMsg
        }

    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): ItemViewHolder {
        val context = container.context
        // attachToRoot is false because RecyclerView attaches the row itself.
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_single_ppv, container, false)
        return ItemViewHolder(linearLayout)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
