/*
 * Binds a list of delivery orders to a RecyclerView: one expandable card per order, plus a footer
 * row that appears only when the list is not empty. Each bind rebuilds the card from the
 * DeliveryManagementModel at its position: the header, price, a tip that depends on status, the
 * logistics block and the tab bar. A child DeliveryItemProductAdapter shows the goods of whichever
 * tab is checked in the card's RadioGroup. A countdown started for an order is kept on its view
 * holder, so the next bind cancels it, and in a map keyed by order id, so cancelAllTimers can stop
 * all recorded timers at once. The data-changing methods notify the RecyclerView themselves, and
 * click and timer-finished events go to listeners set from outside.
 */
package com.qualador.opt.pop.delivery.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.numberFormat
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.interfaces.DeliveryCountDownTimerFinishedListener
import com.qualador.opt.pop.delivery.interfaces.DeliveryManagementClickListener
import com.qualador.opt.pop.delivery.models.BusinessTagCode
import com.qualador.opt.pop.delivery.models.DeliveryManagementModel
import com.qualador.opt.pop.delivery.ui.activities.DeliveryProductV3Activity

import java.math.BigDecimal

/**
 * Order rows use layoutResId; the footer uses a fixed layout. tabStatus controls folding and the
 * goods adapters: 2 opens each card on bind, and 3, 4 and 5 are passed on as updateSealingBag =
 * true. packUpSuccess is handed unchanged to each card's goods adapter.
 */
class DeliveryManagementAdapter(
    private val activity: BaseActivity,
    private val layoutResId: Int,
    private val tabStatus: Int? = 0,
    var footerStatus: FooterStatus = FooterStatus.EMPTY,
    val packUpSuccess: (String, String?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the order id when a card's top area, bottom area or a goods row is tapped; while
     * null, those taps do nothing.
     */
    private var mClickListener: DeliveryManagementClickListener? = null

    /**
     * Given the order id when a countdown reaches zero; it is read at that moment, so it can be
     * set after binding.
     */
    private var mTimerFinishedListener: DeliveryCountDownTimerFinishedListener? = null
    /**
     * Orders in display order; the footer sits at index mDatas.size and has no entry here.
     */
    private var mDatas: MutableList<DeliveryManagementModel> = ArrayList()

    /**
     * 取消计时
     */
    private val mTimers: HashMap<String, CountDownTimer?> = hashMapOf()

    /**
     * Position mDatas.size is the footer. Any other position is rebuilt from its model, because
     * the holder may have shown a different order before, so the views touched here are either set
     * or reset first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == mDatas.size) {
            bindFooter(holder, position)
        } else {
            holder as ItemViewHolder
            holder.run {
                val rg = itemView.findViewById<RadioGroup>(R.id.p_delivery_rg)
                // This first listener only bolds the checked tab. The status 1, 3, 4, 5 and 2
                // branches below replace it with one that also swaps the goods list and unfolds
                // the card; until then, checks made by fold and setDefCheckedStatus change
                // typefaces only.
                rg.setOnCheckedChangeListener { _, checkedId ->
                    setRbTypeface(rg, checkedId)
                }
                // The starting fold state comes from tabStatus: 2 opens the card with the first
                // visible tab checked, and any other value, including null, folds it. The status
                // branches below can still fold the card again.
                when (tabStatus) {
                    2 -> {
                        unfold(itemView)
                        setDefCheckedStatus(rg)
                    }
                    else -> fold(rg, itemView)
                }
                // Stops the countdown left over from the order this recycled holder showed last,
                // so its onTick no longer writes into this card.
                holder.countDownTimer?.cancel()
                val model = mDatas[position]
                // 订单id
                val text =
                    itemView.context.getString(R.string.p_delivery_format_delivery_order_id, model.orderId)
                // The colour span covers the last six characters of the formatted text; for
                // example, a 20-character text is coloured from index 14 to 20. The formatted
                // string needs at least six characters, or setSpan throws.
                val spanable = SpannableStringBuilder(text)
                val colorDDD = Color.parseColor("#FF542A")
                spanable.setSpan(
                    ForegroundColorSpan(colorDDD),
                    text.length - 6,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                itemView.findViewById<TextView>(R.id.p_delivery_order_id)?.text = spanable
                // 状态
                when (model.businessTagCode) {
                    // Each known business tag code picks its own flag drawable and shows the tag
                    // view; any other code hides it, which also clears a flag left on a recycled
                    // card.
                    BusinessTagCode.POP.type -> {
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).setImageResource(R.drawable.pop_flag)
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).visible()
                    }
                    BusinessTagCode.PAIPAI.type -> {
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).setImageResource(R.drawable.paipai_flag)
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).visible()
                    }
                    BusinessTagCode.BAOMAI.type -> {
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).setImageResource(R.drawable.baomai_tag)
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).visible()
                    }
                    BusinessTagCode.DIAOBO.type -> {
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).setImageResource(R.drawable.diaobo_flag)
                        itemView.findViewById<ImageView>(R.id.p_delivery_tag).visible()
                    }
                    else -> itemView.findViewById<ImageView>(R.id.p_delivery_tag).gone()
                }

                // Status 3 shows a fixed label in place of model.statusName.
                if (model.status == 3) {
                    itemView.findViewById<TextView>(R.id.p_delivery_state)?.text = "待取件"
                } else {
                    itemView.findViewById<TextView>(R.id.p_delivery_state)?.text = model.statusName
                }
                // 总数量
                itemView.findViewById<TextView>(R.id.p_delivery_total_count)?.text = model.productCount.toString()
                // 总金额
                model.productPrice?.run {
                    // BigDecimal equals also compares scale, so only a zero of scale 0 shows the
                    // placeholder text and hides the amount; a value such as 0.00 takes the else
                    // branch and is shown as a price.
                    if (BigDecimal.ZERO == this) {
                        itemView.findViewById<TextView>(R.id.p_delivery_tv_total_price).text = "物品总价获取中"
                        itemView.findViewById<TextView>(R.id.p_delivery_tv_total_price).visible()
                        itemView.findViewById<TextView>(R.id.p_delivery_total_price).gone()
                    } else {
                        itemView.findViewById<TextView>(R.id.p_delivery_tv_total_price)
                            .text = itemView.context.getString(R.string.p_delivery_product_total_price_without_unit_colon)

                        itemView.findViewById<TextView>(R.id.p_delivery_total_price).text = "¥" + numberFormat()
                        itemView.findViewById<TextView>(R.id.p_delivery_total_price).visible()
                        itemView.findViewById<TextView>(R.id.p_delivery_tv_total_price).visible()
                    }
                } ?: let {
                    // A null price hides both the price label and the amount.
                    itemView.findViewById<TextView>(R.id.p_delivery_total_price).gone()
                    itemView.findViewById<TextView>(R.id.p_delivery_tv_total_price).gone()
                }


                // 时间
                itemView.findViewById<TextView>(R.id.p_delivery_create_date)?.text = model.createDate
                // 收起展开区域点击
                itemView.findViewById<RelativeLayout>(R.id.ll_pack_up).setOnClickListener {
                    // 是否展开
                    val isExpand = itemView.findViewById<RecyclerView>(R.id.item_list_rv).visibility == View.VISIBLE
                    // Expanding never calls unfold directly. Clearing the group and then checking
                    // the first enabled tab fires the checked-change listener, which unfolds the
                    // list, even when that tab is the last one, which fold already checked. If no
                    // tab is enabled, nothing happens and the row stays folded.
                    if (isExpand) {
                        fold(rg, itemView)
                    } else {
                        // 选中第一个可用的
                        for (childIndex in 0 until rg.childCount) {
                            val childAt = rg.getChildAt(childIndex) as RadioButton
                            if (childAt.isEnabled) {
                                rg.clearCheck()
                                childAt.isChecked = true
                                return@setOnClickListener
                            }
                        }
                    }
                }
                //下部分，根据状态条件判断来显示不同的按钮和内容
                itemView.findViewById<LuBanButton>(R.id.p_delivery_operation_button).gone()
                // All optional bottom parts are hidden here first, and each status branch then
                // shows only what it needs, so nothing from the holder's previous order stays
                // visible.
                itemView.findViewById<TextView>(R.id.p_delivery_express_tip).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_logistics)?.gone()
                itemView.findViewById<LinearLayout>(R.id.ll_delivery_time)?.gone()
                when (model.status) {
                    // Statuses 1 and 2 both show a live countdown in the tip. Only status 1 also
                    // shows the operation button, which opens DeliveryProductV3Activity for this
                    // order and its business tag code.
                    1, 2 -> {
                        itemView.findViewById<TextView>(R.id.p_delivery_express_tip).visible()
                        if (model.status == 2) {
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip)
                                .setBackgroundResource(R.drawable.bg_corners_bottom_right_left)
                            itemView.findViewById<LuBanButton>(R.id.p_delivery_operation_button).gone()

                        } else {
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip)
                                .setBackgroundResource(R.drawable.p_delivery_bg_solid_ffaf9_rect)
                            itemView.findViewById<LuBanButton>(R.id.p_delivery_operation_button).visible()
                            itemView.findViewById<LuBanButton>(R.id.p_delivery_operation_button).setOnClickListener {
                                DeliveryProductV3Activity.start(
                                    itemView.context,
                                    model.orderId,
                                    businessTagCode = model.businessTagCode
                                )
                            }

                        }
                        // Milliseconds left until model.remainTimestamp; for example, a stamp
                        // 90,000 ms ahead gives 90000 and a timer that ticks about once a second.
                        // A negative value means the deadline has passed, so the tip shows the
                        // zero formatting and no timer starts.
                        val remainTimes = model.remainTimestamp - System.currentTimeMillis()
                        if (remainTimes < 0) {
                            // Each "x" in remainTimesDesc is replaced by the formatted time left;
                            // a null description leaves the tip text null.
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip)?.text =
                                model.remainTimesDesc?.replace("x", TimeUtils.formatLeftTime(0, false, true, false))
                        } else {
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip)?.text =
                                model.remainTimesDesc?.replace("x", TimeUtils.formatLeftTime(remainTimes, false, true, false))
                            holder.countDownTimer?.cancel()
                            // Rewrites the tip about once a second until remainTimes has elapsed,
                            // unless the next bind of this holder or cancelAllTimers stops it
                            // first.
                            holder.countDownTimer = object : CountDownTimer(remainTimes, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    itemView.findViewById<TextView>(R.id.p_delivery_express_tip)?.run {
                                        val text = TimeUtils.formatLeftTime(millisUntilFinished, false, true, false)
                                        itemView.findViewById<TextView>(R.id.p_delivery_express_tip)?.text =
                                            model.remainTimesDesc?.replace("x", text)
                                    }

                                }

                                // At zero the tip keeps its last text, and the finished listener
                                // is notified with the order id.
                                override fun onFinish() {
                                    mTimerFinishedListener?.onDeliveryCountDownTimerFinished(model.orderId)
                                }

                            }
                                .start()
                            // Also recorded by order id so cancelAllTimers can reach timers whose
                            // holders are no longer bound; a later bind of the same order
                            // overwrites the entry.
                            mTimers[model.orderId] = holder.countDownTimer
                        }
                        // The tip is shown only when it has text, so a null or empty
                        // remainTimesDesc hides it.
                        itemView.findViewById<TextView>(R.id.p_delivery_express_tip).visibility =
                            if (itemView.findViewById<TextView>(R.id.p_delivery_express_tip).text.isNotEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                    //已经拣货
                    3 -> {
                        // Status 3 shows expressName and expressId joined by a space; the
                        // delivery-time row appears only when sfDate is not empty.
                        itemView.findViewById<LinearLayout>(R.id.ll_logistics)?.visible()
                        itemView.findViewById<TextView>(R.id.tv_logisticsno)?.text =
                            model.expressName + " " + model.expressId
                        itemView.findViewById<TextView>(R.id.tv_delivery_time)?.text = model.sfDate
                        itemView.findViewById<LinearLayout>(R.id.ll_delivery_time)?.visibility =
                            if (model.sfDate.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    // Status 4 shows the logistics block. When the layout has a tip view, it also
                    // builds a deadline sentence from receiverDeadlineTimeTip, and hides the tip
                    // when that value is null or blank.
                    4 -> {
                        itemView.findViewById<LinearLayout>(R.id.ll_logistics)?.visible()
                        if (itemView.findViewById<TextView>(R.id.p_delivery_express_tip) != null) {
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip).visibility =
                                if (model.receiverDeadlineTimeTip.isNullOrBlank()) View.GONE else View.VISIBLE
                            // Only the deadline part is bold: the span starts after the
                            // two-character prefix and ends where the tip ends, so a 5-character
                            // tip covers indices 2 to 7. With SPAN_INCLUSIVE_EXCLUSIVE, the suffix
                            // appended next does not pick up the bold style.
                            val bold = SpannableStringBuilder()
                            bold.append("请于")
                            val boldStart = bold.length
                            bold.append(model.receiverDeadlineTimeTip ?: "")
                            bold.setSpan(StyleSpan(Typeface.BOLD), boldStart, bold.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            bold.append("送到指定仓库，否则订单将自动取消")
                            itemView.findViewById<TextView>(R.id.p_delivery_express_tip).text = SpannedString(bold)
                        }
                        // With an empty express name, a fixed placeholder takes the logistics
                        // line, and expressId is not shown.
                        if (model.expressName.isEmpty()) {
                            itemView.findViewById<TextView>(R.id.tv_logisticsno)?.text = "暂无"
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_logisticsno)?.text =
                                model.expressName + " " + model.expressId
                        }
                    }
                    else -> itemView.findViewById<TextView>(R.id.p_delivery_express_tip).gone()
                }
                // The tip background is chosen last, from whether the operation button ended up
                // visible, so it overrides the background set in the status 1 and 2 branch; for
                // status 2 the button is gone, so the rounded shape is used.
                if (itemView.findViewById<LuBanButton>(R.id.p_delivery_operation_button).visibility == View.VISIBLE) {
                    itemView.findViewById<TextView>(R.id.p_delivery_express_tip)
                        .setBackgroundResource(R.drawable.p_delivery_bg_solid_ffaf9_rect)
                } else {
                    itemView.findViewById<TextView>(R.id.p_delivery_express_tip)
                        .setBackgroundResource(R.drawable.shape_rounded_product_tips)
                }
                // 取件数据
                val adapter = DeliveryItemProductAdapter(activity,
                    model.orderId,
                    updateSealingBag = when (tabStatus) {
                        // Tabs 3, 4 and 5 hide the sealing-bag update button on every goods row.
                        3, 4, 5 -> true
                        else -> false
                    },
                    businessTagCode = model.businessTagCode,
                    onItemClick = {
                        mClickListener?.onDeliveryItemClicked(model.orderId)
                    },
                    packUpSuccess = { itemNo, result -> packUpSuccess(itemNo, result) })
                // A new goods adapter is created on each bind just above, and the status branches
                // below choose its data. This label heads the first tab for statuses 1, 3 and 5;
                // status 4 uses a different one.
                val checkingStatusStr = "已拣货"
                when (model.status) {
                    // These statuses show two tabs: the first over handPickIngGoods and the second
                    // over hasCanceled, each labelled with its count, so 3 goods gives the label
                    // followed by 3. A tab with no goods is disabled, which makes the expand
                    // handler skip it, and the third child is hidden. The card is folded whatever
                    // tabStatus is.
                    1, 3, 4, 5 -> {
                        itemView.findViewById<RecyclerView>(R.id.item_list_rv).gone()
                        // fold runs while the typeface-only listener is still attached, so
                        // checking the last child here neither swaps data nor unfolds the card.
                        fold(rg, itemView)
                        val tabStringsNotPack =
                            mutableListOf(if (4 == model.status) "已发货" else checkingStatusStr, "已取消")
                        for (i in 0 until rg.childCount) {
                            val rb = rg.getChildAt(i) as RadioButton
                            val items = model.handPickIngGoods.size
                            when (i) {
                                0 -> {
                                    rb.isEnabled = items != 0
                                    rb.text = tabStringsNotPack[i] + items
                                    rb.visible()
                                }
                                1 -> {
                                    val canceledItems = model.hasCanceled.size
                                    rb.isEnabled = canceledItems != 0
                                    rb.text = tabStringsNotPack[i] + canceledItems
                                    rb.visible()
                                }
                                2 -> {
                                    rb.gone()
                                }
                            }
                        }
                        // From here on, checking a tab loads its goods and opens the card. rb1
                        // maps to handPickIngGoods and rb2 to hasCanceled; any other id, such as
                        // -1 from clearCheck, only changes typefaces and unfolds.
                        rg.setOnCheckedChangeListener { radioGroup, checkedId ->
                            when (radioGroup.checkedRadioButtonId) {
                                R.id.rb1 -> adapter.setData(model.handPickIngGoods)
                                R.id.rb2 -> adapter.setData(model.hasCanceled)
                            }
                            setRbTypeface(rg, checkedId)
                            if (itemView.findViewById<RecyclerView>(R.id.item_list_rv).visibility != View.VISIBLE) {
                                unfold(itemView)
                            }
                        }
                        // The starting list is the first tab's goods, or the cancelled goods when
                        // there are none, so the adapter has data before any tab is checked.
                        val dataForTab = model.handPickIngGoods
                        if (dataForTab.isEmpty()) {
                            adapter.setData(model.hasCanceled)
                        } else {
                            adapter.setData(dataForTab)
                        }
                    }
                    // Status 9999 keeps the typeface-only listener, checks the first visible tab
                    // and opens the card; this branch sets neither the tab texts nor the goods
                    // adapter's data.
                    9999 -> {
                        setDefCheckedStatus(rg)
                        unfold(itemView)
                    }
                    // Status 2 shows all three tabs, over toPickIngGoods, handPickIngGoods and
                    // hasCanceled, with their counts, and disables the empty ones. The fold state
                    // stays as tabStatus set it.
                    2 -> {
                        val tabStrings = mutableListOf("待拣货", "已拣货", "已取消")

                        for (i in 0 until rg.childCount) {
                            val rb = rg.getChildAt(i) as RadioButton
                            when (i) {
                                0 -> {
                                    val items = model.toPickIngGoods.size
                                    rb.isEnabled = items != 0
                                    rb.text = tabStrings[i] + items
                                    rb.visible()
                                }
                                1 -> {
                                    val items = model.handPickIngGoods.size
                                    rb.isEnabled = items != 0
                                    rb.text = tabStrings[i] + items
                                    rb.visible()
                                }
                                2 -> {
                                    val items = model.hasCanceled.size
                                    rb.isEnabled = items != 0
                                    rb.text = tabStrings[i] + items
                                    rb.visible()
                                }
                            }
                        }
                        // Any id other than rb1 and rb2 loads hasCanceled. That includes the -1
                        // reported when the expand handler clears the group; the check that
                        // follows then loads the right list. Each check also unfolds the card if
                        // it is folded.
                        rg.setOnCheckedChangeListener { radioGroup, checkedId ->
                            when (radioGroup.checkedRadioButtonId) {
                                R.id.rb1 -> adapter.setData(model.toPickIngGoods)
                                R.id.rb2 -> adapter.setData(model.handPickIngGoods)
                                else -> adapter.setData(model.hasCanceled)
                            }
                            setRbTypeface(rg, checkedId)
                            if (itemView.findViewById<RecyclerView>(R.id.item_list_rv).visibility != View.VISIBLE) {
                                unfold(itemView)
                            }
                        }
                        // Starts on the to-pick goods, which belong to the first tab.
                        adapter.setData(model.toPickIngGoods)
                    }
                }
                // Each bind installs the new goods adapter and a new vertical LinearLayoutManager;
                // with nested scrolling off, the inner list does not scroll on its own.
                itemView.findViewById<RecyclerView>(R.id.item_list_rv)?.run {
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                    this.isNestedScrollingEnabled = false
                }
                // Taps on the top and bottom areas report the same order id as a tap on a goods
                // row.
                itemView.findViewById<RelativeLayout>(R.id.rl_top)?.setOnClickListener {
                    mClickListener?.onDeliveryItemClicked(model.orderId)
                }
                itemView.findViewById<LinearLayout>(R.id.ll_delivery_bottom)?.setOnClickListener {
                    mClickListener?.onDeliveryItemClicked(model.orderId)
                }
            }
        }
    }

    /**
     * Checking the last child is what makes a later tab tap count as a change. The expand click
     * handler clears the group first, so its check counts as a change even for the last child.
     */
    private fun fold(rg: RadioGroup, it: View) {
        (rg.getChildAt(rg.childCount - 1) as RadioButton).isChecked = true
        // The pack-up click handler reads this RecyclerView's visibility to decide between fold
        // and expand, so hiding it here is what marks the card as folded.
        it.findViewById<RecyclerView>(R.id.item_list_rv).gone()
        it.findViewById<View>(R.id.p_delivery_item_divider_2).gone()
        it.findViewById<View>(R.id.p_delivery_item_divider_3).gone()
        // Icon and label switch to the expand prompt; unfold switches both back.
        it.findViewById<ImageView>(R.id.iv_pack_up).setImageDrawable(it.context.getDrawable(R.mipmap.ico_pack_donwn))
        it.findViewById<TextView>(R.id.tv_pack_up).text = "展开"
    }

    /**
     * Shows the goods list and dividers and sets the collapse icon and label. It does not touch
     * which tab is checked, so the list keeps whatever data the last check loaded.
     */
    private fun unfold(it: View) {
        it.findViewById<RecyclerView>(R.id.item_list_rv).visible()
        it.findViewById<View>(R.id.p_delivery_item_divider_2).visible()
        it.findViewById<View>(R.id.p_delivery_item_divider_3).visible()
        it.findViewById<ImageView>(R.id.iv_pack_up).setImageDrawable(it.context.getDrawable(R.mipmap.ico_pack_up))
        it.findViewById<TextView>(R.id.tv_pack_up).text = "收起"
    }

    /**
     * Checks the first child for which isVisible holds, even if that child is disabled; if no
     * child qualifies, nothing is checked. The listener attached at that moment decides whether
     * data or fold state change too.
     */
    private fun setDefCheckedStatus(rg: RadioGroup) {
        for (childIndex in 0 until rg.childCount) {
            val childAt = rg.getChildAt(childIndex) as RadioButton
            if (childAt.isVisible) {
                childAt.isChecked = true
                break
            }
        }
    }

    /**
     * checkedId is the checked button's view id. When the group is cleared, checkedId is -1 and
     * every tab gets the default typeface.
     */
    private fun setRbTypeface(rg: RadioGroup, checkedId: Int) {
        for (i in 0 until rg.childCount) {
            val rgd = rg.getChildAt(i) as RadioButton
            if (rgd.id != checkedId) {
                rgd.typeface = Typeface.DEFAULT
            } else {
                rgd.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    /**
     * Uses the footer layout for the footer view type that getItemViewType returns, and inflates
     * layoutResId for any other type. The footer gets 12 px of top padding, since setPadding takes
     * pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -10086 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.public_include_list_footer_nomore, parent, false)
                val fl = view.findViewById<FrameLayout>(R.id.fl_footer)
                fl.setPadding(0, 12, 0, 0)
                FooterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
                ItemViewHolder(view)
            }
        }
    }

    /**
     * footerStatus is read only here, so after it changes, the footer at position mDatas.size must
     * be rebound before the new status shows.
     */
    private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FooterViewHolder
        holder.footer.changeStatus(footerStatus)
    }

    /**
     * A footer row is added only when there is at least one order: 3 orders give 4 items with the
     * footer at position 3, and an empty list gives 0.
     */
    override fun getItemCount(): Int = if (mDatas.isEmpty()) 0 else mDatas.size + 1

    /**
     * Must agree with onBindViewHolder, which tests the same position, and with
     * onCreateViewHolder, which tests the same footer type value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == mDatas.size) -10086 else 222
    }

    /**
     * Replaces any earlier listener; passing null turns the taps off.
     */
    fun setClickListener(mClickListener: DeliveryManagementClickListener?) {
        this.mClickListener = mClickListener
    }

    fun setTimerFinishedListener(mTimerFinishedListener: DeliveryCountDownTimerFinishedListener?) {
        this.mTimerFinishedListener = mTimerFinishedListener
    }

    /**
     * Appends after the existing orders and rebinds everything, footer included, because its
     * position moves.
     */
    fun addData(data: List<DeliveryManagementModel>) {
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A linear scan that returns the position of the first order with this id, or -1 when none
     * matches. This is also the adapter position, since the footer comes after all orders.
     */
    fun index(orderId: String): Int {
        var index = 0
        for (i in mDatas) {
            if (orderId == i.orderId) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Removes the first order with this id and notifies the removal; an unknown id changes
     * nothing. The order's entry in mTimers remains until cancelAllTimers.
     */
    fun remove(orderId: String) {
        mDatas.find { it.orderId == orderId }?.run {
            // Removing the only order, at index 0, drops getItemCount from 2 to 0, which is why a
            // range of two positions is notified.
            val removeIndex = mDatas.indexOf(this)
            mDatas.remove(this)
            if (removeIndex != -1) {
                // The footer row goes with the last order.
                if (mDatas.isEmpty()) notifyItemRangeRemoved(removeIndex, 2) else notifyItemRemoved(removeIndex)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Empties the list, which also removes the footer row; running timers are not cancelled here.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns Unit when the order at i was removed and null for an index out of range, so callers
     * can branch with ?:. In a one-order list, i = 0 notifies positions 0 and 1.
     */
    fun removeAt(i: Int): Unit? {
        if (i in 0 until mDatas.size) {
            mDatas.removeAt(i)
            // The footer row goes with the last order.
            if (mDatas.isEmpty()) notifyItemRangeRemoved(i, 2) else notifyItemRemoved(i)
            return Unit
        }
        return null
    }

    /**
     * Holds the FooterView from the shared public module's layout; bindFooter sets its status.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
    }

    /**
     * Holds no view references, since onBindViewHolder looks views up by id on each bind; it keeps
     * only the countdown of the order it currently shows.
     */
    @SuppressLint("SetTextI18n")
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set when status 1 or 2 starts a timer and cancelled at the start of the next bind; null
         * until a timer has run.
         */
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Replaces all orders and rebinds every row; timers of orders that were dropped are not
     * cancelled here.
     */
    fun setData(data: List<DeliveryManagementModel>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Cancels each recorded timer while iterating a copy of the map, then empties it. Holders keep
     * their references, and cancelling those again on a later bind has no further effect.
     */
    fun cancelAllTimers() {
        mTimers.toList().forEach {
            it.second?.cancel()
        }
        mTimers.clear()
    }
}
