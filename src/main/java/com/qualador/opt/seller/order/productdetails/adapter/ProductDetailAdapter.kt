/*
 * Renders an order's product detail page as a RecyclerView of five row kinds (status, product
 * info, quality report, trace timeline) plus one trailing footer row that is always counted after
 * the data rows. onCreateViewHolder maps each item's type code to a binding-backed holder, and
 * onBindViewHolder casts the item to its concrete model and hands it to a bind method that shows
 * or hides sections by product status. Binding the trace and footer rows stores their views in
 * fields, so the external calls addTraceData, setFootStatus, getFootStatus and isTraceEmpty only
 * reach a view after that row has been bound once.
 */
package com.qualador.opt.seller.order.productdetails.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.net.model.supplyorder.ProductDisplayStatus
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ReturnFeeCountItem
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.base.vh.CommonViewHolder
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.setPremiumRate
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.optpublic.widget.trace.ProductTraceView
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate
import com.qualador.opt.seller.R
import com.qualador.opt.seller.databinding.ItemProductDetailProductInfoBinding
import com.qualador.opt.seller.databinding.ItemProductDetailQualityReportBinding
import com.qualador.opt.seller.databinding.ItemProductDetailStatusBinding
import com.qualador.opt.seller.databinding.ItemProductDetailTracesBinding
import com.qualador.opt.seller.order.productdetails.model.IProductDetailItem
import com.qualador.opt.seller.order.productdetails.model.ProductDetailInfo
import com.qualador.opt.seller.order.productdetails.model.ProductDetailReport
import com.qualador.opt.seller.order.productdetails.model.ProductDetailStatus
import com.qualador.opt.seller.order.productdetails.model.ProductDetailUnionTrace
import com.qualador.opt.seller.order.productlist.adapter.ProductItemParser
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.qualador.pjt.resource.extension.dip2px
import com.qualador.pjt.resource.extension.moneyText
import com.qualador.pjt.resource.extension.isNullOrEmpty

import java.math.BigDecimal

/**
 * The datas list is kept by reference, so setData clears and refills the caller's own list instead
 * of replacing it. The callback receives the SupplyUnionTrace attached to a tapped trace entry, or
 * null when the entry carries some other payload.
 */
class ProductDetailAdapter(
    val context: Context,
    var datas: MutableList<IProductDetailItem>,
    private val onViewDetailClickListener: (SupplyUnionTrace?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on each bind of the trace row. addTraceData and isTraceEmpty use it, so trace pages
     * added before the row is first bound are dropped.
     */
    private var traceView: ProductTraceView? = null
    /**
     * Set when the footer row binds. Until then setFootStatus does nothing and getFootStatus
     * reports EMPTY.
     */
    private var footerView: FooterView? = null
    /**
     * Date of the last ProductTraceItemDate in the most recent batch passed to addTraceData. It is
     * null if that batch had no date entries. Only this class writes it.
     */
    var lastDate: String? = null
        private set

    // -10086 为底部加载视图
    override fun getItemViewType(position: Int): Int {
        // Positions past the data rows map to the footer type. Since getItemCount adds exactly one
        // row, only position datas.size reaches this branch; for 3 items, positions 0 to 2 return
        // their own type and position 3 returns the footer code.
        return if (datas.size > position) {
            datas[position].type
        } else {
            -10086
        }
    }

    inner class StatusViewHolder(viewBinding: ItemProductDetailStatusBinding) :
        CommonViewHolder<ItemProductDetailStatusBinding>(viewBinding)

    inner class InfoViewHolder(viewBinding: ItemProductDetailProductInfoBinding) :
        CommonViewHolder<ItemProductDetailProductInfoBinding>(viewBinding)

    inner class ReportViewHolder(viewBinding: ItemProductDetailQualityReportBinding) :
        CommonViewHolder<ItemProductDetailQualityReportBinding>(viewBinding)

    inner class TraceViewHolder(viewBinding: ItemProductDetailTracesBinding) :
        CommonViewHolder<ItemProductDetailTracesBinding>(viewBinding)

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each holder class matches exactly one model class, so the casts inside the bind methods
     * depend on onCreateViewHolder mapping type codes consistently. EmptyViewHolder rows, made for
     * unknown codes, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StatusViewHolder -> {
                bindStatusData(holder, datas[position])
            }
            is InfoViewHolder -> {
                bindInfoData(holder, datas[position])
            }
            is ReportViewHolder -> {
                bindReportData(holder, datas[position])
            }
            is TraceViewHolder -> {
                bindTraceData(holder, datas[position])
            }
            is FooterViewHolder -> {
                bindFooterViewHolder(holder)
            }
        }
    }

    /**
     * Type codes 4, 1, 2 and 3 choose the status, info, report and trace layouts. The footer code
     * gets a FooterViewHolder. Any other code gets a bare View, so an unknown item type renders as
     * an empty row and does not crash.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 -> {
                StatusViewHolder(
                    ItemProductDetailStatusBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                InfoViewHolder(
                    ItemProductDetailProductInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                ReportViewHolder(
                    ItemProductDetailQualityReportBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                TraceViewHolder(
                    ItemProductDetailTracesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            -10086 -> {
                FooterViewHolder(parent)
            }
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Mutates the list handed to the constructor rather than swapping references, then redraws
     * every row, including the footer.
     */
    fun setData(datas: List<IProductDetailItem>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * The status item's productItem may be null. ProductItemParser still builds the title. The
     * description row shows either the buyer-confirmation text, with a tap that opens a help
     * bubble, or the operation exception text with no tap action. It is hidden when neither
     * applies.
     */
    fun bindStatusData(holder: StatusViewHolder, data: IProductDetailItem) {
        val productItem = (data as ProductDetailStatus).productItem
        val helper = ProductItemParser(productItem)
        val mBinding = holder.viewBinding
        mBinding.tvProductStatus.text = helper.getStatusTitle()

        // The reason layout is shown only for buyer confirmation. The exception branch below hides
        // it, so a recycled holder never keeps a stale reason layout.
        if (productItem?.buyerConfirmation == true) {
            mBinding.descLl.visible()
            mBinding.checkReasonLayout.visible()
            mBinding.descLl.setOnClickListener {
                showDelayPayHelpDesc(
                    productItem.buyerConfirmationDesc,
                    mBinding.imgvDelayPayHelp
                )
            }
            mBinding.tvDesc.text = productItem.buyerConfirmationShow
        } else {
            if (productItem?.operationExceptionInfo?.exceptionTypeDesc.isNullOrBlank()) {
                mBinding.descLl.gone()
                mBinding.checkReasonLayout.gone()
            } else {
                mBinding.descLl.visible()
                mBinding.checkReasonLayout.gone()
                // Clears any click listener left from an earlier buyer-confirmation bind of this
                // recycled holder.
                mBinding.descLl.setOnClickListener(null)
                mBinding.tvDesc.text = productItem?.operationExceptionInfo?.exceptionTypeDesc
            }
        }
    }

    /**
     * Builds the product card in a fixed order: flag, SKU line, IMEI, serial number, debit
     * section, then the price block chosen by status, and finally the prepayment line. Later steps
     * override earlier ones. For example, the in-inspection check hides the IMEI row that was just
     * made visible.
     */
    fun bindInfoData(holder: InfoViewHolder, data: IProductDetailItem) {
        val productItem = (data as ProductDetailInfo).productItem
        // Price-match info takes priority over needConfirm. An item that has both shows only the
        // price-match flag.
        if (productItem.matchInfo != null) {
            holder.viewBinding.productTypeFlag.visible()
            holder.viewBinding.productTypeFlag.setImageResource(com.qualador.opt.seller.R.drawable.price_match_flag)
        } else if (productItem.needConfirm) {
            holder.viewBinding.productTypeFlag.visible()
            holder.viewBinding.productTypeFlag.setImageResource(com.qualador.opt.seller.R.drawable.ic_waite_confirm)
        } else {
            holder.viewBinding.productTypeFlag.gone()
        }
        val mBinding = holder.viewBinding

        // The SKU line needs both the level name and the SKU name. If either is blank, the whole
        // line is hidden rather than shown half-filled.
        if (productItem.skuName.isBlank() || productItem.levelName.isBlank()) {
            mBinding.tvSkuName.gone()
        } else {
            mBinding.tvSkuName.visible()
            mBinding.tvSkuName.setSkuLevelAndProduct(
                productItem.levelName, productItem.skuName, textSize = 16f
            )
        }

        if (productItem.imei.isNullOrEmpty()) {
            mBinding.llImeiNo.gone()
        } else {
            mBinding.llImeiNo.visible()
            mBinding.tvImeiNo.text = "IMEI ${productItem.imei}"
        }

        // The copy listeners are attached even when the IMEI row is hidden. They can only fire
        // while the row is visible.
        mBinding.tvImeiNo.setOnClickListener {
            productItem.imei.clipboard(mBinding.root.context)
        }
        mBinding.tvImeiCopy.setOnClickListener {
            productItem.imei.clipboard(mBinding.root.context)
        }

        // While the item is being inspected, the SKU, IMEI and deposit views give way to the
        // in-inspection layout. Every other status hides that layout again, so recycled holders
        // reset.
        if (productItem.status == ProductStatusEnum.STATUS_IN_INSPECT.status) {
            mBinding.skuFl.gone()
            mBinding.llImeiNo.gone()
            mBinding.llPriceDetailContainer.depositPriceView.gone()
            mBinding.inspectionStatusView.inInspectionLl.visible()
        } else {
            mBinding.inspectionStatusView.inInspectionLl.gone()
        }
        // Only codes 4 and 3 show a conversion hint. Code 4 uses a fixed literal and code 3 uses a
        // string resource. Every other code hides the hint.
        when (productItem.sourceSystemCode) {
            4 -> {
                mBinding.tvItemTransitionHint.visibility = View.VISIBLE
                mBinding.tvItemTransitionHint.text = "批量求购转代拍"
            }
            3 -> {
                mBinding.tvItemTransitionHint.visibility = View.VISIBLE
                mBinding.tvItemTransitionHint.text = mBinding.root.context.getString(R.string.pop2opt)
            }
            else -> {
                mBinding.tvItemTransitionHint.visibility = View.GONE
            }
        }

        mBinding.tvProductNum.text = "编号 ${productItem.productSerialNo}"

        mBinding.tvProductNum.setOnClickListener {
            productItem.productSerialNo.clipboard(mBinding.root.context)
        }
        mBinding.tvProductNumCopy.setOnClickListener {
            productItem.productSerialNo.clipboard(mBinding.root.context)
        }

        // Runs for every status, before the status-specific price block, so the debit and
        // balance-reminder sections depend only on their own fields.
        updataDebitContent(mBinding, productItem)

        // Statuses are tested in order and at most one branch runs. A status matching none of them
        // leaves the price container as the layout or a previous bind left it. In every branch,
        // the premium rate is shown only when saleMethod is 40.
        when {
            productItem.status == ProductStatusEnum.STATUS_IN_INSPECT.status -> mBinding.llPriceDetailContainer.root.gone()
            // An inspected item has no bid price yet, so null is passed and only the
            // reference-price row is filled.
            productItem.status == ProductStatusEnum.STATUS_HAD_INSPECTED.status -> showTodayReferencePriceAndBidPrice(
                mBinding, productItem.referencePrice, null, showPremiumRate = productItem.saleMethod == 40
            )
            productItem.status == ProductStatusEnum.STATUS_IN_STOCK.status -> {
                showTodayReferencePriceAndBidPrice(
                    mBinding,
                    productItem.referencePrice,
                    productItem.upAuctionPrice,
                    showHistoryBidPriceDesc = productItem.needConfirm,
                    showPremiumRate = productItem.saleMethod == 40
                )
                showTicketAddAmount(mBinding, productItem.ticketAddAmount)
            }
            productItem.status == ProductStatusEnum.STATUS_IN_TRADING.status -> {
                showTodayReferencePriceAndBidPrice(
                    mBinding,
                    productItem.referencePrice,
                    productItem.upAuctionPrice,
                    showPremiumRate = productItem.saleMethod == 40
                )
                showTicketAddAmount(mBinding, productItem.ticketAddAmount)
                // The P2 price and its row show only while trading.
                mBinding.tvP2Price.moneyText(productItem.p2Price.toString())
                (mBinding.tvP2Price.parent as View).visible()
            }
            // For dealt or buyer-confirm items, the reference-price view is reused to show the
            // deal price (bidPrice), and the bid-price view shows the listing price.
            productItem.status == ProductStatusEnum.STATUS_HAD_DEAL.status || productItem.status == ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status -> {
                val bidPriceBinding = mBinding.llPriceDetailContainer.todayReferencePriceView
                mBinding.llPriceDetailContainer.root.visible()
                bidPriceBinding.visible()
                bidPriceBinding.setDesc("成交价")
                // The deal price carries premiumRate, unlike the rows filled by
                // showTodayReferencePriceAndBidPrice. An unset value falls back to the none_price
                // text.
                bidPriceBinding.setValueMoneyText(
                    productItem.bidPrice.toDouble(),
                    textSize = 16f,
                    noSetText = R.string.none_price,
                    premiumRate = productItem.premiumRate,
                    showPremiumRate = productItem.saleMethod == 40
                )
                val referenceBinding = mBinding.llPriceDetailContainer.bidPriceView
                mBinding.llPriceDetailContainer.root.visible()
                referenceBinding.visible()
                referenceBinding.setDesc(
                    if (productItem.needConfirm && productItem.status == ProductStatusEnum.STATUS_IN_STOCK.status) {
                        "历史上拍价"
                    } else {
                        "上拍价"
                    }
                )
                referenceBinding.setValueMoneyText(
                    productItem.upAuctionPrice,
                    textSize = 16f,
                    showPremiumRate = productItem.saleMethod == 40
                )
                showTicketAddAmount(mBinding, productItem.ticketAddAmount)
            }
            // A settled item shows the settlement breakdown and the stable-sale records instead of
            // the price block. The return skips the prepayment section below, so the deposit view
            // keeps whatever state it already had.
            productItem.status == ProductStatusEnum.STATUS_HAD_SETTLE.status -> {
                updateHadSettleContent(mBinding, productItem)
                updataStableSaleTrace(mBinding, data.stableRecords)
                return
            }
            // Returned items hide the price block but still show any stable-sale records, then
            // continue into the prepayment check, which hides the deposit line for these items
            // unless their display status is one of the three listed.
            productItem.status == ProductStatusEnum.STATUS_HAD_RETURN.status -> {
                mBinding.llPriceDetailContainer.root.gone()
                updataStableSaleTrace(mBinding, data.stableRecords)
            }
        }

        // 仅在售、待买家付款、待买家确认且预付额大于 0 时显示预付款信息
        if (productItem.displayStatus == ProductDisplayStatus.InSale.value ||
            productItem.displayStatus == ProductDisplayStatus.DaiMaiJiaFukuan.value ||
            productItem.displayStatus == ProductDisplayStatus.DaiMaiJiaQueRen.value
        ) {
            // compareTo on BigDecimal ignores scale, so 0.00 counts as zero here and hides the
            // line. The amount is formatted with formatMoney and passed through sublitDemical, and
            // the yen sign is prepended before it goes into the pre_pay_get template.
            if (productItem.creditAmountNew > BigDecimal.ZERO) {
                mBinding.llPriceDetailContainer.depositPriceView.visible()
                val s =
                    productItem.creditAmountNew.formatMoney().sublitDemical()
                mBinding.llPriceDetailContainer.depositPriceView.text =
                    context.resources.getString(
                        R.string.pre_pay_get,
                        "\u00a5${s}"
                    )
            } else {
                mBinding.llPriceDetailContainer.depositPriceView.gone()
            }
        } else {
            mBinding.llPriceDetailContainer.depositPriceView.gone()
        }
    }

    /**
     * Fills the after-sale deduction card and the insufficient-funds reminder from productItem.
     * The card shows only when returnDeductAmount is non-null. Its fee list comes from
     * afterSaleChargeList, and the reminder depends only on fundSufficientWithAfterSale.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updataDebitContent(
        mBinding: ItemProductDetailProductInfoBinding,
        productItem: ProductItem
    ) {
        val sellerDebitBinding = mBinding.includeSettleDebitDetail
        if (productItem.returnDeductAmount != null) {
            sellerDebitBinding.clDebitDetail.visibility = View.VISIBLE
            sellerDebitBinding.tvDebitAmountMoney.setMoneyTextValue(
                BigDecimal(productItem.returnDeductAmount ?: 0.0),
                textSize = 20f,
                scale = 0.7f,
                color = R.color.color_333333,
                emptyTextRes = R.string.none_price
            )
            // Collapses the fee list and resets the toggle text on every bind. A recycled holder
            // therefore never opens already expanded. The listener set next is replaced on every
            // bind, so only one stays attached.
            sellerDebitBinding.cbDebitShowDetail.isChecked = false
            sellerDebitBinding.cbDebitShowDetail.animation = null
            sellerDebitBinding.rvDebitDetailContainer.visibility = View.GONE
            sellerDebitBinding.cbDebitShowDetail.text = getString(R.string.return_show_fee_detail)
            // Expanding or collapsing swaps the list visibility and the toggle label together,
            // then sends a custom click event with the button and an empty property array.
            sellerDebitBinding.cbDebitShowDetail.setOnCheckedChangeListener { buttonView, isChecked ->
                sellerDebitBinding.rvDebitDetailContainer.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                sellerDebitBinding.cbDebitShowDetail.text = getString(
                    if (isChecked) R.string.return_hide_fee_detail else R.string.return_show_fee_detail
                )
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    buttonView,
                    arrayOf(), clickName = getString(if (!isChecked) R.string.return_hide_fee_detail else R.string.return_show_fee_detail)
                )
            }

            // Built fresh on each bind and handed to a new FeeDetailAdapter, so no fee rows carry
            // over between products.
            val feeItems =
                arrayListOf<ReturnFeeCountItem>()
            if (productItem.afterSaleChargeList.isNotEmpty()) {
                productItem.afterSaleChargeList.forEach {
                    // A charge is listed when its amount is positive, or when it was deducted from
                    // a positive originAmount. For example, amount 0 with originAmount 5 and
                    // isDeducted true is listed. Amount 0 with originAmount 5 and isDeducted false
                    // is skipped.
                    if ((it.amount > 0 || ((it.originAmount
                            ?: BigDecimal.ZERO) > BigDecimal.ZERO && it.isDeducted))
                    ) {
                        feeItems.add(
                            ReturnFeeCountItem(
                                itemType = 1,
                                feeName = it.title ?: "",
                                feeCount = BigDecimal(it.amount),
                                prefix = it.prefix,
                                defValue = R.string.no_set,
                                originAmount = it.originAmount,
                                isDeducted = it.isDeducted
                            )
                        )
                    }
                }
            }
            // If no charge passes the filter, the toggle and the list are both hidden and only the
            // total deduction stays visible.
            if (feeItems.size > 0) {
                sellerDebitBinding.cbDebitShowDetail.visible()
                val feeDetailAdapter =
                    FeeDetailAdapter(
                        feeItems,
                        opt = true
                    )
                sellerDebitBinding.rvDebitDetailContainer.layoutManager =
                    LinearLayoutManager(mBinding.root.context)
                sellerDebitBinding.rvDebitDetailContainer.adapter = feeDetailAdapter
                // The spacing decoration is added only when there are two or more rows and none is
                // attached yet. Rebinding the same RecyclerView does not stack spacing, but a
                // decoration added once stays even when later binds have a single row.
                if (feeItems.size > 1 && sellerDebitBinding.rvDebitDetailContainer.itemDecorationCount == 0) {
                    sellerDebitBinding.rvDebitDetailContainer.addItemDecoration(
                        FeeDetailAdapter.SpacesItemDecoration(
                            10f.dip2px(mBinding.root.context)
                        )
                    )
                }
                feeDetailAdapter.notifyDataSetChanged()

            } else {
                sellerDebitBinding.cbDebitShowDetail.gone()
                sellerDebitBinding.rvDebitDetailContainer.gone()
            }

        } else {
            sellerDebitBinding.clDebitDetail.visibility = View.GONE
        }

        val sellerDebitRemindView = mBinding.includeSettleDebitBalance

        // The reminder shows only when funds are insufficient. The alert text is replaced only
        // when the server sends one, otherwise the layout's existing text is kept. The check-fees
        // link opens the fine list through DeepLinkContract with false.
        if (productItem.fundSufficientWithAfterSale) {
            sellerDebitRemindView.llDebitBalance.visibility = View.GONE
        } else {
            sellerDebitRemindView.llDebitBalance.visibility = View.VISIBLE
            if (productItem.fundInsufficientAlert.isNotEmpty()) {
                sellerDebitRemindView.tvDebitBalanceInsufficient.text =
                    productItem.fundInsufficientAlert
            }
            sellerDebitRemindView.tvDebitCheckFees.setOnClickListener {
                DeepLinkContract.toReactNativeFineList(false)
            }
        }
    }

    /**
     * Shows the quality report when ppvCategories is non-empty, otherwise the empty placeholder.
     * The picture click callback is set in both cases.
     */
    fun bindReportData(holder: ReportViewHolder, data: IProductDetailItem) {
        val productItem = (data as ProductDetailReport).productItem
        // The callback receives the tapped entry. Only its non-null picture URLs are passed to the
        // full-screen pager, so a picture with a missing URL is skipped instead of opening blank.
        holder.viewBinding.qualityReportView.setOnPictureClickCallback {
            val list =
                it.pictureLinks.mapNotNull { it.url }
            val intent = Intent(context, GoodsViewPagerActivity::class.java)
            intent.putExtras(
                GoodsViewPagerActivity.setArguments(
                    "实物图片",
                    list
                )
            )
            context.startActivity(intent)
        }

        if (!productItem.ppvCategories.isNullOrEmpty()) {
            holder.viewBinding.llReportEmpty.root.visibility = View.GONE
            holder.viewBinding.qualityReportView.visibility = View.VISIBLE
            holder.viewBinding.qualityReportView.setReportData(productItem.map2qualityReportV3())
            // The risk row appears only when the inspection badge marks risk control. Its help
            // icon opens a bubble tip placed above it and shifted by 45dp.
            holder.viewBinding.llJdxRisk.visibility =
                if (productItem.inspectionBadge?.isJdxRiskControl == true) View.VISIBLE else View.GONE
            holder.viewBinding.ivJdxRisk.setOnClickListener {
                val builder = Builder()
                builder.width = WindowManager.LayoutParams.WRAP_CONTENT
                builder.boundOffsetX = dp2px(45f).toInt()
                builder.gravity = Gravity.TOP
                val bubbleTips = builder.build()
                bubbleTips.showTip(
                    it,
                    "您是质检风险商家，暂不展示机大侠徽章，请注意质检质量"
                )
            }
        } else {
            holder.viewBinding.llReportEmpty.root.visibility = View.VISIBLE
            holder.viewBinding.qualityReportView.visibility = View.GONE
            holder.viewBinding.llJdxRisk.visibility = View.GONE
        }
    }

    /**
     * Appends one batch of trace entries to the bound trace view and records the batch's last date
     * in lastDate. If no trace row has been bound yet, the entries are lost, but lastDate is still
     * updated.
     */
    fun addTraceData(traces: List<IProductTraceItem>) {
        lastDate =
            traces.filterIsInstance<ProductTraceItemDate>().lastOrNull()?.date
        traceView?.addTraceDataList(traces)
        traceView?.requestLayout()
    }

    /**
     * Binds the trace row. Each bind repoints traceView at this holder's view and sets the
     * detail-click listener, which forwards only SupplyUnionTrace payloads.
     */
    private fun bindTraceData(holder: TraceViewHolder, data: IProductDetailItem) {
        val traceData = (data as ProductDetailUnionTrace)
        this.traceView = holder.viewBinding.traceView
        holder.viewBinding.traceView.setOnViewDetailClickListener { _, item, _ ->
            onViewDetailClickListener.invoke((item as? ProductTraceItemContent)?.extra as? SupplyUnionTrace)
        }
        // Initial traces are loaded only into an empty view. Rebinding after a scroll therefore
        // does not append the same entries twice on top of pages added later through addTraceData.
        if (holder.viewBinding.traceView.isEmpty()) {
            addTraceData(traceData.getTracesData())
        }
    }

    /**
     * Shows a 180dp-wide bubble below the help icon, floated 4dp. A null description shows an
     * empty tip.
     */
    private fun showDelayPayHelpDesc(desc: String?, view: View) {
        val builder = Builder()
        builder.floatOffset = dp2px(4f).toInt()
        builder.width = dp2px(180f).toInt()
        builder.gravity = Gravity.BOTTOM
        val bubbleTips = builder.build()
        bubbleTips.showTip(view, desc.orEmpty())
    }

    /**
     * A positive ticket amount makes the whole price container and the ticket row visible. A null,
     * zero or negative amount hides only the ticket row and leaves the container's visibility to
     * the other rows.
     */
    private fun showTicketAddAmount(
        binding: ItemProductDetailProductInfoBinding,
        ticketAddAmount: Double?
    ) {
        if (ticketAddAmount != null && ticketAddAmount > 0) {
            binding.llPriceDetailContainer.root.visible()
            binding.llPriceDetailContainer.ticketView.visible()
            binding.llPriceDetailContainer.ticketView.showPrice(
                BigDecimal(ticketAddAmount)
            )
        } else {
            binding.llPriceDetailContainer.ticketView.gone()
        }
    }

    /**
     * Always fills the reference-price row and shows the price container. The bid-price row is
     * written only when bidPrice is non-null, so with null it stays as the layout or a previous
     * bind left it. showHistoryBidPriceDesc switches its label between the two listing-price
     * captions.
     */
    private fun showTodayReferencePriceAndBidPrice(
        binding: ItemProductDetailProductInfoBinding,
        referencePrice: Double,
        bidPrice: Double?,
        showHistoryBidPriceDesc: Boolean = false,
        showPremiumRate: Boolean = false
    ) {
        val referenceBinding = binding.llPriceDetailContainer.todayReferencePriceView
        referenceBinding.visible()
        referenceBinding.setValueMoneyText(
            value = referencePrice,
            textSize = 16f,
            noSetText = R.string.none_price,
            showPremiumRate = showPremiumRate
        )

        if (bidPrice != null) {
            val bidPriceBinding = binding.llPriceDetailContainer.bidPriceView
            bidPriceBinding.visible()
            bidPriceBinding.setDesc(if (showHistoryBidPriceDesc) "历史上拍价" else "上拍价")
            bidPriceBinding.setValueMoneyText(
                value = bidPrice,
                textSize = 16f,
                showPremiumRate = showPremiumRate
            )
        }

        val llNode = binding.llPriceDetailContainer.root
        llNode.visible()
    }

    /**
     * Builds the settled view: the total settlement, premium rate, final price, guarantee prompt,
     * and a collapsible fee list grouped under section headers. The items are added to feeItems
     * after the adapter is created but before it is attached and notified, so the adapter sees the
     * complete list.
     */
    private fun updateHadSettleContent(
        binding: ItemProductDetailProductInfoBinding,
        productItem: ProductItem
    ) {
        val feeItems = arrayListOf<ReturnFeeCountItem>()
        val feeDetailAdapter =
            FeeDetailAdapter(
                feeItems,
                opt = true
            )
        // Settled items replace the ordinary price block with the settlement detail include.
        binding.llPriceDetailContainer.root.gone()
        binding.includeSettleDetail.llSettleDetail.visible()
        // A settlement amount of zero or less is shown as 0.0 rather than a negative sum.
        binding.includeSettleDetail.sellerSetterAmountMoney.setMoneyTextValue(
            BigDecimal(if (productItem.settleAmount > 0) productItem.settleAmount else 0.0),
            textSize = 20f,
            scale = 0.7f,
            color = R.color.color_ff542a,
            emptyTextRes = R.string.none_price
        )
        binding.includeSettleDetail.flPremiumRate.gone()
        if (productItem.premiumRate > 0) {
            binding.includeSettleDetail.flPremiumRate.visible()
            binding.includeSettleDetail.flPremiumRate.setPremiumRate(
                productItem.premiumRate,
                productItem.saleMethod == 40
            )
        } else {
            binding.includeSettleDetail.flPremiumRate.gone()
        }
        binding.includeSettleDetail.finalSellCount.setMoneyTextValue(
            BigDecimal(productItem.bidPrice.toDouble()),
            textSize = 16f,
            scale = 0.75f,
            color = R.color.color_333333,
            emptyTextRes = R.string.none_price
        )
        //计算多赚的钱
        val price = productItem.guaranteedSaleOverSoldFee.formatMoney().sublitDemical()
        //计算提前的天数
        val repayDay = productItem.guaranteedSaleAdvanceRepaymentDay
        // The prompt's visibility follows showGuaranteeTip alone. Its text is still built when it
        // is hidden.
        binding.includeSettleDetail.tvStableSalePrompt.isVisible =
            productItem.showGuaranteeTip
        //显示保卖价、使用保卖上拍多赚的金额，以及提前到账的天数
        binding.includeSettleDetail.tvStableSalePrompt.text = SpannedString(SpannableStringBuilder().apply {
            append("保卖价 ")
            // spanStart is moved forward after each segment. The yen sign is shrunk to 85% and
            // bolded, then the guarantee price is bolded, and the trailing extra-earnings text
            // stays plain.
            var spanStart = length
            val scaleStart = length
            append("\u00a5")
            setSpan(
                RelativeSizeSpan(0.85f),
                scaleStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanStart = length
            append(
                productItem.guaranteedSalePrice.formatMoney().sublitDemical()
            )
            setSpan(
                StyleSpan(Typeface.BOLD), spanStart,
                length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(
                " 如使用保卖上拍，多赚${price}元"
            )
            // The early-payment clause is added only for a positive day count. For 0 days the
            // sentence ends after the extra-earnings amount.
            if (repayDay > 0) {
                append(
                    "，提前${repayDay}天到账"
                )
            }
        })

        // Like the debit section, the fee list starts collapsed on every bind before the new
        // toggle listener is attached.
        binding.includeSettleDetail.showDetail.isChecked = false
        binding.includeSettleDetail.showDetail.animation = null
        binding.includeSettleDetail.llSettleCountDetail.visibility = View.GONE
        binding.includeSettleDetail.showDetail.text = getString(R.string.return_show_fee_detail)
        binding.includeSettleDetail.showDetail.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.includeSettleDetail.llSettleCountDetail.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            binding.includeSettleDetail.showDetail.text = getString(
                if (isChecked) {
                    R.string.return_hide_fee_detail
                } else {
                    R.string.return_show_fee_detail
                }
            )
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                buttonView,
                arrayOf(), clickName = getString(if (!isChecked) R.string.return_hide_fee_detail else R.string.return_show_fee_detail)
            )
        }

        // 已加入列表的条目数，含基础服务费标题
        var immediately = 1
        // 基础服务费
        val item = ReturnFeeCountItem(
            itemType = 0,
            feeName = getString(R.string.base_service_record_title),
            feeCount = null,
            prefix = "",
            defValue = 0
        )
        // immediately counts the rows already in feeItems before the bidding section. After the
        // base, value-added and prepayment groups it equals feeItems.size, and it later serves as
        // the insert index for the bidding header.
        feeItems.add(item)
        // Only charges with a positive amount are listed under the base header. With two such
        // charges the list is header, c1, c2 and immediately is 3.
        productItem.chargeList.forEach {
            if (it.amount > 0) {
                feeItems.add(
                    ReturnFeeCountItem(
                        itemType = 1,
                        feeName = it.title ?: "",
                        feeCount = BigDecimal(it.amount),
                        prefix = it.prefix,
                        defValue = R.string.none_price,
                        originAmount = it.originAmount,
                        isDeducted = it.isDeducted
                    )
                )
                immediately++
            }
        }
        // If no base charge was positive, the count drops back to 0 and the header is removed, so
        // an empty section never shows a lone title.
        if (immediately == 1) {
            immediately--
            feeItems.remove(item)
        }

        //增值服务费
        val hasNotZero = productItem.incrementServiceFeeList?.any {
            // The value-added group is added only when at least one fee is positive. In that case
            // every fee in the list is added, including zero ones, each with its child price title
            // and amount.
            it.amount.toDouble() > 0
        } ?: false
        if (hasNotZero && productItem.incrementServiceFeeList != null) {
            feeItems.add(
                ReturnFeeCountItem(
                    itemType = 0,
                    feeName = getString(R.string.value_added_service_record_title),
                    feeCount = null,
                    prefix = "",
                    defValue = 0
                )
            )
            immediately++
            productItem.incrementServiceFeeList?.forEach {
                feeItems.add(
                    ReturnFeeCountItem(
                        itemType = 1,
                        feeName = it.title,
                        feeCount = it.amount,
                        prefix = it.prefix,
                        defValue = R.string.none_price,
                        originAmount = null,
                        isDeducted = it.isDeducted,
                        childPriceTitle = it.childPriceModel?.title,
                        moreFee = it.childPriceModel?.amount
                    )
                )
                immediately++
            }
        }

        //预付款服务费
        if (productItem.creditList.isNotEmpty()) {
            // The prepayment header appears whenever creditList has entries. Every credit entry is
            // listed, whatever its amount, and each one advances immediately.
            feeItems.add(
                ReturnFeeCountItem(
                    itemType = 0,
                    feeName = getString(R.string.pre_pay_record_title),
                    feeCount = null,
                    prefix = "",
                    defValue = 0
                )
            )
            immediately++
        }
        productItem.creditList.forEach {
            feeItems.add(
                ReturnFeeCountItem(
                    itemType = 1,
                    feeName = it.title ?: "",
                    feeCount = BigDecimal(it.amount),
                    prefix = it.prefix,
                    defValue = R.string.none_price,
                    originAmount = it.originAmount,
                    isDeducted = it.isDeducted
                )
            )
            immediately++
        }
        // The sell-way block shows only for items not sold instantly.
        if (productItem.isInstantly) {
            binding.includeSettleDetail.clSellWayContent.gone()
        } else {
            binding.includeSettleDetail.clSellWayContent.visible()
        }

        // Bidding fees with a positive amount are always added; for an item not sold instantly,
        // the other entries are listed without an amount.
        if (productItem.biddingList.isNotEmpty()) {
            productItem.biddingList.forEach {
                // A positive bidding fee is always listed. A zero or negative fee is listed
                // without an amount only for items not sold instantly, and is dropped for instant
                // sales.
                if (it.amount > 0) {
                    feeItems.add(
                        ReturnFeeCountItem(
                            itemType = 1,
                            feeName = it.title ?: "",
                            feeCount = BigDecimal(it.amount),
                            prefix = it.prefix,
                            defValue = R.string.no_set,
                            originAmount = it.originAmount,
                            isDeducted = it.isDeducted
                        )
                    )
                } else if (!productItem.isInstantly) {
                    feeItems.add(
                        ReturnFeeCountItem(
                            itemType = 1,
                            feeName = it.title ?: "",
                            feeCount = null,
                            prefix = it.prefix,
                            defValue = R.string.no_set,
                            originAmount = it.originAmount,
                            isDeducted = it.isDeducted
                        )
                    )
                }

            }
            //在竞拍费用前插入立即卖或竞拍记录标题
            if (productItem.biddingList.isNotEmpty()) {
                // The header is inserted only if some bidding row was actually added, and it goes
                // at index immediately, just before the first bidding row. For example, a list of
                // header, c1, c2, creditHeader, credit1 gives immediately 5; two bidding rows
                // raise the size to 7, so the instant-sale or bidding title goes in at index 5.
                if (feeItems.size > immediately) {
                    if (productItem.isInstantly) {
                        feeItems.add(
                            immediately,
                            ReturnFeeCountItem(
                                itemType = 0,
                                feeName = getString(R.string.sell_immediately_service_record_title),
                                feeCount = null,
                                prefix = "",
                                defValue = 0
                            )
                        )
                    } else {
                        feeItems.add(
                            immediately,
                            ReturnFeeCountItem(
                                itemType = 0,
                                feeName = getString(R.string.bidding_record_title),
                                feeCount = null,
                                prefix = "",
                                defValue = 0
                            )
                        )
                    }
                }
            }
        }
        // The layout manager and a new adapter are set on every bind, which replaces any fee list
        // from a previously bound product.
        binding.includeSettleDetail.rvFeeDetailContainer.layoutManager =
            LinearLayoutManager(context)
        binding.includeSettleDetail.rvFeeDetailContainer.adapter = feeDetailAdapter
        feeDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Lists the stable-sale records as inflated name and time rows under a collapsible toggle, and
     * hides the whole area when the list is null or empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updataStableSaleTrace(
        binding: ItemProductDetailProductInfoBinding,
        records: List<StableSaleRecord>?
    ) {
        val sellerStableBinding = binding.includeSettleStableSale
        if (!records.isNullOrEmpty()) {
            sellerStableBinding.stableSaleArea.visibility = View.VISIBLE
            // Old record rows are cleared first. Without this, each rebind would append the
            // records again.
            sellerStableBinding.llStableTime.removeAllViews()
            records?.forEach {
                val subView = View.inflate(
                    context,
                    R.layout.opt_product_detail_stable_record_item,
                    null
                )
                val nameView = subView.findViewById<TextView>(R.id.tv_name)
                val timeView = subView.findViewById<TextView>(R.id.tv_time)
                nameView.text = it.operationDesc
                timeView.text = it.operateDt
                sellerStableBinding.llStableTime.addView(subView)
            }
            // The help icon opens a bubble tip below it, shifted 24dp sideways and floated 5dp.
            sellerStableBinding.ivStableSaleHelp.setOnClickListener {
                val builder = Builder()
                builder.gravity = Gravity.BOTTOM
                builder.boundOffsetX = dp2px(24f).toInt()
                builder.floatOffset = dp2px(5f).toInt()
                val bubbleTips = builder.build()
                bubbleTips.showTip(
                    sellerStableBinding.ivStableSaleHelp,
                    "最终成交金额可以前往资金明细内查看"
                )
            }
            // Toggling swaps the label, the arrow icon and the visibility of the record list
            // together. The checked state is not reset on bind, so a recycled holder keeps its
            // previous expansion.
            sellerStableBinding.cbStableSaleDetail.setOnCheckedChangeListener { _, isChecked ->
                sellerStableBinding.cbStableSaleDetail.text =
                    if (isChecked) "收起明细" else "查看明细"
                sellerStableBinding.ivStableSaleArrow.setImageResource(if (isChecked) R.drawable.icon_arrow_up_blue else R.drawable.icon_arrow_down_blue)
                sellerStableBinding.llStableTime.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }
        } else {
            sellerStableBinding.stableSaleArea.visibility = View.GONE
        }
    }

    /**
     * One more than the data size, for the footer row. An empty list still shows the footer.
     */
    override fun getItemCount(): Int {
        return datas.size + 1

    }

    /**
     * Only captures the footer view. Its status is driven later through setFootStatus.
     */
    private fun bindFooterViewHolder(viewHolder: FooterViewHolder) {
        this.footerView = viewHolder.footerView
    }

    /**
     * Reports EMPTY until the footer row has been bound.
     */
    fun getFootStatus(): FooterStatus {
        return footerView?.getStatus() ?: FooterStatus.EMPTY
    }

    /**
     * Does nothing if the footer has not been bound yet.
     */
    fun setFootStatus(status: FooterStatus) {
        footerView?.changeStatus(status)
    }

    /**
     * True when no trace row has been bound yet, or when the bound trace view holds no entries.
     */
    fun isTraceEmpty(): Boolean {
        return traceView == null || traceView?.isEmpty() == true
    }

    /**
     * Resolves resources through the adapter's constructor context, not the item view's context.
     */
    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
