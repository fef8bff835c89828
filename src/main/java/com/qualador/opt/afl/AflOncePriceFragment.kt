/*
 * Shows a paged, filterable list of fixed-price products and turns taps into deep links for the
 * detail or order pages. setCategoryAndCity resets the page and filters and calls loadProductList.
 * The view-model result it observes goes through setProductList, which replaces or appends adapter
 * rows, while ListScrollListener raises mPageIndex and asks for the next page near the bottom.
 * isLoading and hasMoreData are shared by these paths and gate only the scroll-triggered paging. A
 * buy tap asks the view model for a pending count, and the showSupplyEvent collector either warns
 * about unpaid fines or opens the order page; idle scrolls and onResume report the last on-screen
 * product for tracking.
 */
package com.qualador.opt.afl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.afl.adapter.AflOncePriceListAdapter
import com.qualador.opt.afl.model.AflHomePHTProductReq
import com.qualador.opt.afl.model.AflOncePriceProductItem
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.user.OptUserService

class AflOncePriceFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so the
     * load, the pending-count check and showSupplyEvent all share one instance.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this)[AflHomeViewModel::class.java]
    }

    /**
     * Page sent in the next request: set to 0 by setCategoryAndCity, raised by the scroll
     * listener, and lowered again when a load-more fails.
     */
    private var mPageIndex = 0
    /**
     * Also the threshold for hasMoreData: a page shorter than this is treated as the last one.
     */
    private var mPageSize = 20
    /**
     * Passed unchanged into each request, together with mProductIdList; both stay null until
     * setCategoryAndCity is called.
     */
    private var mCityCodeList: List<String>? = null
    private var mProductIdList: List<Int>? = null
    /**
     * Starts true, so the scroll listener cannot page before the first response, success or error,
     * clears it.
     */
    private var isLoading = true
    private var rvList: RecyclerView? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null

    /**
     * Rewritten by setProductList from each page's size and read by the scroll listener.
     */
    private var hasMoreData: Boolean = false

    /**
     * onCreateView attaches it, with the layout manager and scroll listener, to each new rvList.
     */
    private val adapterList: AflOncePriceListAdapter by lazy {
        AflOncePriceListAdapter().apply {
            mClickListener = object : AflOncePriceListAdapter.OnItemClickListener {
                // Opens the detail page for the tapped product, passing its code, the merchant id
                // and the row position.
                override fun onItemClick(item: AflOnceProductResp, position: Int) {
                    val merchantId =
                        ServiceManager.getService(OptUserService::class.java).getMerchantId()
                    // 跳转定价单详情
                    var urlStr = "phtapp://reactnative?component=doraemon&goodsNo=" +
                            item.code + "&page=NewClassificationFixedPriceDetail" +
                            "&merchantId=" + merchantId +
                            "&position=" + position + "&session_type=2"
                    // When asUri yields null, the safe call skips launch and the tap does nothing.
                    urlStr.asUri()
                        ?.launch()
                }

                override fun onBuyClick(item: AflOnceProductResp, position: Int) {
                    val merchantId =
                        ServiceManager.getService(OptUserService::class.java).getMerchantId()
                    // No result is returned here; the answer comes back through showSupplyEvent,
                    // which is collected in onViewCreated.
                    viewModel.checkPendingCount(item.code, merchantId, position)
                }

                override fun onLoadFailed(view: View) {
                    // Reissues a LOAD_MORE request using mPageIndex as it currently stands,
                    // without advancing it.
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
            smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        }
    }


    companion object {
        /**
         * Stores sourceType in the arguments under "source_type", so it survives fragment
         * re-creation.
         */
        fun newInstance(sourceType: Int): AflOncePriceFragment {
            val fragment = AflOncePriceFragment()
            val bundle = Bundle().apply {
                putInt("source_type", sourceType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // 设置商品列表
    private fun setProductList(
        productList: List<AflOnceProductResp>, loadingMethod: RecyclerDataLoadingMethod,
        recyclerView: RecyclerView, adapter: AflOncePriceListAdapter
    ): List<RecyclerHomeData> {
        // 判断是否已加载所有商品
        hasMoreData = productList.size >= mPageSize
        // 处理商品数据
        val itemList = productList.map { AflOncePriceProductItem(item = it) }
        // hasMoreData is set just above from the page size: with mPageSize 20, a page of 20 gives
        // true and a page of 12 gives false, which decides between the LOADING and COMPLETE
        // footers below.
        when (loadingMethod) {
            RecyclerDataLoadingMethod.FIRST_LOADED, RecyclerDataLoadingMethod.REFRESH_LOADED, RecyclerDataLoadingMethod.FILTER_CHANGED -> {
                // 首次加载 || 下拉刷新 数据加载
                val newDataList =
                    mutableListOf<RecyclerHomeData>().apply {
                        // An empty first page still yields one row, the MFixedPriceNoData
                        // placeholder, with an EMPTY footer.
                        if (itemList.isEmpty()) {
                            adapter.footerStatus = FooterStatus.EMPTY
                            add(MFixedPriceNoData())
                        } else {
                            if (hasMoreData) {
                                adapter.footerStatus = FooterStatus.LOADING
                            } else {
                                adapter.footerStatus = FooterStatus.COMPLETE
                            }
                            addAll(itemList)
                        }
                    }
                // Replaces every row; the scroll to 0 makes a refreshed or refiltered list start
                // at the top.
                adapter.refreshData(newDataList)
                if (newDataList.isNotEmpty()) {
                    recyclerView.scrollToPosition(0)
                }
                return newDataList
            }

            // Appends rows instead of replacing them. The footer is updated before the insert, and
            // an empty page leaves the rows as they are and only switches the footer to COMPLETE.
            RecyclerDataLoadingMethod.LOAD_MORE -> {
                // 加载更多
                if (itemList.isEmpty()) {
                    // 没有更多数据，显示已加载状态
                    adapter.footerStatus = FooterStatus.COMPLETE
                    adapter.refreshDataFooterView()
                } else {
                    if (hasMoreData) {
                        // 还有更多数据
                        adapter.footerStatus = FooterStatus.LOADING
                    } else {
                        // 没有更多数据，显示已加载状态
                        adapter.footerStatus = FooterStatus.COMPLETE
                    }
                    adapter.refreshDataFooterView()
                    val moreDataList = mutableListOf<RecyclerHomeData>().apply {
                        addAll(itemList)
                    }
                    adapter.refreshDataInsertedList(moreDataList)
                }

                return itemList
            }

            else -> {
                // Any other loading method leaves the adapter untouched and returns an empty list.
                return ArrayList()
            }
        }
    }

    /**
     * Returns a position, not a count. It walks the first to last visible positions and keeps the
     * highest one whose view overlaps the display vertically (top + height > 0 and top <
     * heightPixels). For example, with positions 3..8 laid out and 8 lying below the screen
     * bottom, it returns 7. It returns 0 when nothing overlaps or the manager is not a
     * LinearLayoutManager.
     */
    fun getVisibleItemsOnScreen(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
            var visibleItemsOnScreen = 0
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Positions that have no attached view are skipped rather than counted.
                val itemView: View = layoutManager.findViewByPosition(i) ?: continue
                val outPosition = IntArray(2)
                itemView.getLocationOnScreen(outPosition)
                val top = outPosition[1]
                val height: Int = itemView.height
                val displayHeight: Int = recyclerView.context.resources.displayMetrics.heightPixels
                // 检查视图是否完全或部分在屏幕内
                if (top + height > 0 && top < displayHeight) {
                    visibleItemsOnScreen = i
                }

                if (i == lastVisibleItemPosition) {
                    break
                }
            }
            return visibleItemsOnScreen
        }
        return 0
    }

    // 加载商品列表
    fun loadProductList(loadingMethod: RecyclerDataLoadingMethod) {
        // Returns without setting isLoading when the fragment has no context or is detached, so no
        // request is made.
        context ?: return
        if (isDetached) return
        // Set before the request goes out, so further scroll events cannot start a second
        // load-more while this one is pending.
        isLoading = true

        val request =
            AflHomePHTProductReq(
                cityCodes = mCityCodeList,
                pageIndex = mPageIndex,
                pageSize = mPageSize,
                skuPjtIds = mProductIdList
            )
        // Observed on viewLifecycleOwner, so this must run after the view exists; the success
        // block relies on rvList, which is assigned in onCreateView.
        viewModel.loadOnceProductList(request)
            .observe(viewLifecycleOwner, safeResultObserver(errorBlock = {
                isLoading = false
                // The shown list stays; a failed page is requested again on the next scroll.
                if (loadingMethod == RecyclerDataLoadingMethod.LOAD_MORE && mPageIndex > 0) {
                    mPageIndex--
                }
                if (it.msg.isNotEmpty()) {
                    // The toast is shown only for a non-empty message; an error with an empty
                    // message fails silently.
                    ToastUtils.showToast(it.msg)
                }
            }, block = { response ->
                isLoading = false
                val productList = response.data
                setProductList(productList, loadingMethod, this.rvList!!, this.adapterList)
            }))
    }


    // 滚动监听
    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Exposure is reported once the list settles, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                sensorRvList()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 判断哪个 item 展示在界面上
            val layoutManage =
                recyclerView.layoutManager as LinearLayoutManager
            // 最后一个可见的项目position
            val lastVisibleItemPosition =
                layoutManage.findLastVisibleItemPosition()
            val totalItemCount = layoutManage.itemCount

            // Pages only on downward or zero scroll, with no load pending, and only when the last
            // page was full.
            if (dy >= 0 && !isLoading && hasMoreData) {
                val visibleThreshold = 2
                // Fires only when the last item is visible: with totalItemCount 20, a last visible
                // position of 19 gives 20 < 21 and loads, while 18 gives 20 < 20 and does not.
                if (totalItemCount > 0 && totalItemCount < (lastVisibleItemPosition + visibleThreshold)) {
                    // Raised before the request; the error path in loadProductList lowers it again
                    // for LOAD_MORE.
                    mPageIndex++
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_once_price, container, false)
        rvList = view.findViewById(R.id.rv_once_price)
        // Must stay a LinearLayoutManager: ListScrollListener casts to it unchecked, and
        // getVisibleItemsOnScreen returns 0 for any other manager.
        rvList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvList?.adapter = adapterList
        rvList?.addOnScrollListener(ListScrollListener())
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reports exposure when the screen returns to the foreground, even without any scrolling.
        sensorRvList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is tied to the fragment's lifecycleScope, not to the view lifecycle, and
        // handles each pending-count result from checkPendingCount.
        lifecycleScope.launchWhenCreated {
            viewModel.showSupplyEvent.collect {
                val pendingCount = it.pendingCount
                // Any pending count blocks the order page and shows the fines dialog instead.
                if (pendingCount > 0) {
                    showCancelPayJumpDialog()
                } else {
                    // Opens the order confirmation page, using the order code, merchant id and
                    // position carried by the event.
                    val urlStr = "phtapp://reactnative?component=doraemon&goodsNo=" +
                            it.orderCode + "&page=NewClassificationFixedConfirmOrder" +
                            "&merchantId=" + it.merchantId +
                            "&FixedPriceType=2" + "&position=" + it.pos + "&session_type=2"
                    urlStr.asUri()
                        ?.launch()
                }
            }
        }
    }

    fun sensorRvList() {
        val recyclerView = this.rvList
        // Skips tracking before onCreateView has set rvList and its layout manager.
        if (recyclerView?.layoutManager != null) {
            val lastChildPosition: Int =
                getVisibleItemsOnScreen(recyclerView!!)
            // A result of 0 is never reported. Otherwise the row at lastChildPosition - 1 is
            // reported with index lastChildPosition: a result of 5 reports data[4] with index "5".
            // Placeholder rows are skipped by the type check.
            if (lastChildPosition > 0 && this.adapterList.data.size > lastChildPosition) {
                val position = lastChildPosition - 1
                if (this.adapterList.data
                        ?.get(position) is AflOncePriceProductItem
                ) {
                    val item: AflOncePriceProductItem =
                        this.adapterList.data?.get(position) as AflOncePriceProductItem
                    // Throws if the product has no code.
                    val productCode: String = item.item.code!!
                    val index = lastChildPosition.toString()
                    val pairs = mutableListOf<Pair<String, String>>()
                    pairs.add("sensors_event_name" to "一口价专区-商品列表曝光")
                    pairs.add("session_type" to "2")
                    pairs.add("index" to index)
                    pairs.add("goods_no" to productCode)
                    // Sends the collected key-value pairs as one custom event for the
                    // "AFLHomePage" page.
                    SensorsDataTrackUtils2.trackCustomDefinedPage("AFLHomePage", *pairs.toTypedArray())
                }
            }
        }
    }

    /**
     * Resets paging to 0 and loads with REFRESH_LOADED, so the rows for the new filters replace
     * the old ones.
     */
    fun setCategoryAndCity(mProductIdList: List<Int>?, mCityCodeList: List<String>?) {
        mPageIndex = 0
        this.mProductIdList = mProductIdList
        this.mCityCodeList = mCityCodeList
        loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
    }

    internal fun showCancelPayJumpDialog() {
        // Does nothing while the fragment has no activity; confirming opens the fine list through
        // DeepLinkContract.
        activity?.showAskDialog(
            title = null,
            msg = "当前有尚未缴纳的罚款单，故无法进行支付",
            cancel = "取消",
            confirm = "前往支付罚款",
            clickConfirm = {
                DeepLinkContract.toReactNativeFineList(true)
            }
        )
    }

}
