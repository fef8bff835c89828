/*
 * Builds and shows a bottom sheet that breaks down an order's amount: original price, special
 * discount, coupons, service fee, delivery fee and payable total. Callers chain the setters to
 * store values in fields, then call show(), which reads those fields once to inflate and fill a
 * header and a content view and hand them to a NiceBottomSheet. The chosen AmountDetailType
 * decides the header layout, which action button appears and where the discount block is placed.
 * show() keeps the sheet it created so that dismiss() and isShowing() can act on it later, and the
 * buy and settlement buttons both run the stored callback and then dismiss.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LubanButtonStyle
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.resource.extension.priceFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Builder-style holder whose setters each return this for chaining; nothing is rendered until
 * show(), so values set after show() do not reach an already open sheet.
 */
class AmountDetailSheet(
    private val context: Activity,
    private val manager: FragmentManager
) {
    /**
     * Used only as the format argument of the settlement button text, while saleCount feeds the
     * item-count label in ORDER_DETAIL.
     */
    private var payCount: Int = 0
    private var saleCount: Int = 0
    private var totalText: String? = null
    private var coupons: List<CouponModel>? = null
    private var bottomSheet: NiceBottomSheet? = null
    /**
     * Defaults to PRODUCT_DETAIL, so a sheet shown without setType gets the buy button and the
     * second header layout.
     */
    private var showType: AmountDetailType = AmountDetailType.PRODUCT_DETAIL
    private var serviceFee: Number = 0
    private var discountServiceFee: Number = 0
    private var deliveryFee: Number = 0
    private var discountDeliveryFee: Number = 0
    private var originPrice: Number = 0
    private var nowPrice: Number = 0
    private var subtractPrice: Number = 0
    private var onClickBuy: (() -> Unit)? = null
    /**
     * payCount defaults to saleCount, and a null totalText later falls back to the same default
     * label in show().
     */
    fun setBottomInfo(saleCount: Int, payCount: Int = saleCount, totalText: String? = "合计"): AmountDetailSheet {
        this.saleCount = saleCount
        this.payCount = payCount
        this.totalText = totalText
        return this
    }

    fun setDeliveryFee(fee: Number, discount: Number): AmountDetailSheet {
        deliveryFee = fee
        discountDeliveryFee = discount
        return this
    }

    /**
     * With only originPrice given, nowPrice equals it and subtractPrice is 0, which hides both
     * discount views in show().
     */
    fun setPrice(originPrice: Number, nowPrice: Number = originPrice, subtractPrice: Number = 0): AmountDetailSheet {
        this.originPrice = originPrice
        this.nowPrice = nowPrice
        this.subtractPrice = subtractPrice
        return this
    }

    fun setServiceFee(fee: Number, discount: Number): AmountDetailSheet {
        serviceFee = fee
        discountServiceFee = discount
        return this
    }

    fun show() {
        // PRODUCT_DETAIL and PRODUCT_DETAIL_COLLECT use header layout 2, while SHOPPING_CARD and
        // ORDER_DETAIL use layout 1.
        val headerView = LayoutInflater.from(context).inflate(if (showType == AmountDetailType.PRODUCT_DETAIL || showType == AmountDetailType.PRODUCT_DETAIL_COLLECT) R.layout.header_common_bottom_sheet_2 else  R.layout.header_common_bottom_sheet_1, null).apply {
            setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
            findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text = "金额明细"
            findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener { this@AmountDetailSheet.dismiss() }
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_amount_detail, null)
        val totalPriceTv = contentView.findViewById<TextView>(R.id.tv_total_amount)
        val subtractArea = contentView.findViewById<FrameLayout>(R.id.fl_special_subtract)
        val subtractAmount = contentView.findViewById<TextView>(R.id.tv_special_subtract)
        val couponRecycleView = contentView.findViewById<RecyclerView>(R.id.rv_coupon_list)
        val tvPrice = contentView.findViewById<TextView>(R.id.tv_price)
        val tvCount = contentView.findViewById<TextView>(R.id.tv_count)
        val tvTotal = contentView.findViewById<TextView>(R.id.tv_total)
        val tvHintService = contentView.findViewById<TextView>(R.id.tv_hint_service_charge)
        val btnSettlement = contentView.findViewById<LuBanButton>(R.id.btn_settle_accounts)
        val btnBuy = contentView.findViewById<LuBanButton>(R.id.btn_buy)
        // Starts at area 1 and is switched to area 2 for SHOPPING_CARD and ORDER_DETAIL, so the
        // discount block is placed in a different container per type.
        var subtractArea1 = contentView.findViewById<FrameLayout>(R.id.fl_subtract_area1)
        if(showType == AmountDetailType.SHOPPING_CARD) {
            btnBuy.gone()
            tvHintService.visible()
            btnSettlement.visible()
            // payCount is passed as the format argument of the string resource.
            btnSettlement.text = context.getString(R.string.order_settlement_money, payCount)
            subtractArea1 = contentView.findViewById(R.id.fl_subtract_area2)
        }else if (showType == AmountDetailType.ORDER_DETAIL) {
            btnBuy.gone()
            tvHintService.gone()
            btnSettlement.visible()
            btnSettlement.text = context.getString(R.string.order_pay_money, payCount)
            // In this type the count label is shown only when saleCount is above 0, so for example
            // saleCount 0 hides it.
            tvCount.text = "共 ${saleCount} 件"
            tvCount.visibility = if (saleCount > 0) View.VISIBLE else View.GONE
            // setTextSize(float) takes scaled pixels, so this is 12sp.
            tvTotal.textSize = 12.toFloat()
            (tvTotal.layoutParams as ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = dp2px(4)
                // The params are assigned back so the view requests a layout with the new 4dp end
                // margin.
                tvTotal.layoutParams = params
            }
            subtractArea1 = contentView.findViewById(R.id.fl_subtract_area2)
        }else if (showType == AmountDetailType.PRODUCT_DETAIL){
            btnBuy.visible()
            btnSettlement.gone()
            tvHintService.gone()
            subtractArea1 = contentView.findViewById(R.id.fl_subtract_area1)
        }else if (showType == AmountDetailType.PRODUCT_DETAIL_COLLECT){
            btnBuy.setButtonStyle(LubanButtonStyle.SECONDARY)
            btnBuy.text = "加入购物车"
            btnBuy.visible()
            btnSettlement.gone()
            tvHintService.gone()
            subtractArea1 = contentView.findViewById(R.id.fl_subtract_area1)
        }
        // The lookups below search contentView after this inflation, so they can also reach views
        // added here.
        View.inflate(context, R.layout.layout_amount_detail_subtract,subtractArea1)

        val contentCouponView = contentView.findViewById<LinearLayout>(R.id.ll_subtract)
        val totalPreferrameTv = contentView.findViewById<TextView>(R.id.tv_total_subtract)
        tvTotal.text = this.totalText ?: "合计"
        totalPriceTv.text = originPrice.formatMoney()
        // This discount row and the coupon block below are both keyed on subtractPrice > 0, so a
        // zero or negative discount hides both.
        subtractArea.visibility = if(subtractPrice.toDouble() > 0) View.VISIBLE else View.GONE
        subtractAmount.text = subtractPrice.formatMoney()
        totalPreferrameTv.text = "共优惠￥${subtractPrice.formatMoney()}"
        contentCouponView.visibility = if(subtractPrice.toDouble() > 0) View.VISIBLE else View.GONE
        tvPrice.text = nowPrice.toDouble().priceFormat(18f, 14f, false)

        val serviceFeeLayout = contentView.findViewById<LinearLayout>(R.id.ll_service_fee)
        val serviceFeeLine = contentView.findViewById<View>(R.id.line_service_fee)
        val discountServiceFeeTv = contentView.findViewById<TextView>(R.id.tv_service_fee_discount)
        val serviceFeeTv = contentView.findViewById<TextView>(R.id.tv_service_fee)
        val deliveryFeeLayout = contentView.findViewById<LinearLayout>(R.id.ll_delivery_fee)
        val deliveryFeeLine = contentView.findViewById<View>(R.id.line_delivery_fee)
        val discountDeliveryFeeTv = contentView.findViewById<TextView>(R.id.tv_delivery_fee_discount)
        val deliveryFeeTv = contentView.findViewById<TextView>(R.id.tv_delivery_fee)

        // The row appears when either amount is positive, and its divider follows it. For example,
        // fee 0 with discount 0 hides both, and fee 0 with discount 3 shows them.
        serviceFeeLayout.visibility = if(serviceFee.toDouble() > 0.0|| discountServiceFee.toDouble() > 0.0) View.VISIBLE else View.GONE
        serviceFeeLine.visibility = if(serviceFeeLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        serviceFeeTv.text = serviceFee.formatMoney()
        discountServiceFeeTv.visibility = if(discountServiceFee.toDouble() > 0) View.VISIBLE else View.GONE
        // The struck-through figure is the pre-discount fee, the sum of paid fee and discount. For
        // example, fee 8 with discount 2 shows 10 crossed out next to 8.
        discountServiceFeeTv.text = "￥${(serviceFee.toDouble() + discountServiceFee.toDouble()).formatMoney()}"
        // OR-ing keeps the paint's existing flags and adds the strike-through.
        discountServiceFeeTv.paint.flags = discountServiceFeeTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG


        // Mirrors the service-fee rules: the row shows when either value is positive, and the
        // crossed-out figure is fee plus discount.
        deliveryFeeLayout.visibility = if(deliveryFee.toDouble() > 0 || discountDeliveryFee.toDouble() > 0) View.VISIBLE else View.GONE
        deliveryFeeLine.visibility = if(deliveryFeeLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        deliveryFeeTv.text = deliveryFee.formatMoney()
        discountDeliveryFeeTv.visibility = if(discountDeliveryFee.toDouble() > 0) View.VISIBLE else View.GONE
        discountDeliveryFeeTv.text = "￥${(deliveryFee.toDouble() + discountDeliveryFee.toDouble()).formatMoney()}"
        discountDeliveryFeeTv.paint.flags = discountDeliveryFeeTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // With no callback set, a tap only dismisses the sheet.
        btnSettlement.setOnClickListener { onClickBuy?.invoke()
            dismiss()
        }
        btnBuy.setOnClickListener { onClickBuy?.invoke()
            dismiss() }

        // Opens the web page for the service-fee explanation. The hint is made visible only for
        // SHOPPING_CARD.
        tvHintService.setOnClickListener {
            val intent = Intent(context, PjtWebActivity::class.java)
            intent.putExtras(PjtWebActivity.setArguments(
                "",
                WebApi.shoppingCarBuyerServiceFee
            ))
            context.startActivity(intent)
        }
        couponRecycleView.layoutManager = LinearLayoutManager(couponRecycleView.context)
        // A new adapter is created on every show() and bound to the stored coupons list.
        val mAdapter = object: BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.view_coupon_white_content_item){
            override fun convert(helper: BaseViewHolder, item: CouponModel) {
                val subTractTv = helper.getView<TextView>(R.id.tv_subtract)
                val minTv = helper.getView<TextView>(R.id.tv_min)
                val nameTv = helper.getView<TextView>(R.id.tv_name)
                val sceneTv = helper.getView<TextView>(R.id.tv_scene)
                val timeTv = helper.getView<TextView>(R.id.tv_time)
                val remarkTv = helper.getView<TextView>(R.id.tv_remark)
                val ivMore = helper.getView<ImageView>(R.id.iv_more)
                couponRecycleView.let { c ->
                    subTractTv.text = SpannedString(SpannableStringBuilder("￥${item.subtractAmount.formatMoney().sublitDemical()}").apply {
                        val size = 15.0.dp2px(c.context).toInt()
                        val x = AbsoluteSizeSpan(size)
                        // Span 0..1 covers only the leading currency sign and sets it to 15dp.
                        setSpan(x,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })

                    // A null or non-positive minAmount both produce the fixed zero-threshold text.
                    minTv.text = item.minAmount?.let { m ->
                        if(m.toFloat() > 0f) {
                            "满${m.toString().sublitDemical()}可用"
                        }else {
                            "满0可用"
                        }
                    } ?: "满0可用"
                    nameTv.text = (item.name)
                    // A null sceneTypeName leaves only the label. Several names are joined with
                    // the separator shown.
                    sceneTv.text = "可用场次：${item.sceneTypeName?.joinToString("、") ?: ""}"
                    timeTv.text = "${item.useBeginDt}-${item.useEndDt}"
                    ivMore.visibility = View.GONE
                    // Toggles the remark and swaps the arrow icon. The remark text is assigned
                    // only when it is expanded.
                    ivMore.setOnClickListener {
                        if (remarkTv.visibility == View.VISIBLE) {
                            remarkTv.gone()
                            ivMore.setImageResource(R.drawable.quality_report_view_arrow_down_icon)
                        } else {
                            remarkTv.text = item.remark
                            remarkTv.visible()
                            ivMore.setImageResource(R.drawable.quality_report_view_arrow_up_icon)
                        }
                    }

                }

            }
        }
        couponRecycleView.adapter = mAdapter
        couponRecycleView.addItemDecoration(PjtDividerItemDecoration(dp2px(12), Color.TRANSPARENT))
        mAdapter.setNewData(coupons)
        // The list is hidden when the adapter's data is empty after setNewData.
        couponRecycleView.visibility = if(mAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        val bottomSheet = NiceBottomSheet.newInstance()
            .setUpdateUIHandler {
                // header
                it.setTitleView(headerView)
                // 内容
                it.setContentView(contentView)
                // Keeps an 88dp gap above the sheet and turns off dragging. The content padding is
                // also cleared.
                it.setMarginTop(dp2px(88))
                it.setDraggable(false)
                it.contentLayout?.setPadding(0, 0, 0, 0)
            }
        // 调用 showWithPeekHeight 保证拉伸高度是屏幕的高度
        bottomSheet.showWithPeekHeight(this.manager, ScreenUtils.getScreenHeight())
        if (showType == AmountDetailType.PRODUCT_DETAIL || showType == AmountDetailType.PRODUCT_DETAIL_COLLECT) {
            // Posted so it runs after the show call has had a chance to create the dialog. The
            // dialog and window are null-checked, and a dim of 0 leaves the background undimmed
            // for the product-detail types.
            contentView.post { bottomSheet.let { b ->
                b.dialog?.window?.setDimAmount(0f)
            } }
        }
        // Stored only here, so dismiss() does nothing and isShowing() returns false until show()
        // has run.
        this.bottomSheet = bottomSheet
    }
    fun setType(type: AmountDetailType): AmountDetailSheet {
        showType = type
        return this
    }

    fun setOnBuyClick(onClickBuy: (() -> Unit)? = null): AmountDetailSheet {
        this.onClickBuy = onClickBuy
        return this
    }

    fun dismiss() {
        // Works only on the last sheet that show() created. Earlier sheets are no longer
        // referenced.
        this.bottomSheet?.dismiss()
    }

    fun getContext(): Activity {
        return this.context
    }

    fun isShowing(): Boolean {
        // Both checks must hold: the fragment has to be added and also visible.
        return this.bottomSheet?.isAdded == true && this.bottomSheet?.isVisible == true
    }

    fun setCoupons(coupons: List<CouponModel>?): AmountDetailSheet {
        this.coupons = coupons
        return this
    }

    /**
     * Selects the header layout, the visible buttons, the fee hint and the container for the
     * discount block in show().
     */
    enum class AmountDetailType {
        PRODUCT_DETAIL,
        PRODUCT_DETAIL_COLLECT,
        SHOPPING_CARD,
        ORDER_DETAIL,
    }
}
