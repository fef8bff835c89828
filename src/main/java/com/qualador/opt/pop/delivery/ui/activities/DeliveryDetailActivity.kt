/*
 * Shows one shipment's detail. onCreate reads the shipment number from the intent, wires the views
 * and calls refresh, which asks DeliveryDetailPresenter for the header and for the first page of
 * products one after the other without waiting. The presenter answers through the
 * DeliveryDetailContract.View callbacks. onLoadDeliveryDetailDataSucceed fills the header, the
 * logistics rows and the countdown, while the products callbacks replace or append adapter rows
 * depending on mPageIndex. The scroll listener and the products callbacks share mPageIndex and
 * mHasMore: a next page is requested only while mHasMore is true, and the flag is cleared before
 * asking. Checking a product goes through DeliveryCollector.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.PopupAlert
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.adapters.DeliveryDetailProductAdapter
import com.qualador.opt.pop.delivery.contracts.DeliveryDetailContract
import com.qualador.opt.pop.delivery.events.DeliveryStatusChangedEvent
import com.qualador.opt.pop.delivery.interfaces.OnCheckProductClickListener
import com.qualador.opt.pop.delivery.models.BaseDeliveryMoreInfoModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailMoreInfoBigModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailMoreInfoDividerModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailMoreInfoSmallModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.presenters.DeliveryDetailPresenter
import com.qualador.opt.pop.delivery.widgets.DeliveryDetailMoreInfoPopupWindow
import com.qualador.framelibrary.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 寄件详情: the shipment's header, logistics, countdown and its products, paged by PAGE_SIZE.
 */
class DeliveryDetailActivity : BaseActivity(), DeliveryDetailContract.View, OnCheckProductClickListener {

    companion object {
        /**
         * Intent extra key under which start passes the shipment number that onCreate reads back
         * into mOrderNo.
         */
        private const val ARGS_KEY_ORDER_NO = "args_key_order_no"
        /**
         * A products page with at least this many rows is taken to mean more pages may follow; see
         * onLoadDeliveryDetailProductsSucceed.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context, shipmentNo: String) {
            context.startActivity(Intent(context, DeliveryDetailActivity::class.java).apply {
                putExtra(ARGS_KEY_ORDER_NO, shipmentNo)
            })
        }
    }

    val mPresenter = DeliveryDetailPresenter()
    /**
     * Stays empty if the extra is missing, and the requests then go out with an empty number.
     */
    var mOrderNo = ""

    /** 0 = all products; the filter status goes to the products request. */
    private var mFilterStatus = 0
    /**
     * 1-based page of products last requested; refresh resets it to 1 and the scroll listener
     * advances it by one per request.
     */
    private var mPageIndex = 1
    /**
     * True only after a full page came back, or after a later page failed; it gates the scroll
     * listener so reaching the end once sends one request.
     */
    private var mHasMore = false
    /**
     * Countdown for the current detail; cancelled and replaced on each detail load and cancelled
     * in onDestroy.
     */
    private var mTimer: ShipmentCountDownTimer? = null
    /**
     * Null until the first detail load, so that load posts no status-change event and showMoreInfo
     * does nothing before it.
     */
    private var mDetail: DeliveryDetailModel? = null
    /**
     * Created on the first showMoreInfo, then kept, with only its rows replaced on later taps.
     */
    private var mMoreInfoWindow: DeliveryDetailMoreInfoPopupWindow? = null
    private val mAdapter = DeliveryDetailProductAdapter(R.layout.p_delivery_detail_list_item_layout)
    private lateinit var mHeader: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_detail)
        mOrderNo = intent.getStringExtra(ARGS_KEY_ORDER_NO) ?: ""
        mPresenter.attachView(this)

        // Inflated with attachToRoot true, so the header is added to the container and inflate
        // returns the container itself; later lookups through mHeader search the whole container.
        mHeader = LayoutInflater.from(this).inflate(R.layout.include_delivery_detail_top_header_layout,
            findViewById<FrameLayout>(R.id.p_delivery_not_fixed_layout_container), true)
        findViewById<View>(R.id.toolbar_back_icon).setOnClickListener { finish() }
        findViewById<View>(R.id.toolbar_back_icon_fake).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.p_delivery_detail_product_list).apply {
            layoutManager = LinearLayoutManager(this@DeliveryDetailActivity)
            // The list sits inside a NestedScrollView, so its own scrolling is off and paging is
            // driven by the scroll view's listener below.
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }
        mAdapter.setListener(this)
        findViewById<SwipeRefreshLayout>(R.id.p_delivery_detail_refresh).setOnRefreshListener { refresh() }
        // Loads the next page once the list is scrolled to its end.
        findViewById<NestedScrollView>(R.id.p_delivery_detail_scroll_view).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (mHasMore && scrollY + v.height >= v.getChildAt(0).height) {
                    // Cleared before the request so further scroll events at the bottom don't send
                    // the same page again; the products callbacks set it back. For example, with a
                    // scroll view 800 px high and content 2000 px high, the condition first holds
                    // at scrollY 1200.
                    mHasMore = false
                    mPageIndex++
                    mAdapter.footerStatus = FooterStatus.LOADING
                    mPresenter.loadDeliveryDetailProducts(mOrderNo, mFilterStatus, mPageIndex)
                }
            })
        findViewById<View>(R.id.tv_cancellation_express).setOnClickListener {
            PopupAlert.create(this)
                .setMessage(getString(R.string.p_delivery_cancel_pickup_confirm))
                .setCancel(getString(R.string.cancel), CancelPickupCancelListener())
                .setConfirm(getString(R.string.confirm), CancelPickupConfirmListener(this))
                .showAtCenter(it)
        }
        // The presenter checks first; the answer arrives as onCheckRescheduleSucceed or
        // onCheckRescheduleFaild.
        findViewById<View>(R.id.tv_rescheduling_order).setOnClickListener { mPresenter.checkReschedule(mOrderNo) }
        mHeader.findViewById<View>(R.id.p_delivery_order_view_more_info).setOnClickListener { showMoreInfo(it) }
        // First load, run after every listener is wired.
        refresh()
    }

    /**
     * Resetting to page 1 makes onLoadDeliveryDetailProductsSucceed replace the rows instead of
     * appending them. The two requests may answer in either order; only the detail callbacks hide
     * the loader.
     */
    private fun refresh() {
        mPageIndex = 1
        showLoading()
        mPresenter.loadDeliveryDetail(mOrderNo)
        mPresenter.loadDeliveryDetailProducts(mOrderNo, mFilterStatus, mPageIndex)
    }

    private fun showMoreInfo(anchor: View) {
        // Before the first detail load there is nothing to show, so a tap does nothing.
        val detail = mDetail ?: return
        val datas = arrayListOf<BaseDeliveryMoreInfoModel>(
            DeliveryDetailMoreInfoBigModel(getString(R.string.p_delivery_detail_shipping_address), detail.shippingAddress),
            DeliveryDetailMoreInfoSmallModel(getString(R.string.p_delivery_detail_shipping_receiver), detail.shippingReceiver),
            DeliveryDetailMoreInfoSmallModel(getString(R.string.p_delivery_detail_shipping_tel), detail.shippingTel),
            DeliveryDetailMoreInfoDividerModel(),
            DeliveryDetailMoreInfoSmallModel(getString(R.string.p_delivery_detail_create_date), detail.createDate),
            DeliveryDetailMoreInfoSmallModel(getString(R.string.p_delivery_detail_total_count), detail.totalCount.toString())
        )
        // Reuses the kept window with fresh rows, or creates one and keeps it for later taps.
        val window = mMoreInfoWindow?.apply { replaceData(datas) }
            ?: DeliveryDetailMoreInfoPopupWindow(this, datas).also { mMoreInfoWindow = it }
        window.showAsDropDown(anchor)
    }

    /**
     * Text for the countdown row: "x" in the description is replaced by the time left. A null
     * description gives an empty string, which hides the row.
     */
    fun buildTimeDescString(millisUntilFinished: Long, remainTimesDesc: String?): String {
        return remainTimesDesc?.replace("x", TimeUtils.formatLeftTime(millisUntilFinished, false, true, false)) ?: ""
    }

    /**
     * A product was checked (and possibly bagged): reload so status and counts are current.
     */
    fun onCheckSucceed(itemNo: String, sealingBagNo: String?) {
        // Reloads the header and page 1 instead of patching the one row.
        refresh()
    }

    override fun onCheckProductClicked(model: DeliveryDetailProductModel, isChecked: Boolean) {
        // Both handlers build the collector the same way and differ only in the last argument of
        // deliveryProduct: false here, true when updating the sealing bag number.
        DeliveryCollector(this, model.needBagging, model.onlyNeedSelfBagging).apply {
            showSuccessDialog = true
            setSuccessCallback(OnCheckSucceedCallback(this@DeliveryDetailActivity))
            deliveryProduct(mOrderNo, model, false)
        }
    }

    override fun onUpdateSealingBagNoClicked(model: DeliveryDetailProductModel) {
        DeliveryCollector(this, model.needBagging, model.onlyNeedSelfBagging).apply {
            showSuccessDialog = true
            setSuccessCallback(OnCheckSucceedCallback(this@DeliveryDetailActivity))
            deliveryProduct(mOrderNo, model, true)
        }
    }

    override fun onLoadDeliveryDetailDataSucceed(data: DeliveryDetailModel) {
        // Also ends a pull-to-refresh started by the SwipeRefreshLayout.
        hideLoading()
        findViewById<SwipeRefreshLayout>(R.id.p_delivery_detail_refresh).isRefreshing = false
        // Tells the management list when the shipment moved to another status.
        if (mDetail != null && mDetail?.status != data.status) {
            EventBus.getDefault().post(DeliveryStatusChangedEvent(data.orderNo, data.status))
        }
        // Stored after the comparison so the next load is compared against this status.
        mDetail = data
        mAdapter.setDeliveryStatus(data.status)
        mHeader.findViewById<TextView>(R.id.p_delivery_status).text = data.statusName
        mHeader.findViewById<TextView>(R.id.p_delivery_detail_order_id).text = data.orderNo
        // Falls back to expressCorp when deliveryName is null.
        findViewById<TextView>(R.id.tv_logistic_name).text = data.deliveryName ?: data.expressCorp
        findViewById<TextView>(R.id.tv_logistic_number).text = data.expressNo
        findViewById<TextView>(R.id.tv_logistic_time).text = data.reservationDate
        // The logistics number row is hidden while expressNo is empty.
        findViewById<View>(R.id.ll_logistics_number).visibility = if (data.expressNo.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_yellow_tips).apply {
            text = data.receiverDeadlineTimeTip ?: ""
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
        // The earlier countdown is stopped first so two timers never write the same row.
        mTimer?.cancel()
        // remainTimestamp is read as an absolute time in milliseconds. For example, a value
        // 1,000,000 ms ahead of now gives remain = 1,000,000, a countdown of about 16.7 minutes.
        val remain = data.remainTimestamp - System.currentTimeMillis()
        // A countdown runs only when the shipment is not timed out and time remains. Otherwise the
        // row shows the description with zero time left and is hidden if that text is empty.
        if (!data.isTimeout && remain > 0) {
            mTimer = ShipmentCountDownTimer(this, data, remain).also { it.start() }
        } else {
            findViewById<TextView>(R.id.tv_shipment_time).text = buildTimeDescString(0, data.remainTimesDesc)
            findViewById<View>(R.id.ll_shipment_time).visibility =
                if (findViewById<TextView>(R.id.tv_shipment_time).text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onLoadDeliveryDetailDataFailed(throwable: Throwable) {
        hideLoading()
        findViewById<SwipeRefreshLayout>(R.id.p_delivery_detail_refresh).isRefreshing = false
        handleExceptionToast(throwable)
    }

    override fun onLoadDeliveryDetailProductsSucceed(data: List<DeliveryDetailProductModel>) {
        // For example, 20 rows keeps paging on and 7 rows ends it. A final page of exactly 20 rows
        // leads to one more request, which returns fewer rows and ends paging.
        mHasMore = data.size >= PAGE_SIZE
        mAdapter.footerStatus = if (mHasMore) FooterStatus.LOADING else FooterStatus.COMPLETE
        // Page 1 replaces the rows so a refresh drops stale items; later pages append.
        if (mPageIndex == 1) mAdapter.setData(data) else mAdapter.addData(data)
    }

    override fun onLoadDeliveryDetailProductsFailed(throwable: Throwable) {
        // Rolls back the page the scroll listener advanced and re-enables loading, so the next
        // scroll to the end retries the same page. A page 1 failure leaves both values as they
        // were.
        if (mPageIndex > 1) {
            mPageIndex--
            mHasMore = true
        }
        mAdapter.footerStatus = FooterStatus.ERROR
        // Redraws so the error footer appears.
        mAdapter.notifyDataSetChanged()
        handleExceptionToast(throwable)
    }

    override fun onLoadPickCheckFaild(t: Throwable) {
        hideLoading()
        handleExceptionToast(t)
    }

    override fun onCancelPickUpSucceed() {
        // The reload posts DeliveryStatusChangedEvent once the new status arrives.
        refresh()
    }

    override fun onCancelPickUpFailed(t: Throwable) {
        handleExceptionToast(t)
    }

    override fun onCheckFailed(t: Throwable) {
        handleExceptionToast(t)
    }

    /** 修改校验通过: open the delivery page to change the appointment. */
    override fun onCheckRescheduleSucceed() {
        // -1 is passed when no detail has loaded yet.
        DeliveryProductV2Activity.start(this, mOrderNo, isReschedule = true, businessCode = mDetail?.businessTagCode ?: -1)
    }

    override fun onCheckRescheduleFaild(t: Throwable) {
        handleExceptionToast(t)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onDestroy() {
        // The countdown and the presenter are stopped before the activity is torn down.
        mTimer?.cancel()
        mPresenter.onStop()
        super.onDestroy()
    }
}
