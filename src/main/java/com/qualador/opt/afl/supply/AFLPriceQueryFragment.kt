/*
 * Shows a paged list of SKU price-query results, narrowed by a category popup and a city popup
 * that open from a filter bar. A pick in either popup stores its selection in the mOnce* lists and
 * triggers a FILTER_CHANGED load. Pull-to-refresh and scrolling reach the same load through the
 * load-more helper's listener. Each load builds a request from the first selected product id, the
 * city codes and the helper's page index and size, then observes the view model's LiveData.
 * setProductList then either replaces the adapter content or appends to it, and sets the footer
 * state. onCreateView must assign mRootBinding before anything else reads it.
 */
package com.qualador.opt.afl.supply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.afl.AflHomeViewModel
import com.qualador.opt.afl.adapter.AFLPriceQueryListAdapter
import com.qualador.opt.afl.filter.category.AFLPriceQueryCategoryFilterView
import com.qualador.opt.afl.filter.city.AFLPriceQuerySelectCityViewModel
import com.qualador.opt.afl.model.AFLPriceQueryItem
import com.qualador.opt.afl.model.AFLPriceSkuQueryReq
import com.qualador.opt.afl.model.AFLPriceSkuQueryResp
import com.qualador.opt.afl.recyvler.AFLRecyclerLoadMoreHelper
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.databinding.FragmentAflSupplyBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.google.android.material.appbar.AppBarLayout

class AFLPriceQueryFragment : BaseFragment() {

    companion object {
        private const val PARAM_TYPE = "param_type"

        /**
         * The argument is stored under PARAM_TYPE and read back into paramType in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            AFLPriceQueryFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TYPE, param1)
                }
            }
    }

    /**
     * Assigned in onCreateView. Reading it earlier, for example through clearFilter or the
     * loadMoreHelper getter, throws UninitializedPropertyAccessException.
     */
    private lateinit var mRootBinding: FragmentAflSupplyBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this), so every load reuses one view model
     * instance for the fragment's lifetime.
     */
    private val mSupplyViewModel: AflHomeViewModel by lazy {
        ViewModelProvider(this)[AflHomeViewModel::class.java]
    }

    /**
     * Built on first use, which is either the first tap on the category item or a forced refresh
     * through clearFilter.
     */
    private val onceCategoryPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(AFLPriceQueryCategoryFilterView(this))
    }

    private var paramType: String? = null
    /**
     * Filter state shared by the pick callbacks, clearFilter and loadProductList. A null or empty
     * product list blocks every load.
     */
    var mOnceCityCodeList: MutableList<String>? = null
    var mOnceProductIdList: MutableList<String>? = null
    var mOnceProductNameList: List<String>? = null

    /**
     * requireContext() runs only on first access, so it throws if that first access happens while
     * the fragment is detached.
     */
    private val aflCityFilterPopupWindow: LevelFilterPopupWindow by lazy {
        LevelFilterPopupWindow(requireContext())
    }

    private val cityViewModel: AFLPriceQuerySelectCityViewModel by lazy {
        ViewModelProvider(this)[AFLPriceQuerySelectCityViewModel::class.java]
    }

    /**
     * Cache pair read by the loadMoreHelper getter. The helper is reused only while the binding it
     * was built from is still the current one.
     */
    private var loadMoreHelperBinding: FragmentAflSupplyBinding? = null
    private var loadMoreHelperInstance: AFLRecyclerLoadMoreHelper? = null

    /**
     * Reads mRootBinding on each access and is built again when the binding has changed.
     */
    private val loadMoreHelper: AFLRecyclerLoadMoreHelper
        get() = loadMoreHelperInstance?.takeIf { loadMoreHelperBinding === mRootBinding } ?: AFLRecyclerLoadMoreHelper(
            mRootBinding.pRecycler,
            mRootBinding.pSwipeRefresh,
            object : AFLRecyclerLoadMoreHelper.Listener {
                // A forced refresh clears all filters first, so the reload that follows stops at
                // the empty-category check.
                override fun onRefreshListener(force: Boolean) {
                    refreshSupplyPageData(force)
                }

                override fun onStartLoadMore() {
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
        ).also {
            loadMoreHelperInstance = it
            loadMoreHelperBinding = mRootBinding
        }

    private val mSupplyAdapter by lazy {
        // onCreateView attaches it, with the layout manager, to each new recycler view.
        AFLPriceQueryListAdapter().apply {
            mClickListener = object : AFLPriceQueryListAdapter.OnItemClickListener {
                // Builds a deep link from the row's skuCode and adapter position. If asUri()
                // yields null, the safe call skips launch().
                override fun onItemClick(
                    item: AFLPriceSkuQueryResp,
                    position: Int
                ) {
                    ("phtapp://reactnative?component=doraemon&goodsNo=${item.skuCode}&page=NewClassificationFixedPriceDetail&position=$position" +
                            "&session_type=2").asUri()?.launch()
                }

                // Retries the page that failed, using the helper's current page index.
                override fun onLoadFailed(view: View) {
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
        }
    }

    /**
     * Resets the badge of filter item 0 and both popups' selections. The stored lists are emptied
     * in place, and a list that is null is left as null.
     */
    private fun clearFilter() {
        mRootBinding.pFilterStateBar.setCount(0, 0)
        onceCategoryPopupWindow.apply {
            clearSelect()
            commitData()
        }
        aflCityFilterPopupWindow.cleanSelectedByUser()
        mOnceCityCodeList?.clear()
        mOnceProductIdList?.clear()
    }

    /**
     * Requests cities for the first selected product only. With no category picked, it shows a
     * toast and never calls the callback.
     */
    private fun getAflCityList(callback: (List<LevelData>) -> Unit) {
        if (mOnceProductIdList.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择品类～")
            return
        }

        // The callback runs on each successful emission. It receives a synthetic entry with id
        // "-1" ahead of the server's cities, so a server list of 3 cities becomes 4 entries.
        cityViewModel.priceSkuQueryCities(mOnceProductIdList?.firstOrNull()).observe(viewLifecycleOwner, safeResultObserver(block = { it ->
            val result = mutableListOf<LevelData>()
            result.add(
                object : LevelData() {
                    override val name = "全部"
                    override val id = "-1"
                }
            )
            result.addAll(it.data)
            callback.invoke(result)
        }))
    }

    /**
     * Registers the category item and then the city item. Each click lambda receives the item's
     * index and whether the tap activated it.
     */
    private fun initFilterItems() {
        mRootBinding.pFilterStateBar.addItem("品类") { index, isActive ->
            if (isActive.not() && onceCategoryPopupWindow.isShowing) {
                onceCategoryPopupWindow.dismiss()
                return@addItem
            }
            if (isActive) {
                // Collapses the app bar so the filter bar sits higher before the popup is anchored
                // to it.
                mRootBinding.appBar.setExpanded(false)
            }
            onceCategoryPopupWindow.apply {
                setOnPickDataListener { it ->
                    if (it.isNullOrEmpty()) {
                        mOnceProductIdList = null
                        mOnceProductNameList = null
                        doFilterChanged()
                        mRootBinding.pFilterStateBar.setCount(index, 0)
                        return@setOnPickDataListener
                    }
                    // Only leaf products count toward the filter. For example, a pick of [total,
                    // group, A(sku "1"), B(sku null)] gives ["1", ""] and a badge of 2. The name
                    // list still holds all four names.
                    val products = it
                        .filter { item -> item.isTotal.not() && item.isGroup.not() }
                        .filterIsInstance<FilterProductsItem>()
                        .map { product -> product.skuCode.orEmpty() }
                    mOnceProductIdList = products.toMutableList()
                    mOnceProductNameList = it.map { item -> item.name.toString() }
                    doFilterChanged()
                    mRootBinding.pFilterStateBar.setCount(index, products.size)
                }
                // Whichever way the popup closes, the filter item returns to its inactive state.
                setOnDismissListener { mRootBinding.pFilterStateBar.setState(index, false) }
                showFilterPopupWindow(this, mRootBinding.pFilterStateBar)
            }
        }
        mRootBinding.pFilterStateBar.addItem("城市") { index, isActive ->
            if (isActive.not() && aflCityFilterPopupWindow.isShowing) {
                aflCityFilterPopupWindow.dismiss()
                return@addItem
            }
            if (isActive) {
                mRootBinding.appBar.setExpanded(false)
            }
            // City data is fetched only while the popup has none. The fetch is asynchronous, so
            // the popup can be shown before setData runs.
            if (aflCityFilterPopupWindow.data.isNullOrEmpty()) {
                getAflCityList { aflCityFilterPopupWindow.setData(it) }
            }
            aflCityFilterPopupWindow.apply {
                // Markets marked isTotal are dropped before their ids are stored. A null markets
                // list leaves mOnceCityCodeList null, so the badge shows 0 and the request is sent
                // with no city codes.
                setOnPickCallBack2 { _, markets ->
                    setDefaultMarketId(null)
                    setDefaultId(null)
                    mRootBinding.pFilterStateBar.setState(index, false)
                    mOnceCityCodeList = markets?.filter { !it.isTotal }?.map { it -> it.id.toString() }?.toMutableList()
                    doFilterChanged()
                    mRootBinding.pFilterStateBar.setCount(index, mOnceCityCodeList?.size ?: 0)
                }
                setonDismissListener { mRootBinding.pFilterStateBar.setState(index, false) }
                showFilterPopupWindow(this, mRootBinding.pFilterStateBar)
            }
        }
    }

    private fun initPageView() {

        activity?.setTitle("价格查询")

        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0) and the
        // list cannot scroll further up. This keeps the swipe gesture from competing with
        // scrolling.
        mRootBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mRootBinding.pSwipeRefresh.isEnabled =
                verticalOffset == 0 && !mRootBinding.pRecycler.canScrollVertically(-1)
        })
    }

    private fun loadProductList(method: RecyclerDataLoadingMethod) {
        // Guards against callbacks that arrive after the fragment has lost its context.
        if (context == null || isDetached) {
            return
        }

        // 未选择品类时不发起查询
        if (mOnceProductIdList.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择品类～")
            return
        }
        // Only the first selected product id is sent, even when several are picked. The page index
        // and size come from the helper.
        val req = AFLPriceSkuQueryReq(mOnceCityCodeList, loadMoreHelper.pageIndex, loadMoreHelper.pageSize, mOnceProductIdList?.firstOrNull())

        // On failure, an empty result is still applied for the same method. A refresh then shows
        // the no-data row, and a load-more marks the footer COMPLETE.
        val errorHandler: (error: Result.Error) -> Unit = {
            loadMoreHelper.loadFailed()
            setProductList(emptyList(), method, mRootBinding.pRecycler, mSupplyAdapter)
            if (it.msg.isNotEmpty()) {
                ToastUtils.showToast(it.msg)
            }
        }
        // The helper is given the returned count before the adapter is updated.
        val successHandler: (response: BaseResponse<List<AFLPriceSkuQueryResp>>) -> Unit = {
            loadMoreHelper.loadCompleted(it.data.size)
            setProductList(it.data, method, mRootBinding.pRecycler, mSupplyAdapter)
        }

        // Each call observes a new LiveData returned by priceSkuQuery, tied to the view lifecycle.
        mSupplyViewModel.priceSkuQuery(req).observe(viewLifecycleOwner, safeResultObserver(errorBlock = { errorHandler.invoke(it) }, block = { successHandler.invoke(it) }))
    }

    private fun refreshSupplyPageData(force: Boolean) {
        if (force) {
            clearFilter()
        }

        loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
    }

    /**
     * Returns the rows that were handed to the adapter. For LOAD_MORE these are only the newly
     * appended rows.
     */
    private fun setProductList(
        data: List<AFLPriceSkuQueryResp>,
        method: RecyclerDataLoadingMethod,
        targetViewToReset: RecyclerView,
        insertAdapter: AFLPriceQueryListAdapter
    ): List<RecyclerHomeData> {

        // A full page counts as "more may follow". With pageSize 20, 20 rows set the footer to
        // LOADING and 12 rows set it to COMPLETE. An exactly full last page stays LOADING until
        // the next load returns empty.
        val hasMore = data.size >= loadMoreHelper.pageSize

        // 封装业务接口响应，
        val dataList = data.map { AFLPriceQueryItem(it) }
        // 业务默认列表数据
        val list: MutableList<RecyclerHomeData> = mutableListOf()

        when (method) {
            // These three methods replace the whole list. When nothing came back, a single
            // MFixedPriceNoData row stands in for the results.
            RecyclerDataLoadingMethod.REFRESH_LOADED, RecyclerDataLoadingMethod.FIRST_LOADED, RecyclerDataLoadingMethod.FILTER_CHANGED -> {
                if (dataList.isEmpty()) {
                    insertAdapter.footerStatus = FooterStatus.EMPTY
                    list.add(MFixedPriceNoData())
                } else {
                    if (hasMore) {
                        insertAdapter.footerStatus = FooterStatus.LOADING
                    } else {
                        insertAdapter.footerStatus = FooterStatus.COMPLETE
                    }
                    list.addAll(dataList)
                }

                // Replaces the adapter content, then jumps back to the top so a new filter result
                // is not shown mid-scroll.
                insertAdapter.refreshData(list)

                if (list.isNotEmpty()) {
                    targetViewToReset.scrollToPosition(0)
                }
            }
            // Appends to the existing rows. An empty page only switches the footer to COMPLETE and
            // leaves the rows unchanged.
            RecyclerDataLoadingMethod.LOAD_MORE -> {
                if (dataList.isEmpty()) {
                    insertAdapter.footerStatus = FooterStatus.COMPLETE
                    insertAdapter.refreshDataFooterView()
                } else {
                    if (hasMore) {
                        insertAdapter.footerStatus = FooterStatus.LOADING
                    } else {
                        insertAdapter.footerStatus = FooterStatus.COMPLETE
                    }
                    insertAdapter.refreshDataFooterView()
                    list.addAll(dataList)
                    insertAdapter.refreshDataInsertedList(list)
                }
            }
            else -> {
            }
        }

        return list
    }

    /**
     * Runs after onCreateView, so mRootBinding is assigned before the title, the app bar listener
     * and the filter items use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPageView()
        initFilterItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramType = it.getString(PARAM_TYPE)
        }
    }

    /**
     * Each new view creates a fresh binding. The loadMoreHelper getter detects the changed binding
     * and builds a helper for the new recycler and swipe layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootBinding = FragmentAflSupplyBinding.inflate(inflater, container, false)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = RecyclerView.VERTICAL
        mRootBinding.pRecycler.layoutManager = manager
        mRootBinding.pRecycler.adapter = mSupplyAdapter
        return mRootBinding.root
    }

    private fun doFilterChanged() {
        loadProductList(RecyclerDataLoadingMethod.FILTER_CHANGED)
    }

    /**
     * Shows the popup as a drop-down under the filter bar after a 300 ms post, by which time
     * setExpanded(false) has started collapsing the app bar.
     */
    private fun showFilterPopupWindow(popupWindow: PopupWindow, view: View) {
        view.postDelayed({
            popupWindow.showAsDropDown(view)
        }, 300L)
    }
}
