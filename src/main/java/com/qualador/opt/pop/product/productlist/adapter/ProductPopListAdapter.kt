/*
 * Binds a RecyclerView of product records that uses two layouts: records that carry matchInfo get
 * the match layout (view type 2), and all others get the regular product layout (view type 1). A
 * regular item is bound in three passes over the same item view. The first fills product and sku
 * info, the second sets the status-driven operate buttons and the prompt area, and the third sets
 * the status-driven price rows. Each pass resets its views before showing those that fit the
 * record, so recycled views don't keep stale state. Match items use a shared Counting instance for
 * their countdowns; its timers are registered and started at construction and cancelled by
 * release(). User actions are forwarded to the optional PopProductClickListener.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.formatToHMCountDownTime
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.imageloader.loadImage
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.confirmsale.StableSaleResult
import com.qualador.opt.net.model.pop.EMatchStatus
import com.qualador.opt.net.model.pop.EnumProductOperate
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.optpublic.drawableRes
import com.qualador.opt.optpublic.goneWithChildrenGone
import com.qualador.opt.optpublic.common.Counting
import com.qualador.opt.optpublic.common.OnCountListener
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.confirmsale.SelfNormalMethod
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.OperateButton
import com.qualador.opt.optpublic.widget.ProductItemContainer
import com.qualador.opt.optpublic.widget.ProductPriceItemView
import com.qualador.opt.optpublic.widget.span.drawableSpan
import com.qualador.opt.optpublic.widget.span.paddingSpan
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.pjt.bubbleview.tips.Builder

/**
 * The list is read by index in onBindViewHolder and getItemViewType, so a position must stay valid
 * for the list the adapter was built with. Countdown timers are registered only for the records
 * present when the adapter is constructed.
 */
class ProductPopListAdapter(private val data: List<PopProductListResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured in onCreateViewHolder and read later when binding button colours; it is lateinit,
     * so reading it before any holder has been created would throw.
     */
    private lateinit var context: Context

    /**
     * When this is null, every click is ignored, because each call goes through a safe call.
     */
    var popProductChange: PopProductClickListener? = null

    /**
     * Read once, on first use, from shared preferences, with a default of 6 when the key is
     * absent; later changes to the preference are not seen by this adapter. It is used as the
     * format argument of the long-unsold warning.
     */
    private val popMaxUnSaleCount: Int by lazy {
        SharedPreUtils.getPreference().getInt("pop_max_unsale_count", 6)
    }

    /**
     * Although it is lazy, the init block touches it, so it is created during construction.
     */
    private val counting: Counting by lazy { Counting() }

    /**
     * Property initialisers and init blocks run in declaration order, so this block must stay
     * below the counting declaration. Timers are registered before start() so that the first tick
     * already sees every matched record.
     */
    init {
        registCoutingDown()
        counting.start()
    }

    /**
     * 商品对象
     */
    inner class ProductItemModelHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The price pass runs last and begins by hiding ll_price_detail_container. Because of this,
     * the container is shown only for the statuses handled there, even after the operate pass has
     * touched it. Position is passed to all three passes, but only the operate pass uses it.
     */
    private fun bindItemHolder(currentData: PopProductListResponse, itemView: View, position: Int) {
        bindItemSkuAndProductInfoArea(currentData, itemView, position)
        bindItemWarningAndOperateArea(currentData, itemView, position)
        bindItemPriceArea(currentData, itemView, position)
    }

    /**
     * All four price rows and their container are hidden first. Only two status groups show
     * anything afterwards; for any other status, the whole price area stays hidden.
     */
    private fun bindItemPriceArea(currentData: PopProductListResponse, itemView: View, position: Int) {
        itemView.findViewById<View>(R.id.ll_price_detail_container).visibility = View.GONE
        //参考价布局
        val refrencePricelayout =
            itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view).apply {
                gone()
            }
        //上拍价布局
        val bitPriceLayout =
            itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view).apply {
                gone()
            }
        //成交价布局
        val dealPriceLayout =
            itemView.findViewById<ProductPriceItemView>(R.id.deal_price_view).apply {
                gone()
                gravity = Gravity.LEFT
            }
        //结算金额布局
        val payPricelayout =
            itemView.findViewById<ProductPriceItemView>(R.id.pay_price_view).apply {
                gone()
            }

        // This when has no else branch, so statuses outside both groups keep the hidden state set
        // above.
        when (currentData.status) {
            ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status, ProductStatusEnum.STATUS_IN_SALE.status -> {
                itemView.findViewById<View>(R.id.ll_price_detail_container).visibility = View.VISIBLE
                // A guaranteed sale shows the stable-sale label and guaranteedSalePrice in the bid
                // row and skips the colour and label choice below.
                if (currentData.guaranteedSale) {
                    bitPriceLayout.visibility = View.VISIBLE
                    bitPriceLayout.setDesc(getStableSaleText(itemView.context))
                    bitPriceLayout.setValueAndMoneyText(currentData.guaranteedSalePrice)
                } else {
                    bitPriceLayout.visibility = View.VISIBLE
                    val descColor: Int
                    val valueColor: Int
                    val desc: String
                    // isConfirming takes precedence over isRecentChangePrice. The recent-change
                    // case uses the same highlight colour for both the label and the value, while
                    // the other two cases use grey for the label and dark text for the value.
                    if (currentData.isConfirming) {
                        descColor = R.color.color_9e9e9e
                        valueColor = R.color.color_333333
                        desc = "历史上拍价"
                    } else if (currentData.isRecentChangePrice) {
                        descColor = R.color.color_ff633c
                        valueColor = descColor
                        desc = "最新上拍价"
                    } else {
                        descColor = R.color.color_9e9e9e
                        valueColor = R.color.color_333333
                        desc = "上拍价"
                    }
                    bitPriceLayout.setDesc(desc)
                    bitPriceLayout.setDescColor(ContextCompat.getColor(itemView.context, descColor))
                    // The extra high-price hint is requested only when auctionWay equals 2100.
                    bitPriceLayout.setValueAndMoneyText(
                        currentData.upAuctionPrice,
                        textColor = valueColor,
                        suffixTextColor = valueColor,
                        isShowCanSetHighPrice = currentData.auctionWay == 2100
                    )
                }
                refrencePricelayout.visibility = View.VISIBLE
                refrencePricelayout.setValueMoneyText(
                    currentData.referencePrice.toInt(),
                    noSetText = R.string.none_price
                )
            }

            ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status, ProductStatusEnum.STATUS_GENERATION_DELIVERY.status,
            ProductStatusEnum.STATUS_HAD_SEND.status, ProductStatusEnum.STATUS_HAD_SETTLED.status,
            ProductStatusEnum.STATUS_HAD_RETURNED.status -> {
                itemView.findViewById<View>(R.id.ll_price_detail_container).visibility = View.VISIBLE
                if (currentData.guaranteedSale) {
                    // Elvis binds tighter than the comparison, so this reads (guaranteedSalePrice
                    // ?: 0.0) > 0. For example, null becomes 0.0, and 0.0 > 0 is false, so the row
                    // is GONE. The label and value are still set either way.
                    dealPriceLayout.visibility = if (currentData.guaranteedSalePrice ?: 0.0 > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    dealPriceLayout.setDesc(getStableSaleText(itemView.context))
                    dealPriceLayout.setValueAndMoneyText(currentData.guaranteedSalePrice)
                } else {
                    // The same null-as-zero rule applies to soldAmount. For example, 0.0 hides the
                    // row and 150.0 shows it.
                    dealPriceLayout.visibility = if (currentData.soldAmount ?: 0.0 > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    dealPriceLayout.setDesc(itemView.context.getString(R.string.final_price))
                    dealPriceLayout.setValueAndMoneyText(currentData.soldAmount)
                }
                // The settlement row follows the same rule, independent of whether the sale was
                // guaranteed. A null or non-positive settledAmount hides it.
                payPricelayout.visibility = if (currentData.settledAmount ?: 0.0 > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                payPricelayout.setDesc("结算金额")
                payPricelayout.setValueAndMoneyText(currentData.settledAmount)
            }
        }
    }

    /**
     * Every field is either set or explicitly cleared, including click listeners, so a recycled
     * view never shows the previous record's number, image, title or sku.
     */
    private fun bindItemSkuAndProductInfoArea(
        currentData: PopProductListResponse,
        itemView: View,
        position: Int
    ) {

        val layoutProductInfo =
            itemView.findViewById<ProductItemContainer>(R.id.product_container).apply {
                scanTimesVisible = false
            }

        // Tapping either the number text or the copy icon copies itemNo to the clipboard. When
        // itemNo is blank, both listeners are removed so that a recycled view cannot copy the
        // previous record's number.
        if (!currentData.itemNo.isNullOrBlank()) {
            val tvNumbering = layoutProductInfo.findViewById<TextView>(R.id.tv_numbering)
            val ivCopy = layoutProductInfo.findViewById<ImageView>(R.id.iv_copy)
            tvNumbering.text = "编号 ${currentData.itemNo}"
            tvNumbering.setOnClickListener {
                currentData.itemNo?.let { it1 -> it1.clipboard(itemView.context) }
            }
            ivCopy.setOnClickListener {
                currentData.itemNo?.let { it1 -> it1.clipboard(itemView.context) }
            }
        } else {
            layoutProductInfo.findViewById<TextView>(R.id.tv_numbering).apply {
                text = ""
                setOnClickListener(null)
            }
            layoutProductInfo.findViewById<ImageView>(R.id.iv_copy).setOnClickListener(null)
        }

        // The three wait-publish statuses share one fixed label; every other status shows the
        // server-supplied confirmDesc.
        layoutProductInfo.findViewById<TextView>(R.id.tv_status).text =
            if (currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH.status ||
                currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status ||
                currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status
            ) {
                "待上架"
            } else {
                currentData.confirmDesc
            }

        // The sale bar appears only when sellStatusDesc has entries and the record is not in sale.
        // The entries are joined with two spaces and no trailing separator; for example, ["A",
        // "B", "C"] becomes "A  B  C".
        if (!currentData.sellStatusDesc.isNullOrEmpty() && currentData.status != ProductStatusEnum.STATUS_IN_SALE.status) {
            itemView.findViewById<ProductItemContainer>(R.id.product_container).productSaleBar.visibility =
                View.VISIBLE
            val status = StringBuilder()
            currentData.sellStatusDesc.mapIndexed { index, string ->
                status.append(string)
                if (index != currentData.sellStatusDesc.size - 1) {
                    status.append("  ")
                }
            }
            itemView.findViewById<ProductItemContainer>(R.id.product_container).tvProductSaleStatus.text =
                status.toString()
        } else itemView.findViewById<ProductItemContainer>(R.id.product_container).productSaleBar.visibility =
            View.GONE

        // The cover is shown for every regular item, whatever its status.
        itemView.findViewById<ProductItemContainer>(R.id.product_container)
            .coverVisible = true

        // A blank picture clears the drawable so that the previous record's image is not left on
        // the recycled view.
        if (!currentData.picture.isNullOrBlank()) {
            val icon = layoutProductInfo.findViewById<ImageView>(R.id.iv_icon)
            icon.loadImage(currentData.picture)
        } else {
            layoutProductInfo.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(null)
        }

        if (!currentData.productName.isNullOrBlank()) {
            val title = layoutProductInfo.findViewById<TextView>(R.id.tv_title)
            // The level name and product name are combined by setSkuLevelAndProduct into one
            // title.
            title.setSkuLevelAndProduct(
                currentData.levelName,
                currentData.productName ?: ""
            )
        } else {
            layoutProductInfo.findViewById<TextView>(R.id.tv_title).text = ""
        }

        if (!currentData.skuName.isNullOrBlank()) {
            val skuName = layoutProductInfo.findViewById<TextView>(R.id.tv_sku_name)
            skuName.text = currentData.skuName
        } else {
            layoutProductInfo.findViewById<TextView>(R.id.tv_sku_name).text = ""
        }
        val tvIMEI = layoutProductInfo.findViewById<TextView>(R.id.product_imei_tv)
        // The text is set before the visibility check, so it always holds the prefix. INVISIBLE
        // rather than GONE keeps the row's space, so surrounding views don't shift when imei is
        // missing.
        tvIMEI.text = "IMEI: ${currentData.imei}"
        if (currentData.imei?.isNotEmpty() == true) {
            tvIMEI.visible()
        } else {
            tvIMEI.invisible()
        }

        val ivFlag = layoutProductInfo.findViewById<ImageView>(R.id.iv_flag)
        // The branches are checked in order: awaiting audit, then audit failed, then confirming. A
        // record in one of the audit statuses shows the audit flag even if isConfirming is also
        // true.
        when {
            currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status -> {
                ivFlag.visible()
                ivFlag.setImageResource(R.drawable.price_aidit_wait)
            }
            currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status -> {
                ivFlag.visible()
                ivFlag.setImageResource(R.drawable.price_aidit_fail)
            }
            currentData.isConfirming -> {
                ivFlag.visible()
                ivFlag.setImageResource(R.drawable.ic_waite_confirm)
            }
            else -> {
                ivFlag.gone()
            }
        }
        // The regular layout always hides this tag; only the match layout shows it, depending on
        // inspectionType.
        layoutProductInfo.ivYunTag.gone()

        val paipai = layoutProductInfo.findViewById<TextView>(R.id.tv_paipai)
        // The tag is shown only when auctionWayCode equals the code of
        // SelfNormalMethod.PAIPAI_STABLE_SALE.
        if (currentData.auctionWayCode == SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode) {
            paipai.visible()
        }else{
            paipai.gone()
        }
    }

    /**
     * The change-price button is one view reused for three actions: modify price or bid, ship, and
     * publish. Each status branch sets its text, colours and listener. The button and the schedule
     * row are hidden first and the divider shown, and the branches below re-show what each status
     * needs.
     */
    private fun bindItemWarningAndOperateArea(
        currentData: PopProductListResponse,
        itemView: View,
        position: Int
    ) {
        itemView.findViewById<OperateButton>(R.id.tv_change_price).gone()
        itemView.findViewById<LinearLayout>(R.id.ll_schedule).gone()
        itemView.findViewById<View>(R.id.line).visible()
        val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
        // This when has no else branch, so a status not listed here keeps only the resets made
        // above.
        when {
            currentData.status == ProductStatusEnum.STATUS_IN_SALE.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                itemView.findViewById<OperateButton>(R.id.tv_change_price).visible()
                itemView.findViewById<OperateButton>(R.id.tv_change_price).apply {
                    // A confirming record gets the highlighted button style; any other in-sale
                    // record gets the normal style.
                    if (currentData.isConfirming) {
                        setTextColor(Color.parseColor("#ffffff"))
                        setBackgroundResource(R.drawable.public_shape_list_item_button_highlight)
                    } else {
                        setTextColor(this@ProductPopListAdapter.context.resources.getColor(R.color.selector_btn_main_process))
                        setBackgroundResource(R.drawable.public_shape_list_item_button_normal)
                    }
                    // isConfirming is captured at bind time, so the click tracks whichever action
                    // the label showed. Both paths end in onModifyPriceClick with this record's
                    // position.
                    val isConfirming = currentData.isConfirming
                    text = if (isConfirming) "上拍" else "修改价格"
                    setOnClickListener {
                        if (isConfirming) SensorSet.trackPopProductBid(it) else SensorSet.trackPopProductModifyPrice(
                            it
                        )
                        popProductChange?.onModifyPriceClick(currentData, position)
                    }
                }
                itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false

                // The schedule row is shown only when appointmentRecord is non-null, and its text
                // comes from getAppointmentTip.
                if (null != currentData.appointmentRecord) {
                    itemView.findViewById<LinearLayout>(R.id.ll_schedule).visible()
                    itemView.findViewById<TextView>(R.id.tv_tip_schedule).text =
                        currentData.getAppointmentTip()
                }
            }
            currentData.status == ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                itemView.findViewById<OperateButton>(R.id.tv_change_price).gone()
                itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false

            }
            currentData.status == ProductStatusEnum.STATUS_GENERATION_DELIVERY.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                // In the awaiting-delivery status, the same button becomes the ship action and
                // reports through onDeliverClick.
                itemView.findViewById<OperateButton>(R.id.tv_change_price).apply {
                    text = "去发货"
                    setTextColor(this@ProductPopListAdapter.context.resources.getColor(R.color.stress_text))
                    setBackgroundResource(R.drawable.delivery_management_send_shape)
                    visible()
                    setOnClickListener {
                        SensorSet.trackPopProductDelivery(it)
                        popProductChange?.onDeliverClick(currentData)
                    }
                }

                itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false

            }

            currentData.status == ProductStatusEnum.STATUS_HAD_SEND.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                itemView.findViewById<OperateButton>(R.id.tv_change_price).gone()
                itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false

                // The gone() above is only a reset: checkShowReturnStatus shows the return button
                // again whenever returnStatusName is non-blank.
                checkShowReturnStatus(currentData, itemView)
            }

            currentData.status == ProductStatusEnum.STATUS_HAD_SETTLED.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                itemView.findViewById<OperateButton>(R.id.tv_change_price).gone()
                if (currentData.returnStatusName.isNullOrBlank()) {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                } else {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods).visible()
                }
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false

                checkShowReturnStatus(currentData, itemView)
            }

            currentData.status == ProductStatusEnum.STATUS_HAD_RETURNED.status -> {
                tvStatus.setTextColor(Color.parseColor("#9E9E9E"))
                itemView.findViewById<OperateButton>(R.id.tv_change_price).gone()
                if (currentData.returnStatusName.isNullOrBlank()) {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
                } else {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods).visible()
                }
                itemView.findViewById<ProductItemContainer>(R.id.product_container).scanTimesVisible = false
                checkShowReturnStatus(currentData, itemView)
                // The label is "退货详情" only when returnType equals 2 and the sale was guaranteed;
                // otherwise it is "售后详情". It is set after the visibility check, so it is written
                // even when the button is hidden.
                if (currentData.returnType == 2 && currentData.guaranteedSale) {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods)
                        .setText("退货详情")
                } else {
                    itemView.findViewById<OperateButton>(R.id.tv_return_goods)
                        .setText("售后详情")
                }
            }
            // A removed record hides the divider and the price container. The price pass also
            // leaves that container hidden for this status.
            currentData.status == ProductStatusEnum.STATUS_IN_REMOVED.status -> {
                tvStatus.setTextColor(Color.parseColor("#9E9E9E"))
                itemView.findViewById<View>(R.id.line).gone()
                itemView.findViewById<View>(R.id.ll_price_detail_container).gone()
                itemView.findViewById<ProductItemContainer>(R.id.product_container)
                    .scanTimesVisible = false
            }
            currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH.status ||
                    currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status ||
                    currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status -> {
                tvStatus.setTextColor(Color.parseColor("#FF9634"))
                // Publishing is offered for the waiting and audit-failed statuses. The button is
                // hidden while the record awaits audit, and a tap reports through
                // onConfirmSaleClick.
                itemView.findViewById<OperateButton>(R.id.tv_change_price).apply {
                    visibility =
                        if (currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status) View.GONE else View.VISIBLE
                    text = "上架"
                    setOnClickListener {
                        popProductChange?.onConfirmSaleClick(currentData)
                    }
                }
            }
        }

        //待上架原因提示
        val ivStatusWarn = itemView.findViewById<ImageView>(R.id.iv_status_warn)
        // When a reason exists, both the warning icon and the status text open a bubble anchored
        // at the icon. When there is none, isClickable is cleared explicitly, because removing the
        // listener does not stop a view that was made clickable earlier from consuming taps.
        val waitOnShelfReasonDesc = currentData.waitOnShelfReasonDesc
        if (waitOnShelfReasonDesc.isNullOrEmpty()) {
            ivStatusWarn.visibility = View.GONE
            tvStatus.setOnClickListener(null)
            tvStatus.isClickable = false
        } else {
            ivStatusWarn.visibility = View.VISIBLE
            ivStatusWarn.setOnClickListener {
                showTips(waitOnShelfReasonDesc, ivStatusWarn)
            }
            tvStatus.setOnClickListener {
                showTips(waitOnShelfReasonDesc, ivStatusWarn)
            }
        }
        // These listeners are set for every status; the return button only receives taps while one
        // of the branches above has made it visible.
        itemView.findViewById<OperateButton>(R.id.tv_return_goods).setOnClickListener {
            SensorSet.trackPopProductAfterSaleDetailClick(it)
            popProductChange?.returnProductClick(currentData, position)
        }

        itemView.findViewById<View>(R.id.ll_root).setOnClickListener {
            popProductChange?.onItemClick(currentData, position)
        }

        itemView.findViewById<LinearLayout>(R.id.operate_area).goneWithChildrenGone()

        // The tip background depends on the visibility that goneWithChildrenGone left on
        // operate_area. This check must therefore run after every button visibility above has been
        // settled.
        if (itemView.findViewById<LinearLayout>(R.id.operate_area).visibility == View.GONE) {
            itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip)
                .setBackgroundResource(R.drawable.shape_rounded_product_tips)
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip)
                .setBackgroundColor(Color.parseColor("#FFFAF9"))
        }
        // This uses the same three wait-publish statuses as the publish branch. It decides whether
        // a tap on the stable-sale prompt publishes the record or modifies its price.
        val isConfirm =
            currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH.status ||
                    currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status ||
                    currentData.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status
        bindPromptArea(itemView, currentData, position, isConfirm)
    }

    /**
     * Used only for view type 2. The steps are: fill product info, show the penalty, start-price
     * and highest-price rows, enable the accept and refuse buttons from the server's operate list,
     * then show either a countdown or risk text, and finally decide whether the bottom area is
     * visible.
     */
    private fun bindMatchItemViewHolder(
        currentData: PopProductListResponse,
        position: Int,
        view: View
    ) {
        val productRoot = view.findViewById<ProductItemContainer>(R.id.product_root)

        val matchTodayPrice = view.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)
        matchTodayPrice.gone()

        val matchPriceView = view.findViewById<ProductPriceItemView>(R.id.bid_price_view)
        matchPriceView.gone()

        val curHighPriceView = view.findViewById<ProductPriceItemView>(R.id.cur_highest_price)
        curHighPriceView.gone()

        val returnPenaltyView = view.findViewById<ProductPriceItemView>(R.id.return_penalty_cell)
        productRoot.coverVisible = true
        productRoot.setProductInfo(currentData)
        productRoot.ivFlag.visible()
        //如果有违约金
        val penaltyMoney = currentData.returnPenalty?.toDouble() ?: 0.0


        // A null returnPenalty counts as 0 and hides the row. A positive amount is truncated to
        // Int and passed with a "-" prefix; for example, 12.8 is passed as 12.
        returnPenaltyView.visibility = if (penaltyMoney <= 0) View.GONE else View.VISIBLE
        if (penaltyMoney > 0) {
            returnPenaltyView.setValueMoneyText(penaltyMoney.toInt(), textPrefix = "-")
        }

        // The start-price row appears only for a positive startPrice. With no penalty row, it is
        // right-aligned, and today's price is made INVISIBLE so that it keeps its slot. With a
        // penalty row, it is left-aligned and today's price is GONE.
        if (currentData.startPrice != null && currentData.startPrice!! > 0) {
            matchPriceView.visible()
            matchPriceView.setValueMoneyText(
                value = currentData.startPrice!!.toInt()
            )
            //判断违约金的位置决定是不是要占用能力改变一下对齐方式
            if (returnPenaltyView.visibility == View.GONE) {
                matchPriceView.gravity = Gravity.RIGHT
                matchTodayPrice.invisible()
            } else {
                matchPriceView.gravity = Gravity.LEFT
                matchTodayPrice.gone()
            }
        } else {
            matchPriceView.gone()
        }

        // A missing matchInfo or price counts as 0. For example, 0 takes the else branch and shows
        // the row with a null value and the none_price text. The row is visible in both branches,
        // and only the value and colour differ.
        if (currentData.matchInfo?.currentHighPrice ?: 0 > 0) {
            curHighPriceView.setValueMoneyText(
                value = currentData.matchInfo!!.currentHighPrice,
                textColor = R.color.color_btn_stress_text
            )
            curHighPriceView.visible()
        } else {
            curHighPriceView.setValueMoneyText(
                null,
                textColor = R.color.color_333333,
                noSetText = R.string.none_price
            )
            curHighPriceView.visible()
        }

        view.findViewById<View>(R.id.tv_tips).gone()

        // A tap anywhere on the match item opens the record, whatever its match status.
        view.setOnClickListener {
            popProductChange?.onItemClick(currentData, position)
        }

        val tvCancel = view.findViewById<TextView>(R.id.cancel_deal_btn)
        val tvConfirm = view.findViewById<TextView>(R.id.accept_deal_btn)
        tvCancel.setOnClickListener {
            popProductChange?.onRefuseClick(currentData)
        }
        tvConfirm.setOnClickListener {
            popProductChange?.onMatchClick(currentData)
        }
        // Setting a click listener marks a view clickable, so both buttons are reset to
        // non-clickable here. Each operate entry then enables its own button only when canUse is
        // true, and a button with no matching entry stays non-clickable. An unusable button is
        // dimmed to 0.3 alpha. When operateName is null, the enum constant's name is shown
        // instead.
        tvCancel.isClickable = false
        tvConfirm.isClickable = false
        // The non-null assertion holds because getItemViewType assigns type 2 only to records
        // whose matchInfo is non-null.
        currentData.matchInfo!!.operates?.forEach {
            when (it.operateType) {
                EnumProductOperate.REFUSE_MATCH.type -> {
                    tvCancel.isClickable = it.canUse
                    tvCancel.text = it.operateName ?: "REFUSE_MATCH"
                    tvCancel.visible()
                    tvCancel.alpha = if (it.canUse) 1f else 0.3f

                }
                EnumProductOperate.CONFORM_MATCH.type -> {
                    tvConfirm.isClickable = it.canUse
                    tvConfirm.text = it.operateName ?: "CONFORM_MATCH"
                    tvConfirm.visible()
                    tvConfirm.alpha = if (it.canUse) 1f else 0.3f

                }
            }
        }

        //处理风险提示
        view.findViewById<LinearLayout?>(R.id.ll_confirm_risk)?.removeAllViews()
        // The risk rows are appended by ConfirmRiskTool, so the container is emptied and hidden
        // first; otherwise, rows from the record previously bound to this view would remain.
        view.findViewById<LinearLayout?>(R.id.ll_confirm_risk)?.gone()

        //开始之前 显示一个任务开始时间
        val countDownLl = view.findViewById<View?>(R.id.match_count_down_ll)
        val mathingTimeCm = view.findViewById<TextView>(R.id.mathing_time_cm)

        // The TextView is tagged with itemNo so that a callback registered for an earlier record
        // ignores ticks after the view is recycled. For example, if the view was bound to record A
        // and is then rebound to B, A's callback sees the tag B, which does not equal A, and
        // writes nothing.
        mathingTimeCm.tag = currentData.itemNo
        // The countdown is shown only when a timer exists for this itemNo and the match is
        // awaiting confirmation; otherwise, the countdown row is hidden and a risk line may be
        // shown instead.
        if (counting.isRegisterTimer(currentData.itemNo) && currentData.matchInfo?.status == EMatchStatus.TO_BE_CONFIRM.status) {
            countDownLl?.visible()
            counting.registCallback(currentData.itemNo, object : OnCountListener {
                override fun onCount(time: Long) {
                    if (mathingTimeCm.tag == currentData.itemNo) {
                        mathingTimeCm.text = time.formatToCountDownTime(":", ":")
                    }
                }

                override fun onFinish() {
                }
            })
        } else {
            countDownLl?.gone()
            // A match that has not yet begun shows its matchBeginTime. A match awaiting
            // confirmation that has no registered timer shows notHighestDesc. Any other status
            // adds no risk line.
            if (currentData.matchInfo?.status == EMatchStatus.TO_BT_EFFECTIVE.status) {
                ConfirmRiskTool.addConfirmRisk(
                    view.context as FragmentActivity,
                    view.findViewById(R.id.ll_confirm_risk),
                    "${currentData.matchInfo!!.matchBeginTime} 开始议价确认"
                )
            } else if (currentData.matchInfo?.status == EMatchStatus.TO_BE_CONFIRM.status) {
                ConfirmRiskTool.addConfirmRisk(
                    view.context as FragmentActivity,
                    view.findViewById(R.id.ll_confirm_risk),
                    currentData.matchInfo!!.notHighestDesc
                )
            }
        }
        // These defaults, a transparent background and a visible tip line, are changed only in the
        // awaiting-confirmation branch below.
        view.findViewById<View>(R.id.match_stress_color_ll)
            .setBackgroundColor(Color.TRANSPARENT)
        //默认分割线显示
        view.findViewById<View>(R.id.tip_line).visible()
        //默认隐藏下方布局,待确认且有可见的子view时才显示
        val matchBottomCl = view.findViewById<ViewGroup>(R.id.match_bottom_cl)
        matchBottomCl.visible()
        matchBottomCl.gone()
        // This check must run after the countdown, risk and button visibilities above have been
        // set. The first visible child other than match_bottom_line reveals the bottom area, hides
        // the tip line and tints the background; the break stops at that first child.
        if (currentData.matchInfo?.status == EMatchStatus.TO_BE_CONFIRM.status) {
            val childCount = matchBottomCl.childCount
            for (j in 0 until childCount) {
                val currentView = matchBottomCl.getChildAt(j)
                if (currentView != view.findViewById<View>(R.id.match_bottom_line)) {
                    if (currentView.isVisible) {
                        matchBottomCl.visible()
                        view.findViewById<View>(R.id.tip_line).gone()
                        view.findViewById<View>(R.id.match_stress_color_ll)
                            .setBackgroundColor(Color.parseColor("#FFFAF9"))
                        break
                    }
                }
            }
        }

        // The tag is shown only when inspectionType equals 1.
        if (currentData.inspectionType == 1) {
            productRoot.ivYunTag.visible()
        } else {
            productRoot.ivYunTag.gone()
        }
    }

    /**
     * The container is cleared first, because every block below only appends rows to it. The final
     * visibility check reads the stable-sale bar and the risk container, so it must stay last.
     */
    private fun bindPromptArea(
        itemView: View,
        currentData: PopProductListResponse,
        position: Int,
        isConfirm: Boolean
    ) {
        //解析risk，先拉出来risk的
        val promptArea = itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk)

        //清空一次view的风险，然后进行添加
        promptArea?.removeAllViews()
        promptArea?.gone()

        //继续判断需不需要添加风险
        if (currentData.guaranteedSaleResult != StableSaleResult.NOW_STABLE.type) {
            // For a record that is not currently on stable sale, the bar, the arrow and the tip's
            // click listener are removed. If eligibility lies in the future, the remaining time is
            // formatted in hours and minutes and added as a risk line.
            itemView.findViewById<View>(R.id.ll_stable_sale_bar).gone()
            itemView.findViewById<View>(R.id.iv_stable_sale_arrow).gone()
            itemView.findViewById<View>(R.id.rl_prompt_tip).setOnClickListener(null)
            //处理可保卖的剩余时间
            if (currentData.canGuaranteedSaleDtLeft > 0) {
                val dateTime =
                    currentData.canGuaranteedSaleDtLeft.formatToHMCountDownTime("小时", "分")
                ConfirmRiskTool.addConfirmRisk(
                    itemView.context as FragmentActivity,
                    promptArea,
                    "该物品可在 $dateTime 后享受保卖"
                )
            }
        } else {
            // For a record currently on stable sale, tapping the tip opens the publish flow for
            // wait-publish records and the modify-price flow for all others.
            itemView.findViewById<View>(R.id.ll_stable_sale_bar).visible()
            itemView.findViewById<View>(R.id.iv_stable_sale_arrow).visible()
            itemView.findViewById<View>(R.id.rl_prompt_tip)
                .setOnClickListener {
                    if (isConfirm) {
                        popProductChange?.onConfirmSaleClick(currentData)
                    } else {
                        popProductChange?.onModifyPriceClick(currentData, position)
                    }
                }
        }

        //处理长期未售出提示
        if (currentData.isUnSaleThree) {
            val unSaleStr =
                itemView.context.getString(R.string.pop_item_product_item_unsale_number_day, popMaxUnSaleCount)
            ConfirmRiskTool.addConfirmRisk(
                itemView.context as FragmentActivity,
                promptArea,
                SpannableStringBuilder().apply {
                    append(" ")
                    setSpan(ImageSpan(itemView.context, R.drawable.icon_warning), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(" ")
                    append(unSaleStr)
                }
            )
        }

        //显示提示文案信息
        if (!currentData.prompt.isNullOrBlank()) {
            ConfirmRiskTool.addConfirmRisk(
                itemView.context as FragmentActivity,
                promptArea,
                currentData.prompt
            )
        }

        //显示风险提示
        currentData.riskControlResults?.apply {
            // Each risk result adds its own row with a fixed title, its hint and its tips. The
            // container is looked up again by id, which is the same view as promptArea.
            forEach {
                ConfirmRiskTool.addConfirmRisk(
                    itemView.context as FragmentActivity,
                    itemView.findViewById(R.id.ll_confirm_risk),
                    it.hint,
                    title = "交易风险提示",
                    tips = it.tips
                )
            }
        }

        // The tip block stays visible only when the stable-sale bar or at least one risk row ended
        // up visible.
        itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip).visibility =
            if (itemView.findViewById<LinearLayout>(R.id.ll_stable_sale_bar).visibility == View.VISIBLE
                || itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk).visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
    }


    /**
     * 检查是否显示商品的退货状态
     */
    private fun checkShowReturnStatus(currentData: PopProductListResponse, itemView: View) {
        if (currentData.returnStatusName.isNullOrBlank()) {
            itemView.findViewById<OperateButton>(R.id.tv_return_goods).gone()
        } else {
            itemView.findViewById<OperateButton>(R.id.tv_return_goods).visible()
        }
    }

    /**
     * Builds the label shared by the bid row and the deal row. It consists of the stable-sale icon
     * at 17.4 by 15 dp, converted to pixels and truncated, then 4 dp of padding, then the text.
     */
    private fun getStableSaleText(context: Context): CharSequence {
        return buildSpannedString {
            drawableSpan(
                context.drawableRes(R.drawable.ic_stable_sale_small)!!,
                Size(17.4f.dp2px().toInt(), 15f.dp2px().toInt())
            )
            paddingSpan(4f.dp2px().toInt())
            append("保卖价")
        }
    }

    /**
     * The bubble is placed above the anchor, offset by 12 dp. Text of 14 or more characters gets a
     * fixed width of 193 dp and shorter text wraps its content; for example, a 10-character reason
     * wraps, while a 20-character one is 193 dp wide.
     */
    private fun showTips(s: String, view: View) {
        Builder()
            .apply {
                boundOffsetX = 12f.dp2px().toInt()
                width = if (s.length >= 14) {
                    193f.dp2px().toInt()
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                gravity = Gravity.TOP
            }
            .build()
            .showTip(view, s)
    }

    /**
     * Dispatch is by holder class rather than view type. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemModelHolder) {
            val currentData = data[position]
            bindItemHolder(currentData, holder.itemView, position)
        } else if (holder is PriceMatchAdapter.PriceMatchViewHolder) {
            val currentData = data[position]
            bindMatchItemViewHolder(currentData, position, holder.itemView)
        }
    }

    /**
     * The context is stored here for later binds. View type 2 inflates the match layout, using
     * PriceMatchAdapter's holder class, and every other type inflates the regular product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val viewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == 2) {
            viewHolder = PriceMatchAdapter.PriceMatchViewHolder(
                layoutInflater.inflate(
                    R.layout.price_match_product_unconfirmed_item,
                    parent,
                    false
                )
            )
        } else {
            val view =
                layoutInflater.inflate(R.layout.pop_product_statistics_item, parent, false)
            viewHolder = ProductItemModelHolder(view)
        }
        return viewHolder
    }

    /**
     * Registers a timer keyed by itemNo with matchInfo's timeOutStamp for each record that has
     * match info. Records without match info get no timer, so isRegisterTimer returns false for
     * them.
     */
    fun registCoutingDown() {
        data.forEach {
            if (it.matchInfo != null) {
                counting.registTimer(it.itemNo, it.matchInfo!!.timeOutStamp)
            }
        }
    }

    override fun getItemCount() = data.size


    /**
     * This must agree with onCreateViewHolder, which maps 2 to the match layout. It also
     * guarantees a non-null matchInfo in bindMatchItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].matchInfo != null) {
            2
        } else {
            1
        }
    }

    /**
     * The price-change, return and item callbacks receive the adapter position as well as the
     * record; the others receive only the record.
     */
    interface PopProductClickListener {
        fun onItemClick(currentData: PopProductListResponse, position: Int)
        fun onModifyPriceClick(currentData: PopProductListResponse, position: Int)
        fun returnProductClick(currentData: PopProductListResponse, position: Int)
        fun onDeliverClick(currentData: PopProductListResponse)
        fun onConfirmSaleClick(currentData: PopProductListResponse)
        fun onRefuseClick(currentData: PopProductListResponse)
        fun onMatchClick(currentData: PopProductListResponse)
    }

    /**
     * Cancels the Counting that init started; nothing else in this adapter stops it.
     */
    fun release() {
        counting.cancel()
    }

    companion object

}
