/*
 * Binds a flat list of buyer order rows to a RecyclerView: each entry in data is one row of an
 * order card (header, product, goods, totals, warning, tips or action buttons), and a footer row
 * always follows the last entry. getItemViewType reads each entry's type, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder casts the entry to its model class and
 * passes it to one bind method. That bind method fills the views and wires taps to detail pages,
 * payment helpers or the constructor callbacks. Warning rows run a countdown timer kept in the tag
 * of their tv_warn view, so each bind stops the old timer before it may start a new one. The
 * selection fields change only through selectAll, unSelectAll, setNotSelectAll and
 * notifyItemDataRangeInserted, and each of these reports the new state through updateSelectStatus.
 */
package com.qualador.opt.buyer.orderlist

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.widget.EllipsizeTextView
import com.qualador.luban.widget.span.addSpanIcon
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.OrderPayHelper
import com.qualador.opt.buyer.orderdetail.models.OrderSubStatus
import com.qualador.opt.buyer.orderdetail.ui.GoodsOrderDetailActivity
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderdetail.ui.ViewExpressActivity
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.buyer.orderpackage.ui.MyOrderPackageSearchActivity
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showWithVisibleChild
import com.qualador.opt.optpublic.utils.ServiceFeeBubbleModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.showServiceFeeBubble
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.luban.kernel.utils.dp2px as spanDp2px
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.WithCopyTextView
import com.qualador.opt.optpublic.widget.setDrawableWithSize
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2
import com.qualador.pjt.bubbleview.dp2px as bubbleDp2px
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.formatMoney
import com.qualador.pjt.resource.extension.priceFormat
import com.freddy.silhouette.widget.button.SleTextButton
import com.freddy.silhouette.widget.layout.SleLinearLayout
import com.google.android.material.textview.MaterialTextView
import com.rensalia.button.widget.buttongroup.OptButtonGroup
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.math.absoluteValue

/**
 * data is only read here, and an index into it is also the adapter position, so the footer sits at
 * data.size. countDownEnd runs when a warning row's timer finishes. orderPaymentCallback receives
 * the order number and order type when the pay button of a pending order is tapped.
 * clickOperateListener receives delay-pay taps. status is passed to every SensorSet call made from
 * a row.
 */
class BuyerOrderListAdapter(
    private val activity: BaseActivity,
    private val data: List<BuyerOrderListItem>,
    private val status: String? = null,
    private var countDownEnd: () -> Unit,
    private val orderPaymentCallback: (orderNum: String, orderType: Int) -> Unit,
    private val clickOperateListener: OnClickOperateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps an adapter position to the order number of a selected ORDER row. selectAll fills it and
     * unSelectAll clears it. obtainSelectedOrderList reads its values in ascending key order,
     * which SparseArray keeps, so the returned numbers follow list order.
     */
    private val selectCache = SparseArray<String>()

    /**
     * The flag sent as the first argument of updateSelectStatus. selectAll sets it, while
     * setNotSelectAll, unSelectAll and notifyItemDataRangeInserted clear it.
     */
    private var isAllSelect = false
    private var isAllUnSelect = false
    /**
     * Selection totals sent through updateSelectStatus. selectAll copies them from the loaded*
     * fields rather than summing the selected rows, and unSelectAll resets them to zero.
     */
    private var selectAmount = 0.0
    /**
     * loadedServiceFee, loadedOrderAmount and loadedOrderNum are set from outside with the totals
     * of the loaded orders. They are read only when selectAll runs, so they must be current before
     * it is called.
     */
    var loadedServiceFee = BigDecimal(0)
    private var selectServiceFee = BigDecimal(0)
    private var selectNum = 0
    /**
     * Public. The only write here is in the modify-address click handler in bindOperateHolder.
     */
    var selectItem: SelectItem? = null
    var loadedOrderAmount: Double = 0.0
    var loadedOrderNum: Int = 0
    /**
     * Never changed in this class; it is passed through as the last argument of every
     * updateSelectStatus call.
     */
    var isBC: Boolean = false
    /**
     * Reused by obtainSelectedOrderList, which clears it, refills it and returns this same
     * instance. A list a caller holds on to therefore changes on the next call.
     */
    private val selectedOrderList = mutableListOf<String>()

    /**
     * Applied to the FooterView each time the footer row binds. A new value shows only after that
     * row is rebound, for example through a notify call.
     */
    var footerStatus = FooterStatus.EMPTY

    /**
     * Receives the full-selection flag, amount, count, service fee and isBC after every selection
     * change made by the methods below. When it is null, those changes are not reported.
     */
    var updateSelectStatus: ((isAllSelect: Boolean, selectAmount: Double, selectNum: Int, selectServiceFee: BigDecimal, isBC: Boolean) -> Unit)? =
        null

    /**
     * Run from the footer's error click listener. When it is null, the tap does nothing.
     */
    var errorClickCb: (() -> Unit)? = null

    /**
     * The position equal to data.size is the footer and returns -1000, which onCreateViewHolder
     * maps to the footer layout. Any other position returns its entry's own type. With five
     * entries, positions 0 to 4 return their types and position 5 returns -1000.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            -1000
        } else {
            data[position].type
        }
    }

    /**
     * Sets the row's click listener again on every bind, replacing the earlier one. A recycled
     * view therefore always opens the order of the entry it now shows.
     */
    private fun registerOnClickItemListener(itemView: View, type: Int, orderNumber: String) {
        itemView.setOnClickListener {
            clickItem(itemView, type, orderNumber)
        }
    }

    /**
     * Tracks the tap through SensorSet using the adapter's status. It then opens
     * GoodsOrderDetailActivity when type is 2 and NewOrderDetailActivity for any other value,
     * passing orderNumber to either one.
     */
    private fun clickItem(itemView: View, type: Int, orderNumber: String) {
        SensorSet.trackCheckOrderDetail(status, itemView)
        if (type == 2) {
            GoodsOrderDetailActivity.launch(itemView.context, orderNumber)
        } else {
            NewOrderDetailActivity.start(itemView.context, orderNumber)
        }
    }

    /**
     * Shrinks the last two characters of money to 80% size; for "¥12.50" only the "50" is smaller.
     * money must have at least two characters, because the span start is money.length - 2.
     */
    private fun formatSymbolMoney(money: String): SpannableString {
        val sp = SpannableString(money)
        sp.setSpan(
            RelativeSizeSpan(0.8f),
            money.length - 2,
            money.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sp
    }

    /**
     * Applies footerStatus and the error listener again on each bind, since the footer view can be
     * recycled.
     */
    private fun bindFooterViewHolder(itemView: View, position: Int) {
        val footerView = itemView.findViewById<FooterView>(R.id.footer_view)
        footerView.changeStatus(footerStatus)
        footerView.setOnErrorClickListener {
            errorClickCb?.invoke()
        }
    }

    /**
     * The top spacer is hidden only for position 0, so the first card has no gap above it and
     * every later card does.
     */
    private fun bindOrderHolder(itemView: View, position: Int, orderItem: OrderItem) {
        if (position == 0) {
            itemView.findViewById<Space>(R.id.order_top_margin).gone()
        } else {
            itemView.findViewById<Space>(R.id.order_top_margin).visible()
        }

        itemView.findViewById<MaterialTextView>(R.id.tv_order_type).text = orderItem.saleType
        itemView.findViewById<MaterialTextView>(R.id.tv_order_name).text = orderItem.orderName
        itemView.findViewById<MaterialTextView>(R.id.tv_status).text = orderItem.orderStatusName
        // The status text turns grey only when orderStatus equals the CANCELLED id; every other
        // status uses status_color. Both branches set a color, so a recycled view never keeps a
        // stale one.
        itemView.findViewById<MaterialTextView>(R.id.tv_status).setTextColor(
            if (orderItem.orderStatus == BuyerOrderListStatusEnum.CANCELLED.id) {
                ContextCompat.getColor(itemView.context, R.color.color_9e9e9e)
            } else {
                ContextCompat.getColor(itemView.context, R.color.status_color)
            }
        )
        // The safe call skips this block when the layout has no order number view. copyText
        // carries the bare orderNo, while the visible text is the formatted string resource.
        itemView.findViewById<WithCopyTextView>(R.id.order_list_recycler_order_no)?.apply {
            text = itemView.context.getString(R.string.order_number_param, orderItem.orderNo)
            copyText = orderItem.orderNo
        }

        // data[position] here is the same entry as orderItem, so a tap opens this order using its
        // itemType.
        registerOnClickItemListener(
            itemView,
            (data[position] as OrderItem).itemType,
            (data[position] as OrderItem).orderNo
        )
    }

    /**
     * Fills one product line of a normal order card. The name and SKU texts are built by the
     * showProductName and showSkuName extensions from the title fields given.
     */
    private fun bindProductHolder(itemView: View, productItem: ProductItem) {
        itemView.findViewById<EllipsizeTextView>(R.id.tv_product_name).showProductName(
            productItem.productName,
            productItem.levelName,
            productItem.mainTitle,
            productItem.qualityName
        )
        itemView.findViewById<TextView>(R.id.tv_sku_name)
            .showSkuName(
                productItem.mainTitle,
                productItem.viceTitle,
                productItem.skuName
            )
        // The price string resource is filled with the formatted sale amount, and
        // formatSymbolMoney then shrinks its last two characters.
        itemView.findViewById<TextView>(R.id.tv_price).text = formatSymbolMoney(
            itemView.context.getString(
                R.string.p_order_list_price,
                productItem.saleAmount.formatMoney()
            )
        )
        // The flag image is shown only for cancelled products. The dash line is set on every bind
        // because rows are recycled.
        itemView.findViewById<ImageView>(R.id.iv_flag).isVisible = productItem.isCancelled
        registerOnClickItemListener(itemView, productItem.itemType, productItem.orderNo)
        itemView.findViewById<View>(R.id.dash_line).visibility =
            if (productItem.showDashLine) View.VISIBLE else View.GONE
    }

    /**
     * Fills a goods line that may have an image. The image is hidden and the name's left padding
     * is set to zero first, and both are turned back on only when mainImageUrl is not blank. A
     * recycled row therefore never keeps the previous entry's image or its 12dp indent.
     */
    private fun bindGoodsHolder(itemView: View, productItem: GoodsItem) {
        registerOnClickItemListener(itemView, productItem.itemType, productItem.recyclerOrderNo)
        itemView.setBackgroundColor(Color.WHITE)
        itemView.findViewById<ImageView>(R.id.snapshot_imgv).gone()
        itemView.findViewById<EllipsizeTextView>(R.id.tv_goods_name).updatePadding(
            left = 0f.dp2px().toInt()
        )
        if (!productItem.mainImageUrl.isNullOrBlank()) {
            itemView.findViewById<ImageView>(R.id.snapshot_imgv).visible()
            itemView.findViewById<ImageView>(R.id.snapshot_imgv)
                .loadRoundCornerImage(
                    productItem.mainImageUrl,
                    4f.dp2px().toInt(),
                    placeholder = R.drawable.bg_image_place
                )
            itemView.findViewById<EllipsizeTextView>(R.id.tv_goods_name)
                .updatePadding(
                    left = 12f.dp2px().toInt()
                )
        }
        itemView.findViewById<EllipsizeTextView>(R.id.tv_goods_name).text =
            productItem.mainTitle
        // A currency formatter for the default locale that keeps at most two decimals and
        // truncates. For example, 12.349 formats as 12.34 with the locale's currency symbol.
        val moneyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            roundingMode = RoundingMode.DOWN
        }
        val moneyStr = moneyFormat.format(productItem.salePrice)
        // Price and unit are joined with a slash: salePrice 12.349 and saleUnit "kg" give the
        // formatted 12.34 followed by "/kg".
        itemView.findViewById<TextView>(R.id.tv_goods_price)
            .text = "$moneyStr/${productItem.saleUnit}"
        // Quantity is shown with a leading x, so saleQuantity 3 gives "x3".
        itemView.findViewById<TextView>(R.id.goods_amount)
            .text = "x${productItem.saleQuantity}"

        itemView.findViewById<View>(R.id.dash_line).isVisible = productItem.showDashLine
    }

    /**
     * Fills the totals row of an AFL order card. It sets the quantity summary, then a price label
     * and amount chosen from the direct-order flag and the sub status. Tapping the anchor opens a
     * price breakdown menu. The background has rounded bottom corners for the PAYED and CANCELED
     * sub statuses.
     */
    private fun bindAFLStatisticsHolder(
        itemView: View,
        aflStatisticsItem: AFLStatisticsItem
    ) {

        // The total and cancelled counts appear only when more than one item was sold. With
        // saleQuantity 1, both views are hidden even if some items were cancelled.
        if (aflStatisticsItem.saleQuantity > 1) {
            itemView.findViewById<TextView>(R.id.tv_total_product).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_total_product).text = "共 " +
                    aflStatisticsItem.saleQuantity.toString() + " 件"

            itemView.findViewById<TextView>(R.id.tv_cancelled_product).apply {
                // The cancelled count is set inside the visibility expression, so text and
                // visibility change together. A count of 0 hides the view.
                visibility = if (aflStatisticsItem.cancelQuantity > 0) {
                    itemView.findViewById<TextView>(R.id.tv_cancelled_product).text =
                        "已取消 ${aflStatisticsItem.cancelQuantity} 件"
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_total_product).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_cancelled_product).visibility = View.GONE
        }

        // A direct order has three label cases: WAIT_PAY shows the amount due, PAYED shows the
        // amount paid, and every other sub status shows a plain total. All three show
        // payProductSaleAmount.
        if (aflStatisticsItem.isAFLDirectOrder()) {
            when (aflStatisticsItem.recyclerOrderSubStatus) {
                OrderSubStatus.WAIT_PAY.status -> {
                    itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "应付款"
                    itemView.findViewById<TextView>(R.id.tv_price_number).text =
                        aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                            16f,
                            14f,
                            false
                        ).toString()
                }
                OrderSubStatus.PAYED.status -> {
                    itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                    itemView.findViewById<TextView>(R.id.tv_price_number).text =
                        aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                            16f,
                            14f,
                            false
                        ).toString()
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "合计"
                    itemView.findViewById<TextView>(R.id.tv_price_number).text =
                        aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                            16f,
                            14f,
                            false
                        ).toString()
                }
            }
        } else {
            // For other AFL orders, each waiting sub status first checks whether its part has been
            // paid. If it has, the row shows payProductSaleAmount as paid. If not, it shows only
            // the outstanding part under that part's label.
            when (aflStatisticsItem.recyclerOrderSubStatus) {
                // Example: in WAIT_PAY_FINAL_PAYMENT with hasPayFinalPaymentAmount false, the
                // label is the final-payment label and the amount is finalPaymentAmount, which may
                // be null and is passed on as a nullable Double. Once the flag is true, the label
                // switches to paid and payProductSaleAmount is shown.
                OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status -> {
                    if (aflStatisticsItem.hasPayFinalPaymentAmount) {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "应付尾款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            (aflStatisticsItem.finalPaymentAmount?.toDouble()).priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    }
                }
                // WAIT_PAY_QUANKUAN follows the same rule as the final-payment case. It checks the
                // same hasPayFinalPaymentAmount flag and shows finalPaymentAmount when unpaid.
                OrderSubStatus.WAIT_PAY_QUANKUAN.status -> {
                    if (aflStatisticsItem.hasPayFinalPaymentAmount) {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "应付全款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            (aflStatisticsItem.finalPaymentAmount?.toDouble()).priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    }
                }
                // The deposit cases, WAIT_PAY_DEPOSIT here and WAIT_PAY_YAJIN below, check
                // hasPayEarnestAmount instead and show earnestAmount when unpaid.
                OrderSubStatus.WAIT_PAY_DEPOSIT.status -> {
                    if (aflStatisticsItem.hasPayEarnestAmount) {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "应付定金"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            (aflStatisticsItem.earnestAmount?.toDouble()).priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    }
                }
                OrderSubStatus.WAIT_PAY_YAJIN.status -> {
                    if (aflStatisticsItem.hasPayEarnestAmount) {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "应付押金"
                        itemView.findViewById<TextView>(R.id.tv_price_number).text =
                            (aflStatisticsItem.earnestAmount?.toDouble()).priceFormat(
                                16f,
                                14f,
                                false
                            ).toString()
                    }
                }
                // PAYED and any sub status not listed above show payProductSaleAmount, labelled as
                // paid or as a plain total.
                OrderSubStatus.PAYED.status -> {
                    itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "实付款"
                    itemView.findViewById<TextView>(R.id.tv_price_number).text =
                        aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                            16f,
                            14f,
                            false
                        ).toString()
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_price_prefix).text = "合计"
                    itemView.findViewById<TextView>(R.id.tv_price_number).text =
                        aflStatisticsItem.payProductSaleAmount.toDouble().priceFormat(
                            16f,
                            14f,
                            false
                        ).toString()
                }
            }
        }

        // The menu is built again on each tap from the entry captured at bind time. Its lines
        // therefore match the data this view was last bound with.
        itemView.findViewById<View>(R.id.view_anchor).setOnClickListener {
            val menu = PriceDetailFloatMenu().apply {
                val itemHeight = 147f.dp2px()

                // The goods total line is always the first line of the menu, whatever the sub
                // status.
                addItem(
                    PriceDetailFloatMenu.Item(
                        title = "物品总计",
                        extra = PriceDetailFloatMenu.Extra(
                            "¥${aflStatisticsItem.productSumAmount.formatMoney()}"
                        )
                    )
                )

                // The weight adjustment line appears only for a non-null, non-zero amount. Its
                // sign is inverted for display: an amount above zero shows
                // "-", anything else shows "+". Either way the absolute value follows, so 8 shows
                // "-¥8…" and -8 shows "+¥8…".
                if (aflStatisticsItem.finalPaymentDiscountAmount != null && aflStatisticsItem.finalPaymentDiscountAmount.toDouble() != 0.0) {
                    val menuWidth = 195f.dp2px()
                    val discountVal =
                        if (aflStatisticsItem.finalPaymentDiscountAmount.toDouble() > 0) "-" else "+"
                    val absoluteVal = aflStatisticsItem.finalPaymentDiscountAmount.toDouble().absoluteValue
                    addItem(
                        PriceDetailFloatMenu.Item(
                            title = "重量差异调整金额",
                            extra = PriceDetailFloatMenu.Extra(
                                info = discountVal + "¥${absoluteVal.formatMoney()}"
                            )
                        )
                    )
                }

                // For direct orders, only WAIT_PAY, PAYED and CANCELED add a line. Any other sub
                // status shows just the goods total and, when present, the weight adjustment line.
                if (aflStatisticsItem.isAFLDirectOrder()) {
                    when (aflStatisticsItem.recyclerOrderSubStatus) {
                        OrderSubStatus.WAIT_PAY.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.PAYED.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.CANCELED.status -> {
                            val menuWidth = 195f.dp2px()
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付合计",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                    }
                } else {

                    // For other orders, each case adds the overall amount followed by the
                    // deposit-type and balance-type amounts, labelled as due or paid. A sub status
                    // not listed here adds nothing more.
                    when (aflStatisticsItem.recyclerOrderSubStatus) {
                        OrderSubStatus.WAIT_PAY_DEPOSIT.status,
                        OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付定金",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付尾款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.WAIT_PAY_YAJIN.status,
                        OrderSubStatus.WAIT_PAY_QUANKUAN.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付押金",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付全款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        // PAYED and PAYED_YAJINQUANKUAN list the same three amounts as the waiting
                        // cases, but with paid labels.
                        OrderSubStatus.PAYED.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付定金",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付尾款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.PAYED_YAJINQUANKUAN.status -> {
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付押金",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                    )
                                )
                            )

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "实付全款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.CANCELED.status -> {
                            val menuWidth = 195f.dp2px()
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付合计",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            // In the cancelled case the deposit line depends on
                            // hasPayEarnestAmount: a paid deposit carries the refunded label,
                            // otherwise it is labelled as due. The amount is earnestAmount in both
                            // cases.
                            if (aflStatisticsItem.hasPayEarnestAmount) {
                                addItem(
                                    PriceDetailFloatMenu.Item(
                                        title = "实付定金(已退款)",
                                        extra = PriceDetailFloatMenu.Extra(
                                            "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                        )
                                    )
                                )
                            } else {
                                addItem(
                                    PriceDetailFloatMenu.Item(
                                        title = "应付定金",
                                        extra = PriceDetailFloatMenu.Extra(
                                            "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                        )
                                    )
                                )
                            }

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付尾款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                        OrderSubStatus.CANCELED_YAJINQUANKUAN.status -> {
                            val menuWidth = 195f.dp2px()
                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付合计",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.payProductSaleAmount.formatMoney()}"
                                    )
                                )
                            )

                            // Same rule for CANCELED_YAJINQUANKUAN, except that the paid label
                            // here has no refund note.
                            if (aflStatisticsItem.hasPayEarnestAmount) {
                                addItem(
                                    PriceDetailFloatMenu.Item(
                                        title = "实付押金",
                                        extra = PriceDetailFloatMenu.Extra(
                                            "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                        )
                                    )
                                )

                            } else {
                                addItem(
                                    PriceDetailFloatMenu.Item(
                                        title = "应付押金",
                                        extra = PriceDetailFloatMenu.Extra(
                                            "¥${aflStatisticsItem.earnestAmount.formatMoney()}"
                                        )
                                    )
                                )
                            }

                            addItem(
                                PriceDetailFloatMenu.Item(
                                    title = "应付全款",
                                    extra = PriceDetailFloatMenu.Extra(
                                        "¥${aflStatisticsItem.finalPaymentAmount.formatMoney()}"
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // The menu is shown against the tapped anchor view.
            menu.show(it, -2)
        }

        // The divider and the more-products text are both driven by isShowMore.
        itemView.findViewById<View>(R.id.more_divider).visibility =
            if (aflStatisticsItem.isShowMore) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_more_product).visibility =
            if (aflStatisticsItem.isShowMore) View.VISIBLE else View.GONE

        registerOnClickItemListener(
            itemView,
            aflStatisticsItem.itemType,
            aflStatisticsItem.orderNo
        )

        // Only the PAYED and CANCELED sub statuses get the rounded bottom-corner drawable; all
        // others get plain white. Both branches set a background, so recycled rows are always
        // reset.
        if (aflStatisticsItem.recyclerOrderSubStatus == OrderSubStatus.PAYED.status || aflStatisticsItem.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
            itemView.setBackgroundResource(R.drawable.shape_bg_bottom_corner_white)
        } else {
            itemView.setBackgroundColor(Color.WHITE)
        }

    }

    /**
     * Fills the totals row of a normal order card: counts, a price label and amount chosen by
     * order status, the service fee bubble, the abnormal package prompt and the row click.
     * showDivider is worked out by onBindViewHolder from the next entry.
     */
    private fun bindStatisticsHolder(
        itemView: View,
        statisticsItem: StatisticsItem,
        showDivider: Boolean
    ) {
        // Unlike the AFL totals row, this one always shows the total count, even for a single
        // item.
        itemView.findViewById<TextView>(R.id.tv_total_product).text =
            "共 ${statisticsItem.saleQuantity}" + " 件"
        itemView.findViewById<TextView>(R.id.tv_cancelled_product).apply {
            visibility = if (statisticsItem.cancelQuantity > 0) {
                itemView.findViewById<TextView>(R.id.tv_cancelled_product).text =
                    "已取消 ${statisticsItem.cancelQuantity}" + " 件"
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // 根据下一项是否为 OperateItem 决定是否显示 bottomLine
        itemView.findViewById<View>(R.id.bottom_line).visibility =
            if (showDivider) View.VISIBLE else View.GONE
        // Both values are assigned in every branch of the when, which lets Kotlin keep them as
        // vals. A null amount falls back to 0.0.
        val itemPrice: Double
        val prefix: String
        when (statisticsItem.orderStatus) {
            BuyerOrderListStatusEnum.PENDING_PAYMENT.id -> {
                prefix = "应付款"
                itemPrice = statisticsItem.totalAmount?.toDouble() ?: 0.0
            }
            BuyerOrderListStatusEnum.COMPLETED.id -> {
                prefix = "实付款"
                itemPrice = statisticsItem.payAmount ?: 0.0
            }
            // For a cancelled order the amount is always cancelAmount, and only the label depends
            // on payAmount. With cancelAmount 50 and payAmount 0, the row shows the total label
            // with 50. With payAmount 30, it shows the paid label, still with 50.
            BuyerOrderListStatusEnum.CANCELLED.id -> {
                itemPrice = statisticsItem.cancelAmount ?: 0.0
                val payAmount = statisticsItem.payAmount ?: 0.0

                prefix = if (payAmount > 0) {
                    "实付款"
                } else {
                    "合计"
                }
            }
            else -> {
                // Statuses other than pending, completed and cancelled show the total label with
                // 0.0.
                prefix = "合计"
                itemPrice = 0.0
            }
        }

        itemView.findViewById<TextView>(R.id.tv_price_prefix).text = prefix
        itemView.findViewById<TextView>(R.id.tv_price_number).text =
            itemPrice.priceFormat(
                16f,
                14f,
                false
            )

        // Tapping the price area builds a ServiceFeeBubbleModel from the entry's amounts, fees,
        // fee discounts and current coupon discount. The bubble is shown at view_anchor, not at
        // the tapped layout.
        itemView.findViewById<LinearLayout>(R.id.ll_price_area).setOnClickListener {
            val anchorView = itemView.findViewById<View>(R.id.view_anchor)
            val model = statisticsItem.run {
                ServiceFeeBubbleModel(
                    totalAmount = productSumAmount,
                    transServiceFee = serviceFee,
                    deliveryServiceFee = deliveryServiceFee,
                    transServiceFeeDiscount = discountServiceFee,
                    deliveryServiceFeeDiscount = discountDeliveryServiceFee,
                    discountFee = getCurCouponDiscountAmount(),
                    discountProductAmount = discountAfterProductAmount
                )
            }
            anchorView.showServiceFeeBubble(model)
        }

        // When the order has an abnormal package, the divider is hidden even though the
        // more-products text can still show. The abnormal prompt below then takes its place.
        itemView.findViewById<View>(R.id.more_divider).visibility =
            if (statisticsItem.isShowMore && !statisticsItem.hasAbnormalPackage) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_more_product).visibility =
            if (statisticsItem.isShowMore) View.VISIBLE else View.GONE

        // The abnormal prompt and its text come from the entry, and its button opens the package
        // search page for this order.
        itemView.findViewById<SleLinearLayout>(R.id.handle_abnormal_layout).visibility =
            if (statisticsItem.hasAbnormalPackage) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_abnormal_tip).text = statisticsItem.packageAbnormalDesc
        itemView.findViewById<SleTextButton>(R.id.handle_abnormal_btn).setOnClickListener {
            gotoPackageSearchPage(statisticsItem.orderNo)
        }

        registerOnClickItemListener(
            itemView,
            statisticsItem.itemType,
            statisticsItem.orderNo
        )
    }

    /**
     * Builds a text that starts with one space and then desc. The space at index 0 to 1 is covered
     * by a CenteredImageSpanV2 icon, 14sp in size with 4dp padding on the right.
     * SPAN_EXCLUSIVE_EXCLUSIVE stops later text from growing the span.
     */
    private fun getClockDesc(desc: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(" ")
        sb.append(desc)
        // 首个空格处替换为时钟图标
        val drawableSpan = CenteredImageSpanV2(
            activity, R.drawable.icon_time_stress_color,
            size = 14f.sp2px().toInt(),
            paddingRight = 4f.spanDp2px().toInt()
        )
        sb.setSpan(drawableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Public and also called on each timer tick. With hasDelayPay set, it returns the
     * clock-prefixed delayed-payment text, with or without the countdown. Otherwise it returns
     * plain text that includes "支付倒计时 desc" only when desc is not empty. A null or empty desc
     * gives the wording without a countdown.
     */
    fun getCountDownDesc(hasDelayPay: Boolean, desc: String?): CharSequence {
        return if (hasDelayPay) {
            getClockDesc(
                if (desc.isNullOrEmpty()) {
                    "支付已延时 | 支付订单后退回保证金，超时将自动取消，不予退还保证金"
                } else {
                    "支付已延时 | 倒计时$desc，支付订单后退回保证金，超时将自动取消，不予退还保证金"
                }
            )
        } else {
            if (desc.isNullOrEmpty()) {
                "超时将自动取消并产生罚款"
            } else {
                "支付倒计时 $desc，超时将自动取消并产生罚款"
            }
        }
    }

    /**
     * Fills a warning row. It picks a background, stops any running timer, sets the text by
     * priority, and decides whether a tap opens the order, shows a tip or uses a help icon.
     */
    private fun bindWarningHolder(itemView: View, warningItem: WarningItem) {
        itemView.findViewById<LinearLayout>(R.id.ll_warn).visible()
        // The last warning row of a card gets rounded bottom corners; the others get a flat pink
        // background.
        if (warningItem.isLastOne) {
            itemView.findViewById<LinearLayout>(R.id.ll_warn)
                .setBackgroundResource(R.drawable.shape_bg_bottom_corner_orange)
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_warn)
                .setBackgroundColor(Color.parseColor("#FFFAF9"))
        }
        // A countdown runs only for pending-payment orders that are not waiting for a final
        // payment or a full payment.
        val showCountDown =
            warningItem.orderStatus == BuyerOrderListStatusEnum.PENDING_PAYMENT.id &&
                    warningItem.recyclerOrderSubStatus != OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status &&
                    warningItem.recyclerOrderSubStatus != OrderSubStatus.WAIT_PAY_QUANKUAN.status

        // The timer must stop before the text is set. Otherwise a recycled view could keep ticking
        // with the previous entry's countdown and overwrite the new text.
        removeCountDownTimer(itemView)
        itemView.findViewById<TextView>(R.id.tv_warn).run {
            // Text priority: the abnormal package text first, then warnInfo for AFL direct orders,
            // then the countdown, and warnInfo for everything else.
            if (warningItem.packageAbnormal) {
                text = warningItem.packageAbnormalDesc
            } else if(warningItem.isAFLDirectOrder){
                text = warningItem.warnInfo
            } else if (showCountDown) {
                // payEndDt is treated as the time left when initTime was taken, so the time left
                // now is payEndDt - (now - initTime). Example: payEndDt 600000 ms and initTime 10
                // s ago leave 590000 ms. A result of zero or less shows the wording without a
                // countdown.
                val countDownTimeText =
                    if (warningItem.payEndDt - (System.currentTimeMillis() - warningItem.initTime) <= 0) {
                        getCountDownDesc(warningItem.hasDelayPay, null)
                    } else {
                        getCountDownDesc(
                            warningItem.hasDelayPay,
                            (warningItem.payEndDt - (System.currentTimeMillis() - warningItem.initTime)).formatToDayCountDownTime()
                        )
                    }
                text = countDownTimeText
                // The timer is started with the same remaining time, computed again at this point,
                // whether that time is positive or not.
                addCountDownTimer(warningItem, itemView)
            } else {
                text = warningItem.warnInfo
            }
        }
        // The row opens the order on tap for a completed self-pickup order, for a delayed payment,
        // for the WAIT_PAY_FINAL_PAYMENT sub status, or for an AFL direct order. Example: a
        // pending order with hasDelayPay true opens its detail page.
        val onClickEnable =
            ((warningItem.deliveryType == eDeliveryType.TAKE_BY_SELF.value && warningItem.orderStatus == BuyerOrderListStatusEnum.COMPLETED.id)
                    || warningItem.hasDelayPay || (warningItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status || warningItem.isAFLDirectOrder))

        // The tip anchor appears only for WAIT_PAY_DEPOSIT rows without an abnormal package.
        val showAnchor = warningItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status
                && !warningItem.packageAbnormal
        // Clickable rows and rows with a tip anchor call setDrawableWithSize with no arguments.
        // Every other row gets ic_help at 15 with a spacing of 4, both converted by the bubble
        // library's dp2px.
        if (onClickEnable) {
            itemView.findViewById<TextView>(R.id.tv_warn).setDrawableWithSize()
            itemView.findViewById<View>(R.id.anchor).gone()
        } else {
            itemView.findViewById<View>(R.id.anchor).visibility = if (showAnchor) View.VISIBLE else View.GONE
            if (showAnchor) {
                itemView.findViewById<TextView>(R.id.tv_warn).setDrawableWithSize()
            } else {
                itemView.findViewById<TextView>(R.id.tv_warn).setDrawableWithSize(
                    null,
                    null,
                    R.drawable.ic_help,
                    null,
                    bubbleDp2px(15).toFloat(),
                    bubbleDp2px(4)
                )
            }
        }

        // The listener reads the flags captured at bind time. Clickable rows go through clickItem
        // and return early, and anchor rows show the penalty tip above the anchor.
        itemView.findViewById<LinearLayout>(R.id.ll_warn).setOnClickListener {
            if (onClickEnable) {
                clickItem(itemView, warningItem.itemType, warningItem.orderNo)
                return@setOnClickListener
            }
            when {
                showAnchor -> {
                    Builder().apply {
                        boundOffsetX = 12f.dp2px().toInt()
                        floatOffset = 2f.dp2px().toInt()
                        gravity = Gravity.TOP
                        autoAdjust = true
                    }.build().showTip(
                        itemView.findViewById<View>(R.id.anchor),
                        "取消订单按金额的1%进行罚款，最低100元，最高5000元"
                    )
                }
                warningItem.packageAbnormal -> {

                }
            }
        }
    }

    /**
     * Fills a tips row. The container is hidden when the tips text is empty, the top space follows
     * showPadding, and the last tips row of a card gets 12dp bottom padding and rounded bottom
     * corners.
     */
    private fun bindTipsHolder(itemView: View, tipsItem: TipsItem) {
        itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility = if (tipsItem.tips.isEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.space_top).visibility = if (tipsItem.showPadding) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The padding is set on every bind, 12dp or 0, so a recycled row never keeps the last-row
        // padding.
        val targetPadding = if (tipsItem.isLastOne) {
            bubbleDp2px(12)
        } else {
            0
        }
        itemView.findViewById<LinearLayout>(R.id.ll_tips).setPadding(0, 0, 0, targetPadding)
        if (tipsItem.isLastOne) {
            itemView.findViewById<LinearLayout>(R.id.ll_tips).setBackgroundResource(R.drawable.shape_bg_bottom_corner_white)
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_tips).setBackgroundColor(
                itemView.context.colorOfRes(R.color.white)
            )
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_tips).apply {
            val currText = SpannableStringBuilder()

            // A wainIcon of 1 puts a 14 by 14 warning icon with a 4 end margin in front of the
            // text; any other value shows the text alone.
            if (tipsItem.wainIcon == 1) {
                currText.addSpanIcon(
                    context,
                    R.drawable.icon_warning,
                    14f,
                    14f,
                    endMargin = 4f
                )
            }
            currText.append(
                tipsItem.tips
            )
            // The builder is copied into an immutable SpannedString before it is set.
            text = SpannedString(currText)
        }


        registerOnClickItemListener(
            itemView,
            tipsItem.itemType,
            tipsItem.orderNo
        )
    }

    /**
     * Starts a timer only when tv_warn has no tag. bindWarningHolder clears the tag first, so in
     * practice each bind that needs a countdown starts one. onTick rewrites the text of the
     * captured row, and onFinish calls countDownEnd. The timer and its listener are stored as a
     * Pair in the tag so removeCountDownTimer can find them.
     */
    private fun addCountDownTimer(warningItem: WarningItem, itemView: View) {
        if (itemView.findViewById<TextView>(R.id.tv_warn).tag == null) {
            val countDownListener = object : OnCountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    itemView.findViewById<TextView>(R.id.tv_warn).text = getCountDownDesc(
                        warningItem.hasDelayPay,
                        millisUntilFinished.formatToDayCountDownTime()
                    )
                }

                override fun onFinish() {
                    countDownEnd.invoke()
                }
            }
            val countDown = MyCountDownTimer()
            countDown.start(
                activity,
                warningItem.payEndDt - (System.currentTimeMillis() - warningItem.initTime),
                countDownListener
            )
            itemView.findViewById<TextView>(R.id.tv_warn).tag = Pair(countDown, countDownListener)
        }
    }

    /**
     * When the tag holds a Pair, its first element is stopped if it is a MyCountDownTimer. The tag
     * is then set to null, which lets addCountDownTimer start again.
     */
    private fun removeCountDownTimer(itemView: View) {
        if (itemView.findViewById<TextView>(R.id.tv_warn).tag is Pair<*, *>) {
            (itemView.findViewById<TextView>(R.id.tv_warn).tag as Pair<*, *>).first.run {
                this as? MyCountDownTimer
            }?.stop()
            itemView.findViewById<TextView>(R.id.tv_warn).tag = null
        }
    }

    /**
     * Fills the action row. itemType 2 shows only the red pay button, whose text and handler
     * follow the sub status. Any other item type shows delay-pay, pay, logistics and
     * modify-address buttons by order status, then refreshes the button group.
     */
    private fun bindOperateHolder(itemView: View, operateItem: OperateItem) {
        if (operateItem.itemType == 2) {
            itemView.findViewById<TextView>(R.id.osb_operate).visible()

            itemView.findViewById<TextView>(R.id.osb_operate)
                .setBackgroundResource(R.drawable.opt_shap_corner_red_soild_red)
            itemView.findViewById<TextView>(R.id.osb_operate).setTextColor(Color.WHITE)
            itemView.findViewById<TextView>(R.id.osb_buyer).gone()
            itemView.findViewById<TextView>(R.id.delay_pay_btn).gone()
            itemView.findViewById<TextView>(R.id.osb_change_delivery_type_btn).gone()
            itemView.findViewById<TextView>(R.id.btn_modify_address).gone()

            // When a final or full payment is not yet allowed, the button is dimmed to 0.3 and a
            // tap only shows a toast. These checks come before the general pay branch, so such
            // orders never reach a payment call.
            if (operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status && !operateItem.canPayFinalPayment) {
                itemView.findViewById<TextView>(R.id.osb_operate).apply {
                    alpha = 0.3f
                    text = "支付未开始"
                    setOnClickListener {
                        ToastUtils.showToast("请和工作人员确认订单金额后支付")
                    }
                }
            } else if (operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status && !operateItem.canPayFinalPayment) {
                itemView.findViewById<TextView>(R.id.osb_operate).apply {
                    alpha = 0.3f
                    text = "支付未开始"
                    setOnClickListener {
                        ToastUtils.showToast("请和工作人员确认订单金额后支付")
                    }
                }
            } else if (operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status
                || operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status
                || operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status
                || operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status
                || operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status
            ) {
                // Each tap creates a new OrderPayHelper and calls the pay method that matches the
                // sub status. The alpha is reset to 1 because a recycled view may still be dimmed.
                itemView.findViewById<TextView>(R.id.osb_operate).apply {
                    alpha = 1f
                    text = "支付"
                    setOnClickListener {
                        when {
                            operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status -> OrderPayHelper(
                                activity
                            ).payDeposit(operateItem.orderNo)
                            operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status -> OrderPayHelper(
                                activity
                            ).payYaJin(operateItem.orderNo)
                            operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status -> OrderPayHelper(
                                activity
                            ).payFinalPayment(operateItem.orderNo)
                            operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status -> OrderPayHelper(
                                activity
                            ).payQuanKuan(operateItem.orderNo)
                            operateItem.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status -> OrderPayHelper(
                                activity
                            ).payDirectPayment(operateItem.orderNo)
                        }
                    }
                }
            } else {
                // Sub statuses with no payment step hide the button.
                itemView.findViewById<TextView>(R.id.osb_operate).apply {
                    alpha = 1f
                    gone()
                }
            }
        } else {
            // For other item types, the buyer and delivery-type buttons are always hidden. Delay
            // pay is offered only when it is allowed and has not been used yet.
            itemView.findViewById<TextView>(R.id.osb_buyer).gone()
            itemView.findViewById<TextView>(R.id.osb_change_delivery_type_btn).gone()
            if (operateItem.canDelayPay && !operateItem.hasDelayPay) {
                itemView.findViewById<TextView>(R.id.delay_pay_btn).apply {
                    visible()
                    setOnClickListener {
                        SensorSet.trackOrder(status, this)
                        clickOperateListener?.onClickDelayPay(operateItem)
                    }
                }
            } else {
                itemView.findViewById<View>(R.id.delay_pay_btn).gone()
            }

            itemView.findViewById<TextView>(R.id.osb_operate).apply {
                alpha = 1f
                // The main button is set by order status: pending orders pay through
                // orderPaymentCallback, completed orders open the logistics page, and every other
                // status hides it.
                when (operateItem.orderStatus) {
                    BuyerOrderListStatusEnum.PENDING_PAYMENT.id -> {
                        text = context.getString(R.string.p_order_list_pay)
                        setBackgroundResource(R.drawable.opt_shap_corner_red_soild_red)
                        setTextColor(Color.WHITE)
                        visible()
                        setOnClickListener {
                            SensorSet.trackOrder(status, this)
                            orderPaymentCallback.invoke(operateItem.orderNo, operateItem.orderType)
                        }
                        itemView.findViewById<TextView>(R.id.btn_modify_address).apply {

                            // The modify-address button appears only for express delivery, second
                            // sale package and transfer maintain delivery types.
                            val juageSaleType =
                                operateItem.deliveryType == eDeliveryType.EXPRESS_DELIVERY.value || operateItem.deliveryType == eDeliveryType.SECOND_SALE_PACKAGE.value
                                        || operateItem.deliveryType == eDeliveryType.TRANSFER_MAINTAIN.value
                            visibility =
                                if (juageSaleType) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                            setOnClickListener {
                                SensorSet.trackOrder(status, itemView.findViewById(R.id.btn_modify_address))
                                // selectItem is set before the address page launches, so it
                                // records which order the page was opened for. deliveryType carries
                                // the delivery type only when recyclerOrderSaleType is 140, and 0
                                // otherwise.
                                selectItem = SelectItem(
                                    deliveryType = if (operateItem.recyclerOrderSaleType == 140) {
                                        operateItem.deliveryType
                                    } else {
                                        0
                                    },
                                    orderNo = operateItem.orderNo,
                                    orderStatus = operateItem.orderStatus
                                )
                                WebApi.addressListUrl().asUri()?.launch()
                            }
                        }
                    }
                    // Completed orders show the logistics button, except for self pickup and cloud
                    // store delivery, where it is hidden again right after being made visible.
                    BuyerOrderListStatusEnum.COMPLETED.id -> {
                        text = context.getString(R.string.p_order_list_view_logistics)
                        setBackgroundResource(R.drawable.public_selector_btn_round_14_normal)
                        setTextColor(Color.parseColor("#333333"))
                        visible()
                        setOnClickListener {
                            SensorSet.trackOrder(status, this)
                            ViewExpressActivity.start(context, operateItem.orderNo)
                        }

                        itemView.findViewById<TextView>(R.id.btn_modify_address).apply {
                            visibility = View.GONE
                        }

                        if (operateItem.deliveryType == eDeliveryType.TAKE_BY_SELF.value) {
                            gone()
                        }

                        if (operateItem.deliveryType == eDeliveryType.CLOUD_STORE.value) {
                            gone()
                        }
                    }
                    else -> {
                        gone()
                        itemView.findViewById<TextView>(R.id.btn_modify_address).apply {
                            visibility = View.GONE
                        }
                    }
                }
            }

            // The group refresh is posted so that it runs after this bind has finished changing
            // the visibility of the buttons inside it.
            itemView.findViewById<OptButtonGroup>(R.id.group_button).apply {
                post {
                    itemView.findViewById<OptButtonGroup>(R.id.group_button).showWithVisibleChild()
                }
            }
        }
    }

    private fun gotoPackageSearchPage(orderNo: String) {
        MyOrderPackageSearchActivity.start(activity, orderNo)
    }

    /**
     * Clears the whole selection and redraws every row, reporting the cleared state.
     */
    fun notifyDataChanged() = unSelectAll()

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Newly added rows are not selected, so the full-selection flag is cleared. The cache and
     * totals stay as they were, and the state is reported again.
     */
    fun notifyItemDataRangeInserted(position: Int, itemCount: Int) {
        isAllSelect = false
        notifyItemRangeInserted(position, itemCount)
        updateSelectStatus?.invoke(
            isAllSelect,
            selectAmount,
            selectNum,
            selectServiceFee,
            isBC
        )
    }

    /**
     * Selects every ORDER row except those for which isJdResale is true, keyed by position. The
     * totals are taken from the loaded* fields, so they must already exclude anything that should
     * not count.
     */
    fun selectAll() {
        data.forEachIndexed { index, buyerOrderListItem ->
            if (buyerOrderListItem.type == BuyerOrderListTypeEnum.ORDER.type) {
                val orderItem = buyerOrderListItem as OrderItem
                if (!orderItem.isJdResale()) {
                    selectCache.put(index, orderItem.orderNo)
                }
            }
        }
        isAllSelect = true
        isAllUnSelect = false
        selectAmount = loadedOrderAmount
        selectServiceFee = loadedServiceFee
        selectNum = loadedOrderNum
        notifyDataSetChanged()
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    /**
     * Clears only the full-selection flag and reports it. The cache and totals are left as they
     * are.
     */
    fun setNotSelectAll() {
        isAllSelect = false
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    /**
     * Empties the cache, zeroes all totals, sets isAllUnSelect, redraws every row and reports the
     * cleared state.
     */
    fun unSelectAll() {
        selectCache.clear()
        isAllSelect = false
        isAllUnSelect = true
        selectAmount = 0.0
        selectServiceFee = BigDecimal(0)
        selectNum = 0
        notifyDataSetChanged()
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    /**
     * Collects the non-blank order numbers from selectCache into the shared selectedOrderList.
     * With nothing selected, the result is an empty list.
     */
    fun obtainSelectedOrderList(): List<String> {
        selectedOrderList.clear()
        for (i in 0 until selectCache.size()) {
            val order = selectCache.valueAt(i)
            if (!order.isNullOrBlank()) {
                selectedOrderList.add(order)
            }
        }
        return selectedOrderList
    }

    /**
     * The extra item is the footer, so an empty data list still has one row.
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    /**
     * The holder classes carry no fields and the binding is chosen by view type. AFL_PRODUCT
     * therefore reuses ProductHolder with its own layout, and -1000 gives the footer. An unknown
     * type gets an empty View, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        Log.d("layoutInflater", "viewType$viewType")

        return when (viewType) {
            BuyerOrderListTypeEnum.ORDER.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_order,
                    parent, false
                )
                OrderHolder(rootView)
            }
            BuyerOrderListTypeEnum.PRODUCT.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_product,
                    parent, false
                )
                ProductHolder(rootView)
            }
            BuyerOrderListTypeEnum.AFL_PRODUCT.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_aifenlei,
                    parent, false
                )
                ProductHolder(rootView)
            }
            BuyerOrderListTypeEnum.STATISTICS.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_statistics,
                    parent, false
                )
                StatisticsHolder(rootView)
            }
            BuyerOrderListTypeEnum.AFL_STATISTICS.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_afl_statistics,
                    parent, false
                )
                AFLStatisticsHolder(rootView)
            }
            BuyerOrderListTypeEnum.WARNING.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_warning,
                    parent, false
                )
                WarningHolder(rootView)
            }
            BuyerOrderListTypeEnum.TIPS.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_tips,
                    parent, false
                )
                TipsHolder(rootView)
            }
            BuyerOrderListTypeEnum.OPERATE.type -> {
                val rootView = inflater.inflate(
                    R.layout.layout_buyer_order_list_operate,
                    parent, false
                )
                OperateHolder(rootView)
            }

            -1000 -> {
                val rootView = inflater.inflate(
                    R.layout.buyer_recycler_footer,
                    parent, false
                )
                FooterViewHolder(rootView)
            }

            else -> {
                EmptyHolder(View(parent.context))
            }
        }
    }

    /**
     * The footer position is checked first. Every other position is sent by its view type to one
     * bind method, with the entry cast to the matching model class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (position == data.size) {
            bindFooterViewHolder(holder.itemView, position)

        } else {
            val itemView = holder.itemView
            when (getItemViewType(position)) {
                BuyerOrderListTypeEnum.ORDER.type -> {
                    bindOrderHolder(itemView, position, data[position] as OrderItem)
                }
                BuyerOrderListTypeEnum.PRODUCT.type -> {
                    bindProductHolder(itemView, data[position] as ProductItem)
                }
                BuyerOrderListTypeEnum.AFL_PRODUCT.type -> {
                    bindGoodsHolder(itemView, data[position] as GoodsItem)
                }
                BuyerOrderListTypeEnum.STATISTICS.type -> {
                    // getOrNull returns null past the last entry, so a totals row at the end of
                    // data gets false.
                    bindStatisticsHolder(
                        itemView,
                        data[position] as StatisticsItem,
                        data.getOrNull(position + 1) is OperateItem
                    )
                }
                BuyerOrderListTypeEnum.AFL_STATISTICS.type -> {
                    bindAFLStatisticsHolder(
                        itemView,
                        data[position] as AFLStatisticsItem
                    )
                }
                BuyerOrderListTypeEnum.WARNING.type -> {
                    bindWarningHolder(itemView, data[position] as WarningItem)
                }
                BuyerOrderListTypeEnum.TIPS.type -> {
                    bindTipsHolder(itemView, data[position] as TipsItem)
                }
                BuyerOrderListTypeEnum.OPERATE.type -> {
                    bindOperateHolder(itemView, data[position] as OperateItem)
                }
            }
        }
    }

    companion object

    /**
     * Each holder only wraps its root view. Every bind method looks up its child views again with
     * findViewById.
     */
    inner class OrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class WarningHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class OperateHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class StatisticsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class TipsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class AFLStatisticsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
