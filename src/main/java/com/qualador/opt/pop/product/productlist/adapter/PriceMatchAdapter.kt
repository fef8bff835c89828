/*
 * Shows unconfirmed price-match products and can add one footer row after them. Rows are diffed by
 * productNo. A Counting instance is started when the adapter is built. submitList registers a
 * timer per product from its timeOutStamp. Each bound row then attaches a countdown callback, but
 * only when a timer exists and the status is TO_BE_CONFIRM. The footer row appears only after
 * changeFooterStatus sets showLasPageFooter. Its FooterView is cached on first bind, and release
 * cancels the counting.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.pop.EMatchStatus
import com.qualador.opt.net.model.pop.EnumProductOperate
import com.qualador.opt.net.model.pop.MatchUnconfirmedResp
import com.qualador.opt.optpublic.common.Counting
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.optpublic.widget.ProductItemContainer
import com.qualador.opt.optpublic.widget.ProductPriceItemView
import com.qualador.opt.pop.R
import com.qualador.opt.seller.order.productlist.adapter.MatchCountDownCallback

/**
 * unconfirmedType only decides whether the product cover is shown. Each click callback may be
 * null, in which case the click does nothing.
 */
class PriceMatchAdapter(private val unconfirmedType: WaitConfirmType,
                        private val onItemClick: ((MatchUnconfirmedResp, Int)->Unit)? = null,
                        private val onCancelDealClick: ((MatchUnconfirmedResp, Int)->Unit)? = null,
                        private val onAcceptDealClick: ((MatchUnconfirmedResp, Int)->Unit)? = null)
    : ListAdapter<MatchUnconfirmedResp, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * Stays null until a footer row is first bound, so status changes made before that are not
     * applied to any view.
     */
    private var footer: FooterView? = null
    /**
     * Only ever set to true, so once the footer is enabled it stays counted in getItemCount.
     */
    private var showLasPageFooter = false
    private val counting: Counting by lazy {
        Counting()
    }

    /**
     * Touching counting here forces the lazy value, so the timer runs from construction until
     * release.
     */
    init {
        counting.start()
    }

    /**
     * 绑定单个产品的数据信息
     */
    private fun bindItemHolder(
        item: MatchUnconfirmedResp,
        view: View,
        position: Int
    ){
        // The callback receives the position captured when this row was bound.
        view.findViewById<View>(R.id.ll_root).setOnClickListener {
            onItemClick?.invoke(item, position)
        }
        with(view.findViewById<ProductItemContainer>(R.id.product_root)){
            coverVisible = unconfirmedType == WaitConfirmType.POP
            setProductInfo(item)
            scanTimesVisible = false
            ivFlag.visible()
        }

        val tv_tips = view.findViewById<TextView>(R.id.tv_tips)

        (view.findViewById<ProductPriceItemView>(R.id.cur_highest_price))?.run {
            // A price above 0 is shown as money in the stress color. Zero or less shows the
            // none_price text in color_333333 instead; the view is visible either way.
            if (item.currentHighPrice > 0) {
                visible()
                setValueMoneyText(value = item.currentHighPrice,textColor = R.color.color_btn_stress_text)
            } else {
                setValueMoneyText(value = null, textColor = R.color.color_333333,
                    noSetText = R.string.none_price)
                visible()
            }
        }

        view.findViewById<LinearLayout>(R.id.price_area).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

        (view.findViewById<ProductPriceItemView>(R.id.bid_price_view)).run {
            // Visibility is decided by startPrice, but the value displayed is upAuctionPrice.
            if (item.startPrice > 0) {
                gravity = Gravity.RIGHT
                visible()
                setValueMoneyText(value = item.upAuctionPrice)
            } else {
                gone()
            }
        }

        when {
            // Statuses other than these two hide tv_tips, keeping the row height.
            item.status == EMatchStatus.TO_BT_EFFECTIVE.status -> {
                // The tip is shown only when matchBeginTime is non-null and non-empty. It then
                // reads as the begin time followed by a fixed suffix.
                if (item.matchBeginTime != null && item.matchBeginTime!!.isNotEmpty()) {
                    tv_tips.visible()
                    tv_tips.text = item.matchBeginTime + " 开始议价确认"
                } else{
                    tv_tips.invisible()
                }
            }
            item.status == EMatchStatus.TO_BE_CONFIRM.status -> {
                tv_tips.visible()
                tv_tips.text = item.notHighestDesc
            }
            else -> tv_tips.invisible()
        }
        // Listeners are attached before the buttons are hidden below. A button only responds once
        // an operate reveals it.
        view.findViewById<View>(R.id.accept_deal_btn).setOnClickListener {
            onAcceptDealClick?.invoke(item,position)
        }

        view.findViewById<View>(R.id.cancel_deal_btn).setOnClickListener {
            onCancelDealClick?.invoke(item,position)
        }

        // Both buttons are reset to gone first, because a recycled view may still show the
        // previous product's buttons.
        view.findViewById<View>(R.id.cancel_deal_btn).gone()
        view.findViewById<View>(R.id.accept_deal_btn).gone()

        // Only REFUSE_MATCH and CONFORM_MATCH reveal a button; other types and a null operates
        // list leave both hidden. When canUse is false, the button stays visible but disabled at
        // alpha 0.3. A null operateName falls back to the type's literal name.
        item.operates?.forEach {
            when(it.operateType){
                EnumProductOperate.REFUSE_MATCH.type->{
                    (view.findViewById<TextView>(R.id.cancel_deal_btn)).run {
                        isEnabled = it.canUse
                        text = it.operateName?:"REFUSE_MATCH"
                        visible()
                        alpha = if (it.canUse) 1f else 0.3f
                    }
                }
                EnumProductOperate.CONFORM_MATCH.type->{
                    (view.findViewById<TextView>(R.id.accept_deal_btn)).run {
                        isEnabled = it.canUse
                        text = it.operateName?:"CONFORM_MATCH"
                        visible()
                        alpha = if (it.canUse) 1f else 0.3f
                    }
                }
            }
        }


        // The countdown text view is tagged with the product it now shows, so a recycled view
        // carries the current productNo.
        view.findViewById<TextView>(R.id.mathing_time_cm).tag = item.productNo
        // The countdown needs both a timer registered in submitList and TO_BE_CONFIRM status.
        // Otherwise this branch hides both buttons again, overriding whatever the operates loop
        // revealed.
        if(counting.isRegisterTimer(item.productNo)  &&  item.status == EMatchStatus.TO_BE_CONFIRM.status){
            view.findViewById<View>(R.id.match_count_down_ll).visible()

            counting.registCallback(item.productNo, MatchCountDownCallback(view.findViewById(R.id.match_count_down_ll),
                view.findViewById(R.id.mathing_time_cm), item.productNo))

        }else{
            view.findViewById<View>(R.id.match_count_down_ll).gone()
            view.findViewById<View>(R.id.cancel_deal_btn).gone()
            view.findViewById<View>(R.id.accept_deal_btn).gone()
        }

        // Tip color, tip_line and background are reset to defaults before the bottom-area check.
        // This stops a recycled row from keeping the highlighted style.
        tv_tips.setTextColor(ContextCompat.getColor(view.context,R.color.black3))
        view
            .findViewById<View>(R.id.tip_line)
            .visible()
        view.findViewById<View>(R.id.match_stress_color_ll).setBackgroundColor(Color.TRANSPARENT)
        // The bottom area is hidden and then scanned. The first child other than match_bottom_line
        // that isVisible reports as visible shows the area, hides tip_line, and switches the tip
        // color and background. For example, a visible cancel button triggers this; the early
        // return skips the remaining children.
        val match_bottom_cl = view.findViewById<ViewGroup>(R.id.match_bottom_cl)
        match_bottom_cl.gone()
        val count = match_bottom_cl.childCount
        for(i in 0 until count){
            val childView = match_bottom_cl.getChildAt(i)
            if(childView != view.findViewById<View>(R.id.match_bottom_line) &&  childView.isVisible){
                view.findViewById<View>(R.id.tip_line)
                    .gone()
                match_bottom_cl.visible()
                tv_tips.setTextColor(ContextCompat.getColor(view.context,R.color.color_ff542a))
                view.findViewById<View>(R.id.match_stress_color_ll).setBackgroundColor(Color.parseColor("#FFFAF9"))
                return
            }
        }
    }


    /**
     * 改变底部footer状态
     */
    fun changeFooterStatus(status: FooterStatus) {
        // The flag makes the next count include a footer row. If no footer has been bound yet,
        // footer is null and the status is not applied.
        this.showLasPageFooter = true
        footer?.changeStatus(status)
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 rows even with the footer enabled; five items with the footer
        // enabled yield 6.
        return if (super.getItemCount() == 0) {
            0
        } else {
            super.getItemCount() + if(showLasPageFooter) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            showLasPageFooter -> {
                // With the footer enabled, only the last position is type 1. For five items, that
                // is position 5.
                if (position >= itemCount - 1) 1 else 0
            }
            ! showLasPageFooter -> 0
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            0 -> bindItemHolder(getItem(position), viewholder.itemView, position)
            1 -> {
                (footer ?:viewholder.itemView.findViewById(R.id.footer_view) as FooterView?).also {
                    footer = it
                }?.changeStatus(FooterStatus.COMPLETE)
            }
        }
    }

    override fun onCreateViewHolder(
        container: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 0 gets the footer layout.
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(container.context).inflate(
                    R.layout.price_match_product_unconfirmed_item,
                    container,
                    false
                )
            PriceMatchViewHolder(view)
        } else {
            val view = LayoutInflater.from(container.context).inflate(
                R.layout.footer_products,
                container,
                false)
            FooterViewHolder(view)
        }

    }

    override fun submitList(list: List<MatchUnconfirmedResp>?) {
        // Timers are registered for every item in the new list, keyed by productNo; a null list
        // registers none.
        super.submitList(list)
        list?.forEach {
            counting.registTimer(it.productNo,it.timeOutStamp)
        }
    }

    fun release(){
        // Stops the counting started in init.
        counting.cancel()
    }

    /**
     * Neither holder keeps view references; bindItemHolder looks each view up on every bind.
     */
    class PriceMatchViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)


    interface ProductClickListener {
        fun onItemClick(item: MatchUnconfirmedResp, position: Int)
        fun onAcceptDealClick(item: MatchUnconfirmedResp, position: Int)
        fun onRefuseDealClick(item: MatchUnconfirmedResp, position: Int)
    }

    companion object {
        /**
         * Items with the same productNo but changed fields are treated as the same row, which is
         * rebound rather than removed and reinserted.
         */
        internal val COMPARATOR = object : DiffUtil.ItemCallback<MatchUnconfirmedResp>() {
            override fun areItemsTheSame(
                oldItem: MatchUnconfirmedResp,
                newItem: MatchUnconfirmedResp
            ): Boolean = oldItem.productNo == newItem.productNo

            override fun areContentsTheSame(
                oldItem: MatchUnconfirmedResp,
                newItem: MatchUnconfirmedResp
            ): Boolean = oldItem == newItem

        }
    }

}
