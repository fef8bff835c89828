/*
 * Shows one recycler order and lets the user pay for it. onRefresh asks the presenter for the
 * order by recyclerOrderNo. The success callback fills priceList with fee rows and sets the totals
 * bar. It also wires the amount-detail sheet and, while the order is payable and before its pay
 * deadline, shows the pay button with a countdown. Payment and coupon lookups go through
 * paymentViewModel, whose observed results are handed to CashierDeskCallback and
 * CouponListCallback. Delivery-type and delivery-fee callbacks reload the whole order.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.kernel.utils.dp2px as spanDp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.ActivityOrderDetailBinding
import com.qualador.opt.buyer.orderdetail.contracts.OrderDetailContract
import com.qualador.opt.buyer.orderdetail.models.OrderDetailModel
import com.qualador.opt.buyer.orderdetail.presenters.OrderDetailPresenter
import com.qualador.opt.buyer.payment.BuyerPaymentViewModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.OrderStockInfoModel
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.optpublic.widget.AmountDetailSheet
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2
import java.math.BigDecimal

/**
 * Detail page of a recycler order (orderNo); productNo, when given, is the product the page was
 * opened from.
 */
class NewOrderDetailActivity : BaseViewActivity(), OrderDetailContract.View {

    private val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }

    private val presenter by lazy { OrderDetailPresenter().apply { attachView(this@NewOrderDetailActivity) } }

    private val paymentViewModel by lazy {
        // The instance is built straight from the factory, so it is owned by this activity object
        // rather than fetched from a ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory(application).create(BuyerPaymentViewModel::class.java)
    }

    /**
     * priceList is attached to the list view in onCreate, before the first load can call show.
     */
    private val priceList = PriceList()

    /**
     * One timer serves the whole page. Each successful load with time left calls start on it
     * again.
     */
    private val countDownTimer = MyCountDownTimer()

    private val orderNo by lazy { intent.getStringExtra(KEY_ORDER_NO) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.orderDetailToolbar)
        binding.orderDetailToolbar.setNavigationOnClickListener { finish() }
        priceList.attach(binding.orderDetailContentList)
        binding.orderDetailRefresh.setOnRefreshListener { onRefresh() }
        // The first load runs here. Pull-to-refresh and the delivery callbacks reuse onRefresh.
        onRefresh()
    }

    /**
     * Reloads the whole order.
     */
    fun onRefresh() {
        presenter.loadOrderDetailInfo(mapOf("recyclerOrderNo" to orderNo))
    }

    /**
     * Puts a clock icon in front of desc.
     */
    fun getClockDesc(desc: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        // The leading space is a placeholder that the image span over 0..1 draws on. For example,
        // "10分钟" becomes " 10分钟", with the clock in place of the space.
        sb.append(" ")
        sb.append(desc)
        // The icon size is 14sp converted to px, and 4dp of padding on its right separates it from
        // the text.
        val drawableSpan = CenteredImageSpanV2(
            this, R.drawable.icon_time_stress_color,
            size = 14f.sp2px().toInt(),
            paddingRight = 4f.spanDp2px().toInt()
        )
        sb.setSpan(drawableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Opens the amount detail of the order, with its coupons.
     */
    fun showAmountSheet(orderResult: OrderDetailModel, totalText: String, coupons: List<CouponModel>) {
        // Buy in the sheet runs the same pay flow as the page's pay button.
        AmountDetailSheet(this, supportFragmentManager)
            .setType(AmountDetailSheet.AmountDetailType.ORDER_DETAIL)
            .setPrice(orderResult.productAmount, orderResult.payableAmount, orderResult.totalSubtractAmount)
            .setServiceFee(orderResult.serviceFee, orderResult.discountServiceFee)
            .setDeliveryFee(orderResult.deliveryServiceFee, orderResult.discountDeliveryServiceFee)
            .setBottomInfo(orderResult.saleQuantity, orderResult.payableQuantity, totalText)
            .setCoupons(coupons)
            .setOnBuyClick { pay(orderResult) }
            .show()
    }

    private fun pay(model: OrderDetailModel) {
        showProgressLoading()
        // The result is observed with this activity as lifecycle owner, so it is delivered only
        // while the page is active.
        paymentViewModel.getPaymentAccept(model.recyclerOrderNo)
            .observe(this, safeResultObserver(block = CashierDeskCallback(model)))
    }

    override fun onLoadOrderDetailInfoSucceed(model: OrderDetailModel?) {
        // The spinner stops before the null check, so a null model leaves the old content in
        // place.
        binding.orderDetailRefresh.isRefreshing = false
        model ?: return
        priceList.show(mutableListOf<OrderPriceItem>().apply {
            add(OrderPriceItem("商品金额", model.productAmount))
            // The service fee row appears only when hasServiceFee is true. Every other row is
            // always added: the coupon discount with a "-" prefix and the payable row in style 1.
            if (model.hasServiceFee()) add(OrderPriceItem("服务费", model.serviceFee))
            add(OrderPriceItem("物流服务费", model.deliveryServiceFee))
            add(OrderPriceItem("优惠金额", model.getCurCouponDiscountAmount(), prefix = "-"))
            add(OrderPriceItem("应付款", model.payableAmount, style = 1))
        })
        // The > operator compares with compareTo, so scale is ignored. A payableAmount of 0.00 is
        // not above zero, and the title reads 合计.
        val totalText = if (model.payableAmount > BigDecimal.ZERO) "应付款" else "合计"
        binding.tvTitleTotal.text = totalText
        binding.tvTotalPrices.text = "¥${model.payableAmount.formatMoney()}"
        binding.tvTotalCount.text = "共${model.payableQuantity}件"
        if (model.totalSubtractAmount > BigDecimal.ZERO) {
            binding.llSubtract.visible()
            binding.tvTotalSubtract.text = "¥${model.totalSubtractAmount.formatMoney()}"
        } else {
            binding.llSubtract.gone()
        }
        // The listener is set again on each load, so it always uses the latest model and
        // totalText.
        binding.tvSeeDetail.setOnClickListener {
            val couponNos = model.couponInstanceNos
            // With no coupon numbers, the sheet opens at once with no coupons. Otherwise the
            // coupons are fetched first, and CouponListCallback gets this activity, the model and
            // totalText.
            if (couponNos.isNullOrEmpty()) {
                showAmountSheet(model, totalText, emptyList())
            } else {
                showProgressLoading()
                paymentViewModel.getCouponByNos(couponNos)
                    .observe(this, safeResultObserver(block = CouponListCallback(this, model, totalText)))
            }
        }
        // payEndDt is subtracted from epoch milliseconds. If it lies 10 minutes ahead, leftTime is
        // 600000, and the pay bar and countdown show.
        val leftTime = model.payEndDt - System.currentTimeMillis()
        // Both conditions must hold: a positive amount and a deadline still ahead. Otherwise the
        // pay bar and tips are hidden.
        if (model.payableAmount > BigDecimal.ZERO && leftTime > 0) {
            binding.orderDetailOperateWrapper.visible()
            binding.tvPaymentTips.visible()
            binding.orderDetailPayMoney.setOnClickListener { pay(model) }
            // A hasDelayPay of 1 selects the delayed-payment listener for the tips text. Any other
            // value uses the plain one.
            countDownTimer.start(
                this, leftTime,
                if (model.hasDelayPay == 1) DelayedPaymentCountDownListener(binding.tvPaymentTips, this)
                else PaymentCountDownListener(binding.tvPaymentTips, this)
            )
        } else {
            binding.orderDetailOperateWrapper.gone()
            binding.tvPaymentTips.gone()
        }
    }

    override fun onLoadOrderDetailInfoFailed(ex: Throwable?) {
        binding.orderDetailRefresh.isRefreshing = false
        // A null error only stops the spinner.
        ex?.let { handleError(it) }
    }

    override fun onChangeDeliveryType(result: Boolean?, ex: Throwable?) {
        // The order reloads when ex is null. Because the elvis tests the result of let, the reload
        // also runs if handleError returns null.
        ex?.let { handleError(it) } ?: onRefresh()
    }

    override fun onCheckDeliveryFeeSuccess(deliveryFee: BigDecimal?) {
        // The returned fee is not used. The page reloads to show the new amounts.
        onRefresh()
    }

    override fun onCheckDeliveryFeeFailed(ex: Throwable?) {
        ex?.let { handleError(it) }
    }

    override fun onGetStockInfoSuccess(stockInfo: OrderStockInfoModel?) {
    }

    override fun onGetStockInfoFailed(ex: Throwable?) {
        ex?.let { handleError(it) }
    }

    override fun onCheckCanModifyAddress(canModify: Boolean, ex: Throwable?) {
        // canModify is not used here; only an error is shown.
        ex?.let { handleError(it) }
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ORDER_NO = "orderNo"
        private const val KEY_PRODUCT_NO = "productNo"

        /**
         * JvmOverloads gives Java callers a two-argument start in which productNo is null.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, orderNo: String, productNo: String? = null) {
            context.startActivity(Intent(context, NewOrderDetailActivity::class.java).apply {
                putExtra(KEY_ORDER_NO, orderNo)
                putExtra(KEY_PRODUCT_NO, productNo)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
