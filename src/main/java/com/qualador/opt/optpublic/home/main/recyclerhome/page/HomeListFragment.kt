/*
 * Shows the recycling home product list: a paged vertical list of fixed-price products, a
 * horizontal coupon strip, an optional novice hot-sell header, and a four-item filter bar whose
 * popups feed the m* filter fields. Every reload builds a ProductListReq from those fields plus
 * the page index, and setProductList either replaces or appends rows depending on the
 * RecyclerDataLoadingMethod. ListScrollListener asks for the next page, gated by isLoading and
 * hasMoreData. Popup callbacks are separate classes that receive this fragment and the filter bar.
 * The last confirmed filter names are kept for analytics, so each confirm event also re-sends the
 * other filters.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.pop.PPnModel
import com.qualador.opt.net.model.pop.ProductListModel
import com.qualador.opt.net.model.pop.ProductListReq
import com.qualador.opt.net.model.pop.SaleCodeTag
import com.qualador.opt.net.model.recycler_api.AllCouponReq
import com.qualador.opt.net.model.recycler_api.SceneType
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.HomeCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.StatusFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedFilterPopupWindow
import com.qualador.opt.optpublic.databinding.FragmentHomeListBinding
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.home.buyerhome.search.CategoryFilterViewModel
import com.qualador.opt.optpublic.home.buyerhome.search.PresetFilterModel
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.adapter.HomeFloatListAdapter
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceItem
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MNoviceHotSellData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.HomeFloatViewModel
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.HomeSortViewModel
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.ProductFilterViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.FloatViewUtils
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.coupon.CouponItem
import com.qualador.opt.optpublic.widget.coupon.CouponItemType
import com.qualador.opt.optpublic.widget.coupon.CouponListSheet
import com.qualador.opt.optpublic.sublitDemical
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
@Description: 回收主页-产品列表页
 */
class HomeListFragment : BaseFragment() {

    private var _binding: FragmentHomeListBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws through the !!, so
     * binding-touching observers are tied to viewLifecycleOwner.
     */
    internal val binding get() = _binding!!

    /**
     * Each view model is scoped to this fragment through ViewModelProvider(this) and is created on
     * first use, so it outlives view recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeFloatViewModel::class.java] }

    private val sortViewModel by lazy { ViewModelProvider(this)[HomeSortViewModel::class.java] }

    /**
     * Its curCategoryId decides in initFilter whether the screen filter data must be fetched
     * again.
     */
    private val screenViewModel by lazy { ViewModelProvider(this)[CategoryFilterViewModel::class.java] }

    /**
     * Its curProductId decides in initFilter whether the attribute filter data must be fetched
     * again.
     */
    private val attributeViewModel by lazy { ViewModelProvider(this)[ProductFilterViewModel::class.java] }

    /**
     * Both flags come from the arguments written by newInstance and fall back to false when no
     * arguments are set.
     */
    internal val isBeauty by lazy { arguments?.getBoolean("KEY_BEAUTY_MACHINE") ?: false }

    private val hasNoviceHot by lazy { arguments?.getBoolean("KEY_HAS_NOVICE_HOT") ?: false }

    // ====================  adapter

    private var isLoading = true

    /**
     * The first read of this property creates the adapter with its click handling and the smooth
     * scroller. So `smoothScroller` stays null until something reads `adapterList`. Each new view
     * gets its layout manager, adapter and paging scroll listener in `onViewCreated`.
     */
    private val adapterList: HomeFloatListAdapter by lazy {
        HomeFloatListAdapter(isBeauty).apply {
            mClickListener = HomeListFragmentItemClickListener(this@HomeListFragment, this)
            smoothScroller = object : LinearSmoothScroller(context) {
                // SNAP_TO_START aligns the target item with the top of the list, which is what
                // scrollToTop relies on for position 0.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rvList.adapter = adapterList
        binding.rvList.addOnScrollListener(ListScrollListener())
        // The order of the addItem calls matches the indexes used by trackFilterBarItemClick (0
        // sort to 3 screen) and by setCount in loadProductByPreset.
        initFilter()
    }

    companion object {
        /**
         * The flags go into the arguments Bundle rather than fields, so the system restores them
         * when it recreates the fragment; hasNoviceHot defaults to false.
         */
        fun newInstance(isBeauty: Boolean, hasNoviceHot: Boolean = false) =
            HomeListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_BEAUTY_MACHINE", isBeauty)
                    putBoolean("KEY_HAS_NOVICE_HOT", hasNoviceHot)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentHomeListBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun initFilter() {
        binding.filterStateBar.apply {
            // Each item lambda gets its position and the new checked state; unchecking while the
            // popup is showing only dismisses it, and the dismiss listener then clears the state.
            addItem("默认排序") { position, isChecked ->
                if (!isChecked && sortPopupWindow.isShowing) {
                    sortPopupWindow.dismiss()
                    return@addItem
                }
                // Sort types are fetched only while the popup has no data, so the first open makes
                // the request and later opens reuse the result.
                if (sortPopupWindow.data.isNullOrEmpty()) {
                    sortViewModel.getSortTypes(isBeauty).observe(
                        viewLifecycleOwner, safeResultObserver(block = SortConfigLambda(this@HomeListFragment))
                    )
                }
                // The pick callback and dismiss listener are set again on every open, replacing
                // the earlier ones.
                sortPopupWindow.setOnPickCallback(FilterStatusLambda(this, position, this@HomeListFragment))
                sortPopupWindow.setOnDismissListener {
                    setState(position, false)
                    floatFilterBar(false)
                }
                // The bar is floated into the parent's float layout before the popup shows; every
                // dismiss path sinks it again through the listener above.
                floatFilterBar(true)
                showFilterPopupWindow(sortPopupWindow, this)
            }
            addItem("品类型号") { position, isChecked ->
                if (!isChecked && categoryPopupWindow.isShowing) {
                    categoryPopupWindow.dismiss()
                    return@addItem
                }
                categoryPopupWindow.setOnPickDataListener(CategoryFilterLambda(this, this@HomeListFragment, position))
                categoryPopupWindow.setOnDismissListener {
                    setState(position, false)
                    floatFilterBar(false)
                }
                floatFilterBar(true)
                showFilterPopupWindow(categoryPopupWindow, this)
            }
            addItem("属性") { position, isChecked ->
                if (!isChecked && attributeFilterPopupWindow.isShowing) {
                    attributeFilterPopupWindow.dismiss()
                    return@addItem
                }
                // the attribute filter only applies to a single selected product
                val productId = if ((mProductIdList?.size ?: 0) == 1) mProductIdList?.firstOrNull() else null
                val data = attributeFilterPopupWindow.getData()
                // A reload happens when the selected single product differs from the one last
                // loaded or the popup is empty. For example, mProductIdList [12] gives 12, while
                // [12, 15] or null gives null. setData(null) clears stale options before the async
                // result arrives.
                if (attributeViewModel.curProductId != productId || data.isNullOrEmpty()) {
                    attributeFilterPopupWindow.setData(null)
                    attributeViewModel.getProductFilterData(productId, isBeauty).observe(
                        viewLifecycleOwner, safeResultObserver(block = AttributeLambda(this@HomeListFragment))
                    )
                }
                attributeFilterPopupWindow.setOnPickCallback(AttributeFilterApplier(this@HomeListFragment, this, position))
                attributeFilterPopupWindow.setOnDismissListener {
                    setState(position, false)
                    floatFilterBar(false)
                }
                floatFilterBar(true)
                showFilterPopupWindow(attributeFilterPopupWindow, this)
            }
            addItem("筛选") { position, isChecked ->
                if (!isChecked && screenFilterPopupWindow.isShowing) {
                    screenFilterPopupWindow.dismiss()
                    return@addItem
                }
                // Without a selected category this uses 1, the same default that mCategoryId and
                // resetSelected use.
                val categoryId = categoryPopupWindow.getSelectedCategoryData()?.categoryId ?: 1
                val data = screenFilterPopupWindow.getData()
                val curCategoryId = screenViewModel.curCategoryId
                // Data is refetched when nothing has been loaded yet, when the category differs
                // from the last loaded one, or when the popup holds no data.
                if (curCategoryId == null || curCategoryId != categoryId || data.isNullOrEmpty()) {
                    screenFilterPopupWindow.setData(null)
                    screenViewModel.getHomeScreen(isBeauty, categoryId).observe(
                        viewLifecycleOwner, safeResultObserver(block = ScreenFilterDataReceiver(this@HomeListFragment))
                    )
                }
                screenFilterPopupWindow.setOnPickCallback(ScreenFilterConfirmAction(this@HomeListFragment, this, position))
                screenFilterPopupWindow.setOnDismissListener {
                    setState(position, false)
                    floatFilterBar(false)
                }
                floatFilterBar(true)
                showFilterPopupWindow(screenFilterPopupWindow, this)
            }
            // When an item turns checked, hideFilter closes every popup currently showing. A popup
            // opened for this click is shown only later through post, so it is not yet showing.
            // The parent is told through arriveToTab on every change.
            setOnStateChangeListener { position, isChecked ->
                trackFilterBarItemClick(this, position)
                if (isChecked) {
                    hideFilter()
                }
                (parentFragment as? IHomeFragment)?.arriveToTab()
            }
        }
    }

    /**
     * The show is never synchronous. It waits 300 ms when the parent is an IHomeFragment that
     * reports isArriveUnder() false; any other case posts it to the next frame so the anchor is
     * laid out.
     */
    private fun showFilterPopupWindow(popup: PopupWindow, anchor: View) {
        val parent = parentFragment
        if (parent is IHomeFragment && !parent.isArriveUnder()) {
            // wait for the list to reach its tab position before showing the popup
            anchor.postDelayed({ popup.showAsDropDown(anchor) }, 300L)
        } else {
            anchor.post { popup.showAsDropDown(anchor) }
        }
    }

    fun hideFilter() {
        // The popups are lazy and most are built with requireContext(), which throws once
        // detached, so this guard returns before any of them is touched. Reading isShowing below
        // otherwise creates all four.
        if (context == null || isDetached)
            return
        if (sortPopupWindow.isShowing) {
            sortPopupWindow.dismiss()
        }
        if (categoryPopupWindow.isShowing) {
            categoryPopupWindow.dismiss()
        }
        if (attributeFilterPopupWindow.isShowing) {
            attributeFilterPopupWindow.dismiss()
        }
        if (screenFilterPopupWindow.isShowing) {
            screenFilterPopupWindow.dismiss()
        }
    }

    fun isFilterShowing(): Boolean {
        // Returns false when there is no context or the fragment is detached, for the same reason
        // as hideFilter.
        return context != null && !isDetached && (sortPopupWindow.isShowing
                || categoryPopupWindow.isShowing
                || attributeFilterPopupWindow.isShowing
                || screenFilterPopupWindow.isShowing)
    }

    // =========================================  加载数据

    internal fun loadCoupons() {
        val sceneType = (if (isBeauty) SceneType.Beauty else SceneType.NoBeauty).type
        val req = AllCouponReq(sceneType = sceneType)
        // Coupons are limited to the single current mCategoryId.
        req.categoryIds = listOf(mCategoryId)
        // The first block runs on failure and hides the strip; the second passes the received list
        // to initCouponView.
        viewModel.getAllAvailableCoupons(req).observe(
            viewLifecycleOwner,
            safeResultObserver({
                binding.rvCoupon.gone()
            }, {
                initCouponView(it.data)
            })
        )
    }

    /**
     * A new layout manager and adapter are built on each call. Type 1 coupons read as min amount
     * and discount passed through sublitDemical, type 2 gets the service-fee text, and any other
     * type gets a generic label. Tapping any chip opens the sheet with the full list.
     */
    private fun initCouponView(coupons: List<CouponModel>?) {
        if (coupons != null && !coupons.isNullOrEmpty()) {
            binding.rvCoupon.visible()
            val rvCoupon = binding.rvCoupon
            rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context, RecyclerView.HORIZONTAL, false)
            val adapter = object : BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.view_coupon_item) {
                override fun convert(helper: BaseViewHolder, item: CouponModel) {
                    val tvCoupon = helper.getView<TextView>(R.id.tv_coupon)
                    tvCoupon.text = when (item.couponType) {
                        1 -> "满" + item.minAmount.toString().sublitDemical() + "抵" +
                                item.subtractAmount.toString().sublitDemical()
                        2 -> "免交易服务费"
                        else -> "优惠券"
                    }
                    tvCoupon.setOnClickListener { showCouponSheet(coupons) }
                }
            }
            rvCoupon.adapter = adapter
            // show at most 5 coupons inline, the rest via the "more" footer
            if (coupons.size > 5) {
                val moreView = View.inflate(requireActivity(), R.layout.view_coupon_item_more, null)
                moreView.setOnClickListener {
                    showCouponSheet(coupons)
                    trackCouponClick(it)
                }
                adapter.setFooterView(moreView, 0, 0)
                adapter.setNewData(coupons.subList(0, 5))
            } else {
                adapter.setNewData(coupons)
            }
            return
        }
        binding.rvCoupon.gone()
    }

    /**
     * Only couponType 1 and 2 reach the sheet, each in its own section with the service-fee
     * section added first; coupons of other types are left out.
     */
    private fun showCouponSheet(coupons: List<CouponModel>) {
        if (coupons.isEmpty())
            return
        val buyerCoupons = coupons.filter { it.couponType == 1 }
        val serviceFeeCoupons = coupons.filter { it.couponType == 2 }
        CouponListSheet(requireActivity())
            .addCouponList(
                "免交易服务费",
                serviceFeeCoupons.map { CouponItem.pauseBuyerModel(it, CouponItemType.BUYER_SERVICE_FEE) }
            )
            .addCouponList(
                "专享抵现红包",
                buyerCoupons.map { CouponItem.pauseBuyerModel(it, CouponItemType.BUYER) }
            )
            .show()
    }

    //加载新手热卖数据
    private fun loadNoviceHotProduct() {
        // Failures are ignored. A non-empty result is cached in noviceHotData so FILTER_CHANGED
        // reloads can re-add the header without a new request, then the header is added and a page
        // event is sent.
        viewModel.loadTopProducts().observe(
            viewLifecycleOwner, safeResultObserver({}, {
                if (!it.data.isNullOrEmpty()) {
                    val data = MNoviceHotSellData(it.data)
                    noviceHotData = data
                    adapterList.addHeader(data)
                    trackNoviceHotPage()
                }
            })
        )
    }

    /**
     * Replaces the whole filter state from a preset, clears the cached track names, mirrors the
     * choice into the popups and bar counts, then loads page 0 as FIRST_LOADED, which also reloads
     * coupons.
     */
    fun loadProductByPreset(preset: PresetFilterModel) {
        if (context == null || isDetached)
            return
        val cid = preset.categoryId
        val scid = preset.subCategoryId

        mPageIndex = 0
        mSortType = null
        // The subcategory wins over the category and 1 is the fallback. For example, cid 3 with
        // scid 7 gives 7, cid 3 with no scid gives 3, and neither gives 1.
        mCategoryId = scid ?: (cid ?: 1)
        mBrandIdList = preset.modelData.map { it.brandId }.toList()
        // Brand ids are taken one per modelData entry, while product ids are flattened across all
        // entries; this product count is what setCount shows on item 1.
        mProductIdList = preset.modelData.flatMap { it.productData }.map { it.id }.toList()
        mLevelNameList = preset.levelList.map { (it.name) }.toList()
        mQualityNameList = null

        mMaxPrice = null
        mMinPrice = null
        mPPNList = null
        mSaleTagList = null

        cleanTrackParameter()

        // set for category window
        categoryPopupWindow.clearSelect()
        if (null != cid) {
            categoryPopupWindow.setDefaultCategoryId(cid)
        }
        if (null != scid) {
            categoryPopupWindow.setDefaultSubCategoryId(scid)
        }
        preset.modelData.forEach {
            categoryPopupWindow.setDefaultProductIds(
                it.brandId,
                it.productData.map { p -> p.id }.toList()
            )
        }
        binding.filterStateBar.setCount(1, mProductIdList?.size ?: 0)

        // set for screen filter window
        if (!isBeauty && !preset.levelList.isNullOrEmpty()) {
            val props = preset.levelList.map { level ->
                level.id.toString()
            }.toList()
            screenFilterPopupWindow.defaultLevels = props

            binding.filterStateBar.setCount(3, props.size)
        }

        loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
    }

    /**
     * Sends the current filter fields and page index as one request. isLoading stays true until
     * the response, so the scroll listener cannot start a second page meanwhile.
     */
    fun loadProductList(loadingMethod: RecyclerDataLoadingMethod) {
        if (context == null || isDetached)
            return

        isLoading = true
        val req = ProductListReq(
            ApiConstant.getGameRoundDocument(isBeauty),
            mPageIndex,
            mPageSize,
            mSortType,
            mCategoryId,
            mBrandIdList,
            mProductIdList,
            mLevelNameList,
            mQualityNameList,
            mMaxPrice,
            mMinPrice,
            mPPNList,
            mSaleTagList
        )
        viewModel.loadProductList(req).observe(
            viewLifecycleOwner, safeResultObserver({ err ->
                isLoading = false
                // On failure an empty model goes through the normal path, so a fresh load shows
                // the no-data row, a LOAD_MORE marks the footer complete, and hasMoreData becomes
                // false.
                setProductList(
                    ProductListModel(emptyList(), false, "暂无数据"),
                    loadingMethod, binding.rvList, adapterList
                )
                handleError(err)
            }, {
                isLoading = false
                setProductList(it.data, loadingMethod, binding.rvList, adapterList)
                // hasProduct reflects only the page just received.
                hasProduct = it.data.goodsList.isNotEmpty()
                if (hasNoviceHot) {
                    // First and refresh loads fetch the novice header again, FILTER_CHANGED
                    // re-adds the cached one, and LOAD_MORE leaves the header alone.
                    when (loadingMethod) {
                        RecyclerDataLoadingMethod.FIRST_LOADED,
                        RecyclerDataLoadingMethod.REFRESH_LOADED,
                        -> {
                            loadNoviceHotProduct()
                        }
                        RecyclerDataLoadingMethod.FILTER_CHANGED -> {
                            noviceHotData?.let { data ->
                                adapterList.addHeader(data)
                            }
                        }
                        else -> {}
                    }
                }
            })
        )
        // Coupons load alongside the list, but only on first and refresh loads, not on filter
        // changes or paging.
        if (loadingMethod == RecyclerDataLoadingMethod.FIRST_LOADED || loadingMethod == RecyclerDataLoadingMethod.REFRESH_LOADED) {
            loadCoupons()
        }
    }

    //重置过滤器
    fun resetFilter() {
        if (context == null || isDetached)
            return

        noviceHotData = null

        resetSelected()
        screenViewModel.reset()
        attributeViewModel.reset()
        binding.filterStateBar.resetAllItem()
        categoryPopupWindow.reset()
        attributeFilterPopupWindow.clear()
        screenFilterPopupWindow.clear()
    }

    /**
     * Restores request defaults (page 0, category 1, everything else null); mBrandNameList and
     * mSearchHelperGoods are not touched.
     */
    private fun resetSelected() {
        mPageIndex = 0
        mSortType = null
        mCategoryId = 1
        mBrandIdList = null
        mProductIdList = null
        mLevelNameList = null
        mQualityNameList = null
        mMinPrice = null
        mMaxPrice = null
        mPPNList = null
        mSaleTagList = null
        cleanTrackParameter()
    }

    private val isEmptySelected: Boolean
        get() {
            return false
        }

    /**
     * A full page means more may follow. With mPageSize 20, a page of 20 sets hasMoreData and a
     * page of 12 clears it. If 40 items exist, pages 0 and 1 are full and page 2 returns empty,
     * which marks the footer complete. Fresh loads replace the rows and scroll to the top,
     * LOAD_MORE appends. Callers ignore the returned rows.
     */
    private fun setProductList(
        productList: ProductListModel,
        loadingMethod: RecyclerDataLoadingMethod,
        rvList: RecyclerView,
        adapterList: HomeFloatListAdapter
    ): List<RecyclerHomeData> {
        hasMoreData = productList.goodsList.size >= mPageSize
        val list = productList.goodsList.map { MFixedPriceItem(it) }
        val dataList = ArrayList<RecyclerHomeData>()
        when (loadingMethod) {
            RecyclerDataLoadingMethod.FIRST_LOADED,
            RecyclerDataLoadingMethod.REFRESH_LOADED,
            RecyclerDataLoadingMethod.FILTER_CHANGED,
            -> {
                when {
                    isEmptySelected && list.isEmpty() -> {
                        adapterList.footerStatus = FooterStatus.EMPTY
                        dataList.add(MFixedPriceNoData())
                    }
                    list.isEmpty() -> {
                        adapterList.footerStatus = FooterStatus.EMPTY
                        // The no-data row carries mSearchHelperGoods and the response's
                        // canSearchMore and showGrade flags.
                        dataList.add(
                            MFixedPriceNoData(
                                mSearchHelperGoods,
                                productList.canSearchMore,
                                productList.showGrade
                            )
                        )
                    }
                    else -> {
                        if (hasMoreData) {
                            adapterList.footerStatus = FooterStatus.LOADING
                        } else {
                            adapterList.footerStatus = FooterStatus.COMPLETE
                        }
                        dataList.addAll(list)
                    }
                }
                adapterList.refreshData(dataList)
                if (dataList.isNotEmpty()) {
                    // 过滤时页面列表滑动到顶部
                    rvList.scrollToPosition(0)
                }
            }
            RecyclerDataLoadingMethod.LOAD_MORE -> {
                // An empty extra page only updates the footer; no rows are inserted.
                if (list.isEmpty()) {
                    adapterList.footerStatus = FooterStatus.COMPLETE
                    adapterList.refreshDataFooterView()
                } else {
                    if (hasMoreData) {
                        adapterList.footerStatus = FooterStatus.LOADING
                    } else {
                        adapterList.footerStatus = FooterStatus.COMPLETE
                    }
                    adapterList.refreshDataFooterView()
                    dataList.addAll(list)
                    adapterList.refreshDataInsertedList(dataList)
                }
            }
            else -> {}
        }
        return dataList
    }

    /**
     * Only the binding is dropped; the lazy adapter, popups and filter fields stay with the
     * fragment for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 加载更多监听
     */
    inner class ListScrollListener : RecyclerView.OnScrollListener() {
        /**
         * The next page loads only when not scrolling up, no request is running, more data is
         * expected and the list has items. itemCount < lastPosition + 2 means the last item is
         * visible: with 21 items, last visible 20 passes and 19 does not.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = layoutManager.itemCount
            if (dy >= 0 && !isLoading && hasMoreData && itemCount > 0) {
                // load the next page once the last item becomes visible
                if (itemCount < lastPosition + 2) {
                    // The page index is advanced before the request, so loadProductList sends the
                    // new page.
                    mPageIndex++
                    loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
                }
            }
        }
    }

    /**
     * Page size of each request and also the threshold for hasMoreData in setProductList.
     */
    private var mPageSize: Int = 20
    private var hasMoreData: Boolean = false
    private var hasProduct: Boolean = false
    /**
     * Cached novice header, filled by loadNoviceHotProduct and cleared by resetFilter.
     */
    private var noviceHotData: MNoviceHotSellData? = null


    /**
     * These filter fields are not private, so other classes can set them. loadProductList copies
     * all of them, except mBrandNameList, into each request.
     */
    internal var mCategoryId = 1
    var mSortType: Int? = null
    var mMinPrice: Int? = null
    var mMaxPrice: Int? = null
    var mPPNList: List<PPnModel>? = null
    var mLevelNameList: List<String>? = null
    var mQualityNameList: List<String>? = null
    var mSaleTagList: List<SaleCodeTag>? = null
    var mProductIdList: List<Int>? = null
    var mBrandIdList: List<Int>? = null
    var mBrandNameList: List<String>? = null
    private var mPageIndex: Int = 0
    var mSearchHelperGoods: SearchHelperGoods? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null

    /*
        日志埋点
     */

    private var trackProductNames: List<String>? = null
    /**
     * The last confirmed values per filter, kept so that each confirm event re-sends all three
     * kinds.
     */
    private var trackProperties: List<Pair<String, String>>? = null
    private var trackInspection: List<Pair<String, String>>? = null

    /**
     * Called on preset loads and resets so old names are not sent with the new filter state.
     */
    private fun cleanTrackParameter() {
        trackProductNames = null
        trackProperties = null
        trackInspection = null
    }

    /**
     * Sort confirms send only the beauty params and the sort name, and leave the cached track
     * values unchanged.
     */
    internal fun trackSortConfirmClick(v: View, sortNameFilter: String) {
        val screenName = requireActivity().javaClass.canonicalName!!
        val params = SensorSet.getBeautyParams(isBeauty)
        SensorsDataTrackUtils2.trackCustomDefinedClick(v, screenName, arrayOf<Pair<String, Any?>>(*params), sortNameFilter)
    }

    internal fun trackCategoryConfirmClick(v: View, categoryNames: List<String>?) {
        if (categoryNames != null) {
            trackFilterConfirmClick(v, "品类型号", trackProductNames = categoryNames)
        }
    }

    internal fun trackAttributeConfirmClick(
        v: View,
        attributeNames: List<Pair<String, String>>?
    ) {
        if (attributeNames != null) {
            trackFilterConfirmClick(v, "属性", trackProperties = attributeNames)
        }
    }

    internal fun trackScreenConfirmClick(v: View, screenNames: List<Pair<String, String>>?) {
        if (screenNames != null) {
            trackFilterConfirmClick(v, "筛选", trackInspection = screenNames)
        }
    }

    /**
     * The defaults are the cached values, so a caller that passes one kind updates that kind and
     * re-sends the others. For example, after an attribute confirm with [("k","v")], a category
     * confirm with ["A"] sends product_name "A" and product_properties "k:v".
     */
    private fun trackFilterConfirmClick(
        v: View,
        filterName: String,
        trackProductNames: List<String>? = this.trackProductNames,
        trackProperties: List<Pair<String, String>>? = this.trackProperties,
        trackInspection: List<Pair<String, String>>? = this.trackInspection,
    ) {
        val list = arrayListOf<Pair<String, String>>("filter_type" to filterName)
        if (trackProductNames != null) {
            list.add("product_name" to trackProductNames.joinToString())
            this.trackProductNames = trackProductNames
        }
        if (trackProperties != null) {
            list.add("product_properties" to trackProperties.joinToString { "${it.first}:${it.second}" })
            this.trackProperties = trackProperties
        }
        if (trackInspection != null) {
            list.add("inspection_properties" to trackInspection.joinToString { "${it.first}:${it.second}" })
            this.trackInspection = trackInspection
        }
        list.addAll(SensorSet.getBeautyParams(isBeauty))
        val screenName = requireActivity().javaClass.canonicalName!!
        // The track list is copied into a Pair array to match the parameter type.
        SensorsDataTrackUtils2.trackCustomDefinedClick(v, screenName, arrayOf<Pair<String, Any?>>(*list.toTypedArray()), "点击确认")
    }

    private fun trackFilterBarItemClick(v: View, position: Int) {
        // Positions follow the addItem order in initFilter; any other position gets the generic
        // filter label.
        val compName = when (position) {
            0 -> "点击排序"
            1 -> "点击品类型号"
            2 -> "点击属性"
            3 -> "点击筛选"
            else -> "筛选"
        }
        val screenName = requireActivity().javaClass.canonicalName!!
        val params = SensorSet.getBeautyParams(isBeauty)
        SensorsDataTrackUtils2.trackCustomDefinedClick(v, screenName, arrayOf<Pair<String, Any?>>(*params), compName)
    }

    private fun trackNoviceHotPage() {
        val screenName = requireActivity().javaClass.canonicalName!!
        // This page event uses the novice hot params instead of the beauty params.
        val params = SensorSet.getNoviceHotParams()
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenName, *params)
    }

    internal fun trackBuyClick(v: View) {
        val screenName = requireActivity().javaClass.canonicalName!!
        val params = SensorSet.getBeautyParams(isBeauty)
        SensorsDataTrackUtils2.trackCustomDefinedClick(v, screenName, arrayOf<Pair<String, Any?>>(*params), "点击购买")
    }

    private fun trackCouponClick(v: View) {
        val screenName = requireActivity().javaClass.canonicalName!!
        val params = SensorSet.getBeautyParams(isBeauty)
        SensorsDataTrackUtils2.trackCustomDefinedClick(v, screenName, arrayOf<Pair<String, Any?>>(*params), "查看更多优惠券")
    }

    /**
     * Restarts at page 0 as FILTER_CHANGED, so coupons are not reloaded and a cached novice header
     * is re-added.
     */
    fun onFilterChanged() {
        mPageIndex = 0
        loadProductList(RecyclerDataLoadingMethod.FILTER_CHANGED)
    }

    internal fun floatFilterBar(float: Boolean) {
        (parentFragment as? RecyclerHomeFragmentV2)?.getFloatLayout()?.let {
            if (float)
                FloatViewUtils.floatView(binding.flFilterState, it)
            else FloatViewUtils.sinkView(binding.flFilterState, it)
        }
    }

    fun scrollToTop() {
        // long lists jump to the top first instead of smooth scrolling all the way
        if (adapterList.itemCount > 50) {
            binding.rvList.scrollToPosition(0)
        }
        smoothScroller?.targetPosition = 0
        binding.rvList.layoutManager?.startSmoothScroll(smoothScroller)
    }

    internal fun checkProductBid(id: String, callback: () -> Unit) {
        // Returns silently when requireOptActivity gives null. The observer is bound to the
        // fragment rather than its view, and the callback runs only on success, while failures go
        // to handleError.
        val act = requireOptActivity() ?: return
        showProgressLoading()
        viewModel.checkProductBid(id, isBeauty).observe(
            this, safeResultObserver({
                handleError(it)
            }, {
                callback()
            })
        )
    }


    // ========================  过滤栏3 属性

    internal val attributeFilterPopupWindow by lazy {
        // The attribute and screen popups are separate AdvancedFilterPopupWindow instances. Both
        // call requireContext on first access, so they must first be read while the fragment is
        // attached.
        AdvancedFilterPopupWindow(requireContext())
    }

    // ========================  过滤栏4 筛选

    internal val screenFilterPopupWindow by lazy {
        AdvancedFilterPopupWindow(requireContext())
    }

    // ======================== 过滤栏2 品类型号

    internal val categoryPopupWindow by lazy {
        // The category popup wraps a HomeCategoryFilterView built with isBeauty and this fragment.
        CategoryFilterPopupWindow(HomeCategoryFilterView(isBeauty, this))
    }

    internal val sortPopupWindow by lazy {
        // Starts without data; initFilter requests sort types only while its data is empty.
        StatusFilterPopupWindow(requireContext())
    }


}
