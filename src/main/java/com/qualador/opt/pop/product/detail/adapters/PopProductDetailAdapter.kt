/*
 * Binds a product-detail screen as a multi-type RecyclerView list. Each model's item type picks a
 * layout, and convert hands the row to a binder: product info (status flag, pictures,
 * status-dependent prices), switchable inspection reports, a trace timeline with detail links,
 * inspection videos, and a footer. setNewData appends a synthetic footer model to any non-null
 * list. The adapter keeps the last bound footer, trace view and report switcher in fields, so
 * getFootStatus, setFootStatus, addTraceData, isTraceEmpty and lastDate only act on rows that have
 * already been bound. Price rendering branches on product status into either a showcase list or
 * the reference/bid price views.
 */
package com.qualador.opt.pop.product.detail.adapters

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.util.OSSUtils
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.draglayout.picture.PictureDragList
import com.qualador.luban.draglayout.picture.PicturesModel
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.component.product.ProductDetailPriceShowcaseList
import com.qualador.opt.optpublic.component.product.ProductDetailPriceShowcaseList.PriceItem1.PriceItem12
import com.qualador.opt.optpublic.component.product.ProductDetailPriceShowcaseList.PriceItem1.PriceItem13
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.drawableRes
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.optpublic.widget.ProductPriceItemView2
import com.qualador.opt.optpublic.widget.RaisePriceTicketView
import com.qualador.opt.optpublic.widget.span.drawableSpan
import com.qualador.opt.optpublic.widget.span.paddingSpan
import com.qualador.opt.optpublic.widget.trace.ProductTraceView
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity
import com.qualador.opt.pop.product.detail.interfaces.PopTimelineClickListener
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopCheckReportModel
import com.qualador.opt.pop.product.detail.models.PopProductCheckReportsModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductInspectVideoModel
import com.qualador.opt.pop.product.detail.models.PopProductTimelineModel
import com.qualador.opt.pop.product.detail.models.PopTraceExtra
import com.qualador.opt.pop.product.detail.ui.PopOnlineReviewActivity
import com.qualador.opt.pop.product.detail.ui.PopProductSnapshotActivity
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.ui.returning.PopReturnDetailActivity
import com.qualador.pjt.bubbleview.tips.Builder
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.BigDecimal

/**
 * Each model's getItemType chooses one of the layouts registered in init. The adapter also
 * receives timeline snapshot and operation clicks through PopTimelineClickListener.
 */
class PopProductDetailAdapter(data: List<BasePopProductDetailModel>) :
        BaseMultiItemQuickAdapter<BasePopProductDetailModel, BaseViewHolder>(data), PopTimelineClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private var infoHolder: BaseViewHolder? = null
    /**
     * Captured when the footer row binds. Until then setFootStatus does nothing and getFootStatus
     * falls back to EMPTY.
     */
    private var footerView: FooterView? = null
    /**
     * Trace view of the most recently bound timeline row. While it is null, addTraceData's calls
     * on it have no effect.
     */
    private var traceView: ProductTraceView? = null

    /**
     * Public handle to the report tab container, reassigned on every report bind. It is visible
     * only when there are two or more reports.
     */
    var inspectSwitcher: ViewGroup? = null

    /**
     * Layout position of the inspection-report row. It stays -1 until a type-2 row has been bound
     * and is overwritten on each rebind.
     */
    var reportPosition: Int = -1

    init {
        // 1: 产品信息, 2: 质检报告, 3: 产品动态, 4: 质检视频, -10086: 列表底部
        addItemType(1, R.layout.pop_product_detail_info_layout)
        addItemType(2, R.layout.layout_inspection_report)
        addItemType(3, R.layout.p_product_traces_layout)
        addItemType(4, R.layout.layout_pop_product_detail_inspection_video)
        // This type must equal the one returned by the footer model built in setNewData, otherwise
        // the appended footer has no matching layout.
        addItemType(-10086, R.layout.public_include_list_footer_nomore)
    }

    /**
     * Copies the incoming list before appending, so the caller's list is not changed. For example,
     * three models become four rows with the footer last. A null list stays null and gets no
     * footer.
     */
    override fun setNewData(data: MutableList<BasePopProductDetailModel>?) {
        super.setNewData(data?.toMutableList()?.apply {
            add(object : BasePopProductDetailModel() {
                override fun getItemType(): Int = -10086
            })
        })
    }

    /**
     * Called by the base adapter for each visible row. View types without a branch bind nothing,
     * and the footer row only records its FooterView.
     */
    override fun convert(viewHolder: BaseViewHolder, item: BasePopProductDetailModel?) {
        when (viewHolder.itemViewType) {
            -10086 -> footerView = viewHolder.getView(R.id.footer_view)
            1 -> convertProductInfo(viewHolder, item)
            2 -> {
                // Recorded before binding so the stored position always matches the row last bound
                // as a report.
                reportPosition = viewHolder.layoutPosition
                convertCheckReport(viewHolder, item)
            }
            3 -> convertTimeline(viewHolder, item)
            4 -> convertInspectVideo(viewHolder, item)
        }
    }

    //region 质检视频
    private fun convertInspectVideo(holder: BaseViewHolder?, model: BasePopProductDetailModel?) {
        // Each video URL becomes a picture of type 2 in items. A second list with OSS snapshot
        // thumbnails is shown, while the click handler reads items, so playback gets the video URL
        // rather than the thumbnail. Both lists come from order-preserving maps, so a position
        // means the same video in each.
        if (holder == null) return
        if (model !is PopProductInspectVideoModel) return
        val videos = model.videos
        val items = videos.map {
            PicturesModel.Picture(2, it, "质检")
        }

        val dragList = holder.getView<PictureDragList>(R.id.picturePreview)
        dragList.setItemSize(60f, 32f)
        dragList.setFootVisible(false)
        dragList.setData(items.map {
            PicturesModel.Picture(
                    it.type,
                    OSSUtils.ossVideoSnapshot(it.url ?: "", dp2px(60f).toInt()),
                    it.tag)
        })
        dragList.setItemClickCallback { position ->
            items.getOrNull(position)?.let {
                it.url?.apply {
                    // The row's context is cast to AppCompatActivity, so this row must be hosted
                    // in one or the click throws ClassCastException.
                    VideoPlayerHelper.startPlayVideo(holder.itemView.context as AppCompatActivity, this)
                }
            }
        }
    }

    //endregion
    //region 产品信息
    private fun convertProductInfo(holder: BaseViewHolder?, item: BasePopProductDetailModel?) {
        this.infoHolder = holder
        if (holder == null || item == null) return
        if (item !is PopProductDetailModel) return

        // With BRVAH's setGone, true shows the view and false collapses it, so the unsale label
        // appears only when isUnSaleThree is true.
        holder.setGone(R.id.tv_unsale, item.isUnSaleThree)

        val levelTxtv = holder.getView<TextView>(R.id.pop_product_detail_item_name)
        levelTxtv.setSkuLevelAndProduct(item.levelName, item.productName ?: "")

        holder.setText(R.id.pop_product_detail_sku_name, item.skuName)

        holder.addOnClickListener(R.id.pop_product_detail_item_no)
        holder.setVisible(R.id.pop_product_detail_item_no, true)
        val tvItemNo = holder.getView<TextView>(R.id.pop_product_detail_item_no)
        // The view is made visible just above and then collapsed here when the item number is
        // empty. This order lets an empty value hide a label that an earlier bind of the same
        // recycled row had shown.
        if (item.itemNo.length > 0) {
            tvItemNo.text = mContext.getString(R.string.p_delivery_format_product_no, item.itemNo)
        } else {
            tvItemNo.gone()
        }

        holder.addOnClickListener(R.id.pop_product_detail_item_imei)
        holder.setText(R.id.pop_product_detail_item_imei, holder.itemView.context.resources.getString(R.string.p_delivery_format_product_imei, item.imei))
        // The label text is formatted even for a null IMEI, but the view is collapsed whenever the
        // value is null or empty.
        holder.getView<View>(R.id.pop_product_detail_item_imei).visibility = if (item.imei.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The status flag is chosen by priority: awaiting audit, audit failed, price match
        // (matchInfo present), confirming, else hidden. For example, an item with both matchInfo
        // and isConfirming shows only the match flag.
        if (item.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status) {
            // 待审核
            val statusImgv = holder.getView<ImageView>(R.id.product_status_flag_imgv)
            holder.setVisible(R.id.product_status_flag_imgv, true)
            statusImgv.setImageResource(R.drawable.price_aidit_wait)
        } else if (item.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status) {
            // 审核失败
            val statusImgv = holder.getView<ImageView>(R.id.product_status_flag_imgv)
            holder.setVisible(R.id.product_status_flag_imgv, true)
            statusImgv.setImageResource(R.drawable.price_aidit_fail)
        } else if (item.matchInfo != null) {
            holder.setVisible(R.id.product_status_flag_imgv, true)
            holder.getView<ImageView>(R.id.product_status_flag_imgv)
                    .setImageResource(R.drawable.price_match_flag)
        } else if (item.isConfirming) {
            holder.setVisible(R.id.product_status_flag_imgv, true)
            holder.getView<ImageView>(R.id.product_status_flag_imgv)
                    .setImageResource(R.drawable.ic_waite_confirm)
        } else {
            holder.setVisible(R.id.product_status_flag_imgv, false)
        }

        val status = item.status
        // For the wait-payment, generating-delivery and shipped statuses, the picture area shows
        // the detail-list container instead of the pager and indicator. The view-pictures button
        // is registered as a child click target.
        if (status == ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status
                || status == ProductStatusEnum.STATUS_GENERATION_DELIVERY.status
                || status == ProductStatusEnum.STATUS_HAD_SEND.status) {
            //region 预览图片框展示服务费列表
            holder.setVisible(R.id.pop_product_view_detail_list_container, true)
            holder.setGone(R.id.pop_product_pics_pager, false)
            holder.setGone(R.id.pop_product_pics_indicator, false)
            holder.addOnClickListener(R.id.pop_product_view_pictures)
            // Asks the frame to measure again after its children's visibility changed.
            holder.getView<FrameLayout>(R.id.pop_product_pics_layout).requestLayout()
            //endregion
        } else if (status == ProductStatusEnum.STATUS_HAD_SETTLED.status
                || status == ProductStatusEnum.STATUS_HAD_RETURNED.status) {
            //region 预览图片框展示服务费列表
            holder.setVisible(R.id.pop_product_view_detail_list_container, true)
            holder.setGone(R.id.pop_product_pics_pager, false)
            holder.setGone(R.id.pop_product_pics_indicator, false)
            holder.addOnClickListener(R.id.pop_product_view_pictures)
            holder.getView<FrameLayout>(R.id.pop_product_pics_layout).requestLayout()
            //endregion
        } else {
            // All other statuses show the picture pager itself. setVisible toggles between visible
            // and invisible, so the indicator keeps its space when hidden.
            holder.setGone(R.id.pop_product_view_detail_list_container, false)
            holder.setVisible(R.id.pop_product_pics_pager, true)
            val pictures = item.pictures ?: emptyList()
            // The count indicator appears only with more than two pictures. Three pictures show a
            // count of 3, while two leave it invisible.
            holder.setVisible(R.id.pop_product_pics_indicator, pictures.size > 2)
            holder.setText(R.id.pop_product_pics_indicator, "共${pictures.size}张")
            holder.getView<PictureDragList>(R.id.pop_product_pics_pager)?.apply {
                // Each picture URL is resized through OSS to 360, and a null URL becomes an empty
                // string.
                setUrls(pictures.map { OSSUtils.ossUrlResize(it.url ?: "", 360) })
                // Dragging the pager opens the preview at the first picture, and tapping opens it
                // at the tapped position.
                setDragCallback { openImagePerview(pictures, 0) }
                setItemClickCallback { position -> openImagePerview(pictures, position) }
            }
        }
        // Prices are shown for every status once the picture area is set up.
        showPrice(holder, item)
    }
    //endregion

    private fun showPrice(holder: BaseViewHolder?, item: PopProductDetailModel?) {
        if (holder == null) return
        val context = holder.itemView.context
        val priceContainer = holder.getView<View>(R.id.ll_price_detail_container)
        val priceListContainer = holder.getView<View>(R.id.ll_price_detail_list_container)
        // A new wrapper is built on each bind. Entries only pile up through the add calls and
        // appear once showPrices runs.
        val showcaseList = ProductDetailPriceShowcaseList(holder.getView<RecyclerView>(R.id.rv_price_detail_list))
        // A null item returns after the lookups, leaving both containers as the recycled row had
        // them.
        if (item == null) return

        val status = item.status
        var priceDesc: CharSequence = "成交价"
        if (status == ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status
                || status == ProductStatusEnum.STATUS_GENERATION_DELIVERY.status
                || status == ProductStatusEnum.STATUS_HAD_SEND.status) {
            val showPriceItemList = arrayListOf<PriceItem12>()
            if (item.guaranteedSale) {
                priceDesc = getStableSaleText(context)
            }
            val price = if (item.guaranteedSale) item.guaranteedSalePrice else item.soldAmount
            // A guaranteed sale counts as confirming until it is settled. Otherwise only the
            // shipped status can be confirming. For example, an unsettled, non-guaranteed item
            // awaiting payment is not confirming.
            val isConfirming = if (item.guaranteedSale) {
                !item.isSettle
            } else {
                if (item.status == ProductStatusEnum.STATUS_HAD_SEND.status) {
                    !item.isSettle
                } else {
                    false
                }
            }
            var premiumRate: String? = null
            // A premium rate is shown only when strictly positive. Zero or negative values leave
            // it null, so no rate text appears.
            if (item.premiumRate != null && item.premiumRate.toDouble() > 0) {
                premiumRate = item.premiumRate.toString()
            }

            // The coupon sub-row is added only when the amount's integer part is above zero, so
            // 0.5 truncates to 0 and shows nothing. Its confirming flag is the inverse of
            // usedCouponHit.
            val couponPriceItem = if (item.usedCouponAmount != null && item.usedCouponAmount.toInt() > 0) {
                PriceItem12(
                        "加价券",
                        item.usedCouponAmount,
                        null,
                        R.color.color_ff542a,
                        !item.usedCouponHit
                )
            } else {
                null
            }

            // The main sale row uses the guaranteed-sale label and accent color for guaranteed
            // items. A missing price is shown as 0, and the coupon row hangs off it as a nested
            // item.
            showPriceItemList.add(PriceItem12(
                    priceDesc,
                    price ?: BigDecimal.valueOf(0),
                    premiumRate,
                    if (item.guaranteedSale) R.color.color_ff542a else R.color.color_333333,
                    isConfirming,
                    otherPriceItemList = couponPriceItem
            ))

            if (showPriceItemList.isNotEmpty()) {
                showcaseList.addPrice(null, null, priceItem2List = showPriceItemList)
            }

            // Shipped items also get the return deduction (only when returnDeductAmount is set)
            // and an after-sale adjustment row whenever compensationAmount is non-null and
            // non-zero.
            if (item.status == ProductStatusEnum.STATUS_HAD_SEND.status) {
                addReturnDeduct(showcaseList, item)

                if (item.compensationAmount != null && item.compensationAmount != 0) {
                    val compensationAmount = BigDecimal(item.compensationAmount.toDouble())
                    showcaseList.addNormalPrice("售后补差", compensationAmount)
                }
            }

            showcaseList.showPrices()
            priceListContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.GONE
        } else if (status == ProductStatusEnum.STATUS_HAD_SETTLED.status) {
            // 已结算
            item.settledAmount?.apply {
                val settledPriceItem: PriceItem12? =
                    if (item.soldAmount != null && !item.guaranteedSale) {
                        var premiumRate: String? = null
                        if (item.premiumRate != null && item.premiumRate.toDouble() > 0) {
                            premiumRate = item.premiumRate.toString()
                        }
                        PriceItem12(
                                "成交价",
                                item.soldAmount,
                                premiumRate,
                                isConfirming = !item.isSettle,
                                extraProfitTxt = if (item.extraPremiumRate != null && item.extraPremiumRate != BigDecimal.ZERO) "额外溢价+${item.extraPremiumRate}%" else "暂无额外溢价",
                                guaranteeTip = if (item.showGuaranteeTip) {
                                    buildSpannedString {
                                        append("保卖价 ")
                                        bold { scale(0.85f) { append("¥") } }
                                        bold { append(item.guaranteedSalePrice.formatMoney().sublitDemical()) }
                                        append(" 如使用保卖上拍，多赚${item.guaranteedSaleOverSoldFee.formatMoney().sublitDemical()}元")
                                        if (item.guaranteedSaleAdvanceRepaymentDay > 0) {
                                            append("，提前${item.guaranteedSaleAdvanceRepaymentDay}天到账")
                                        }
                                    }
                                } else {
                                    null
                                }
                        )
                    } else if (item.guaranteedSale && item.guaranteedSalePrice != null) {
                        PriceItem12(
                                getStableSaleText(context),
                                item.guaranteedSalePrice,
                                null,
                                R.color.color_ff542a,
                                isConfirming = !item.isSettle,
                                extraProfitTxt = if (item.extraPremiumRate != null && item.extraPremiumRate != BigDecimal.ZERO) "额外溢价+${item.extraPremiumRate}%" else "暂无额外溢价"
                        )
                    } else {
                        null
                    }

                val priceItemList = mutableListOf<PriceItem13>()
                // A base-service title row is added only for a non-empty charge list. After it,
                // each charge whose canShow is true becomes a row, with deducted charges flagged
                // as prefix values and the original amount as secondary text.
                item.chargeList?.apply {
                    if (isNotEmpty()) {
                        val title = FrameCore.getString(com.qualador.opt.seller.R.string.base_service_record_title)
                        priceItemList.add(PriceItem13(
                                title,
                                extraPrice = null,
                                isTitle = true
                        ))
                    }

                    forEach { charge ->
                        if (charge.canShow())
                            priceItemList.add(PriceItem13(
                                    charge.title,
                                    charge.prefix,
                                    BigDecimal(charge.amount.toDouble()),
                                    isPrefixValue = charge.isDeducted,
                                    secondTxtVlue = charge.originAmount
                            ))
                    }
                }
                item.incrementServiceFeeList?.apply {
                    // The value-added section appears only when at least one fee amount is
                    // positive, and then every fee is listed, zero ones included. Fees of 0 and 5
                    // give a title plus two rows, while fees of 0 and 0 give nothing.
                    if (any { it.amount.toDouble() > 0 }) {
                        if (isNotEmpty()) {
                            val title = FrameCore.getString(com.qualador.opt.seller.R.string.value_added_service_record_title)
                            priceItemList.add(PriceItem13(
                                    title,
                                    extraPrice = null,
                                    isTitle = true
                            ))
                        }

                        forEach { fee ->
                            priceItemList.add(PriceItem13(
                                    fee.title,
                                    fee.prefix,
                                    fee.amount,
                                    offerTipText = fee.childPriceModel?.title,
                                    ticketDeductAmountTxt = fee.childPriceModel?.amount
                            ))
                        }
                    }
                }
                // Adds the settlement row with the settled amount as its value, the fee rows
                // nested under it, and the sale-price row as its extra item.
                showcaseList.addNormalPrice("结算金额", this, priceItemList = priceItemList, otherPriceItemList = settledPriceItem)
            }
            // A compensation amount takes precedence: the return deduction is added only when
            // there is no compensation.
            if (item.compensationAmount != null) {
                showcaseList.addNormalPrice("补差金额", BigDecimal(item.compensationAmount.toDouble()))
            } else if (item.returnDeductAmount != null) {
                addReturnDeduct(showcaseList, item)
            }

            // Stable-sale records are inflated into ll_stable_time after clearing it, so rebinding
            // a recycled row does not duplicate them. Without records the whole area is collapsed.
            val stableRecords = item.stableRecords
            if (stableRecords != null && stableRecords.isNotEmpty()) {
                holder.setGone(R.id.stable_sale_area, true)
                val llStableAreas = holder.getView<LinearLayout>(R.id.ll_stable_time)
                llStableAreas.removeAllViews()
                stableRecords.forEach {
                    val inflate = View.inflate(mContext, R.layout.pop_product_detail_stable_record_item, null)
                    val tvName = inflate.findViewById<TextView>(R.id.tv_name)
                    val tvTime = inflate.findViewById<TextView>(R.id.tv_time)
                    tvName.text = it.operationDesc
                    tvTime.text = it.operateDt
                    llStableAreas.addView(inflate)
                }

                val cbStableDetail = holder.getView<CheckBox>(R.id.cb_stable_sale_detail)
                val ivStableHelp = holder.getView<ImageView>(R.id.iv_stable_sale_help)
                val ivStableArrow = holder.getView<ImageView>(R.id.iv_stable_sale_arrow)
                // Tapping the help icon shows a bubble tip below the icon, offset 24dp
                // horizontally and 5dp from it.
                ivStableHelp.setOnClickListener {
                    Builder().apply {
                        gravity = Gravity.BOTTOM
                        boundOffsetX = dp2px(24f).toInt()
                        floatOffset = dp2px(5f).toInt()
                    }.build().showTip(ivStableHelp, "最终成交金额可以前往资金明细内查看")
                }
                // The listener only reacts to later toggles. The list's starting visibility comes
                // from the layout and the checkbox's current state, not from this bind.
                cbStableDetail.setOnCheckedChangeListener { _, isChecked ->
                    cbStableDetail.text = if (isChecked) "收起明细" else "查看明细"
                    ivStableArrow.setImageResource(if (isChecked) R.drawable.icon_arrow_up_blue else R.drawable.icon_arrow_down_blue)
                    llStableAreas.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            } else {
                holder.setGone(R.id.stable_sale_area, false)
            }

            showcaseList.showPrices()
            priceListContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.GONE
        } else if (status == ProductStatusEnum.STATUS_HAD_RETURNED.status) {
            val settledAmount = item.settledAmount
            // For returned items, the settlement layout is used only when a settled amount exists
            // and isSettle is true. Otherwise, if either price is present, a label-less row
            // carries the price item and visible charges. Unlike the settled branch, no section
            // title rows are added here.
            if (settledAmount != null && item.isSettle) {
                val settledPriceItem: PriceItem12? =
                    if (item.soldAmount != null && !item.guaranteedSale) {
                        var premiumRate: String? = null
                        if (item.premiumRate != null && item.premiumRate.toDouble() > 0) {
                            premiumRate = item.premiumRate.toString()
                        }
                        PriceItem12(
                                "成交价",
                                item.soldAmount,
                                premiumRate,
                                isConfirming = !item.isSettle,
                                extraProfitTxt = if (item.extraPremiumRate != null && item.extraPremiumRate != BigDecimal.ZERO) "额外溢价+${item.extraPremiumRate}%" else "暂无额外溢价"
                        )
                    } else if (item.guaranteedSale && item.guaranteedSalePrice != null) {
                        PriceItem12(
                                getStableSaleText(context),
                                item.guaranteedSalePrice,
                                null,
                                R.color.color_ff542a,
                                isConfirming = !item.isSettle,
                                extraProfitTxt = if (item.extraPremiumRate != null && item.extraPremiumRate != BigDecimal.ZERO) "额外溢价+${item.extraPremiumRate}%" else "暂无额外溢价"
                        )
                    } else {
                        null
                    }

                val priceItemList = mutableListOf<PriceItem13>()
                item.chargeList?.apply {
                    forEach {
                        if (it.canShow())
                            priceItemList.add(PriceItem13(
                                    it.title,
                                    it.prefix,
                                    BigDecimal(it.amount.toDouble()),
                                    isPrefixValue = it.isDeducted,
                                    secondTxtVlue = it.originAmount
                            ))
                    }
                }
                showcaseList.addNormalPrice("结算金额", settledAmount, priceItemList = priceItemList, otherPriceItemList = settledPriceItem)
            } else if (item.guaranteedSalePrice != null || item.soldAmount != null) {
                if (item.guaranteedSale) {
                    priceDesc = getStableSaleText(context)
                }
                val price = if (item.guaranteedSale) item.guaranteedSalePrice else item.soldAmount
                // Here only an unsettled guaranteed sale counts as confirming, whatever the
                // status.
                val isConfirming = item.guaranteedSale && !item.isSettle
                var premiumRate: String? = null
                if (item.premiumRate != null && item.premiumRate.toDouble() > 0) {
                    premiumRate = item.premiumRate.toString()
                }
                val priceItem = PriceItem12(
                        priceDesc,
                        price ?: BigDecimal.valueOf(0),
                        premiumRate,
                        if (item.guaranteedSale) R.color.color_ff542a else R.color.color_333333,
                        isConfirming
                )

                val priceItemList = mutableListOf<PriceItem13>()
                item.chargeList?.apply {
                    forEach {
                        if (it.canShow())
                            priceItemList.add(PriceItem13(
                                    it.title,
                                    it.prefix,
                                    BigDecimal(it.amount.toDouble()),
                                    isPrefixValue = it.isDeducted,
                                    secondTxtVlue = it.originAmount
                            ))
                    }
                }
                // A null label and value make this row a holder for the nested price item and
                // charge rows only.
                showcaseList.addNormalPrice(null, null, priceItemList = priceItemList, otherPriceItemList = priceItem)
            }
            if (item.compensationAmount != null) {
                showcaseList.addNormalPrice("补差金额", BigDecimal(item.compensationAmount.toDouble()))
            } else if (item.returnDeductAmount != null) {
                addReturnDeduct(showcaseList, item)
            }

            showcaseList.showPrices()
            priceListContainer.visibility = View.VISIBLE
            priceContainer.visibility = View.GONE
        } else {
            //region 今日参考价格和拍卖价格
            showTodayReferenceAndBidPrice(holder, item, item.isConfirming)
            showTicketAddAmount(holder, item.usedCouponAmount, !item.usedCouponHit)
            priceListContainer.gone()
            //endregion
        }
    }

    /**
     * Does nothing when returnDeductAmount is null. Otherwise it adds a deduction row in a fixed
     * text color, with visible after-sale charges nested under it.
     */
    private fun addReturnDeduct(showcaseList: ProductDetailPriceShowcaseList, item: PopProductDetailModel) {
        item.returnDeductAmount?.let { returnDeductAmount ->
            val returnDeductColor = R.color.color_333333

            val priceItemList = mutableListOf<PriceItem13>()
            item.afterSaleChargeList?.apply {
                forEach {
                    if (it.canShow())
                        priceItemList.add(PriceItem13(
                                it.title,
                                it.prefix,
                                BigDecimal(it.amount.toDouble()),
                                isPrefixValue = it.isDeducted,
                                secondTxtVlue = it.originAmount
                        ))
                }
            }

            showcaseList.addNormalPrice(
                    "退货扣款",
                    returnDeductAmount,
                    returnDeductColor,
                    priceItemList = priceItemList
            )
        }
    }

    /**
     * Opens the full-screen gallery on the given pictures, starting at position. The adapter's
     * mContext is used as the launching context.
     */
    private fun openImagePerview(list: List<com.qualador.luban.goodspreview.PicturesModel.Picture>, position: Int) {
        mContext.startActivity(Intent(mContext, GoodsViewPagerActivity::class.java).apply {
            putExtras(GoodsViewPagerActivity.setArguments(list, position))
        })
    }

    /**
     * Handles up to two reports, and any beyond the second are ignored. The first is shown
     * initially, and the tabs are visible only with more than one report. The report view loses
     * its 12dp top margin when the tabs are shown.
     */
    private fun convertCheckReport(holder: BaseViewHolder, item: BasePopProductDetailModel?) {
        if (item !is PopProductCheckReportsModel) return
        val checkReports = item.reports
        inspectSwitcher = holder.getView(R.id.fl_report_tab)
        inspectSwitcher?.visibility = if (checkReports.size > 1) View.VISIBLE else View.GONE
        val report1 = checkReports.getOrNull(0)
        val report2 = checkReports.getOrNull(1)
        // Binding shows the first report but does not reset the tab highlight, which only changes
        // when a tab is clicked.
        setReportView(holder, report1)

        (holder.getView<QualityReportViewV3>(R.id.quality_report_view).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                if (checkReports.size > 1) 0 else dp2px(12f).toInt()

        val btLeftReport = holder.getView<Button>(R.id.bt_left_report)
        val btRightReport = holder.getView<Button>(R.id.bt_right_report)
        btLeftReport?.let {
            btLeftReport.visibility = if (report1?.title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        btLeftReport?.text = report1?.title
        btRightReport?.let {
            btRightReport.visibility = if (report1?.title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        btRightReport?.text = report2?.title

        // Tab clicks restyle the buttons for index 0 or 1, then swap the report view to that tab's
        // report. A null report hides the view.
        btLeftReport?.setOnClickListener {
            convertCheckReportClick(holder, report1, 0)
        }
        btRightReport?.setOnClickListener {
            convertCheckReportClick(holder, report2, 1)
        }
    }

    private fun convertCheckReportClick(holder: BaseViewHolder, model: PopCheckReportModel?, tab: Int) {
        setInspectionSelectorStatus(holder, tab)
        setReportView(holder, model)
    }

    /**
     * A null model hides the report view and returns before any listeners are set.
     */
    private fun setReportView(holder: BaseViewHolder, model: PopCheckReportModel?) {
        val qualityReportView = holder.getView<QualityReportViewV3>(R.id.quality_report_view)
        if (model == null) {
            qualityReportView?.visibility = View.GONE
            return
        }
        qualityReportView?.visibility = View.VISIBLE
        qualityReportView?.apply {
            setReportData(model.qualityReport)
            // Gathers the non-null URLs of the clicked entry's picture links and opens them in the
            // gallery.
            setOnPictureClickCallback {
                val imgList = arrayListOf<String>().apply {
                    it.pictureLinks.forEach { link ->
                        link.url?.apply {
                            add(this)
                        }
                    }
                }

                context.startActivity(Intent(this.context, GoodsViewPagerActivity::class.java).apply {
                    putExtras(GoodsViewPagerActivity.setArguments("实物图片", imgList))
                })
            }
            // The risk badge row shows only when isJdxRiskControl is exactly true. A null value
            // keeps it collapsed.
            holder.getView<View>(R.id.ll_jdx_risk)?.visibility = if (model.isJdxRiskControl == true) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.iv_jdx_risk)?.setOnClickListener {
                showJdxRiskTip(it)
            }
        }
    }

    /**
     * Shows the risk notice as a wrap-content bubble above the tapped view, offset 45dp
     * horizontally.
     */
    private fun showJdxRiskTip(view: View) {
        Builder().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            boundOffsetX = dp2px(45f).toInt()
            gravity = Gravity.TOP
        }.build().showTip(view, "您是质检风险商家，暂不展示机大侠徽章，请注意质检质量")
    }

    /**
     * A null or empty tracesNew shows the empty placeholder. Otherwise trace data is loaded only
     * when the trace view holds none yet, so rebinding does not duplicate entries. Later entries
     * come in through addTraceData.
     */
    private fun convertTimeline(holder: BaseViewHolder?, item: BasePopProductDetailModel?) {
        if (holder == null || item == null) return
        if (item !is PopProductTimelineModel) return

        traceView = holder.getView(R.id.trace_view)
        val emptyTraceView = holder.getView<View>(R.id.iv_empty)
        val traceData = item.tracesNew
        if (traceData.isNullOrEmpty()) {
            emptyTraceView.visible()
            traceView?.gone()
        } else {
            emptyTraceView.gone()
            traceView?.visible()
            if (traceView?.isEmpty() == true) {
                addTraceData(item.getTracesData())
            }
            traceView?.setOnViewDetailClickListener { _, traceItem, _ ->
                val traceItemContent = traceItem as ProductTraceItemContent
                val model = traceItemContent.extra
                if (model !is PopTraceExtra) return@setOnViewDetailClickListener
                val itemModel = model.productDetail
                val traceModel = model.traceResp
                // Detail type 1 leads to after-sale: a guaranteed item with return type 2 opens
                // the return detail by item number, and others follow the after-sale deep link.
                // Type 4 opens delivery detail only for a non-blank shipment number. Type 5 opens
                // online review even with an empty product number. Other types do nothing.
                when (traceItemContent.viewDetailType) {
                    1 -> {
                        itemModel?.item?.apply {
                            if (returnType == 2 && guaranteedSale) {
                                val arguments = PopReturnDetailActivity.setArguments(itemNo)
                                holder.itemView.context.apply {
                                    startActivity(Intent(this, PopReturnDetailActivity::class.java).apply { putExtras(arguments) })
                                }
                            } else {
                                DeepLinkContract.intentToPopSalerAfterSaleDetail(afterSaleId.toString(), afterSaleStatus)
                            }
                        }
                    }
                    4 -> {
                        if (traceModel != null) {
                            val shipmentNo = traceModel.getContextValue("shipmentNo") ?: ""
                            if (shipmentNo.isNotBlank()) {
                                DeliveryDetailActivity.start(holder.itemView.context, shipmentNo)
                            }
                        }
                    }
                    5 -> {
                        if (traceModel != null) {
                            val productNo = traceModel.getContextValue("productNo") ?: ""
                            PopOnlineReviewActivity.start(holder.itemView.context, productNo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the guaranteed-sale label: a 21.5×18.5dp icon span, 4dp padding, then the text. The
     * non-null assertion throws if the drawable cannot be loaded. The result is an immutable
     * SpannedString.
     */
    private fun getStableSaleText(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        builder.drawableSpan(context.drawableRes(R.drawable.ic_stable_sale_small)!!, Size(
                dp2px(21.5f).toInt(), dp2px(18.5f).toInt()
        ))
        builder.paddingSpan(dp2px(4f).toInt())
        builder.append("保卖价")
        return SpannedString(builder)
    }

    private fun showTicketAddAmount(holder: BaseViewHolder, amount: BigDecimal?, isConfirming: Boolean) {
        // compareTo ignores scale, so 0.00 counts as zero and hides the ticket. Any positive
        // amount shows both the container and the ticket.
        if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
            holder.getView<View>(R.id.ll_price_detail_container).visible()

            holder.getView<RaisePriceTicketView>(R.id.ticket_view).apply {
                visible()
                showPrice(amount, isConfirming)
            }
        } else {
            holder.getView<View>(R.id.ticket_view).gone()
        }
    }

    /**
     * The reference price is always shown, with a placeholder string when it is missing. The bid
     * price view is only made visible outside the three pre-publish statuses (wait publish,
     * awaiting audit, audit failed); for those it keeps whatever visibility it already had.
     */
    private fun showTodayReferenceAndBidPrice(holder: BaseViewHolder, item: PopProductDetailModel, isConfirming: Boolean = false) {
        //region 今日参考价格
        holder.getView<ProductPriceItemView2>(R.id.today_reference_price_view).apply {
            visible()
            setValueMoneyText(item.referencePrice, 16f, noSetText = com.qualador.opt.seller.R.string.none_price)
        }
        //endregion

        //region 今日上拍价格
        if (item.status != ProductStatusEnum.STATUS_WAIT_PUBLISH.status &&
                item.status != ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status &&
                item.status != ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status) {
            holder.getView<ProductPriceItemView2>(R.id.bid_price_view).apply {
                visible()
                // Guaranteed items show the guaranteed price under the icon label in the accent
                // color. Others show the auction price, labeled as historical while confirming.
                if (item.guaranteedSale) {
                    setDesc(getStableSaleText(context))
                    setValueMoneyText(item.guaranteedSalePrice, 16f, textColor = R.color.color_ff542a)
                } else {
                    setDesc(if (isConfirming) "历史上拍价" else "上拍价")
                    setValueMoneyText(item.upAuctionPrice, 16f)
                }
            }
        }
        //endregion
        holder.getView<View>(R.id.ll_price_detail_container).visible()
    }

    // 产品动态添加
    fun addTraceData(list: List<IProductTraceItem>) {
        // lastDate becomes the date of the batch's final date entry. A batch with dates A then B
        // stores B, and a batch with no date entries resets lastDate to null.
        val lastTrace = list.filterIsInstance<ProductTraceItemDate>().lastOrNull()
        lastDate = lastTrace?.date
        traceView?.addTraceDataList(list)
        traceView?.requestLayout()
    }

    /**
     * Readable by callers but changed only by addTraceData.
     */
    var lastDate: String? = null
        private set

    fun isTraceEmpty(): Boolean {
        // Also true before any timeline row has been bound, because traceView is still null.
        return traceView == null || traceView?.isEmpty() == true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    fun getFootStatus(): FooterStatus {
        // Reports EMPTY until the footer row has been bound.
        return footerView?.getStatus() ?: FooterStatus.EMPTY
    }

    fun setFootStatus(status: FooterStatus) {
        // Has no effect until the footer row has been bound.
        footerView?.changeStatus(status)
    }

    //region 点击事件
    override fun onSnapshotClicked(snapshotId: String) {
        // Opens the snapshot screen for the clicked timeline entry.
        PopProductSnapshotActivity.start(mContext, snapshotId)
    }

    override fun onOperationClicked() {
        // Navigates through ARouter to the bill record route.
        ARouter.getInstance().build("/pay_module/bill_record").navigation()
    }
    //endregion

    fun setInspectionSelectorStatus(holder: BaseViewHolder?, tab: Int) {
        val leftView = holder?.getView<TextView>(R.id.bt_left_report)
        val rightView = holder?.getView<TextView>(R.id.bt_right_report)

        setInspectionSelectorSelected(leftView, tab == 0)
        setInspectionSelectorSelected(rightView, tab == 1)
    }

    /**
     * Swaps between the stressed and normal rounded backgrounds and their matching text colors.
     */
    private fun setInspectionSelectorSelected(view: TextView?, selected: Boolean) {
        view?.apply {
            setBackgroundResource(if (selected) R.drawable.btn_stress_rounded_bg else R.drawable.btn_normal_rounded_bg)
            setTextColor(if (selected) ContextCompat.getColor(context, R.color.color_btn_stress_text) else
              ContextCompat.getColor(context, R.color.color_btn_text))
        }
    }
}
