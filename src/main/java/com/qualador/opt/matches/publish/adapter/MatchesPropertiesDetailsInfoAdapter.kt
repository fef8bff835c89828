/*
 * Renders a product's property details as a mixed list. Each item's itemType maps to a view-type
 * number, which chooses the layout and holder. Classification rows show a name. PPN rows show a
 * name and an edit button that opens MatchesUpdatePropertyActivity. PPV rows show a styled name
 * and one of two dots. The three divider types only inflate a layout.
 */
package com.qualador.opt.matches.publish.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.matches.publish.MatchesUpdatePropertyActivity
import com.qualador.opt.matches.publish.model.PropertiesDetailsInfoItem
import com.qualador.opt.matches.publish.model.PropertiesDetailsItemEnum
import com.qualador.opt.optpublic.R

class MatchesPropertiesDetailsInfoAdapter(var data: MutableList<PropertiesDetailsInfoItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * productId and productName are read when a PPN edit button is clicked, not at bind time. Set
     * them before then, or the defaults are sent.
     */
    var productId = 0
    var productName = ""

    // view types: 1 classification, 2 PPN, 3 PPV, 4 dashed divider, 5 white divider, 6 gray divider
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every enum value. A new item type will not
        // compile until it gets a number here, and onCreateViewHolder must also learn that number
        // or it will throw.
        return when (data[position].itemType) {
            PropertiesDetailsItemEnum.ClASSIFICATION -> {
                1
            }
            PropertiesDetailsItemEnum.PPN -> {
                2
            }
            PropertiesDetailsItemEnum.PPV -> {
                3
            }
            PropertiesDetailsItemEnum.DIVIDER_WHITE -> {
                5
            }
            PropertiesDetailsItemEnum.DIVIDER_DASH_LINE -> {
                4
            }
            PropertiesDetailsItemEnum.DIVIDER_GRAY_LINE -> {
                6
            }
        }
    }

    /**
     * The holder's class decides which binding runs. Divider holders take no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClassificationViewHolder)
            holder.bindName(data[position].name)
        else if (holder is PPNViewHolder)
            holder.bindPPN(data[position])
        else if (holder is PPVViewHolder)
            holder.bindPPV(data[position])
        else if (holder is DividerViewHolder) {

        }
    }

    /**
     * Each number from getItemViewType maps to exactly one layout. An unmapped number throws
     * IllegalStateException instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_details_info_classification, parent, false)
                return ClassificationViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_item_details_info_ppn, parent, false)
                return PPNViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_item_details_info_ppv, parent, false)
                return PPVViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_item_divier_dotted_line, parent, false)
                return DividerViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_item_divier_white, parent, false)
                return DividerViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.matches_layout_item_divier_gray, parent, false)
                return DividerViewHolder(view)
            }
            else -> {
                throw IllegalStateException("没有这种类型的ViewHolder")
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ClassificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindName(name: String) {
            itemView.findViewById<TextView>(R.id.tv_name).text = name
        }
    }

    inner class PPNViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPPN(item: PropertiesDetailsInfoItem) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // The click sends the item's id and classification from the last bind, together with
            // the adapter's productId and productName as they are at click time.
            itemView.findViewById<TextView>(R.id.btn_edit).setOnClickListener {
                itemView.context.startActivity(Intent(itemView.context, MatchesUpdatePropertyActivity::class.java)
                        .apply {
                            putExtras(MatchesUpdatePropertyActivity.setArguments(item.id, productId, productName, item.classification))
                        })
            }
        }
    }

    inner class PPVViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPPV(ppvModel: PropertiesDetailsInfoItem) {
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            val pointView = itemView.findViewById<TextView>(R.id.view_point)
            val pointDisabledView = itemView.findViewById<TextView>(R.id.view_point_enable_false)
            nameView.text = buildSpanPPVName(itemView.context, ppvModel)
            // Any nonzero ppvSelectedFlag counts as selected: the normal dot shows and the
            // disabled dot hides. Zero does the reverse.
            if (ppvModel.ppvSelectedFlag != 0) {
                pointView.visible()
                pointDisabledView.gone()
            } else {
                pointView.gone()
                pointDisabledView.visible()
            }
        }
    }

    /**
     * ppvSelectedFlag sets the name color: #9E9E9E when zero, #333333 otherwise. A nonzero
     * ppvUpdateFlag adds a highlighted update tag before the name.
     */
    private fun buildSpanPPVName(context: Context, item: PropertiesDetailsInfoItem) = if (item.ppvSelectedFlag == 0) {
        if (item.ppvUpdateFlag != 0) {
            SpannableStringBuilder().apply {
                // The tag is four characters, indices 0 to 3, followed by one space at index 4, so
                // the name starts at index 5. The tag spans therefore cover 0 to 4. The name span
                // runs from 4 to name.length + 5, which takes in the space and ends at the text's
                // end. For a name "ABC" the text has 8 characters and the name span is 4 to 8.
                append(" 更新 ")
                append(" ")
                append(item.name)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_ff542a)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//更新颜色
                setSpan(BackgroundColorSpan(Color.parseColor("#fffff1ed")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//更新背景
                setSpan(ForegroundColorSpan(Color.parseColor("#9E9E9E")), 4, item.name.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableStringBuilder().apply {
                // Without a tag the name starts at 0, so the span covers exactly the name.
                append(item.name)
                setSpan(ForegroundColorSpan(Color.parseColor("#9E9E9E")), 0, item.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } else {
        // Same layout as the unselected branch; only the name color differs.
        if (item.ppvUpdateFlag != 0) {
            SpannableStringBuilder().apply {
                append(" 更新 ")
                append(" ")
                append(item.name)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_ff542a)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//更新颜色
                setSpan(BackgroundColorSpan(Color.parseColor("#fffff1ed")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//更新背景
                setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 4, item.name.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableStringBuilder().apply {
                append(item.name)
                setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, item.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Binds nothing; the inflated divider layout alone draws the row.
     */
    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
