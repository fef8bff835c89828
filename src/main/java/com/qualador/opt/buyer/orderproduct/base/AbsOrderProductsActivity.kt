/*
 * Loads, pages, searches and refreshes a list of order products, and routes taps on each row to
 * copying, product detail, after-sale, package and order screens; a subclass supplies the
 * RecyclerView, request maps, header views and a numeric list type that picks the request and the
 * filter rules. Paging state (mCurrentPage, lastOrderId) is written into the shared
 * mProductsReqParams by doLoadProducts, and OrderProductsPresenter answers through
 * onLoadOrderProductsSucceed or onLoadOrderProductsFailed, which update the adapter and then call
 * onLoadProductComplete. onRefresh clears paging and filters before loading page 0, and it also
 * runs after an after-sale cancellation succeeds and on two EventBus events. Presenters are
 * created lazily with this activity as their view and stopped in onDestroy.
 */
package com.qualador.opt.buyer.orderproduct.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersale.contracts.CheckApplyAfterSalePermissionContract
import com.qualador.opt.buyer.aftersale.presenters.CheckApplyAfterSalePermPresenter
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ApplyGreenChannelEvent
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderpackage.adapters.MyLoadMoreView
import com.qualador.opt.buyer.orderpackage.models.PackageStatisticsModel
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderproduct.adapters.ApplyAfterSaleClickListener
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.contracts.OrderProductsContract
import com.qualador.opt.buyer.orderproduct.contracts.ProductReturnCancelContract
import com.qualador.opt.buyer.orderproduct.contracts.ProductStatisticsContract
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel
import com.qualador.opt.buyer.orderproduct.presenters.OrderProductsPresenter
import com.qualador.opt.buyer.orderproduct.presenters.ProductReturnCancelPresenter
import com.qualador.opt.buyer.orderproduct.presenters.ProductStatisticsPresenter
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity
import com.qualador.opt.buyer.utils.openRulesWeb
import com.qualador.opt.net.model.aftersale.MerchantTypeResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

abstract class AbsOrderProductsActivity : BaseActivity(), OrderProductsContract.View,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    ProductReturnCancelContract.View, CheckApplyAfterSalePermissionContract.View,
    ProductStatisticsContract.View {

    /**
     * Zero-based page index: onLoadMoreRequested raises it, a failed load-more lowers it again,
     * and onRefresh and doSearch set it back to 0; at 0 the orderId cursor is left out of the
     * request.
     */
    protected var mCurrentPage = 0

    /**
     * Inflated once, on first use. A subclass returns 0 from getEmptyHintResId to keep the
     * built-in tip text. The adapter only shows this view after isUseEmpty(true), which is set
     * once a load finishes or a search is cleared, so the placeholder does not appear before the
     * first response.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(this).inflate(R.layout.product_code_base_list_empty_layout, null).apply {
            findViewById<TextView>(R.id.base_empty_tip_msg).text =
                if (getEmptyHintResId() == 0) "暂无数据" else this@AbsOrderProductsActivity.getString(getEmptyHintResId())
        }
    }

    abstract fun getRecyclerView(): RecyclerView

    private val mCheckReturnPermPresenter by lazy {
        CheckApplyAfterSalePermPresenter().apply {
            attachView(this@AbsOrderProductsActivity)
        }
    }

    /**
     * The factory's create builds a fresh instance that is not kept in the activity's
     * ViewModelStore; it is only handed to ApplyAfterSaleHandler.checkProcess.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleApplyV2ViewModel::class.java)
    }

    /**
     * The load-more listener is bound to the subclass's RecyclerView, so getRecyclerView and
     * getHeaderViews must be ready the first time the adapter is used. Headers are added only
     * here, once. With setHeaderFooterEmpty(true, false) the headers stay visible above the empty
     * view. Both the failed and the not-allowed after-sale button states go through
     * applyAfterSale.
     */
    protected val mProductAdapter by lazy {
        OrderProductListAdapter(R.layout.order_product_list_item_layout).apply {
            setShowDeliveryType(false)
            setEnableLoadMore(true)
            setLoadMoreView(MyLoadMoreView())
            setOnLoadMoreListener(
                this@AbsOrderProductsActivity,
                this@AbsOrderProductsActivity.getRecyclerView()
            )
            setEmptyView(this@AbsOrderProductsActivity.mEmptyView)
            isUseEmpty(false)
            onItemClickListener = this@AbsOrderProductsActivity
            onItemChildClickListener = this@AbsOrderProductsActivity
            this@AbsOrderProductsActivity.getHeaderViews()?.forEach {
                addHeaderView(it)
            }
            setHeaderFooterEmpty(true, false)
            setApplyAfterSaleClickListener(object : ApplyAfterSaleClickListener {
                override fun onClickFailed(view: View, model: OrderProductModel) {
                    applyAfterSale(view, model)
                }

                override fun onClickNotAllow(view: View, model: OrderProductModel) {
                    applyAfterSale(view, model)
                }
            })
        }
    }

    /**
     * Order number of the product whose after-sale button was tapped last; getMerchantTypeSucceed
     * reads it to open the application screen.
     */
    private var orderNo = ""

    abstract fun getStatisticsInfoView(): TextView?

    abstract fun getHeaderViews(): List<View>?

    abstract fun getEmptyHintResId(): Int

    /**
     * Order numbers counted as selected; for list type 5, onLoadOrderProductsSucceed marks each
     * loaded item whose orderNo is in this list. The default selects nothing.
     */
    open fun getSelectCancelProduct(): List<String> {
        return emptyList()
    }

    /**
     * Tracks the tap, remembers the order number, then passes ApplyAfterSaleHandler whether the
     * product is within its after-sale time and whether afterSaleStatus equals 3.
     */
    fun applyAfterSale(view: View, model: OrderProductModel) {
        SensorSet.trackAllProductAppealAfterSale(view)
        orderNo = model.orderNo //记录orderNo，申请售后售后的时候需要

        ApplyAfterSaleHandler.checkProcess(
            orderNo, this, viewModel,
            model.isAfterSaleTime, model.afterSaleStatus == 3
        )
    }

    /**
     * Built once by the subclass and then changed in place by doLoadProducts, doSearch and
     * onRefresh. A search keyword stays in the map across load-more pages until onRefresh removes
     * it.
     */
    protected val mProductsReqParams by lazy { initProductsReqParams() }

    private val mStatisticsReqParams by lazy { initStatisticsReqParams() }

    private val mProductPresenter: OrderProductsPresenter by lazy {
        OrderProductsPresenter().apply {
            attachView(this@AbsOrderProductsActivity)
        }
    }

    private val mReturnCancelPresenter: ProductReturnCancelPresenter by lazy {
        ProductReturnCancelPresenter().apply {
            attachView(this@AbsOrderProductsActivity)
        }
    }

    protected val mStatisticsPresenter: ProductStatisticsPresenter by lazy {
        ProductStatisticsPresenter().apply {
            attachView(this@AbsOrderProductsActivity)
        }
    }

    /**
     * orderId of the last item in the latest successful page, sent as "orderId" for every page
     * after 0. Example: page 0 ends with orderId 812, so the next load-more sends pageIndex 1 and
     * orderId 812. An empty page resets it to 0.
     */
    private var lastOrderId: Int = 0

    private var returnSerialNo = ""

    abstract fun initProductsReqParams(): HashMap<String, Any>

    abstract fun initStatisticsReqParams(): HashMap<String, Any>

    abstract fun getProductsListType(): Int

    abstract fun onLoadProductComplete(isLoadMore: Boolean)

    abstract fun onRefreshStart()

    /**
     * The status is always stored, but only list types 1, 3 and 4 send the request; for the others
     * the statistics view keeps its current state.
     */
    protected fun doLoadProductStatisticsInfo(status: Int) {
        mStatisticsReqParams["status"] = status
        if (getProductsListType() == 1 || getProductsListType() ==
            3 || getProductsListType() == 4
        ) {
            mStatisticsPresenter.loadOrderProductStatisticsInfo(mStatisticsReqParams)
        }
    }

    open fun onSHowSelectedProductIco(): Boolean {
        return false
    }

    /**
     * 加载当前页的产品列表
     */
    protected fun doLoadProducts(isLoadMore: Boolean, isShowSelectedIco: Boolean = false) {
        mProductsReqParams["pageIndex"] = mCurrentPage
        // Dropping the cursor on page 0 keeps a stale orderId from an earlier paging run out of a
        // fresh first-page request.
        if (mCurrentPage == 0) {
            mProductsReqParams.remove("orderId")
        } else {
            mProductsReqParams["orderId"] = lastOrderId
        }
        mProductsReqParams["pageType"] = 1
        // Types 1 and 4 use the same request and differ only in onRefresh. Type 3 drops categoryId
        // before every request. Any other value sends nothing, so no callback follows and
        // onLoadProductComplete is not called.
        when (getProductsListType()) {
            1 -> {
                mProductPresenter.loadOrderProducts(mProductsReqParams, isLoadMore)
            }
            2 -> {
                mProductPresenter.loadOrderPackageProducts(mProductsReqParams, isLoadMore)
            }
            3 -> {
                mProductsReqParams.remove("categoryId")
                mProductPresenter.loadAllOrderProducts(mProductsReqParams, isLoadMore)
            }
            // Load-more from onLoadMoreRequested reaches here with isShowSelectedIco left at its
            // default of false.
            5 -> {
                mProductPresenter.loadOrderCancelProducts(
                    mProductsReqParams, isLoadMore, isShowSelectedIco, true
                )
            }
            4 -> {
                mProductPresenter.loadOrderProducts(mProductsReqParams, isLoadMore)
            }
        }
    }

    protected fun doSearch(keyword: String) {
        // An empty keyword clears the list and shows the empty view without a request. Otherwise
        // paging restarts at page 0 (lastOrderId is not reset, but doLoadProducts drops the cursor
        // at page 0), and the keyword goes under productMarkNo for type 3 or under productNo for
        // the rest, the same keys onRefresh clears.
        if (keyword.isEmpty()) {
            mProductAdapter.isUseEmpty(true)
            mProductAdapter.setNewData(emptyList())
            onLoadProductComplete(false)
        } else {
            mCurrentPage = 0
            mProductsReqParams["pageIndex"] = mCurrentPage

            if (getProductsListType() == 3) {
                mProductsReqParams["productMarkNo"] = keyword
            } else {
                mProductsReqParams["productNo"] = keyword
            }
            doLoadProducts(false, false)
        }
    }

    override fun getMerchantTypeSucceed(merchantTypeResp: MerchantTypeResp) {
        // For a BC merchant the merchant's remindText is confirmed in a dialog first, and
        // cancelling opens nothing; other merchants go straight to the application screen for the
        // remembered orderNo.
        if (merchantTypeResp.isBCMerchant) {
            AlertDialog.Builder(this)
                .setMessage(merchantTypeResp.remindText)
                .setPositiveButton("继续") { dialog, _ ->
                    dialog.dismiss()
                    startActivity(ApplyAfterSaleActivityV2.getIntent(this, orderNo))
                }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            startActivity(ApplyAfterSaleActivityV2.getIntent(this, orderNo))
        }
    }

    override fun getMerchantTypeFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Only delivered while registered, which onCreate does; a refresh runs only when the event
     * reports success.
     */
    @Subscribe
    fun onAfterSaleApplySucceed(event: ApplySucceedEvent) {
        if (event.succeed) {
            onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    /**
     * Unregisters from EventBus and stops each presenter, so late responses are not delivered to
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        mProductPresenter.onStop()
        mReturnCancelPresenter.onStop()
        mCheckReturnPermPresenter.onStop()
        mStatisticsPresenter.onStop()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Taps on positions that do not hold an OrderProductModel are ignored.
        val model = adapter?.getItem(position) as? OrderProductModel ?: return
        when (view?.id) {
            R.id.order_package_product_no -> {
                model.productNo.clipboard(this)
            }
            R.id.order_package_product_list_tip_msg -> {
                openRulesWeb(this, model)
            }
            R.id.order_package_product_view_details -> {
                // Quick-compensation products open the return-amount screen and the rest open the
                // after-sale detail screen; both get the returnNo, with null turned into an empty
                // string.
                if (model.isCanbeCompensation) {
                    //可快速赔款时跳转到快速赔款activity
                    SensorSet.trackCheckAftersale(view)
                    val quickCompensateIntent =
                        Intent(this, ApplyAfterSaleReturnAmountActivity::class.java)
                    quickCompensateIntent.putExtras(
                        ApplyAfterSaleReturnAmountActivity.setArguments(
                            model.returnNo.orEmpty()
                        )
                    )
                    startActivity(quickCompensateIntent)
                } else {
                    //其它正常的情况跳转到售后详情activity
                    SensorSet.trackCheckAftersale(view)
                    val intent = Intent(this, ApplyAfterSaleDetailActivityV2::class.java)
                    intent.putExtras(
                        ApplyAfterSaleDetailActivityV2.setArguments(
                            model.returnNo.orEmpty()
                        )
                    )
                    startActivity(intent)
                }
            }
            R.id.order_package_product_cancel_after_sale -> {
                SensorSet.trackAllProductCancalAfterSale(view)
                // The cancellation is only sent after confirmation; when it succeeds,
                // onProductReturnCancelSucceed reloads the list from page 0.
                AlertDialog.Builder(this)
                    .setMessage(R.string.cancel_confirmation)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(
                        R.string.confirm
                    ) { dialog, i ->
                        dialog.dismiss()
                        //取消售后
                        mReturnCancelPresenter.productReturnCancel(model.returnNo.toString())
                    }.show()
            }
            R.id.order_package_product_apply_after_sale -> {
                applyAfterSale(view, model)
            }
            R.id.order_package_product_view_express -> {
                SensorSet.trackAllProductPackageDetail(view)
                OrderPackageDetailActivityV2.start(this, model.packageNo)
            }
            R.id.order_package_product_pay -> {
                //支付
                SensorSet.trackAllProductPay(view)
                // Pay and the order-detail button open the same screen with recyclerOrderNo and
                // differ only in the tracked event.
                NewOrderDetailActivity.start(this, model.recyclerOrderNo)
            }
            R.id.order_package_view_detail -> {
                SensorSet.trackAllProductOrderDetail(view)
                NewOrderDetailActivity.start(this, model.recyclerOrderNo)
            }
        }
    }

    open fun onSelectedProduct(productModel: OrderProductModel) {

    }

    open fun onUnSelectedProduct(productModel: OrderProductModel) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val model = adapter?.getItem(position) as? OrderProductModel ?: return
        // In list type 5 a tap only toggles selection, and only when the selection icon is shown;
        // every other type opens product detail.
        if (getProductsListType() == 5) {
            if (onSHowSelectedProductIco()) {
                model.isCancelProductSelected = !model.isCancelProductSelected
                // The library passes a data index, so the header count is added to reach the
                // adapter position. Example: with one header, tapping data item 2 refreshes
                // adapter position 3.
                adapter?.notifyItemChanged(position + mProductAdapter.headerLayoutCount)
                if (model.isCancelProductSelected) {
                    view?.let {
                        SensorSet.trackCancelPaySelectGoods(it)
                    }
                    onSelectedProduct(model)
                } else {
                    onUnSelectedProduct(model)
                }
            }
        } else {
            if (getProductsListType() == 3) {
                SensorSet.trackGoodsDetailGoods(view!!)
            } else {
                SensorSet.trackGoodsDetail(view!!)
            }
            //产品详情
            BuyerProductDetailActivity.start(this, model.productNo, false, model.orderNo)
        }
    }

    override fun onLoadMoreRequested() {
        // The page is raised before the request; onLoadOrderProductsFailed lowers it again if the
        // request fails.
        mCurrentPage++
        doLoadProducts(true)
    }

    override fun onLoadOrderProductsFailed(e: Throwable, isLoadMore: Boolean) {
        // Only a failed load-more rolls back, and never below 0; loadMoreFail leaves the footer in
        // its failed state so more can be requested again.
        if (isLoadMore && mCurrentPage > 0) {
            mCurrentPage--
        }
        mProductAdapter.isUseEmpty(true)
        mProductAdapter.loadMoreFail()
        onLoadProductComplete(isLoadMore)
        handleError(e)
    }

    override fun onLoadOrderProductsSucceed(
        data: ArrayList<OrderProductModel>,
        isLoadMore: Boolean
    ) {
        //标记已选中的待取消产品
        if (getProductsListType() == 5) {
            // Reapplies selection from the subclass so rows chosen before a reload or load-more
            // come back selected.
            val selectedPays = getSelectCancelProduct()
            data.forEach {
                it.isCancelProductSelected = selectedPays.contains(it.orderNo)
                it.isShowCancelProduct = onSHowSelectedProductIco()
                it.isCancelProductView = true
            }
        }
        lastOrderId = if (data.size > 0) {
            data.last().orderId
        } else {
            0
        }
        mProductAdapter.isUseEmpty(true)
        mProductAdapter.loadMoreComplete()
        // Fewer than 20 items marks the last page and stops load-more. Example: 20 items allow
        // another request, 7 end it. A final page of exactly 20 costs one more request, which
        // returns 0 items and then ends.
        if (data.size < 20) {
            mProductAdapter.loadMoreEnd()
        }
        // A first page replaces the data and reattaches the adapter to the RecyclerView; a
        // load-more page is appended.
        if (!isLoadMore) {
            mProductAdapter.setNewData(data)
            getRecyclerView().adapter = mProductAdapter
        } else {
            mProductAdapter.addData(data)
        }
        onLoadProductComplete(isLoadMore)
    }

    override fun onLoadProductStatisticsInfoFailed(e: Throwable) {
        getStatisticsInfoView()?.visibility = View.GONE
        handleError(e)
    }

    override fun onLoadProductStatisticsInfoSucceed(packageStatistics: PackageStatisticsModel) {
        val info = packageStatistics.info
        getStatisticsInfoView()?.let {
            // The statistics line is hidden when the info text is empty.
            it.visibility = if (info.isNotEmpty()) View.VISIBLE else View.GONE
            it.text = info
        }
    }

    override fun onRefresh() {
        // Resets paging and the cursor and removes the filter keys, then loads page 0.
        // productStatus is kept for type 4, which also reloads statistics with status 20. The
        // keyword key removed matches the one doSearch sets for the type. Type 5 sets
        // productStatus to 10 after the clearing and passes whether the selection icon is shown.
        onRefreshStart()
        mCurrentPage = 0
        lastOrderId = 0
        mProductsReqParams.remove("brandId")
        mProductsReqParams.remove("categoryId")
        mProductsReqParams.remove("levelNames")
        mProductsReqParams.remove("productIds")
        mProductsReqParams.remove("status")
        if (getProductsListType() != 4) {
            mProductsReqParams.remove("productStatus")
        }
        if (getProductsListType() == 3) {
            mProductsReqParams.remove("productMarkNo")
        } else {
            mProductsReqParams.remove("productNo")
        }

        if (getProductsListType() == 4) {
            doLoadProductStatisticsInfo(20)
        }
        //取消订单列表按商品状态筛选
        if (getProductsListType() == 5) {
            mProductsReqParams["productStatus"] = 10
            doLoadProducts(false, onSHowSelectedProductIco())
        } else {
            doLoadProducts(false)
        }

    }

    /**
     * A successful cancellation reloads the list so the product shows its new after-sale state.
     */
    override fun onProductReturnCancelSucceed() {
        onRefresh()
    }

    override fun onProductReturnCancelFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    /**
     * Unlike onAfterSaleApplySucceed, this reloads on every event without checking a success flag.
     */
    @Subscribe
    fun afterApplyGreenChannel(event: ApplyGreenChannelEvent) {
        onRefresh()
    }

    companion object

}
