/*
 * Shows a list of ReportApiModel entries as selectable item views. Each item shows a name built
 * from its inspection tag and star, a formatted start price, an inspection badge and an optional
 * cart or negotiation tag. The caller passes the list to setData and an optional callback to
 * setClickListener. The adapter keeps that list by reference and changes each model's selected
 * flag in place. Tapping an unselected item makes it the only selected one, calls the callback and
 * redraws every row.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.luban.R
import com.qualador.opt.net.model.recyclerapi.ReportApiModel
import com.qualador.opt.optpublic.home.buyerhome.InspectionTag
import com.qualador.opt.optpublic.home.buyerhome.productdetail.InspectionStarTools

/**
 * Describe:成色 banner 列表适配器
 *
 */
class GoodsCodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned directly from setData, so the selected flags changed on tap are on the caller's own
     * model objects.
     */
    private var data: List<ReportApiModel> = emptyList()
    /**
     * Gets the newly selected model after a tap. When null, a tap still changes the selection.
     */
    private var listener: ((model: ReportApiModel) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_goods_overview_item, parent, false)
        // Only one holder type is created, which the cast in onBindViewHolder depends on.
        return GoodsItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = data[position]
        val goodsHolder = viewHolder as GoodsItemViewHolder
        goodsHolder.tvName.text = model.goodsName
        // The displayed name comes from InspectionStarTools, using the model's inspectionTag and
        // inspectionStar.
        goodsHolder.tvName.text = InspectionStarTools.getInspectionName(model.inspectionTag, model.inspectionStar)
        goodsHolder.tvPrice.text = "¥${model.startPrice?.toDouble()?.formatIntegerMoney()}"
        //选中状态
        if (model.selected) {
            goodsHolder.ivSelected.visibility = View.VISIBLE
            goodsHolder.tvName.setTextColor(Color.parseColor("#FF542A"))
            goodsHolder.tvPrice.setTextColor(Color.parseColor("#FF542A"))
            goodsHolder.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            goodsHolder.tvPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            goodsHolder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item_bg)
        } else {
            // Because rows are recycled, both branches set color, typeface and background, so a
            // row that was selected before loses that styling.
            goodsHolder.ivSelected.visibility = View.GONE
            goodsHolder.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            goodsHolder.tvPrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            // Picks the background by tag: QUALITY_GRANT uses item2, QUALITY_THIRD uses item3, and
            // any other value uses item1.
            when (model.inspectionTag) {
                InspectionTag.QUALITY_GRANT.type -> {
                    goodsHolder.tvName.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item2)
                }
                InspectionTag.QUALITY_THIRD.type -> {
                    goodsHolder.tvName.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item3)
                }
                else -> {
                    goodsHolder.tvName.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.tvPrice.setTextColor(Color.parseColor("#333333"))
                    goodsHolder.llGoodsItem.setBackgroundResource(R.drawable.goods_overview_bar_item1)
                }
            }
        }
        // Picks the badge image by tag whether or not the row is selected. Any other tag clears
        // the image.
        when (model.inspectionTag) {
            InspectionTag.QUALITY_GRANT.type -> {
                goodsHolder.jdxTag.setImageResource(R.drawable.goods_overview_bar_tag_jdx)
            }
            InspectionTag.QUALITY_THIRD.type -> {
                goodsHolder.jdxTag.setImageResource(R.drawable.goods_overview_bar_tag_third)
            }
            else -> {
                goodsHolder.jdxTag.setImageDrawable(null)
            }
        }
        //加购/议价标签
        var mTagText =
            if (model.isAddCart == 1) "已加购" else (if (model.isNegotiatePrice == 1) "议价中" else "")
        // Whether the badge shows depends only on isJdx, while its image depends on inspectionTag.
        goodsHolder.jdxTag.visibility = if (model.isJdx) View.VISIBLE else View.GONE
        // isAddCart wins over isNegotiatePrice. If both are 1, the text is 已加购. If neither is 1,
        // the text is empty and the tag is hidden.
        goodsHolder.tvTag.visibility = if (!TextUtils.isEmpty(mTagText)) View.VISIBLE else View.GONE
        goodsHolder.tvTag.text = mTagText

        // Only the negotiation tag gets the tag1 style. The cart tag, and the hidden empty tag,
        // get the tag2 style.
        if (mTagText == "议价中") {
            goodsHolder.tvTag.setTextColor(Color.parseColor("#ffffffff"))
            goodsHolder.tvTag.setBackgroundResource(R.drawable.goods_overview_bar_item_tag1)
        } else {
            goodsHolder.tvTag.setTextColor(Color.parseColor("#ffff542a"))
            goodsHolder.tvTag.setBackgroundResource(R.drawable.goods_overview_bar_item_tag2)
        }
        // The click handler keeps the model bound at this point. Tapping an already selected row
        // does nothing.
        goodsHolder.itemView.setOnClickListener {
            if (!model.selected) {
                // Clears every flag first, so at most one model is selected after the tap.
                data.forEach {
                    it.selected = false
                }
                //选中状态
                model.selected = true
                listener?.invoke(model)
                // A full refresh is needed because the row that was selected before may be
                // anywhere in the list and must be restyled.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Flags already set in the new list are shown as they are.
     */
    fun setData(data: MutableList<ReportApiModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    fun setClickListener(listener: ((model: ReportApiModel) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Looks up the child views once per holder, so binding does not call findViewById again.
     */
    inner class GoodsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val llGoodsItem: LinearLayout = itemView.findViewById(R.id.ll_goods_item)
        val jdxTag: ImageView = itemView.findViewById(R.id.tag_jdx)
        val ivSelected: ImageView = itemView.findViewById(R.id.iv_selected)
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)
    }
}
