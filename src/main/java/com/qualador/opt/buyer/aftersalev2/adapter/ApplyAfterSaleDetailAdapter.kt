/*
 * Renders the detail page of one after-sale return application as a RecyclerView list of mixed
 * rows. The rows are a status header with a step bar, audit feedback, product facts, the return
 * reason with evidence media, order numbers, a compensation amount, a delivery entry and express
 * tracking. getItemViewType reads each item's type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder checks both holder class and item class before calling one bind
 * method per row kind. Binding shares state: the title row sets the tracking title and
 * needMarkOpenMedia, the audit row sets showRejectReason, and the first product row creates
 * afterSaleUIHelper, while the reason row reads the last two. So what a row shows can depend on
 * which rows were bound before it. Taps open the picture gallery, the video player or other
 * activities, and image and video views are reported through SensorSet via the public
 * markOpenImage and trackCloseMedia.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import obnevio.ObneVio
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.libservice.ServiceManager
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.DeliveryGoodActivity
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsDetailActivity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterReturnExpressDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailDeliveryInfo
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailEnum
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailHeaderEnum
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailProduct
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAmount
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAudit
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnReason
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailTitle
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.QuotationReturnAuditModel
import com.qualador.opt.buyer.aftersalev2.data.ReturnDocumentType
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleUIHelper
import com.qualador.opt.buyer.aftersalev2.ui.AuditFeedbackView
import com.qualador.opt.buyer.aftersalev2.ui.HtmlJSInterface
import com.qualador.opt.optpublic.web.HtmlWebViewClient
import com.qualador.opt.buyer.aftersalev2.ui.Reason
import com.qualador.opt.buyer.databinding.ViewTextScrollBinding
import com.qualador.opt.opt_evidence.data.EnumBusinessTrackingLink
import com.qualador.opt.opt_evidence.data.QuotationVideoModel
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.expressview.view.ExpressTrackView
import com.qualador.opt.optpublic.expressview.view.ReturnMethodView
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.ServiceFeeBubbleModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.showServiceFeeBubble
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.priceFormat
import com.rensalia.stepview.StepView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * data is indexed directly by both getItemViewType and onBindViewHolder, so its order is the row
 * order on screen. activity is the context for the reject-reason example actions and the bottom
 * dialog, and also supplies screenName. The listener is optional; with none, the progress-detail
 * tap does nothing.
 */
class ApplyAfterSaleDetailAdapter(
    val activity: AppCompatActivity,
    val data: List<ApplyAfterSaleDetail>,
    val onAfterSaleDetailListener: OnAfterSaleDetailListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /** View type of the audit-status row. */
        val APPLY_AFTER_SALE_TYPE_DIV_STATUS = ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_AUDIT.type
    }

    /**
     * Five step labels handed to StepView for the full return flow; the title row picks how far
     * along the bar is from the status.
     */
    private val headerList =
        arrayListOf("提交申请", "线上审核", "寄出物品", "实物质检", "完成售后")
    /**
     * Shorter three-label flow, used only for the WAIT_RECEIVE status when returnDocumentType is
     * 13.
     */
    private val headerListSpecial = arrayListOf("提交申请", "处理中", "完成售后")

    /**
     * Tracking title prefix written by getSensorTitle on every title-row bind and read by
     * markOpenImage and trackCloseMedia; null for statuses outside 2, 3, 7 and 8.
     */
    private var title: String? = null
    /**
     * True only while the last bound title row had one of the statuses that getSensorTitle names;
     * it gates both tracking calls.
     */
    private var needMarkOpenMedia: Boolean = false
    /**
     * Set by showRejectReasons to whether reject reasons were rendered in the audit row. It is
     * read when the reason row and the audit_line divider are bound, so they reflect the most
     * recent audit bind.
     */
    private var showRejectReason: Boolean = false

    /**
     * Created on the first product-row bind with that row's context and reused afterwards; the
     * reason row uses it only when showRejectReason is true, which needs a product row to have
     * been bound first.
     */
    private lateinit var afterSaleUIHelper: AfterSaleUIHelper

    /**
     * Fully qualified class name of the hosting activity, sent as the screen name with every
     * SensorSet click event.
     */
    private val screenName = activity.javaClass.canonicalName

    /**
     * Host callbacks; onProgressDetail fires when the apply-time row of the order-detail block is
     * tapped.
     */
    interface OnAfterSaleDetailListener {
        fun onProgressDetail()
        fun onCancelApply()
    }

    /**
     * Holders carry no cached views: each bind method looks its views up by id on every bind and
     * resets their visibility, because recycled holders keep the state of the previous item.
     */
    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnAuditViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnReasonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnDetailViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnAmountViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnDeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ReturnExpressTrackHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Maps each ApplyAfterSaleDetailEnum type to its layout, inflated with attachToRoot false so
     * RecyclerView attaches it. Any other type gets a bare View, and onBindViewHolder has no
     * branch for EmptyHolder, so such rows stay blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ApplyAfterSaleDetailEnum.AFTERSALE_TITLE.type -> {
                TitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_header, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_AUDIT.type -> {
                ReturnAuditViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_return_audit, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_PRODUCT.type -> {
                ProductViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_product, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_REASON.type -> {
                ReturnReasonViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_return_reason, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_DETAIL.type -> {
                ReturnDetailViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_return_detail, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_AMOUNT.type -> {
                ReturnAmountViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_return_amount, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_DELIVERY_INFO.type -> {
                ReturnDeliveryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_aftersale_detail_delivery_info, parent, false)
                )
            }
            ApplyAfterSaleDetailEnum.AFTERSALE_EXPRESS_INFO.type -> {
                ReturnExpressTrackHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.common_buyer_express_view_layout, parent, false)
                )
            }
            else -> EmptyHolder(View(parent.context))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null element yields 1000, which onCreateViewHolder sends to its empty fallback unless
        // some enum type equals 1000.
        return data[position]?.type ?: 1000
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * The item is read by the holder's adapter position, and every branch also checks the item's
     * class. A row whose type and class disagree is left exactly as inflated or as last bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[viewHolder.adapterPosition]
        when (viewHolder) {
            is TitleViewHolder -> {
                if (item is ApplyAfterSaleDetailTitle)
                    bindTitleViewHolder(item, viewHolder)

            }
            is ReturnAuditViewHolder -> {
                if (item is ApplyAfterSaleDetailReturnAudit)
                    bindReturnAuditViewHolder(item, viewHolder)
            }
            is ProductViewHolder -> {
                if (item is ApplyAfterSaleDetailProduct)
                    bindProductViewHolder(item, viewHolder)
            }
            is ReturnReasonViewHolder -> {
                if (item is ApplyAfterSaleDetailReturnReason)
                    bindReturnReasonViewHolder(item, viewHolder)
            }
            is ReturnDetailViewHolder -> {
                if (item is ApplyAfterSaleDetailReturnDetail)
                    bindReturnDetailViewHolder(item, viewHolder)
            }
            is ReturnAmountViewHolder -> {
                if (item is ApplyAfterSaleDetailReturnAmount)
                    bindReturnAmountViewHolder(item, viewHolder)
            }
            is ReturnDeliveryViewHolder -> {
                if (item is ApplyAfterSaleDetailDeliveryInfo) {
                    bindDeliveryViewHolder(item, viewHolder)
                }
            }
            is ReturnExpressTrackHolder -> {
                if (item is ApplyAfterReturnExpressDetail) {
                    bindExpressTrackView(item, viewHolder)
                }
            }
        }
    }

    /**
     * Chooses one of four header blocks (normal with step bar, success, failure, cancelled) from
     * item.status and fills it. Each branch sets the visibility of all four blocks because the
     * holder may have shown another status before.
     */
    private fun bindTitleViewHolder(
        item: ApplyAfterSaleDetailTitle,
        viewHolder: TitleViewHolder
    ) {
        with(viewHolder) {
            val tvTips = viewHolder.itemView.findViewById<TextView>(R.id.tv_tips)
            val tvOnline = viewHolder.itemView.findViewById<TextView>(R.id.tv_online)
            val llNormal = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_normal)
            val llSuccess = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_success)
            val llFail = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_fail)
            val llCancel = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_cancel)
            val stepView = itemView.findViewById<StepView>(R.id.header_stepView)
            val llSendTip = itemView.findViewById<LinearLayout>(R.id.ll_send_tip)
            val beijiankuTips = itemView.findViewById<View>(R.id.beijianku_tips)
            // Reset to the default layout first, since only the JD_BEIJIANKU branches change these
            // three views.
            beijiankuTips.gone()
            stepView.visible()
            tvOnline.gone()
            // Called for its side effect too: it rewrites title, and needMarkOpenMedia follows, so
            // media tracking is on only when the header status is 2, 3, 7 or 8.
            val sensorTitle = getSensorTitle(item.status)
            needMarkOpenMedia = sensorTitle != null
            // Statuses not listed here leave the four blocks as the previous binding left them;
            // only the final tvTips line runs for them.
            when (item.status) {
                ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type,
                ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type,
                ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDITING.type -> {
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.gone()
                    // For the JD_BEIJIANKU document type the step bar is swapped for a coloured
                    // status line and the tips text from ApplyAfterSaleHandler. setParames still
                    // runs below on the hidden bar.
                    if (item.returnDocumentType == ReturnDocumentType.JD_BEIJIANKU.type) {
                        beijiankuTips.visible()
                        stepView.gone()
                        tvOnline.visible()
                        tvOnline.text = "线上审核中"
                        tvOnline.setTextColor(Color.parseColor("#FFFF542A"))
                        itemView.findViewById<TextView>(R.id.tv_jd_tips).text =
                            ApplyAfterSaleHandler.getJdbjkTips()
                    } else {
                        beijiankuTips.gone()
                        stepView.visible()
                        tvOnline.gone()
                    }
                    // The numeric pair passed with headerList grows with the flow: 2 for online
                    // audit, 4 for shipping and pickup, 6 for physical inspection.
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            2,
                            2,
                            item.statusAlias
                        ).build()
                    )
                    tvTips.text = item.statusRemark
                }

                // Waiting-for-appeal after online audit; same layout as online auditing, only the
                // JD status line differs.
                ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type -> {
                    //待申诉
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.gone()
                    if (item.returnDocumentType == ReturnDocumentType.JD_BEIJIANKU.type
                    ) {
                        beijiankuTips.visible()
                        stepView.gone()
                        tvOnline.visible()
                        tvOnline.text = "首次线上审核未通过"
                        tvOnline.setTextColor(Color.parseColor("#FFFF542A"))
                        itemView.findViewById<TextView>(R.id.tv_jd_tips).text =
                            ApplyAfterSaleHandler.getJdbjkTips()

                    } else {
                        beijiankuTips.gone()
                        stepView.visible()
                        tvOnline.gone()
                    }
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            2,
                            2,
                            item.statusAlias
                        ).build()
                    )
                    tvTips.text = item.statusRemark
                }

                // Failed statuses show the failure block only; tvTips text is not set here, so the
                // final visibility line keeps whatever text it already had.
                ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_22.type,
                ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_23.type,
                ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_FAILED.type -> {
                    llNormal.gone()
                    llSuccess.gone()
                    llFail.visible()
                    llCancel.gone()
                }
                // The shipping stage is the only normal state besides pickup that shows the
                // send-tips strip under the step bar.
                ApplyAfterSaleDetailHeaderEnum.WAIT_DELIVER.type -> {
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.visible()
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            4,
                            4,
                            item.statusAlias
                        ).build()
                    )
                    tvTips.text = item.statusRemark
                    // Send tips come from OptCaseManager config keys: document type 7 reads its
                    // own key, every other type the general one, and a missing key shows an empty
                    // string.
                    if (item.returnDocumentType == 7) {
                        itemView.findViewById<TextView>(R.id.tv_send_tips).text =
                            OptCaseManager.getKeyValue("aftersale_detail_valueYao_tips_android")?.value
                                ?: ""
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_send_tips).text =
                            OptCaseManager.getKeyValue("opt_apply_aftersale_detail_tips_android")?.value
                                ?: ""
                    }
                }
                // Waiting for the goods to arrive; the tips view is hidden up front when
                // statusRemark is null or blank.
                ApplyAfterSaleDetailHeaderEnum.WAIT_RECEIVE.type -> {
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.gone()
                    tvTips.visibility =
                        if (item.statusRemark.isNullOrBlank()) View.GONE else View.VISIBLE
                    // Document type 13 runs the three-step headerListSpecial at position 2; all
                    // others stay on the five-step bar at 4.
                    if (item.returnDocumentType == 13) {
                        stepView.setParames(
                            StepView.ParamesBuilder(
                                headerListSpecial,
                                2,
                                2,
                                item.statusAlias
                            ).build()
                        )
                    } else {
                        stepView.setParames(
                            StepView.ParamesBuilder(
                                headerList,
                                4,
                                4,
                                item.statusAlias
                            ).build()
                        )
                    }
                    tvTips.text = item.statusRemark

                }
                // Physical inspection in progress and its waiting-for-appeal case bind
                // identically: normal block, step position 6, statusRemark as tips.
                ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDITING.type -> {
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.gone()
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            6,
                            6,
                            item.statusAlias
                        ).build()
                    )
                    tvTips.text = item.statusRemark

                }
                ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_WAIT_APPEAL.type -> {//待申诉
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.gone()
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            6,
                            6,
                            item.statusAlias
                        ).build()
                    )
                    tvTips.text = item.statusRemark

                }
                // Failure block, but unlike the online failures it also writes statusRemark into
                // tvTips.
                ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_FAILED.type -> {
                    llNormal.gone()
                    llSuccess.gone()
                    llFail.visible()
                    llCancel.gone()
                    tvTips.visible()
                    tvTips.text = item.statusRemark
                }
                // Success block with the refund still in transit: the success tips text is shown,
                // and the refund amount is formatted with priceFormat at 16f sizes into the
                // yuan_fix_cn string.
                ApplyAfterSaleDetailHeaderEnum.WAIT_REFUND.type -> {
                    llNormal.gone()
                    llSuccess.visible()
                    llFail.gone()
                    llCancel.gone()
                    itemView.findViewById<TextView>(R.id.tv_succ_tips).visible()
                    itemView.findViewById<TextView>(R.id.tv_succ_tips).text = item.statusRemark
                    itemView.findViewById<TextView>(R.id.tv_succ_title).text = "售后成功，退款在途中"
                    itemView.findViewById<TextView>(R.id.tv_succ_price).text =
                        viewHolder.itemView.context.getString(
                            R.string.yuan_fix_cn,
                            item.refundAmount?.toDouble().priceFormat(16.0f, 16.0f, false).toString()
                        )
                    // The info icon opens a bubble at tips_anchor that breaks the amount into sale
                    // amount and pay discount, built by showReturnGoodsAmountTip.
                    itemView.findViewById<ImageView>(R.id.tips_icon).setOnClickListener {
                        showReturnGoodsAmountTip(item, itemView.findViewById(R.id.tips_anchor))
                    }
                }
                // Same success block as WAIT_REFUND but with the tips text hidden and the
                // refunded-to-account title.
                ApplyAfterSaleDetailHeaderEnum.RETURN_SUCCESS.type -> {
                    llNormal.gone()
                    llSuccess.visible()
                    llFail.gone()
                    llCancel.gone()
                    itemView.findViewById<TextView>(R.id.tv_succ_tips).gone()
                    itemView.findViewById<TextView>(R.id.tv_succ_title).text = "售后成功，已退款至买家资金账户"
                    itemView.findViewById<TextView>(R.id.tv_succ_price).text =
                        viewHolder.itemView.context.getString(
                            R.string.yuan_fix_cn,
                            item.refundAmount?.toDouble().priceFormat(16.0f, 16.0f, false).toString()
                        )
                    itemView.findViewById<ImageView>(R.id.tips_icon).setOnClickListener {
                        showReturnGoodsAmountTip(item, itemView.findViewById(R.id.tips_anchor))
                    }
                }
                // The three cancel and refusal statuses all show the cancel block with
                // statusRemark as its explanation; they differ only in which status led there.
                ApplyAfterSaleDetailHeaderEnum.RETURN_RECYCLER_CANCEL.type -> {
                    llNormal.gone()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.visible()
                    itemView.findViewById<TextView>(R.id.tv_cancel_tips).text = item.statusRemark
                }
                ApplyAfterSaleDetailHeaderEnum.RETURN_TIME_OUT_CANCEL.type -> {
                    llNormal.gone()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.visible()
                    itemView.findViewById<TextView>(R.id.tv_cancel_tips).text = item.statusRemark
                }
                ApplyAfterSaleDetailHeaderEnum.RETURN_REFUSE_FAILED.type -> {
                    llNormal.gone()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.visible()
                    itemView.findViewById<TextView>(R.id.tv_cancel_tips).text = item.statusRemark
                }
                // Reverse pickup waiting for the courier shows the appointment panel with company
                // and number joined by a space, for example a company name, a space and the
                // tracking number.
                ApplyAfterSaleDetailHeaderEnum.RETURN_REVERSE_WAIT_PICK_UP.type -> {
                    llNormal.visible()
                    llSuccess.gone()
                    llFail.gone()
                    llCancel.gone()
                    stepView.visible()
                    tvTips.visible()
                    llSendTip.visible()
                    itemView.findViewById<ConstraintLayout>(R.id.ctl_appoint_express_info).visible()
                    itemView.findViewById<TextView>(R.id.tv_express_number).text =
                        "${item.expressCompanyName} ${item.expressNo}"
                    tvTips.text = item.statusRemark
                    itemView.findViewById<TextView>(R.id.tv_appoint_time).text =
                        item.expressAppointTime
                    // Copies only the tracking number; a null expressNo makes the tap do nothing.
                    itemView.findViewById<TextView>(R.id.tv_express_copy).setOnClickListener {
                        item.expressNo?.let { expressNo -> expressNo.clipboard(viewHolder.itemView.context) }
                    }
                    stepView.setParames(
                        StepView.ParamesBuilder(
                            headerList,
                            4,
                            4,
                            item.statusAlias
                        ).build()
                    )
                }
            }
            // Runs after every branch and overrides their visible() calls: an empty tips text
            // always ends up hidden.
            tvTips.visibility = if (tvTips.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Turns milliseconds into HH:mm:ss, rounded to the nearest second. Hours wrap every 24, so 25
     * hours prints as 01:00:00, and null returns an empty string.
     */
    private fun formatMillsToTime(mills: Long?): String {
        mills ?: let {
            return ""
        }
        // Adding 500 before dividing rounds half up: 3_725_600 ms gives 3726 s, which is 62 min
        // and 6 s, then 1 h and 2 min, printed as 01:02:06.
        val millsINext1sec = (mills + 500) / 1000 //秒
        val minutes = millsINext1sec / 60
        val hour = minutes / 60
        val _seconds = millsINext1sec % 60
        val _minutes = minutes % 60
        val _hours = hour % 24
        return String.format("%02d:%02d:%02d", _hours, _minutes, _seconds)
    }

    // Formatted pause positions joined by ", " without the list brackets
    private fun getPauseVideoTracking(list: List<Long>?): String {
        return if (list != null) {
            val formatMillsToTimeList = list.map { formatMillsToTime(it) }
            // List.toString gives "[a, b]" and the replaces drop the brackets. For example [1500,
            // 61000] becomes "00:00:02, 00:01:01", and an empty list becomes "".
            formatMillsToTimeList.toString().replace("[", "").replace("]", "")
        } else {
            ""
        }
    }

    // Also keeps the title used by the media tracking events
    private fun getSensorTitle(status: Int): String? {
        // Only statuses 2, 3, 7 and 8 map to a title; these are the appeal-pending and failed
        // cases of online and physical audit. Any other value stores null.
        title = when (status) {
            2 -> {
                "在线审核待申诉"
            }
            3 -> {
                "在线审核售后失败"
            }
            7 -> {
                "实物审核待申诉"
            }
            8 -> {
                "实物审核售后失败"
            }
            else -> {
                null
            }
        }
        return title
    }

    /**
     * Sends an image-view click event labelled with the current title; does nothing unless the
     * last bound header enabled media tracking.
     */
    fun markOpenImage(view: View) {
        if (!needMarkOpenMedia) return
        SensorSet.trackClick(
            view,
            "${title}查看图片",
            screenName,
            "click_type" to "图片"
        )

    }

    /**
     * A null list becomes a new empty list, and lists with fewer than 3 entries are returned
     * whole. Larger ones are cut to the first max entries, so with the 3 passed below, 5 matching
     * videos give the first 3.
     */
    private fun <T> List<T>?.acquireMax(max: Int): List<T> {
        if (this == null) {
            return ArrayList()
        }
        return subList(0, if (size < 3) size else max)
    }

    /**
     * Fills the return reason row: the reason text and no-worry rules link, the selected property
     * lines, the reject-reason toggle, up to 15 evidence videos, up to 9 evidence pictures, the
     * package-unsealed state and the expected compensation.
     */
    private fun bindReturnReasonViewHolder(
        item: ApplyAfterSaleDetailReturnReason,
        viewHolder: ReturnReasonViewHolder
    ) {
        with(viewHolder) {
            //无忧退规则说明
            val tvCheckNoReasonReturnRules = viewHolder.itemView.findViewById<ImageView>(R.id.tv_check_no_reason_return_rules)
            val tvReason=viewHolder.itemView.findViewById<TextView>(R.id.tv_reason)
            // Reason type 8 gets the rules icon, and tapping the reason text forwards to the
            // icon's click so both open the rules dialog.
            if (item.reasonType == 8) {
                tvCheckNoReasonReturnRules.visible()
                tvCheckNoReasonReturnRules.setOnClickListener {
                    AfterSaleUIHelper.showNoWorryRules(viewHolder.itemView.context)
                }
                tvReason.setOnClickListener{
                    tvCheckNoReasonReturnRules.callOnClick()
                }
            } else {
                tvCheckNoReasonReturnRules.gone()
                // The listener is cleared explicitly because a recycled holder could still carry
                // the type-8 handler.
                tvReason.setOnClickListener(null)
            }

            val tv_ppn_ppv_rcv=viewHolder.itemView.findViewById<RecyclerView>(R.id.tv_ppn_ppv_rcv)
            // Each selected property yields a "【name】value" line, or just "【name】" when the value
            // is blank, followed by a separate line flagged true with a leading dash when it has a
            // description.
            val ppnAndPpv=mutableListOf<StyleText>()
            item.lastSelected?.lastSelectedItems?.forEach {
                if (it.ppvName.isNullOrBlank()) {
                    ppnAndPpv.add(StyleText("【" + it.ppnName + "】", false))
                } else {
                    ppnAndPpv.add(StyleText("【" + it.ppnName + "】" + it.ppvName, false))
                }
                if (!it.description.isNullOrBlank()) {
                    ppnAndPpv.add(StyleText("-" + it.description, true))
                }
            }
            tv_ppn_ppv_rcv.adapter = ApplyAfterSalePpnAdapter(ppnAndPpv)
            tv_ppn_ppv_rcv.layoutManager = LinearLayoutManager(viewHolder.itemView.context)

            tvReason.text = item.returnReasonName

            // When the audit row rendered reject reasons, the detail block becomes collapsible
            // with expand and collapse labels; otherwise it is shown open with no toggle.
            if (!showRejectReason) {
                itemView.findViewById<TextView>(R.id.tv_return_reason_detail).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_reason_detail).visible()
            } else {
                itemView.findViewById<TextView>(R.id.tv_return_reason_detail).visible()

                // Relies on afterSaleUIHelper having been created by an earlier product-row bind,
                // since this method never initializes it.
                afterSaleUIHelper.setDetailClickListener(
                    itemView.findViewById<LinearLayout>(R.id.ll_reason_detail),
                    itemView.findViewById<TextView>(R.id.tv_return_reason_detail),
                    "展开",
                    "收起",
                    false,
                    { }
                )
            }

            val videoPictureList = ArrayList<PictureApplyModel>()

            // Monitoring videos appear only for merchants with isVideoProof.
            if (ServiceManager.getService(OptUserService::class.java).merchantProperties.isVideoProof) {
                // Monitoring videos are kept only when their link matches the unpack or inspection
                // type and their URL ends in .mp4, with at most 3 of each.
                val unpackVideoList = item.monitorDataModels.filter {
                    it.link == EnumBusinessTrackingLink.UNPACK.type
                }.filter {
                    it.resourceUrl.toString().endsWith(".mp4")
                }.acquireMax(3)

                val inspectionVideoList = item.monitorDataModels.filter {
                    it.link == EnumBusinessTrackingLink.INSPECTION.type
                }.filter {
                    it.resourceUrl.toString().endsWith(".mp4")
                }.acquireMax(3)

                // Unpacking videos first, then inspection videos
                val monitorVideoList = ArrayList<Any>()
                monitorVideoList.addAll(unpackVideoList)
                monitorVideoList.addAll(inspectionVideoList)
                // The cast expects every monitor entry to be a QuotationVideoModel; each becomes a
                // video tile whose picUrl is its resource URL.
                videoPictureList.addAll(monitorVideoList.map {
                    val videoModel = it as QuotationVideoModel
                    PictureApplyModel(
                        picUrl = videoModel.resourceUrl.toString(),
                        status = 1,
                        quotationVideoModel = videoModel
                    )
                })
            }
            // Attachment videos carry no videoModel. A tap plays pictureApply.picUrl for both kinds.
            if (!item.videoAttachments.isNullOrEmpty()) {
                videoPictureList.addAll(item.videoAttachments.orEmpty().map {
                    PictureApplyModel(
                        picUrl = it,
                        status = 1,
                        quotationVideoModel = null
                    )
                })
            }
            // Monitor videos come first, then attachment videos, and both the count and the list
            // are cut at 15. For example 3 + 3 + 12 = 18 entries show only 15, dropping the last
            // three attachments.
            if (videoPictureList.isNotEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.video_evidence).visible()
                itemView.findViewById<TextView>(R.id.tv_video).visible()
                itemView.findViewById<PictureApplyView>(R.id.videoApply).visible()
                itemView.findViewById<PictureApplyView>(R.id.videoApply).run {
                    setupItemSize(dp2px(62f).toInt())
                    setNestedScrollingEnabled(false)
                    setMaxCount(if (videoPictureList.size > 15) 15 else videoPictureList.size)
                    setMaxSelectCount(1)
                    pictureLoader = ReturnReasonVideoPictureLoader()
                    pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                        override fun applyPicture() {

                        }

                        override fun deletePicture(position: Int, url: String, fileCode: String?) {
                        }

                        // Plays pictureApply.picUrl directly, so monitor and attachment videos
                        // behave alike; nothing happens if the view's context is not an
                        // AppCompatActivity.
                        override fun peekPicture(position: Int, pictureApply: PictureApplyModel) {
                            val playerActivity = context as? AppCompatActivity ?: return
                            VideoPlayerHelper.startPlayVideo(
                                playerActivity,
                                pictureApply.picUrl
                            )
                        }
                    })
                    notifyApplyPictures(if (videoPictureList.size > 15) videoPictureList.subList(0, 15) else videoPictureList)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.video_evidence).gone()
                itemView.findViewById<TextView>(R.id.tv_video).gone()
                itemView.findViewById<PictureApplyView>(R.id.videoApply).gone()
            }

            // Null or empty descriptions show a fixed placeholder instead of a blank line.
            itemView.findViewById<TextView>(R.id.tv_reason_detail).text = item.reasonDesc.let {
                if (it.isNullOrEmpty()) {
                    "无"
                } else {
                    it
                }
            }
            val imageArray = arrayListOf<PictureApplyModel>()
            itemView.findViewById<PictureApplyView>(R.id.pictureApply).setupItemSize(dp2px(62f).toInt())


            // The picture section is shown only when there are attachments; each URL becomes one
            // tile with status 1.
            if (item.picAttachments.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.picture_evidence).gone()
                itemView.findViewById<TextView>(R.id.tv_img).gone()
                itemView.findViewById<PictureApplyView>(R.id.pictureApply).gone()
            } else {
                itemView.findViewById<LinearLayout>(R.id.picture_evidence).visible()
                itemView.findViewById<TextView>(R.id.tv_img).visible()
                itemView.findViewById<PictureApplyView>(R.id.pictureApply).visible()
                item.picAttachments.orEmpty().map {
                    imageArray.add(PictureApplyModel(picUrl = it, status = 1))
                }
                itemView.findViewById<PictureApplyView>(R.id.pictureApply).run {
                    setNestedScrollingEnabled(false)
                    // Tiles load through ReturnReasonImagePictureLoader, and the maximum count is
                    // the attachment count capped at 9.
                    pictureLoader = ReturnReasonImagePictureLoader()
                    //最多展示9张
                    setMaxCount(if (item.picAttachments.orEmpty().size < 9) item.picAttachments.orEmpty().size else 9)
                    pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                        override fun applyPicture() {

                        }

                        override fun deletePicture(position: Int, url: String, fileCode: String?) {
                        }

                        // Records the image-view tracking event, then opens the gallery with just
                        // the tapped picture rather than the whole list.
                        override fun peekPicture(position: Int, pictureApply: PictureApplyModel) {
                            if (pictureApply == null) return
                            markOpenImage(this@run)
                            val intent = Intent(context, GoodsViewPagerActivity::class.java)
                            intent.putExtras(
                                GoodsViewPagerActivity.setArguments("", listOf(pictureApply.picUrl))
                            )
                            context.startActivity(intent)
                        }
                    })
                    notifyApplyPictures(imageArray)
                }
            }

            //物品拆封状态
            itemView.findViewById<View>(R.id.package_status)
                .run {
                    // The unsealed-package line is hidden for reason type 8, when the item has no
                    // package status, or when the selected sealing name is blank.
                    if (item.reasonType == 8 || !item.hasPackageStatus || item.lastSelected?.sealingBagFlagName.isNullOrBlank()) {
                        this.gone()
                    } else {
                        this.visible()
                        itemView.findViewById<TextView>(R.id.package_status_tv).text =
                            item.lastSelected?.sealingBagFlagName
                    }
                }
            itemView.findViewById<View>(R.id.accept_diff_price)
                .run {
                    // A null expectType hides the block. Type 2 shows the expected amount through
                    // formatMoney, and any other type shows the fixed text saying no compensation
                    // is requested.
                    if (item.compensationExcept?.expectType == null) {
                        gone()
                    } else {
                        visible()
                        itemView.findViewById<TextView>(R.id.accept_diff_price_tv).run {
                            if (item.compensationExcept?.expectType == 2) {
                                text = "期望补差金额：¥${item.compensationExcept?.expectCompensationPrice.formatMoney()}"
                            } else {
                                text = "暂不补差，以平台提供的补差金额为准"
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shows the return order number and apply time; the apply-time row forwards taps to
     * onProgressDetail.
     */
    private fun bindReturnDetailViewHolder(
        item: ApplyAfterSaleDetailReturnDetail,
        viewHolder: ReturnDetailViewHolder
    ) {
        with(viewHolder) {
            itemView.findViewById<TextView>(R.id.tv_return_order_no_real).text = item.returnOrderNo
            itemView.findViewById<TextView>(R.id.tv_return_apply_time_real).text = item.returnAppealDt
            itemView.findViewById<RelativeLayout>(R.id.rl_apply_time).setOnClickListener {
                onAfterSaleDetailListener?.onProgressDetail()
            }
        }
    }

    /**
     * Compensation status 60 shows the final amount with the expected amount beside it, 50 shows
     * only the expected amount awaiting confirmation, and any other status shows the plain
     * compensation amount without a status line.
     */
    private fun bindReturnAmountViewHolder(
        item: ApplyAfterSaleDetailReturnAmount,
        viewHolder: ReturnAmountViewHolder
    ) {
        with(viewHolder) {
            when (item.status) {
                // Final stage: tv_amount holds compensationAmount, the extra field holds
                // waitConfirmPrice, and the info icon opens the final-amount tip; a null amount
                // prints "--".
                60 -> {
                    itemView.findViewById<LinearLayout>(R.id.compensation_status_layout).visible()
                    itemView.findViewById<TextView>(R.id.compensation_status_tv).text =
                        item.statusName
                    itemView.findViewById<TextView>(R.id.compensation_title_tv).text = "最终补差金额"
                    itemView.findViewById<ImageView>(R.id.compensation_explain_tv).apply {
                        visible()
                        setOnClickListener {
                            showLastCompensationPrice(it)
                        }
                    }
                    itemView.findViewById<LinearLayout>(R.id.expect_compensation_container).visible()
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        if (item.compensationAmount == null) "--" else itemView.context.getString(
                            R.string.yuan_fix_cn_no_space,
                            item.compensationAmount
                        )
                    itemView.findViewById<TextView>(R.id.expect_compensation_tv).text =
                        if (item.waitConfirmPrice == null) "--" else itemView.context.getString(
                            R.string.yuan_fix_cn_no_space,
                            item.waitConfirmPrice
                        )
                }
                // Expected stage: tv_amount holds waitConfirmPrice instead of compensationAmount,
                // and the icon and extra field are hidden.
                50 -> {
                    itemView.findViewById<LinearLayout>(R.id.compensation_status_layout).visible()
                    itemView.findViewById<TextView>(R.id.compensation_status_tv).text =
                        item.statusName
                    itemView.findViewById<TextView>(R.id.compensation_title_tv).text = "期望补差金额"
                    itemView.findViewById<ImageView>(R.id.compensation_explain_tv).gone()
                    itemView.findViewById<LinearLayout>(R.id.expect_compensation_container).gone()
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        if (item.waitConfirmPrice == null) "--" else itemView.context.getString(
                            R.string.yuan_fix_cn_no_space,
                            item.waitConfirmPrice
                        )
                }
                else -> {
                    // Each branch sets every view it touches so a recycled holder does not keep
                    // the 60 or 50 layout.
                    itemView.findViewById<LinearLayout>(R.id.compensation_status_layout).gone()
                    itemView.findViewById<TextView>(R.id.compensation_title_tv).text = "补差金额"
                    itemView.findViewById<ImageView>(R.id.compensation_explain_tv).gone()
                    itemView.findViewById<LinearLayout>(R.id.expect_compensation_container).gone()
                        itemView.findViewById<TextView>(R.id.tv_amount).text =
                            if (item.compensationAmount != null) itemView.context.getString(
                                R.string.yuan_fix_cn_no_space,
                                item.compensationAmount
                            ) else "--"
                }
            }
            itemView.findViewById<TextView>(R.id.tv_amount_tips).text = item.remark
            // The remark line is hidden when the remark is null or blank, otherwise shown with its
            // text.
            if (item.remark.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.tv_amount_tips).gone()
            } else {
                itemView.findViewById<TextView>(R.id.tv_amount_tips).visible()
            }
        }
    }

    /**
     * Shows the product name, SKU, price, product code, IMEI and sealing-bag number. The code and
     * IMEI copy themselves to the clipboard on tap.
     */
    private fun bindProductViewHolder(
        item: ApplyAfterSaleDetailProduct,
        viewHolder: ProductViewHolder
    ) {
        with(viewHolder) {
            // The first product row decides the context of the shared helper; later binds reuse
            // it.
            if (!::afterSaleUIHelper.isInitialized)
                afterSaleUIHelper = AfterSaleUIHelper(itemView.context)
            itemView.findViewById<LinearLayout>(R.id.product_sku_no_ll).gone()
            // The SKU-number block starts hidden each bind, and tapping nos_detail relayouts the
            // row and expands it through AfterSaleUIHelper.
            afterSaleUIHelper.setDetailClickListener(
                itemView.findViewById<TextView>(R.id.nos_detail)
            ) {
                viewHolder.itemView.requestLayout()
                AfterSaleUIHelper.expendProductNo(itemView.findViewById<LinearLayout>(R.id.product_sku_no_ll))
            }
            itemView.findViewById<TextView>(R.id.tv_product_name).showProductName(
                item.productName,
                item.levelName,
                item.mainTitle,
                item.qualityName
            )

            itemView.findViewById<TextView>(R.id.tv_product_sku).showSkuName(
                item.mainTitle,
                item.viceTitle,
                item.sku
            )
            itemView.findViewById<TextView>(R.id.tv_product_sku).visible()
            itemView.findViewById<TextView>(R.id.tv_price).text =
                item.price?.toDouble().priceFormat(13f, 11f, false)
            itemView.findViewById<TextView>(R.id.tv_product_code).run {
                this.text = item.productCode
                this.setOnClickListener {
                    item.productCode.clipboard(itemView.context)
                }
            }
            // The IMEI row appears only for a non-empty IMEI.
            if (item.imei.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_imei).let {
                    it.text = item.imei
                    it.setOnClickListener {
                        item.imei.clipboard(itemView.context)
                    }
                }
                itemView.findViewById<LinearLayout>(R.id.rl_imei).visible()
            } else {
                itemView.findViewById<LinearLayout>(R.id.rl_imei).gone()
            }
            //封袋条码
            item.sealingBagNo.let {
                // The sealing-bag row likewise appears only for a non-empty number.
                if (it.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_sealing_bag_no).text = it
                    itemView.findViewById<LinearLayout>(R.id.ll_sealing_bag_no).visible()
                } else
                    itemView.findViewById<LinearLayout>(R.id.ll_sealing_bag_no).gone()
            }
        }
    }


    /**
     * Fills two optional areas, physical-audit feedback from quotationReturnAuditModel and
     * online-audit feedback from onlineAuditModel. The shared divider is shown afterwards if
     * either area ended up visible.
     */
    private fun bindReturnAuditViewHolder(
        item: ApplyAfterSaleDetailReturnAudit,
        viewHolder: ReturnAuditViewHolder
    ) {
        with(viewHolder) {
            val llFeedbackArea = itemView.findViewById<LinearLayoutCompat>(R.id.ll_feedback_area)

            // With no physical-audit model the whole feedback area is hidden and showRejectReason
            // is left as it was.
            if (item.quotationReturnAuditModel != null) {
                // 如果有审核视频，则显示“审核视频”标题
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_review_video_title)
                tvTitle.visibility =
                    if (item.quotationReturnAuditModel!!.inspectionAuditResources.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                llFeedbackArea.visibility = View.VISIBLE
                item.quotationReturnAuditModel?.run {
                    val viewDiv = viewHolder.itemView.findViewById<View>(R.id.view_divider_top)
                    // The top divider is hidden when there is no specification flag, no resources
                    // and no remark. Otherwise it is shown only when there are no reject reasons,
                    // which draw their own separation.
                    viewDiv.visibility =
                        if (this.isShowSpecification != 1 && this.inspectionAuditResources.isEmpty() &&
                            this.inspectionAuditedRemark.isEmpty()
                        )
                            View.GONE
                        else {
                            if (this.inspectionAuditRejectReasons.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }

                    //审核反馈标题
                    itemView.findViewById<TextView>(R.id.tv_feedback_title).text =
                        this.showName ?: "审核反馈"

                    // Audits with newUserTolerant equal to 1 get the new-user tag drawn at the end
                    // of the title.
                    itemView.findViewById<TextView>(R.id.tv_feedback_title)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (this.newUserTolerant == 1) R.drawable.icon_tag_new_user_tolerant else 0,
                            0
                        )

                    //审核反馈好坏
                    itemView.findViewById<TextView>(R.id.tv_feedback_status).apply {
                        // iconType 2 draws the not-passed icon and 1 the success icon; any other
                        // value clears the icon so a recycled view does not keep the old one.
                        when (this@run.iconType) {
                            2 -> {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_not_pass_check,
                                    0,
                                    0,
                                    0
                                )
                            }
                            1 -> {
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_success_green,
                                    0,
                                    0,
                                    0
                                )
                            }
                            else -> {
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                        this.text = this@run.resultName
                        // Text colour comes from the server string, with a fixed green hex when it
                        // is null; Color.parseColor throws IllegalArgumentException on a malformed
                        // string.
                        setTextColor(Color.parseColor(this@run.resultNameColor ?: "#55CC88"))
                    }
                    itemView.findViewById<TextView>(R.id.tv_return_audit_msg).let {
                        it.text = this@run.inspectionAuditedRemark
                        it.visibility =
                            if (this@run.inspectionAuditedRemark.isNullOrBlank()) View.GONE else View.VISIBLE
                    }

                    // A non-null list goes through showRejectReasons, which also hides the view
                    // and clears showRejectReason when the list is empty. A null list only hides
                    // the view.
                    if (this@run.inspectionAuditRejectReasons != null) {
                        itemView.findViewById<AuditFeedbackView>(R.id.audit_feedback_view).apply {
                            showRejectReasons(this, this@run)
                        }
                    } else {
                        itemView.findViewById<AuditFeedbackView>(R.id.audit_feedback_view).gone()
                    }

                    itemView.findViewById<View>(R.id.audit_line).let {
                        // audit_line is hidden only when the remark is blank, the specification
                        // flag is not 1, there are no resources and no reject reasons are shown.
                        it.visibility =
                            if (this@run.inspectionAuditedRemark.isNullOrBlank() &&
                                this@run.isShowSpecification != 1 &&
                                this@run.inspectionAuditResources.isEmpty() && !showRejectReason
                            ) View.GONE else View.VISIBLE
                    }

                    //渲染审核图片/视频列表
                    if (!this@run.inspectionAuditResources.isNullOrEmpty()) {
                        val mediaLayout =
                            itemView.findViewById<LinearLayout>(R.id.after_sale_detail_media_layout)
                        mediaLayout.visible()

                        val mediaList: MutableList<PictureApplyModel> = mutableListOf()

                        // Every audit resource becomes a tile, and URLs ending in .mp4 also get a
                        // QuotationVideoModel so a tap can tell videos from pictures.
                        mediaList.addAll(inspectionAuditResources.map {
                            PictureApplyModel(
                                picUrl = it.resourceUrl.orEmpty(),
                                status = 1,
                                quotationVideoModel = if (it.resourceUrl.orEmpty()
                                        .endsWith(".mp4")
                                ) QuotationVideoModel(
                                    it.description,
                                    resourceType = it.resourceType,
                                    resourceUrl = it.resourceUrl
                                ) else null
                            )
                        })

                        itemView.findViewById<PictureApplyView>(R.id.after_sale_detail_media_list)
                            .apply {
                                val widthSize = dp2px(80f).toInt()
                                setupItemSize(widthSize)
                                layoutParams = layoutParams
                                setNestedScrollingEnabled(false)
                                setMaxCount(mediaList.size)
                                setNestedScrollingEnabled(false)
                                pictureLoader = ReturnAuditPictureLoader()
                                pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                                    override fun applyPicture() {

                                    }

                                    override fun deletePicture(position: Int, url: String, fileCode: String?) {
                                    }

                                    // Looks the tapped model up in mediaList; videos open in the
                                    // player and pictures open the gallery at the same index.
                                    override fun peekPicture(position: Int, pictureApply: PictureApplyModel) {
                                        if (pictureApply == null) return
                                        markOpenImage(itemView)
                                        // The gallery receives every URL, videos included, so the
                                        // index lines up. For example, in [a.jpg, b.mp4, c.jpg]
                                        // tapping c opens the gallery at index 2.
                                        val selectIndex = mediaList.indexOf(pictureApply)
                                        if (selectIndex < 0) return
                                        val videoModel = mediaList[selectIndex].quotationVideoModel
                                        if (videoModel != null) {
                                            (context as? AppCompatActivity)?.let {
                                                VideoPlayerHelper.startPlayVideo(it, videoModel.resourceUrl.orEmpty())
                                            }
                                            return
                                        }
                                        val intent = Intent(context, GoodsViewPagerActivity::class.java)
                                        intent.putExtras(
                                            GoodsViewPagerActivity.setArguments(
                                                "",
                                                mediaList.map {
                                                    it.picUrl
                                                },
                                                selectIndex
                                            )
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                                notifyApplyPictures(mediaList)
                            }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.after_sale_detail_media_layout)
                            .gone()
                    }
                }
            } else {
                llFeedbackArea.visibility = View.GONE
            }
            // The online-audit area is filled and shown only when onlineAuditModel is present;
            // otherwise the elvis branch hides it.
            item.onlineAuditModel?.let {
                // The dashed line separates the online area from the physical-audit area, so it
                // shows only when both exist.
                itemView.findViewById<View>(R.id.dash_line_online).visibility =
                    if (item.quotationReturnAuditModel == null) View.GONE else View.VISIBLE

                itemView.findViewById<AppCompatTextView>(R.id.tv_online_review_title).apply {
                    text = item.onlineAuditModel?.showName
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (item.onlineAuditModel?.newUserTolerant == 1) R.drawable.icon_tag_new_user_tolerant else 0,
                        0
                    )
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_online_review_status).apply {
                    when (item.onlineAuditModel?.iconType) {
                        2 -> {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_not_pass_check,
                                0,
                                0,
                                0
                            )
                        }
                        1 -> {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_success_green,
                                0,
                                0,
                                0
                            )
                        }
                        else -> {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                    text = item.onlineAuditModel?.resultName
                    setTextColor(Color.parseColor(item.onlineAuditModel?.resultNameColor ?: "#55CC88"))
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_online_review_desc).text = item.onlineAuditModel?.inspectionAuditedRemark
                val isOnlineDescEmpty: Boolean = item.onlineAuditModel?.inspectionAuditedRemark.isNullOrBlank().not()
                val isOnlineAttachmentEmpty: Boolean = item.onlineAuditModel?.inspectionAuditResources.isNullOrEmpty().not()
                // Despite their names, both flags are true when content exists, so review_line
                // appears only when the online audit has both a remark and attachments.
                itemView.findViewById<View>(R.id.review_line).visibility = if (isOnlineDescEmpty && isOnlineAttachmentEmpty) View.VISIBLE else View.GONE


                // Online attachments follow the same tile and tap rules as the physical-audit
                // media, on their own list view and loader.
                if (item.onlineAuditModel?.inspectionAuditResources.isNullOrEmpty()) {
                    itemView.findViewById<FrameLayout>(R.id.fl_online_attachment).visibility = View.GONE
                } else {
                    itemView.findViewById<FrameLayout>(R.id.fl_online_attachment).visibility = View.VISIBLE

                    val mediaList: MutableList<PictureApplyModel> = mutableListOf()

                    mediaList.addAll(item.onlineAuditModel?.inspectionAuditResources.orEmpty().map {
                        PictureApplyModel(
                            picUrl = it.resourceUrl.orEmpty(),
                            status = 1,
                            quotationVideoModel = if (it.resourceUrl.orEmpty().endsWith(".mp4"))
                                QuotationVideoModel(
                                    it.description,
                                    resourceType = it.resourceType,
                                    resourceUrl = it.resourceUrl
                                ) else null
                        )
                    })

                    itemView.findViewById<PictureApplyView>(R.id.after_sale_detail_online_media_list)
                        .apply {
                            val widthSize = dp2px(80f).toInt()
                            setupItemSize(widthSize)
                            layoutParams = layoutParams
                            setNestedScrollingEnabled(false)
                            setMaxCount(mediaList.size)
                            setNestedScrollingEnabled(false)
                            pictureLoader = OnlineAuditPictureLoader()
                            pictureApplierListener = (object : PictureApplyAdapter.PictureApplierListener {
                                override fun applyPicture() {

                                }

                                override fun deletePicture(position: Int, url: String, fileCode: String?) {
                                }

                                override fun peekPicture(position: Int, pictureApply: PictureApplyModel) {
                                    if (pictureApply == null) return
                                    markOpenImage(itemView)
                                    val selectIndex = mediaList.indexOf(pictureApply)
                                    if (selectIndex < 0) return
                                    val videoModel = mediaList[selectIndex].quotationVideoModel
                                    if (videoModel != null) {
                                        (context as? AppCompatActivity)?.let {
                                            VideoPlayerHelper.startPlayVideo(it, videoModel.resourceUrl.orEmpty())
                                        }
                                        return
                                    }
                                    val intent = Intent(context, GoodsViewPagerActivity::class.java)
                                    intent.putExtras(
                                        GoodsViewPagerActivity.setArguments(
                                            "",
                                            mediaList.map {
                                                it.picUrl
                                            },
                                            selectIndex
                                        )
                                    )
                                    context.startActivity(intent)
                                }
                            })
                            notifyApplyPictures(mediaList)
                        }
                }
                // Set last so the divider check below sees the final state of this area.
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_online_area).visibility = View.VISIBLE
            } ?: kotlin.run {
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_online_area).visibility = View.GONE
            }
            // 有审核反馈或线上审核时显示分割线
            val viewDiv2 = viewHolder.itemView.findViewById<View>(R.id.view_divider)
            // Must run after both areas have their visibility set: the divider shows if either the
            // feedback area or the online area is visible.
            viewDiv2.visibility =
                if (llFeedbackArea.visibility == View.VISIBLE || itemView.findViewById<LinearLayoutCompat>(
                        R.id.ll_online_area
                    ).visibility == View.VISIBLE
                ) View.VISIBLE else View.GONE

        }
    }

    /**
     * Rebuilds the reject-reason list of an AuditFeedbackView and records in showRejectReason
     * whether any reasons were rendered.
     */
    private fun showRejectReasons(view: AuditFeedbackView, data: QuotationReturnAuditModel) {
        // Clearing first keeps a rebind from stacking the reasons of an earlier item onto this
        // one.
        view.reset()// clear childViews
        if (data.inspectionAuditRejectReasons.isNullOrEmpty()) {
            view.gone()
            showRejectReason = false
        } else {
            for (reason in data.inspectionAuditRejectReasons) {
                val groupName = reason.reasonGroupTag ?: ""
                val resource = reason.exampleFile?.exampleFileName ?: ""
                reason.run {
                    val DRAWABLE_PLAY_VIDEO = R.drawable.audit_video_play_tag
                    val DRAWABLE_NORMAL_ARROW = R.drawable.arrow_orange_right
                    // Example files of type 2 get the play-video icon, and all other types get the
                    // arrow.
                    val icon =
                        if (this.exampleFile?.exampleFileType == 2) DRAWABLE_PLAY_VIDEO else DRAWABLE_NORMAL_ARROW
                    // Tapping the group's example opens type 1 as a one-picture gallery, plays
                    // type 2 as video, and launches type 3 as a URI when asUri parses it. Other
                    // types do nothing.
                    val clickListener = View.OnClickListener { view ->
                        when (reason.exampleFile?.exampleFileType) {
                            1 -> {
                                val intent = Intent(activity, GoodsViewPagerActivity::class.java)
                                intent.putExtras(
                                    GoodsViewPagerActivity.setArguments(
                                        "",
                                        listOf(reason.exampleFile?.exampleFile ?: "")
                                    )
                                )
                                activity.startActivity(intent)
                            }
                            2 -> {
                                VideoPlayerHelper.startPlayVideo(
                                    activity,
                                    reason.exampleFile?.exampleFile.orEmpty()
                                )
                            }
                            3 -> {
                                reason.exampleFile?.exampleFile?.run {
                                    val uri = asUri()
                                    if (uri != null) {
                                        uri.launch()
                                    }
                                }
                            }
                        }
                    }
                    val detailList = mutableListOf<Reason.ReasonDetailItem>()
                    reason.reasons?.forEach { reason ->
                        reason.run {
                            // The detail title is empty when both property name and value are
                            // empty; otherwise it is "【name】value" with missing parts left blank.
                            val title = if ((this.ppnName.isNullOrEmpty() && this.ppvName.isNullOrEmpty())) "" else "【${
                                this.ppnName.orEmpty()
                            }】${this.ppvName.orEmpty()}"
                            val content = this.remark ?: ""
                            // The link text appears only when a standards description exists, and
                            // the listener opens it in the bottom dialog, which itself returns
                            // early on empty HTML.
                            val right =
                                if (this.ppvDescription.isNullOrBlank()) "" else "查看质检标准说明"

                            val onClickListener = View.OnClickListener { view ->
                                showBottomDialog(this.ppvName ?: "", this.ppvDescription)
                            }

                            //实物审核细节
                            detailList += Reason.ReasonDetailItem(
                                desc = title,
                                descReason = content,
                                detailTitle = right,
                                detailOnClickListener = onClickListener,
                            )
                        }
                    }

                    view.add(
                        Reason(
                            groupName,
                            resource,
                            icon,
                            clickListener,
                            detailList
                        )
                    )
                }
            }
            // Render runs once after all groups are added, then the view is shown and the flag set
            // for the reason row and audit_line.
            view.render()
            view.visible()
            showRejectReason = true
        }
    }

    /**
     * Shows a bubble above the anchor, shifted 12dp sideways and floated 4dp, explaining that the
     * final amount may differ from the expected one.
     */
    private fun showLastCompensationPrice(v: View) {
        var builder = Builder()
        builder.boundOffsetX = dp2px(12f).toInt()
        builder.floatOffset = dp2px(4f).toInt()
        builder.gravity = Gravity.TOP
        builder.build().showTip(
            v,
            "最终补差金额基于该物品的最终评估，可能\n与您的期望补差金额有所出入"
        )
    }

    /**
     * Shows an HTML description in a bottom sheet with a scrolling WebView. It returns at once for
     * empty HTML or when the activity is finishing or destroyed, since a sheet cannot be attached
     * then.
     */
    private fun showBottomDialog(title: String, showHtml: String?) {
        if (showHtml.isNullOrEmpty()) return
        if (activity.isFinishing || activity.isDestroyed) return
        val objectSubscriber = ObneVio(activity)
        objectSubscriber.setTitle(title)
        objectSubscriber.setCompactTitle(true)
        val objectBinding = ViewTextScrollBinding.inflate(LayoutInflater.from(activity))
        var webContent = objectBinding.webContent
        // setOnScrollChangeListener on View exists only from API 23, so older devices never toggle
        // the divider. It appears once the scroll passes 30 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            objectBinding.scrollBox.setOnScrollChangeListener(
                View.OnScrollChangeListener { v, x, y, oldX, oldY ->
                    objectSubscriber.setDividerVisible(y > 30f)
                })
        }

        webContent.settings.setDefaultTextEncodingName("utf-8")
        // JavaScript is enabled so the page can call HtmlJSInterface, which is exposed to the page
        // under the name "imagelistner".
        webContent.settings.javaScriptEnabled = true
        webContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webContent.webViewClient = HtmlWebViewClient()
        webContent.addJavascriptInterface(
            HtmlJSInterface(webContent.context),
            "imagelistner"
        )
        // A null base URL loads the HTML string as-is with UTF-8 encoding.
        webContent.loadDataWithBaseURL(
            null, showHtml,
            "text/html", "utf-8", null
        )
        objectSubscriber.setContentView(objectBinding.root)
        objectSubscriber.show(activity.getWindow().getDecorView())
    }

    /**
     * Null sale or discount amounts count as zero; both are converted to BigDecimal through a
     * Double.
     */
    private fun showReturnGoodsAmountTip(item: ApplyAfterSaleDetailTitle, anchor: View) {
        val serviceFeeBubbleModel = ServiceFeeBubbleModel(BigDecimal(item.saleAmount?.toDouble() ?: 0.0),
                discountFee = BigDecimal(item.payDiscountAmount?.toDouble() ?: 0.0))
        anchor.showServiceFeeBubble(
                serviceFeeBubbleModel
        )
    }

    /**
     * Binds the express block: the self-fetch detail and bottom margin are always shown, the
     * change-express link appears for document type 7, and then the return method, tracking number
     * and track list are filled.
     */
    private fun bindExpressTrackView(
        item: ApplyAfterReturnExpressDetail,
        viewHolder: ReturnExpressTrackHolder
    ) {
        val llSelfFetchDetail = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_self_fetch_detail)
        llSelfFetchDetail.visibility = View.VISIBLE
        viewHolder.itemView.findViewById<View>(R.id.express_bottom_margin).visibility = View.VISIBLE
        // Looked up as nullable, so layouts without the change link are skipped by the safe call.
        val tvExpressChange: TextView? = viewHolder.itemView.findViewById(R.id.tv_express_change)
        tvExpressChange?.apply {
            // The link reopens DeliveryGoodActivity for this one return, with the same arguments
            // the delivery row uses for document type 7.
            this.visibility = if (item.deliverInfo.returnDocumentType == 7) View.VISIBLE else View.GONE
            setOnClickListener {
                val context = viewHolder.itemView.context
                val intent = Intent(context, DeliveryGoodActivity::class.java)
                intent.putExtras(
                    DeliveryGoodActivity.setArgument(
                        listOf(
                            ReturnGoodsListEntity.ReturnGood(
                                item.deliverInfo.productNumber,
                                item.deliverInfo.productPrice,
                                item.deliverInfo.returnSerialNo
                            )
                        ),
                        true,
                        item.deliverInfo.returnSerialNo
                    )
                )
                context.startActivity(intent)
            }
        }

        // Return address and tracking number are both bound on the same ReturnMethodView before
        // the track list is filled.
        viewHolder.itemView.findViewById<ReturnMethodView>(R.id.return_method_view)
            .bindReturnAddressView(item.returnMethod, item.returnAddressModel, item.deliveryType)
        viewHolder.itemView.findViewById<ReturnMethodView>(R.id.return_method_view)
            .bindExpressNumberView(item.logisticsCompanyName, item.logisticsNumber)
        viewHolder.itemView.findViewById<ExpressTrackView>(R.id.express_track_view).bindTrackData(item.expressInfoList, false)
    }

    /**
     * Reports a video-close event when the last header enabled tracking. The start is fixed at
     * 00:00:00, the stops are the joined pause positions, and the end and duration come from
     * formatMillsToTime.
     */
    fun trackCloseMedia(
        view: View,
        pauseVideoTrack: List<Long>?,
        cureentPosition: Long?,
        totalDuration: Long?
    ) {
        if (!needMarkOpenMedia) return

        // For example pauses [1500], a position of 61000 and a duration of 120000 send stop
        // "00:00:02", end "00:01:01" and duration "00:02:00".
        SensorSet.trackClick(
            view,
            "${title}查看视频",
            screenName,
            "click_type" to "视频",
            "video_start_time" to "00:00:00",
            "video_stop_time" to getPauseVideoTracking(pauseVideoTrack),
            "video_end_time" to formatMillsToTime(cureentPosition),
            "video_duration" to formatMillsToTime(totalDuration),
        )
    }

    private fun getNow(): String {
        return SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).format(Date())
    }


    /**
     * Makes the delivery row open the delivery screen for this return; the target activity depends
     * on the document type.
     */
    private fun bindDeliveryViewHolder(
        item: ApplyAfterSaleDetailDeliveryInfo,
        viewHolder: ReturnDeliveryViewHolder
    ) {
        with(viewHolder) {
            val itemView = viewHolder.itemView
            itemView.findViewById<LinearLayout>(R.id.rl_delivery).setOnClickListener {
                val context = itemView.context
                // Document type 7 opens DeliveryGoodActivity and all others
                // ReturnGoodsDetailActivity. Both get a one-item list built from the product
                // number, price and return serial number, with the flag true.
                if (item.returnDocumentType == 7) {
                    val intent = Intent(context, DeliveryGoodActivity::class.java)
                    intent.putExtras(
                        DeliveryGoodActivity.setArgument(
                            listOf(
                                ReturnGoodsListEntity.ReturnGood(
                                    item.productNumber,
                                    item.productPrice,
                                    item.returnSerialNo
                                )
                            ),
                            true,
                            item.returnSerialNo
                        )
                    )
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, ReturnGoodsDetailActivity::class.java)
                    intent.putExtras(
                        ReturnGoodsDetailActivity.setArgument(
                            listOf(
                                ReturnGoodsListEntity.ReturnGood(
                                    item.productNumber,
                                    item.productPrice,
                                    item.returnSerialNo
                                )
                            ),
                            true,
                            item.returnSerialNo
                        )
                    )
                    context.startActivity(intent)
                }
            }
        }
    }
}
