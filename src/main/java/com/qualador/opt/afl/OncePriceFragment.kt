/*
 * Shows a paged vertical list of fixed-price products in a RecyclerView, opens deep links when an
 * item or its buy button is tapped, and records item exposure events. The adapter is built lazily
 * on first access in onCreateView, and that build also attaches the layout manager, click
 * listener, scroll listener and smooth scroller. Scrolling to the last row while hasMoreData is
 * set and isLoading is clear advances mPageIndex and calls loadProductList, while
 * setCategoryAndCity resets paging before a refresh. setProductList turns response entries into
 * rows, replacing the list for first, refresh and filter loads and appending for load-more, and
 * sets the footer from whether a full page came back. Exposure tracking runs on resume and
 * whenever scrolling stops.
 */
package com.qualador.opt.afl

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.qualador.libservice.ServiceManager
import com.qualador.opt.afl.model.AflHomeProductReq
import com.qualador.opt.afl.model.AflHomeProductResp
import com.qualador.opt.afl.model.AflProductItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.user.OptUserService
import org.json.JSONArray
import org.json.JSONObject

/**
 * 一口价商品展示
 */
class OncePriceFragment : BaseFragment() {
    private var rvList: RecyclerView? = null
    private var mProductIdList: List<Int>? = null //多选类目id列表
    private var mCityCodeList: List<String>? = null //多选地址城市列表
    /**
     * Sent as the request page size and also used as the full-page threshold that sets
     * hasMoreData.
     */
    private var mPageSize = 20
    private var mPageIndex = 0
    private var hasMoreData = false
    /**
     * Starts true, so onScrolled cannot trigger paging until this flag is cleared.
     */
    private var isLoading = true
    private val viewModel: AflHomeViewModel by lazy {
        ViewModelProvider(this).get(AflHomeViewModel::class.java)
    }

    /**
     * Reused buffer that setProductList clears on every call, so it holds only the rows from the
     * latest response.
     */
    val dataList = mutableListOf<RecyclerHomeData>()

    companion object {
        fun newInstance(source: Int): OncePriceFragment {
            val recommendFragment = OncePriceFragment()
            val value = Bundle()
            // The source is kept in the fragment arguments under "source_type", so it survives
            // fragment recreation.
            value.putInt("source_type", source)
            recommendFragment.arguments = value
            return recommendFragment
        }
    }

    private var smoothScroller: RecyclerView.SmoothScroller? = null

    /**
     * This initializer reads rvList, so it only wires up the list if rvList is already assigned
     * when the adapter is first accessed.
     */
    private val adapterList: AflHomeListAdapter by lazy {
        AflHomeListAdapter().apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            rvList?.layoutManager = linearLayoutManager
            rvList?.adapter = this
            mClickListener = object : AflHomeListAdapter.OnItemClickListener {
                override fun onBuyClick(item: AflHomeProductResp, posistion: Int) {
                    val itemList = JSONArray()
                    val goods = JSONObject()
                    goods.put("goodsNo", item.goodsNo)
                    goods.put("saleGoodsNo", item.clusterNo)
                    // Uses the specification quantity unless it is 0, in which case the total
                    // quantity is used; for example, 0 and 50 give 50.
                    goods.put("unitQuantity", if (item.specificationQuantity != 0) item.specificationQuantity else item.totalQuantity)
                    goods.put("price", item.totalPrice)
                    // The one-element array is serialized and Uri-encoded as the goodsList query
                    // value, and the link is launched only if asUri returns non-null.
                    itemList.put(goods)
                    ("phtapp://reactnative?component=doraemon&documentNo=AFL00000000001&gameRoundDocument=1402&" +
                            "unitName=${Uri.encode(item.unitName)}&goodsList=${Uri.encode(itemList.toString())}&page=ClassificationFixedConfirmOrder&" +
                            "position=$posistion" + "&session_type=1").asUri()?.launch()
                }

                override fun onLoadFailed(view: View) {
                    // Retries load-more with the current mPageIndex unchanged, so the page that
                    // failed is requested again.
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }

                override fun onItemClick(item: AflHomeProductResp, position: Int) {
                    // The merchant id comes from the user service and is encoded into the
                    // detail-page link along with the item fields.
                    val merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId().toString()
                    ("phtapp://reactnative?component=doraemon&quotationDocumentNo=AFL00000000001&" +
                            "levelName=${Uri.encode(item.levelName)}&goodsNo=${Uri.encode(item.goodsNo)}&mainTitle=${Uri.encode(item.mainTitle)}&merchantId=${Uri.encode(merchantId)}&" +
                            "page=ClassificationFixedPriceDetail&position=$position" + "&session_type=1").asUri()?.launch()
                }
            }
            rvList?.addOnScrollListener(ListScrollListener())
            smoothScroller = object : LinearSmoothScroller(this@OncePriceFragment.context) {
                override fun getVerticalSnapPreference(): Int {
                    // SNAP_TO_START aligns the target item with the top of the list.
                    return SNAP_TO_START
                }
            }
        }
    }

    private fun setProductList(
        productList: List<AflHomeProductResp>,
        method: RecyclerDataLoadingMethod,
        rv: RecyclerView,
        homeRecyclerAdapter: AflHomeListAdapter
    ): List<RecyclerHomeData> {
        // A full page means more may follow; with mPageSize 20, a response of 20 items sets this
        // true and one of 13 sets it false.
        hasMoreData = if (productList.size >= mPageSize) {
            true
        } else {
            false
        }
        val list =
            productList.map { value -> AflProductItem(value) }.toMutableList()
        // Clearing first means that in LOAD_MORE only the new page is handed to
        // refreshDataInsertedList.
        dataList.clear()
        when (method) {
            RecyclerDataLoadingMethod.FIRST_LOADED, RecyclerDataLoadingMethod.REFRESH_LOADED, RecyclerDataLoadingMethod.FILTER_CHANGED -> {
                if (list.isEmpty()) {
                    // An empty first, refresh or filter result shows a single no-data row with an
                    // EMPTY footer.
                    homeRecyclerAdapter.footerStatus = FooterStatus.EMPTY
                    dataList.add(MFixedPriceNoData())
                } else {
                    if (hasMoreData) {
                        homeRecyclerAdapter.footerStatus = FooterStatus.LOADING
                    } else {
                        homeRecyclerAdapter.footerStatus = FooterStatus.COMPLETE
                    }
                    dataList.addAll(list)
                }
                homeRecyclerAdapter.refreshData(dataList)
                if (dataList.isNotEmpty()) {
                    rv.scrollToPosition(0)
                }
            }
            RecyclerDataLoadingMethod.LOAD_MORE -> {
                // An empty load-more page marks the list complete and leaves the existing rows as
                // they are.
                if (list.isEmpty()) {
                    //加载更多-请求加载更多时返回空白数据
                    homeRecyclerAdapter.footerStatus = FooterStatus.COMPLETE //已全部加载
                    homeRecyclerAdapter.refreshDataFooterView()
                } else {
                    if (hasMoreData) {
                        homeRecyclerAdapter.footerStatus = FooterStatus.LOADING //正在加载
                    } else {
                        homeRecyclerAdapter.footerStatus = FooterStatus.COMPLETE //已全部加载
                    }
                    homeRecyclerAdapter.refreshDataFooterView()

                    dataList.addAll(list)
                    homeRecyclerAdapter.refreshDataInsertedList(dataList)
                }
            }
            else -> {}
        }
        return dataList
    }


    /**
     * Returns the highest visible position whose view overlaps the screen vertically, or 0 if the
     * layout manager is not linear or no view qualifies; for example, if positions 3 to 7 are laid
     * out and 7's top is above the screen bottom, the result is 7.
     */
    fun getVisibleItemsOnScreen(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return 0
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        var result = 0
        for (i in first..last) {
            // Positions in the range may have no attached view, which also covers the empty-list
            // range -1..-1.
            val view = layoutManager.findViewByPosition(i) ?: continue
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + view.height
            val screenHeight = recyclerView.context.resources.displayMetrics.heightPixels
            if (bottom > 0 && top < screenHeight) {
                result = i
            }
        }
        return result
    }

    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    sensorRvList()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = layoutManager.itemCount
            // The inner test holds only when the last item is visible; with itemCount 20,
            // lastVisible 19 gives 20 < 21 and loads more, while 18 gives 20 < 20 and does not.
            if (dy >= 0 && !isLoading && hasMoreData) {
                //大于0表示向下滑动,Loading、NoMore并且数据
                if (itemCount > 0 && itemCount < (lastVisibleItemPosition + 1 + 1)) {
                    // The index is advanced before the request so that the request asks for the
                    // following page.
                    mPageIndex++
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
        }
    }

    //加载商品列表
    fun loadProductList(loadingMethod: RecyclerDataLoadingMethod) {
        // Returns without loading if the fragment has no context or is detached.
        if (context == null || isDetached) return
        isLoading = true
        // The fixed document number and game round match the values placed in the deep links built
        // by the click handlers.
        AflHomeProductReq(
            mCityCodeList,
            gameRoundDocument = 1402,
            pageIndex = mPageIndex,
            pageSize = mPageSize,
            productIds = mProductIdList,
            quotationDocumentNo = "AFL00000000001"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_once_price, container, false)
        rvList = root.findViewById(R.id.rv_once_price)
        // rvList must be assigned before this line, because accessing adapterList runs its lazy
        // initializer, which sets the layout manager and listeners on rvList.
        rvList?.adapter = adapterList
        return root
    }

    override fun onResume() {
        super.onResume()
        sensorRvList()
    }

    fun sensorRvList(){
        rvList ?: return
        rvList?.layoutManager?:return
        val pos = getVisibleItemsOnScreen(rvList!!)
        // The reported item is the one just before pos; for example, pos 5 tracks data[4] with
        // index "5", and pos must be at least 1 and below the data size.
        if (pos > 0 && adapterList.data.size >pos && adapterList.data[pos - 1] is AflProductItem) { //下标,不是第一跟最后一个
            val item = adapterList.data[pos - 1] as AflProductItem

            val skuStr = item.item.goodsNo
            SensorsDataTrackUtils2.trackCustomDefinedPage(
                "AFLHomePage",
                "sensors_event_name" to "一口价专区-商品列表曝光",
                "session_type" to "1",
                "index" to pos.toString(),
                "goods_no" to skuStr!!,
            )
        }
    }

    /**
     * productIdList: 类目id集
     * cityCodeList: 地址id集
     */
    fun setCategoryAndCity(
        productIdList: List<Int>?,
        cityCodeList: List<String>?
    ) {
        // Filters change the result set, so paging restarts from the first page.
        mPageIndex = 0
        mProductIdList = productIdList
        mCityCodeList = cityCodeList
        loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
    }
}
