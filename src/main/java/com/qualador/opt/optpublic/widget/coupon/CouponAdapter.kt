/*
 * Feeds a RecyclerView with one mutable list that mixes coupon section labels and coupon entries,
 * filled in display order through addCouponData and addCouponLabel and emptied by clear. Each
 * element's type value becomes the view type, which picks the holder and layout in
 * onCreateViewHolder and decides the cast in onBindViewHolder. When checkable is true, tapping an
 * entry makes it the only checked one or unchecks it, and getCheckedData and getCheckedPosition
 * read that choice back. Every change calls notifyDataSetChanged, so the whole list is rebound
 * each time.
 */
package com.qualador.opt.optpublic.widget.coupon

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sublitDemical

class CouponAdapter(val checkable:Boolean=false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Labels and entries share this list, so adapter positions count both kinds.
     */
    private var data: MutableList<CouponData> = mutableListOf()
    /**
     * 添加优惠券数据
     *  checkedInstanceNo 原有的勾选,则直接勾选
     * */
    fun addCouponData(data: List<CouponItem>,checkedInstanceNo:String?=null) {
        // Items are appended after what is already there; nothing is replaced. With a
        // checkedInstanceNo, every incoming item's flag is overwritten, true only where instanceNo
        // matches; without one, the flags are kept as passed in.
        val list = this.data
        checkedInstanceNo?.let { instanceNo->
            data.forEach { item->
                item.isChecked = item.instanceNo==instanceNo
            }
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 添加优惠券label
     * */
    fun addCouponLabel(label:String){
        val list = this.data
        list.add(CouponLabel(label))
        notifyDataSetChanged()
    }

    /**
     * 清空内容
     * */
    fun clear(){
        this.data.clear()
        notifyDataSetChanged()
    }

    /**
     * 获取勾选的数据
     * */
    fun getCheckedData():CouponItem?{
        // isChecked is nullable, so only an explicit true counts; returns null when nothing is
        // checked.
        return data.filterIsInstance<CouponItem>().firstOrNull { it.isChecked == true  }
    }

    /**
     * 获取勾选的位置
     * */
    fun getCheckedPosition():Int{
        // Returns the adapter position, labels included, or -1 when no entry is checked.
        return data.indexOfFirst { it is CouponItem && it.isChecked == true  }
    }

    fun getDataByInstanceNoNo(instanceNo:String):CouponItem?{
        return data.filterIsInstance<CouponItem>().firstOrNull { it.instanceNo == instanceNo  }
    }

    /**
     * The casts hold only while each element's type agrees with its class, LABEL for CouponLabel
     * and the other values for CouponItem, because getItemViewType chose the holder from that
     * value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder){
            holder.bind(data[position] as CouponLabel)
        }else if (holder is ItemViewHolder){
            holder.bind(data[position] as CouponItem)
        }
    }

    /**
     * Only BUYER_HAS_USE gets the white layout; every other non-label value, including unknown
     * ones, falls back to the standard item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == CouponItemType.LABEL.value -> {
                TitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_content_label, parent, false)
                )
            }
            viewType == CouponItemType.SELLER.value -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_content_item, parent, false)
                )
            }
            viewType == CouponItemType.BUYER.value -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_content_item, parent, false)
                )
            }
            viewType == CouponItemType.BUYER_HAS_USE.value -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_white_content_item, parent, false)
                )
            }
            viewType == CouponItemType.BUYER_SERVICE_FEE.value -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_content_item, parent, false)
                )
            }
            else -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_coupon_content_item, parent, false)
                )
            }
        }
    }

    fun getDataByPosition(position: Int):CouponData?{
        return data.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
       // Throws for a position outside the list, unlike getDataByPosition, which returns null.
       return data[position].type.value
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
        fun bind(model: CouponLabel){
            tvLabel.text = model.label
        }
    }

    /**
     * Most views are nullable because the two item layouts need not contain every id. ivMore is
     * used without null checks, so both layouts must contain iv_more.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llAmount = itemView.findViewById<LinearLayout?>(R.id.ll_amount)
        private val llFreeFee = itemView.findViewById<LinearLayout?>(R.id.ll_free_fee)
        private val flTag = itemView.findViewById<FrameLayout?>(R.id.fl_tag)
        private val tvFreeFee: TextView? = itemView.findViewById(R.id.tv_free_fee)
        private val tvSubtract: TextView? = itemView.findViewById(R.id.tv_subtract)
        private val tvMin: TextView? = itemView.findViewById(R.id.tv_min)
        private val tvName: TextView? = itemView.findViewById(R.id.tv_name)
        private val tvScene: TextView? = itemView.findViewById(R.id.tv_scene)
        private val tvTime: TextView? = itemView.findViewById(R.id.tv_time)
        private val tvRemark: TextView? = itemView.findViewById(R.id.tv_remark)
        private val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)
        private val layoutTop = itemView.findViewById<View?>(R.id.layout_top)
        private val layoutBottom = itemView.findViewById<View?>(R.id.layout_bottom)
        private val ivTag = itemView.findViewById<ImageView?>(R.id.iv_tag)
        private val tvPrompt = itemView.findViewById<TextView?>(R.id.tv_prompt)
        private val tvCount = itemView.findViewById<TextView?>(R.id.tv_count)
        private val checkbox = itemView.findViewById<CheckBox?>(R.id.checkbox)

        fun bind(item: CouponItem){
            val context = itemView.context
            if (checkable){
                val checked = item.isChecked ?: false
                checkbox?.visibility = View.VISIBLE
                checkbox?.isChecked = checked
                // checked is captured at bind time. A tap clears every entry, then sets this one
                // to the opposite, so a checked entry becomes unchecked and an unchecked one
                // becomes the single selection; the full refresh rebinds every row so each
                // listener captures the new state.
                itemView.setOnClickListener{
                    data.filterIsInstance<CouponItem>().forEach {
                        it.isChecked = false
                    }
                    item.isChecked = !checked
                    notifyDataSetChanged()
                }
            }else{
                checkbox?.visibility = View.GONE
                // Replaces any listener left from an earlier bind of this recycled view.
                itemView.setOnClickListener {  }
            }
            // sceneType 1 picks the alternate drawables; any other value, including null, uses the
            // default set.
            when(item.sceneType){
                1->{
                    layoutTop?.setBackgroundResource(R.drawable.bg_coupon_content_top2)
                    layoutBottom?.setBackgroundResource(R.drawable.bg_coupon_content_bottom2)
                    ivTag?.setImageResource(R.drawable.bg_coupon_count2)
                }
                else->{
                    layoutTop?.setBackgroundResource(R.drawable.bg_coupon_content_top)
                    layoutBottom?.setBackgroundResource(R.drawable.bg_coupon_content_bottom)
                    ivTag?.setImageResource(R.drawable.bg_coupon_count)
                }
            }


            // Setting a background resource can apply the drawable's own padding to the view, so
            // padding is reset to zero after each background change.
            layoutTop?.setPadding(0,0,0,0)
            layoutBottom?.setPadding(0,0,0,0)
            ivTag?.setPadding(0,0,0,0)
            // Only null hides the tag; an empty tagText still shows an empty tag.
            if (item.tagText!=null){
                tvCount?.text = item.tagText
                flTag?.visibility = View.VISIBLE
            }else{
                flTag?.visibility = View.GONE
            }

            // Service-fee coupons replace the amount block with a fixed text and skip the amount
            // and minimum fields.
            if (item.itemType == CouponItemType.BUYER_SERVICE_FEE){
                llAmount?.visibility = View.GONE
                llFreeFee?.visibility = View.VISIBLE
                tvFreeFee?.text = "免交易\n服务费"
            }else{
                llFreeFee?.visibility = View.GONE
                llAmount?.visibility = View.VISIBLE
                // A null or zero amount hides the amount text.
                if (item.amount!=null && item.amount!=0){
                    tvSubtract?.visibility = View.VISIBLE
                    tvSubtract?.let {
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append("￥${item.amount.formatMoney().sublitDemical()}")
                        // Range 0 to 1 covers only the leading ￥ character, so the symbol gets a
                        // 15dp size converted to pixels and truncated to Int, while the digits
                        // keep the TextView's own size.
                        spannableStringBuilder.setSpan(
                            AbsoluteSizeSpan(15.0.dp2px(context).toInt()),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = SpannedString(spannableStringBuilder)
                    }
                }else{
                    tvSubtract?.visibility = View.GONE
                }
                val minLimit = item.minLimit
                // A null minLimit, or one of zero or less, shows the zero-threshold text.
                if (minLimit != null && minLimit.toFloat() > 0f){
                    tvMin?.text = "满${minLimit.toString().sublitDemical()}可用"
                }else {
                    tvMin?.text = "满0可用"
                }
            }

            tvName?.text = item.name
            tvScene?.text = item.sceneText
            tvTime?.text = item.timeText.toString()

            // The text is set in both cases, but the prompt is shown only when it is non-empty.
            if (item.prompt.isNullOrEmpty()){
                tvPrompt?.visibility = View.GONE
            }else{
                tvPrompt?.visibility = View.VISIBLE
            }
            tvPrompt?.text = item.prompt

            // The expand arrow appears only when there is a remark to reveal.
            if (item.remark.isNullOrEmpty()){
                ivMore.visibility = View.GONE
            }else{
                ivMore.visibility = View.VISIBLE
            }
            // Each bind starts collapsed with the down arrow, so a recycled view does not keep
            // another item's expanded remark.
            tvRemark?.gone()
            ivMore.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
            // Toggles on tvRemark's current visibility; the remark text is filled in only when
            // expanding.
            ivMore.setOnClickListener {
                if (tvRemark?.visibility==View.VISIBLE){
                    tvRemark?.gone()
                    ivMore.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
                }else{
                    tvRemark?.text = item.remark
                    tvRemark?.visible()
                    ivMore.setImageResource(R.drawable.quality_report_view_arrow_up_icon)
                }
            }
        }

    }

    fun isEmpty(): Boolean {
        // Labels count too, so a list holding only labels is not empty.
        return data.isEmpty()
    }
}
