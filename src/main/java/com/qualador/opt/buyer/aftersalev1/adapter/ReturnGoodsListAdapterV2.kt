/*
 * Drives a RecyclerView of after-sale return items that mixes up to five row kinds: an optional
 * strip of status filter tags, a count header, the item rows, an empty placeholder and a load-more
 * footer. getItemCount and getItemViewType work out each row's kind from totalCount, haveSort and
 * the size of datas. onBindViewHolder maps a position back to a datas index with the same rules,
 * so all three must change together. Each item row is first reset, then shown again according to
 * its return status, show status and compensation data. Its buttons either call
 * OperateButtonClickListener or open detail, logistics, shipping and recheck screens. The host
 * supplies data through refreshData or appendData, reads back the tag strip position, and may call
 * showGuide once a row able to request after-sale has been bound.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.model.LogisticsTypeEnum
import com.qualador.opt.buyer.aftersale.ui.LogisticsTrackActivity
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsDetailActivityV2
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleDetailBundleParam
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev1.entity.isRealFail
import com.qualador.opt.buyer.aftersalev1.enu.ReturnItemFailStatus
import com.qualador.opt.buyer.aftersalev1.enu.ReturnRefundType
import com.qualador.opt.buyer.aftersalev2.AfterSaleGuideActivity
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity
import com.qualador.opt.optpublic.ReturnItemShowStatus
import com.qualador.opt.optpublic.ReturnItemStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.expressview.model.AfterSaleExpressTypeEnum
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tagfilter.TagFilterAdapter
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.isVisible
import com.qualador.pjt.resource.extension.priceFormat
import com.google.android.material.textview.MaterialTextView

/**
 * datas is the list that both refreshData and appendData work on. haveSort is 1 when the tag strip
 * takes position 0, and any value other than -1 is added to the row count. totalCount below zero,
 * equal to zero or above zero selects one of three position layouts. showSend decides whether rows
 * waiting for delivery show the ship button. isSearch only changes the empty-state text.
 */
class ReturnGoodsListAdapterV2(
    var datas: MutableList<AfterSaleListResp>,
    var totalCount: Int = 0,
    var sortData: List<TagStatus> = listOf(),
    var defSortIndex: Int = 0,
    var haveSort: Int = -1,
    var footerStatus: FooterStatus = FooterStatus.EMPTY,
    var showSend: Boolean = true,
    var activity: FragmentActivity,
    val isSearch: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position at which the tag strip was last bound. It stays -1 until bindSortView runs, and
     * obtainFixedPriceTabPosition returns it.
     */
    private var fixedPriceTabPosition = -1

    /**
     * Called when the footer's error view is tapped, so the host can retry a failed page load.
     */
    var onErrorClickListener: (() -> Unit)? = null
    /**
     * Receives the tag tapped in the filter strip; bindSortView connects the inner
     * TagFilterAdapter's callback to this one.
     */
    var onStatusClickCallback: ((TagStatus) -> Unit)? = null

    /**
     * Bottom button frame of the first bound row that may still request after-sale. It is set once
     * and never replaced, and showGuide uses it as the guide anchor.
     */
    private var canApplyGuideView: View? = null

    /**
     * Handles most item actions. Every call goes through a safe call, so while this is null those
     * buttons do nothing.
     */
    var operateButtonClickListener: OperateButtonClickListener? = null
    /**
     * Code of the selected filter tag, pushed into the tag adapter on each bind. A null value
     * matches STATUS_ALL_ID.
     */
    var selectedId: Int? = null
    /**
     * Counts item records only, unlike getItemCount, which also counts the sort, header, empty and
     * footer rows.
     */
    val dataCount: Int
        get() = datas.size

    /**
     * Scoped to the host activity, so it is the same instance the activity itself gets. It is
     * created on first use, which is the recheck button's click.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity).get(
            AfterSaleApplyV2ViewModel::class.java
        )
    }

    companion object {
        /**
         * Code of the all-items tag that updateStatusDatas puts in front. It is null, so it equals
         * the default selectedId.
         */
        val STATUS_ALL_ID: Int? = null

        // leftMinute is given in milliseconds
        @JvmStatic
        fun leftMinute2text(leftMinute: Long?): String {
            // Null, zero or negative input skips the split and returns the all-zero text at the
            // end.
            if (leftMinute != null && leftMinute > 0L) {
                // Splits milliseconds into minutes within the hour, hours within the day and whole
                // days. For example, 90061000 ms gives 1 minute, 1 hour and 1 day, which reads
                // 1天1小时1分.
                var leftMinutes = (leftMinute / 1000 / 60) % 60
                var leftHours = (leftMinute / 1000 / 60 / 60) % 24
                var leftDays = (leftMinute / 1000 / 60 / 60 / 24)
                var leftDayStr = if (leftDays > 0) {
                    "${leftDays}天"
                } else {
                    ""
                }
                // When days are shown, a zero hour count is still printed as 0小时, which keeps the
                // hour slot between days and minutes. For example, 86520000 ms gives 1天0小时2分.
                var hoursStr = if (leftHours > 0) {
                    "${leftHours}小时"
                } else if (leftDays > 0) {
                    "0小时"
                } else {
                    ""
                }
                // Zero minutes drops the minute part entirely, so exactly one day reads 1天0小时.
                var minuteStr = if (leftMinutes > 0) {
                    "${leftMinutes}分"
                } else {
                    ""
                }
                return leftDayStr + hoursStr + minuteStr
            }
            return "0天0小时0分"
        }
    }

    /**
     * Empty placeholder row. Its inner layout is visible only while datas is empty, and search
     * mode adds a hint about what to search by.
     */
    private fun bindEmpty(holder: RecyclerView.ViewHolder, position: Int) {
        val emptyHolder = holder as EmptyViewHolder
        emptyHolder.llEmpty.visibility = if (datas.size != 0) View.GONE else View.VISIBLE
        if (isSearch) {
            emptyHolder.emptyTv.text = "没有相关的物品\n请使用物品编号或您收到的拒退快递单号查询"
        } else {
            emptyHolder.emptyTv.text = "没有相关的物品"
        }
    }

    /**
     * Pushes the current footerStatus into the footer view and routes its error click to
     * onErrorClickListener. The 12dp bottom padding is applied again on every bind.
     */
    private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        val footerHolder = holder as FooterViewHolder
        footerHolder.footer.changeStatus(footerStatus)
        holder.itemView.setPadding(0, 0, 0, 12f.dp2px().toInt())
        footerHolder.footer.setOnErrorClickListener {
            onErrorClickListener?.invoke()
        }
    }

    /**
     * Writes the total count text. The two spacer views are visible only when there are no sort
     * tags, which changes the header's spacing depending on whether the strip is present.
     */
    private fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
        val headerHolder = holder as HeaderViewHolder
        headerHolder.tvTips.text = "共${totalCount}件物品"
        headerHolder.tvTipsSpace.visibility = if (sortData.isEmpty()) View.VISIBLE else View.GONE
        headerHolder.tvTipsSpaceBottom.visibility =
            if (sortData.isNotEmpty()) View.GONE else View.VISIBLE
    }

    //region 设置数据
    fun appendData(datas: List<AfterSaleListResp>) {
        datas.forEach {
            this.datas.add(it)
        }
        notifyDataSetChanged()
    }

    //region bindItem
    private fun bindItem(holder: RecyclerView.ViewHolder, item: AfterSaleListResp) {
        val model = item.baseQuotationReturnModel
        val itemView = holder.itemView
        // Tapping the product number copies it to the clipboard; a null number copies nothing.
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${model?.productNo}"
        itemView.findViewById<TextView>(R.id.tv_product_no).setOnClickListener {
            model?.productNo?.clipboard(holder.itemView.context)
        }
        // Uses the list-level show status name and falls back to the model's status name.
        // showInReview may later overwrite it with the compensation status name.
        itemView.findViewById<TextView>(R.id.tv_return_status).text = item.showStatusName
            ?: model?.statusName

        // Rows for which isRealFail holds get grey status text; all other rows get orange.
        if (item.isRealFail()) {
            itemView.findViewById<TextView>(R.id.tv_return_status)
                .setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_return_status)
                .setTextColor(Color.parseColor("#FF9634"))
        }
        itemView.findViewById<TextView>(R.id.tv_product_name).showProductName(
            model?.productName,
            model?.levelName,
            model?.mainTitle,
            model?.qualityName,
        )
        itemView.findViewById<TextView>(R.id.tv_price).text =
            model?.price?.toDouble().priceFormat(13f, 11f)

        itemView.findViewById<TextView>(R.id.tv_sku_name).showSkuName(
            model?.mainTitle,
            model?.viceTitle,
            model?.skuName,
        )

        // Reset block that hides every optional section and button group, so nothing left from the
        // previous item on this recycled view stays visible. The receive button is the exception
        // and is made visible here; its containing group decides whether it actually shows.
        itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility = View.GONE

        itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_warning_area2).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility = View.GONE

        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility =
            View.GONE
        itemView.findViewById<LuBanButton>(R.id.btn_require_after_sale).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.cl_amount).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.cl_fail_area).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.ll_fetch_time).visibility = View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility =
            View.GONE
        itemView.findViewById<TextView>(R.id.btn_receive_diff).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility = View.GONE
        itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).visibility = View.GONE
        itemView.findViewById<PjtDivider>(R.id.button_top_line).visibility = View.GONE

        // Set only in the RETURN_FAIL branch. The ship button's click handler reads it later when
        // it builds its detail bundle.
        var toolbarTitle = ""
        // Rows that can still request after-sale show only the countdown and the apply button. The
        // status styling below is skipped, and tapping the row opens product detail instead of
        // after-sale detail.
        if (item.baseQuotationReturnModel?.isFromCanRequireAfterSale == true) {
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                View.VISIBLE
            itemView.findViewById<LuBanButton>(R.id.btn_require_after_sale).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_warning_area).visibility = View.VISIBLE
            // Only the first such row that is bound becomes the guide anchor.
            if (canApplyGuideView == null)
                canApplyGuideView = itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button)
            val day2text = leftMinute2text(item.leftMinute)
            itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                "售后倒计时：${day2text}，如需售后，请在倒计时结束前提交申请"
            itemView.findViewById<LuBanButton>(R.id.btn_require_after_sale).setOnClickListener {
                operateButtonClickListener?.applyAfterSale(item)
            }
            holder.itemView.setOnClickListener {
                val productNo = item.baseQuotationReturnModel?.productNo.orEmpty()
                BuyerProductDetailActivity.start(it.context, productNo)
            }
        } else {
            // Clears the apply button's listener so a recycled view does not keep the previous
            // item's action.
            itemView.findViewById<LuBanButton>(R.id.btn_require_after_sale).visibility = View.GONE
            itemView.findViewById<LuBanButton>(R.id.btn_require_after_sale).setOnClickListener(null)
            // Only these six status codes get styling. Any other status keeps the reset state,
            // apart from the shared blocks after the when.
            when (model?.status) {
                //待验货
                ReturnItemStatus.UNDER_REVIEW.type -> {
                    showInReview(holder, item)
                }
                //待发货
                ReturnItemStatus.WAIT_DELIVERY.type -> {
                    // The no-reason show status replaces the shipping buttons with the no-reason
                    // end and apply pair, which has its own countdown.
                    if (item.showStatus != ReturnItemShowStatus.NO_REASON.type) {
                        itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                            View.VISIBLE
                        // While waiting for pick-up, the shipping button group stays hidden and
                        // the pick-up group is shown instead.
                        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility =
                            if (item.showStatus != ReturnItemShowStatus.WAIT_PICK_UP.type) View.VISIBLE else View.GONE
                        // The ship button follows the adapter-wide showSend flag.
                        itemView.findViewById<TextView>(R.id.btn_go_to_ship).visibility =
                            if (this.showSend) View.VISIBLE else View.GONE
                        itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
                            View.GONE
                        // The countdown shows only when leftMinute is present; otherwise a null
                        // value would read as the all-zero text.
                        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                            if (item.leftMinute != null) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                            "发货倒计时：${leftMinute2text(item.leftMinute)}，请尽快发货，超时未发货将自动结束售后"

                        if (item.showStatus != ReturnItemShowStatus.WAIT_PICK_UP.type) {
                            itemView.findViewById<ConstraintLayout>(R.id.ll_fetch_time).visibility =
                                View.GONE
                        } else {
                            // Pick-up state shows the booked time window and the cancel-pick-up
                            // action. Its receive countdown replaces the shipping countdown text
                            // set above.
                            itemView.findViewById<ConstraintLayout>(R.id.ll_fetch_time).visibility =
                                View.VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility =
                                View.VISIBLE
                            // Hides the cancel-after-sale button inside the pick-up group, leaving
                            // only cancel-pick-up.
                            itemView.findViewById<TextView>(R.id.btn_cancel_after_sale_wait_up).visibility =
                                View.GONE
                            itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
                                View.VISIBLE
                            itemView.findViewById<TextView>(R.id.btn_cancel_pick_up)
                                .setOnClickListener {
                                    this.operateButtonClickListener?.run {
                                        // A missing express number is passed as an empty string.
                                        showCancelDeliveryAppointConfirm(item.reverseLogisticsDetailModel?.expressNo ?: "")
                                    }
                                }
                            itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                                "收货倒计时：${leftMinute2text(item.leftMinute)}，超时未收到货将自动结束售后"
                            // The start is formatted with full date and time and the end with time
                            // only, joined by a tilde.
                            itemView.findViewById<TextView>(R.id.tv_fetch_time).text =
                                "${item.reverseLogisticsDetailModel?.expectPickUpDtStart?.formatToDate("yyyy-MM-dd HH:mm")}～${item.reverseLogisticsDetailModel?.expectPickUpDtEnd?.formatToDate("HH:mm")}"
                        }

                    } else {
                        itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                            "无理由倒计时：${leftMinute2text(item.leftMinute)}，请尽快处理，超时将自动接受拒退"
                    }

                }
                //待收货
                ReturnItemStatus.WAIT_RECEIVE.type -> {
                    itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.btn_go_to_ship).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_warning_area).visibility = View.VISIBLE
                    // The center area is hidden for reverse delivery. However, a non-blank last
                    // logistics text below shows it again for every delivery type.
                    itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
                        if (item.deliverType == AfterSaleExpressTypeEnum.REVERSE_DELIVER.type) View.GONE else View.VISIBLE
                    if (item.lastReverseLogistics.isNullOrBlank()) {
                        itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility =
                            View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
                            View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_logistics_info).text =
                            item.lastReverseLogistics
                    }
                    // Document type 13 shows a fixed message in place of the countdown, and that
                    // message is always visible.
                    if (model?.returnDocumentType == 13) {
                        itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                            "物品拦截中，货款将在发货仓库接收后退至您的钱包账户，请您耐心等待"
                        itemView.findViewById<TextView>(R.id.tv_warning_area).visible()
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                            if (item.leftMinute != null) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                            "收货倒计时：${leftMinute2text(item.leftMinute)}，超时未收到货将自动结束售后"
                    }
                }
                //待质检
                ReturnItemStatus.QUALITY_INSPECTION.type -> {
                    // Quality inspection shows no center area and no amount, leaving only the
                    // shared header fields.
                    itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.cl_amount).visibility = View.GONE
                }
                //已退货
                ReturnItemStatus.RETURN_SUCCESS.type -> {
                    itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tv_warning_area).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.cl_amount).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.amount_explain_imgv).gone()
                    itemView.findViewById<ConstraintLayout>(R.id.cl_fail_area).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility =
                        View.GONE
                    // A missing return amount is mapped to -1, which is displayed as --.
                    val returnAmount = item.returnAmount ?: -1
                    // Any .00 in the formatted text is removed, so whole amounts show without
                    // decimals.
                    val amountText = returnAmount.formatMoney().replace(".00", "")
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        if (returnAmount == -1) "--" else "¥ $amountText"
                    itemView.findViewById<TextView>(R.id.tv_amount)
                        .setTextColor(Color.parseColor("#333333"))
                    // Any refund type other than a normal refund gets the difference-refund label.
                    itemView.findViewById<TextView>(R.id.tv_amount_title).text =
                        if (item.returnRefundType != ReturnRefundType.NORMAL_REFUND.type) "补差退款" else "退款金额"
                }
                //退货失败
                ReturnItemStatus.RETURN_FAIL.type -> {
                    // Failures that are not no-reason show the fail area and then split on
                    // failReason. No-reason failures go to the else branch and get the no-reason
                    // buttons.
                    if (item.showStatus != ReturnItemShowStatus.NO_REASON.type) {
                        itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
                            View.VISIBLE
                        // The reason box is visible only for the after-failure show status; its
                        // title is set in either case.
                        itemView.findViewById<ConstraintLayout>(R.id.cl_fail_area).visibility =
                            if (item.showStatus == ReturnItemShowStatus.AFTER_FAILURE.type) View.VISIBLE else View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.cl_amount).visibility =
                            View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility =
                            if (!item.lastReturnRejectLogistics.isNullOrEmpty()) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.tv_logistics_info).text =
                            item.lastReturnRejectLogistics
                        itemView.findViewById<TextView>(R.id.tv_fail_reason_title).text = "失败原因"
                        // Appeal controls show when the item may be appealed or is already in the
                        // apply-reinspect state.
                        val isApplyRecheck =
                            item.showStatus == ReturnItemShowStatus.APPLY_REINSPECT.type
                        val isShowAppeal = (item.isCanBeAppeal == true) || isApplyRecheck
                        // These four fail reasons share the re-review layout. The bottom frame,
                        // button group and appeal countdown show only when an appeal is offered.
                        if (item.failReason == ReturnItemFailStatus.仅补差属性买家拒绝补差或超时.type ||
                            item.failReason == ReturnItemFailStatus.仅补差属性补差失败.type ||
                            item.failReason == ReturnItemFailStatus.ONLINE_RETURN.type ||
                            item.failReason == ReturnItemFailStatus.ONLINE_RETURN_DELIVER.type
                        ) {
                            itemView.findViewById<TextView>(R.id.tv_fail_reason).text =
                                item.reasonName
                            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                                if (isShowAppeal) View.VISIBLE else View.GONE
                            itemView.findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility =
                                if (isShowAppeal) View.VISIBLE else View.GONE
                            itemView.findViewById<TextView>(R.id.btn_require_recheck).text =
                                "申请重审"
                            // Passed to the ship screen only when the item is already in
                            // reinspect; otherwise it stays empty.
                            toolbarTitle = if (isApplyRecheck) "申请重审" else ""
                            itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                                if (isShowAppeal) View.VISIBLE else View.GONE
                            itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                                "申诉倒计时：${leftMinute2text(item.leftMinute)}，请尽快处理审核结果，超时自动接受拒退"
                        } else if (item.failReason == ReturnItemFailStatus.USER_CANCEL.type) {//取消
                            // User cancellation shows only the reason, with no buttons and no
                            // countdown.
                            itemView.findViewById<TextView>(R.id.tv_fail_reason).text =
                                item.reasonName
                            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                                View.GONE
                            itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                                View.GONE
                        } else if (item.failReason == ReturnItemFailStatus.PRODUCT_RETURN_FAIL.type) {//申请重验
                            // Product return failure offers re-inspection when an appeal is
                            // allowed. Otherwise it may show the server tips and the urge-return
                            // button. In both cases the bottom frame ends up visible.
                            itemView.findViewById<TextView>(R.id.tv_fail_reason).text =
                                item.reasonName
                            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                                View.VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility =
                                if (isShowAppeal) View.VISIBLE else View.GONE
                            itemView.findViewById<TextView>(R.id.btn_require_recheck).text =
                                "申请重验"
                            toolbarTitle = if (isApplyRecheck) "申请重验" else ""
                            // The urge text needs three things: no appeal offered, urging allowed,
                            // and non-blank tips.
                            val isShowUrge = (!isShowAppeal && item.baseQuotationReturnModel?.showCanUrge == true) && (!item.baseQuotationReturnModel?.tips.isNullOrBlank())
                            if (isShowAppeal) {
                                itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                                    View.VISIBLE
                                itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                                    "申诉倒计时：${leftMinute2text(item.leftMinute)}，请尽快处理审核结果，超时自动接受拒退"
                                itemView.findViewById<TextView>(R.id.tv_warning_area2)?.gone()
                                itemView.findViewById<TextView>(R.id.tv_warning_area2)?.gone()

                            } else {
                                // The tips line goes into the second warning view; when it shows,
                                // the first warning view is hidden.
                                itemView.findViewById<TextView>(R.id.tv_warning_area2).visibility =
                                    if (isShowUrge) View.VISIBLE else View.GONE
                                itemView.findViewById<TextView>(R.id.tv_warning_area2).text =
                                    item.baseQuotationReturnModel?.tips
                                if (isShowUrge)
                                    itemView.findViewById<TextView>(R.id.tv_warning_area)?.gone()
                            }

                            // Reject-return logistics shows only when there is text and no appeal
                            // is offered.
                            itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info).visibility =
                                if ((!item.lastReturnRejectLogistics.isNullOrEmpty()) && !isShowAppeal) View.VISIBLE else View.GONE
                            itemView.findViewById<TextView>(R.id.tv_logistics_info).text =
                                item.lastReturnRejectLogistics ?: ""
                            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                                View.VISIBLE
                            itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).text = "催退货"
                            itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).visibility =
                                if (item.baseQuotationReturnModel?.showCanUrge == true)
                                    View.VISIBLE else View.GONE
                            // urgeAudit gets 2 here and 1 in the audit block below, and each call
                            // is wrapped in preventDoubleClick.
                            itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).setOnClickListener {
                                holder.itemView.findViewById<LuBanButton>(R.id.btn_urge_audit)
                                    .preventDoubleClick {
                                        operateButtonClickListener?.urgeAudit(item, 2)
                                    }
                            }
                        } else {
                            // Any other fail reason shows only the reason text.
                            itemView.findViewById<TextView>(R.id.tv_fail_reason).text =
                                item.reasonName
                            itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                                View.GONE
                            itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                                View.GONE
                        }
                    } else {
                        itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                            "无理由倒计时：${leftMinute2text(item.leftMinute)}，请尽快处理，超时将自动接受拒退"

                    }
                }

            }

            // Audit-online and goods-inspection show statuses add the urge-audit button on top of
            // whatever the status branch set. This block runs for every status code, including
            // ones the when above does not match.
            val isApp = item.showStatus == ReturnItemShowStatus.AUDIT_ONLINE.type
                    || item.showStatus == ReturnItemShowStatus.GOODS_INSPECTION.type
            if (isApp) {
                itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
                    View.VISIBLE
                // When urging is allowed, the tips go to the second warning view and the first is
                // hidden. Otherwise the tips take the first view and the second is hidden.
                val showAppTipView =
                    if (item.baseQuotationReturnModel?.showCanUrge == true) itemView.findViewById<TextView>(
                        R.id.tv_warning_area2
                    ) else itemView.findViewById<TextView>(R.id.tv_warning_area)
                val showUrgeWarningView =
                    if (item.baseQuotationReturnModel?.showCanUrge == true) itemView.findViewById<TextView>(
                        R.id.tv_warning_area
                    ) else itemView.findViewById<TextView>(R.id.tv_warning_area2)
                if (!item.baseQuotationReturnModel?.tips.isNullOrBlank()) {
                    showAppTipView.visible()
                    showAppTipView.text = item.baseQuotationReturnModel?.tips
                    showUrgeWarningView.gone()
                } else {
                    // Without tips, only the second warning view is hidden; the first keeps
                    // whatever the status branch set.
                    itemView.findViewById<TextView>(R.id.tv_warning_area2).gone()
                }
                itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).text = "催审核"
                itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).visibility =
                    if (item.baseQuotationReturnModel?.showCanUrge == true) View.VISIBLE else View.GONE
                itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).setOnClickListener {
                    holder.itemView.findViewById<LuBanButton>(R.id.btn_urge_audit).preventDoubleClick {
                        operateButtonClickListener?.urgeAudit(item, 1)
                    }
                }
            }
            // This must come after all branches because it reads the final visibility of the
            // countdown view. With a countdown, the logistics box gets 12dp at top and bottom;
            // without one, it gets 12dp at the bottom only.
            val warningTop = 12f.dp2px().toInt()
            //倒计时显示了 就不用底边间距了
            if (itemView.findViewById<TextView>(R.id.tv_warning_area).isVisible())
                itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info)
                    .setPadding(0, warningTop, 0, warningTop)
            else
                itemView.findViewById<ConstraintLayout>(R.id.cl_logistics_info)
                    .setPadding(0, 0, 0, warningTop)
            // Tapping the row opens the compensation amount screen for under-review items that
            // allow compensation, and the after-sale detail screen for everything else. A null
            // serial number is sent as an empty string.
            holder.itemView.setOnClickListener {
                val context = holder.itemView.context
                if (model?.status == ReturnItemStatus.UNDER_REVIEW.type && item.isCanbeCompensation == true) {
                    context.startActivity(
                        Intent(holder.itemView.context, ApplyAfterSaleReturnAmountActivity::class.java).apply {
                            putExtras(
                                ApplyAfterSaleReturnAmountActivity.setArguments(model?.returnSerialNo ?: "")
                            )
                        }
                    )
                } else {
                    context.startActivity(
                        Intent(holder.itemView.context, ApplyAfterSaleDetailActivityV2::class.java).apply {
                            putExtras(
                                ApplyAfterSaleDetailActivityV2.setArguments(model?.returnSerialNo ?: "")
                            )
                        }
                    )
                }
            }
        }

        // Compensation type 2 relabels the reject button and sends it to a confirm dialog instead
        // of the reason flow. This runs for both item paths.
        itemView.findViewById<TextView>(R.id.btn_reject_diff).text =
            if (item.compensationDetailModel?.compensationType == 2) "不认可金额" else "拒绝补差"
        itemView.findViewById<TextView>(R.id.btn_reject_diff).setOnClickListener {
            //不认可金额
            if (item.compensationDetailModel?.compensationType == 2) {
                showUnsatisfiedFigure(it.context, it, item)
            } else {
                operateButtonClickListener?.rejectCompensationReason(it, item)
            }
        }
        // From here on, the handlers are attached to every row whichever branch ran above, and
        // they take effect only on buttons that are visible.
        itemView.findViewById<TextView>(R.id.btn_receive_diff).setOnClickListener {
            if (operateButtonClickListener != null) {
                operateButtonClickListener?.acceptCompensation(it, item)
            }
        }
        itemView.findViewById<TextView>(R.id.btn_cancel_after_sale).setOnClickListener {
            if (operateButtonClickListener != null) {
                operateButtonClickListener?.cancelAfterSale(item)
            }
        }
        val onLogisticsClickListener = View.OnClickListener {
            holder.itemView.context.startActivity(
                Intent(holder.itemView.context, LogisticsTrackActivity::class.java).apply {
                    putExtras(
                        LogisticsTrackActivity.setArguments(
                            returnSerialNo = model?.returnSerialNo ?: "",
                            logisticsType = LogisticsTypeEnum.AFTER_SALE_LOGISTICS.value
                        )
                    )
                }
            )
        }
        // The no-worry return tag follows the model flag alone, regardless of status.
        if (item.baseQuotationReturnModel?.isNoWorryReturn == true) {
            itemView.findViewById<MaterialTextView>(R.id.tv_no_reason_return_tag).visible()
        } else {
            itemView.findViewById<MaterialTextView>(R.id.tv_no_reason_return_tag).gone()
        }
        // Re-applying needs a return serial number; without one the tap does nothing. The context
        // must be a BaseActivity or the cast throws. The callback opens the after-sale detail for
        // the same serial number.
        itemView.findViewById<TextView>(R.id.btn_require_recheck).setOnClickListener {
            //申请重验/重审
            item.baseQuotationReturnModel?.returnSerialNo?.let { returnNo ->
                ApplyAfterSaleHandler.reApplyAfterSale(
                    returnNo,
                    holder.itemView.context as BaseActivity,
                    viewModel,
                    callback = {
                        holder.itemView.context.startActivity(
                            Intent(holder.itemView.context, ApplyAfterSaleDetailActivityV2::class.java).apply {
                                putExtras(
                                    ApplyAfterSaleDetailActivityV2.setArguments(
                                        item.baseQuotationReturnModel?.returnSerialNo ?: ""
                                    )
                                )
                            }
                        )
                    },
                )
            }
        }
        itemView.findViewById<TextView>(R.id.btn_end_after_sale).setOnClickListener {
            //结束售后
            if (operateButtonClickListener != null) {
                operateButtonClickListener?.showEndSalePopup(item)
            }
        }
        // Opens the shipping detail for this single item. returnDocumentType 7 sets the isLuxury
        // argument. toolbarTitle is the value computed during this bind, captured by the closure.
        itemView.findViewById<TextView>(R.id.btn_go_to_ship).setOnClickListener {
            //立即发货
            holder.itemView.context.startActivity(
                Intent(holder.itemView.context, ReturnGoodsDetailActivityV2::class.java)
                    .apply {
                        putExtras(
                            ReturnGoodsDetailActivityV2.setArgument(
                                arrayListOf(
                                    ReturnGoodsListEntity.ReturnGood(
                                        item.baseQuotationReturnModel?.productNo ?: "",
                                        item.baseQuotationReturnModel?.price ?: 0,
                                        item.baseQuotationReturnModel?.returnSerialNo ?: ""
                                    )
                                ),
                                item.baseQuotationReturnModel?.returnSerialNo ?: "",
                                isLuxury = item.baseQuotationReturnModel?.returnDocumentType == 7,
                                afterSaleDetailBundleParam = AfterSaleDetailBundleParam(
                                    returnSerialNo = model?.returnSerialNo ?: "",
                                    toolbarTitle = toolbarTitle,
                                    statusName = model?.statusName,
                                    returnReason = item.reasonName,
                                    canAppeal = item.isCanBeAppeal ?: false
                                )
                            )
                        )
                    }
            )
        }
        // Opens the same end-sale popup as the end button, but for the no-reason group.
        itemView.findViewById<TextView>(R.id.btn_end_no_reason).setOnClickListener {
            //结束售后（无理由）
            if (operateButtonClickListener != null) {
                operateButtonClickListener?.showEndSalePopup(item)
            }
        }
        // Passes both the tapped view and the item to the listener.
        itemView.findViewById<TextView>(R.id.btn_apply_no_reason).setOnClickListener {
            //申请售后（无理由）
            if (operateButtonClickListener != null) {
                operateButtonClickListener?.applyNoReason(it, item)
            }
        }
    }
    //endregion

    private fun showInReview(holder: RecyclerView.ViewHolder, item: AfterSaleListResp) {
        // Styles an under-review row. Everything depends on isCanbeCompensation: when it is not
        // true, the center area, bottom frame, button group, amount and warning are all hidden.
        // When it is true, the amount, status name and warning text come from
        // compensationDetailModel, and statuses 60 and 50 get their own titles.
        val itemView = holder.itemView
        itemView.findViewById<LinearLayout>(R.id.ll_center_area).visibility =
            if (item.isCanbeCompensation == true) View.VISIBLE else View.GONE
        itemView.findViewById<FrameLayout>(R.id.fl_bottom_operate_button).visibility =
            if (item.isCanbeCompensation == true) View.VISIBLE else View.GONE
        itemView.findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility =
            if (item.isCanbeCompensation == true) View.VISIBLE else View.GONE
        // Reads the group visibility set just above, so this line must stay after that assignment.
        itemView.findViewById<TextView>(R.id.btn_reject_diff).visibility =
            if (itemView.findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Re-enables the receive button and resets its text, undoing the disabled state a recycled
        // row with recyclerStatus 20 may have left.
        itemView.findViewById<TextView>(R.id.btn_receive_diff).isEnabled = true
        itemView.findViewById<TextView>(R.id.btn_receive_diff).text = "接受补差"
        itemView.findViewById<ConstraintLayout>(R.id.cl_fail_area).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(R.id.cl_amount).visibility =
            if (item.isCanbeCompensation == true) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_amount_title).text = "补差金额"
        // The warning shows only when showCanUrge is exactly false; a null flag hides it.
        itemView.findViewById<TextView>(R.id.tv_warning_area).visibility =
            if ((item.isCanbeCompensation == true)
                && (item.baseQuotationReturnModel?.showCanUrge == false)
            ) View.VISIBLE else View.GONE

        if (item.isCanbeCompensation == true) {
            // A missing amount becomes -1 and is displayed as --.
            val amount = item.compensationDetailModel?.compensationAmount ?: -1
            itemView.findViewById<TextView>(R.id.tv_amount).text =
                if (amount == -1) "--" else "¥ ${amount.formatMoney()}"
            // The compensation status name replaces the status text that bindItem set.
            itemView.findViewById<TextView>(R.id.tv_return_status).text =
                item.compensationDetailModel?.statusName

            // Status 60 uses the final-amount title and shows an info icon that opens the
            // explanation bubble.
            if (item.compensationDetailModel?.status == 60) {
                itemView.findViewById<TextView>(R.id.tv_amount_title)
                    .text = "最终补差金额"
                itemView.findViewById<ImageView>(R.id.amount_explain_imgv)
                    .visible()
                itemView.findViewById<ImageView>(R.id.amount_explain_imgv).setOnClickListener {
                    showLastCompensationPrice(it)
                }
                itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                    item.compensationDetailModel?.remark
            } else if (item.compensationDetailModel?.status == 50) {
                itemView.findViewById<TextView>(R.id.tv_amount_title).text = "期望补差金额"
                itemView.findViewById<ImageView>(R.id.amount_explain_imgv).gone()
                // Status 50 shows the expected amount from waitConfirmPrice instead; null or -1 is
                // displayed as --.
                val expectAmount = item.compensationDetailModel?.waitConfirmPrice
                itemView.findViewById<TextView>(R.id.tv_amount).text =
                    if (expectAmount != null && expectAmount != -1) "¥ ${expectAmount.formatMoney()}" else "--"
                itemView.findViewById<TextView>(R.id.btn_reject_diff).visibility =
                    if (item.compensationDetailModel?.recyclerStatus == 20) View.GONE else View.VISIBLE
                // recyclerStatus 20 leaves only a disabled accepted-state receive button. Any
                // other value leaves only the reject button.
                if (item.compensationDetailModel?.recyclerStatus == 20) {
                    itemView.findViewById<TextView>(R.id.btn_receive_diff).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.btn_receive_diff).isEnabled = false
                    itemView.findViewById<TextView>(R.id.btn_receive_diff).text = "已接受补差"
                } else {
                    itemView.findViewById<TextView>(R.id.btn_receive_diff).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.btn_receive_diff).isEnabled = true
                }
                if (itemView.findViewById<TextView>(R.id.btn_reject_diff).visibility != View.VISIBLE && itemView.findViewById<TextView>(
                        R.id.btn_receive_diff
                    ).visibility != View.VISIBLE
                ) {
                    itemView.findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility =
                        View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                    item.compensationDetailModel?.remark
            } else {
                itemView.findViewById<ImageView>(R.id.amount_explain_imgv).gone()
                itemView.findViewById<TextView>(R.id.tv_warning_area).text =
                    item.compensationDetailModel?.remark
            }
        }

    }

    /**
     * Shows a bubble tip above the tapped info icon, offset 24dp horizontally and floated 4dp away
     * from it.
     */
    private fun showLastCompensationPrice(view: View) {
        val bubbleTipsBuilder = Builder()
        bubbleTipsBuilder.boundOffsetX = 24f.dp2px().toInt()
        bubbleTipsBuilder.floatOffset = 4f.dp2px().toInt()
        bubbleTipsBuilder.gravity = Gravity.TOP
        bubbleTipsBuilder.build().showTip(
            view,
            "最终补差金额基于该物品的最终评估，可能\n与您的期望补差金额有所出入"
        )

    }

    /**
     * Asks for confirmation before rejecting the amount and runs only when the context is an
     * Activity. On confirm, it passes the serial number (empty if missing) and 2 to
     * rejectCompensationSure.
     */
    private fun showUnsatisfiedFigure(
        context: Context,
        view: View,
        item: AfterSaleListResp
    ) {
        if (context is Activity) {
            context.showAskDialog(
                title = "是否不认可补差金额？",
                msg = "点击不认可，关闭补差，因差异项不可退货，无法转入退货售后流程，本次售后失败。后续可联系客服沟通，进行申诉",
                confirm = "确认",
                cancel = "取消",
                confirmColor = R.color.color_1DB6F0,
                cancelColor = R.color.color_9e9e9e,
                clickConfirm = {
                    operateButtonClickListener?.rejectCompensationSure(
                        item.baseQuotationReturnModel?.returnSerialNo ?: "",
                        2
                    )
                }
            )
        }
    }

    //endregion

    //region 排序加载
    @Suppress("UNCHECKED_CAST")
    private fun bindSortView(holder: RecyclerView.ViewHolder, position: Int) {
        // Records its position for obtainFixedPriceTabPosition, copies the selection and tag list
        // into the inner adapter, and forwards tag taps. It rewrites sortData on every bind.
        fixedPriceTabPosition = position
        val sortHolder = holder as SortViewHolder
        val adapter = sortHolder.rvSort.adapter as TagFilterAdapter
        adapter.selectedCode = selectedId
        // Must run before the inner adapter update so the adapter receives the list with the all
        // tag in front.
        updateStatusDatas(sortData)
        adapter.updateStatusDatas(sortData)

        adapter.onStatusClickCallback = {
            onStatusClickCallback?.invoke(it)
        }
    }

    fun obtainFixedPriceTabPosition() = fixedPriceTabPosition

    // Puts the "全部" tag in front unless the list already holds it
    private fun updateStatusDatas(list: List<TagStatus>) {
        // For example, [A, B] becomes [全部, A, B]. A list that already holds an equal default item
        // is kept as it is; this depends on TagStatus equality and stops repeated binds from
        // adding the tag again.
        val _list = mutableListOf<TagStatus>()
        val defaultItem =
            TagStatus(STATUS_ALL_ID, "全部", true)
        if (!list.contains(defaultItem)) {
            _list.add(defaultItem)
        }
        _list.addAll(list)
        sortData = _list
    }
    //endregion

    //region ItemCount 与 ViewType
    override fun getItemCount(): Int {
        // Counts one header when totalCount is positive, one footer when there is data, one empty
        // row when there is none, every item, and haveSort extra rows unless it is -1. For
        // example, totalCount 5, haveSort 1 and 3 items give 1 + 1 + 3 + 1 = 6 rows.
        val headerCount = if (totalCount > 0) 1 else 0
        // This is the footer slot, not the property of the same name.
        val dataCount = if (datas.size > 0) 1 else 0
        val emptyCount =
            if (datas.size > 0) 0 else 1
        val size = (headerCount + dataCount + datas.size + (if (haveSort != -1) haveSort else 0) + emptyCount)           //加上一个 底部无更多

        return size
    }

    // View types: 1 sort tags, 2 header, 3 item, 4 empty, 5 footer
    override fun getItemViewType(position: Int): Int {
        // Uses three layouts chosen by totalCount. Negative: no header, optional sort at 0, then
        // items and a footer. Zero: the empty row, after the sort row when haveSort is 1; without
        // sort, every position is type 4. Positive: optional sort, then header, items and footer.
        // Any position not matched is an item.
        if (totalCount < 0) {
            if (haveSort == 1) {
                when {
                    position == 0 -> {
                        return 1
                    }
                    // For example, 3 items with sort give sort at 0, items at 1 to 3 and the
                    // footer at 4.
                    datas.size > 0 && position == datas.size + 1 -> {
                        return 5
                    }
                    datas.size == 0 && position == 1 -> {
                        return 4
                    }
                }
            } else {
                if (datas.size > 0 && position == datas.size) {
                    return 5
                } else if (datas.size == 0 && position == 0) {

                    return 4
                }
            }
        } else if (totalCount == 0) {
            if (haveSort != 1) {
                return 4
            } else {
                when (position) {
                    0 -> {
                        return 1
                    }

                    1 -> {
                        return 4
                    }
                }
            }
        } else {
            if (haveSort == 1) {
                when {
                    position == 0 -> {
                        return 1
                    }
                    position == 1 -> {
                        return 2
                    }
                    // For example, 3 items with sort give sort at 0, header at 1, items at 2 to 4
                    // and the footer at 5.
                    position == datas.size + 2 -> {
                        return 5
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        return 2
                    }
                    datas.size + 1 -> {
                        return 5
                    }
                }
            }
        }
        return 3
    }
    //endregion

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sends each row to its binder by view type; type 3 and any unlisted type are treated as
        // items.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            5 -> {
                bindFooter(holder, position)
            }
            2 -> {
                bindHeader(holder, position)
            }
            4 -> {
                bindEmpty(holder, position)
            }
            1 -> {
                bindSortView(holder, position)
            }
            else -> {
                // The index offset mirrors getItemViewType: one row sits before the items for the
                // sort strip or the header alone, and two when both are present. totalCount 0 uses
                // the offset for no header.
                if (datas.size > 0) {
                    val item = if (totalCount <= 0) {
                        if (haveSort == 1) {
                            datas[position - 1]
                        } else {
                            datas[position]
                        }
                    } else {
                        if (haveSort == 1)
                            datas[position - 2]
                        else
                            datas[position - 1]
                    }
                    bindItem(holder, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var vh: RecyclerView.ViewHolder

        when (viewType) {
            1 -> {
                //排序标题 + 排序View
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.buyer_fragment_return_sorts, parent, false)
                // Tag strip is a horizontal list with 8dp transparent gaps. Its TagFilterAdapter
                // starts empty and gets its tags in bindSortView.
                vh = SortViewHolder(v).apply {
                    itemView.findViewById<RecyclerView>(R.id.rv_sort_tags).layoutManager =
                        FixLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL)
                    itemView.findViewById<RecyclerView>(R.id.rv_sort_tags)
                        .addItemDecoration(
                            PjtDividerItemDecoration(
                                8f.dp2px().toInt(), //分割线的宽度
                                Color.TRANSPARENT,
                                false,
                                false,
                                false,
                                0
                            )
                        )
                    // Tags get a fixed 73dp width when there are four or more. The count uses
                    // sortData as it stands at creation, before the all tag may be put in front.
                    itemView.findViewById<RecyclerView>(R.id.rv_sort_tags).adapter =
                        TagFilterAdapter(
                            emptyList(),
                            customWidth = if (sortData.size >= 4) 73f.dp2px().toInt() else 0
                        )
                }
            }
            2 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.buyer_recycler_item_header_simple_text, parent, false)
                vh = HeaderViewHolder(v)
            }
            4 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty, parent, false)
                vh = EmptyViewHolder(v)
            }
            // Footer paddings are set once here; the bind also adds 12dp bottom padding on the
            // item view.
            5 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.public_include_list_footer_nomore, parent, false)
                vh = FooterViewHolder(v)
                vh.itemView.findViewById<View>(R.id.fl_footer)
                    .setPadding(0, 0, 0, 12f.dp2px().toInt())
                vh.itemView.findViewById<FooterView>(R.id.footer_view)
                    .setVerticalPadding(0, 12f.dp2px().toInt())
            }
            else -> {
                // Any other view type, including 3, is inflated as a return item row.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.buyer_recycler_item_return_goods, parent, false)

                vh = ReturnGoodsItemViewHolder(v)
            }
        }
        return vh
    }

    fun refreshData(datas: List<AfterSaleListResp>) {
        // Copies the given list, so later appendData calls do not write into the caller's list.
        this.datas = datas.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Does nothing until a row that can request after-sale has been bound.
     */
    fun showGuide() {
        canApplyGuideView?.let {
            AfterSaleGuideActivity.startGoodListPageGuide(it)
        }
    }


    /**
     * Item rows look up their views in bindItem on every bind, so this holder keeps no references.
     */
    inner class ReturnGoodsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llEmpty: LinearLayout = itemView.findViewById(R.id.ll_empty)
        val emptyTv: TextView = itemView.findViewById(R.id.tv_empty)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTips: TextView = itemView.findViewById(R.id.tv_tips)
        val tvTipsSpace: TextView = itemView.findViewById(R.id.tv_tips_space)
        val tvTipsSpaceBottom: TextView = itemView.findViewById(R.id.tv_tips_space_bottom)

    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The footer id comes from the public module's resources.
         */
        val footer: FooterView = itemView.findViewById(com.qualador.opt.optpublic.R.id.footer_view)
    }

    inner class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvSort: RecyclerView = itemView.findViewById(R.id.rv_sort_tags)
    }
}
