/*
 * Shows a paged list of fixed-price supply products that can be filtered by category and by city,
 * with pull-to-refresh and load-more. Each load builds a request from the filter lists and the
 * load-more helper's page index, then setProductList either replaces the adapter's list or appends
 * to it, depending on the loading method. The category and city popups write the filter lists,
 * reset the page to 1 and reload. A buy tap asks the view model to check pending counts, and
 * showSupplyEvent, collected in onViewCreated, turns the answer into either a dialog or an order
 * deep link. mRootBinding must exist (onCreateView) before anything else touches views or the
 * helper.
 */
package com.qualador.opt.afl.supply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.afl.AflHomeViewModel
import com.qualador.opt.afl.adapter.AFLSupplyListAdapter
import com.qualador.opt.afl.filter.category.AFLSupplyCategoryFilterView
import com.qualador.opt.afl.filter.city.AflSelectCityViewModel
import com.qualador.opt.afl.model.AflHomePHTProductReq
import com.qualador.opt.afl.model.AflOncePriceProductItem
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.afl.recyvler.AFLRecyclerLoadMoreHelper
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.databinding.FragmentAflSupplyBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.user.OptUserService

class AFLSupplyFragment : BaseFragment() {

    private var paramType: String? = null

    /**
     * Assigned again on each onCreateView, and reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootBinding: FragmentAflSupplyBinding

    /**
     * Scoped to the fragment rather than its view, so it outlives view recreation, as does the
     * adapter below.
     */
    private val mSupplyViewModel: AflHomeViewModel by lazy {
        ViewModelProvider(this)[AflHomeViewModel::class.java]
    }

    private val onceCategoryPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(
            AFLSupplyCategoryFilterView(this)
        )
    }

    /**
     * City codes of the last city pick, sent as they are in every request; null until a pick is
     * made and emptied in place by clearFilter.
     */
    private var mOnceCityCodeList: MutableList<String>? = null
    /**
     * Numeric ids of the picked categories; an id that does not parse as an Int becomes -1.
     */
    private var mOnceProductIdList: MutableList<Int>? = null
    private var mOnceProductNameList: MutableList<String>? = null

    private val aflCityFilterPopupWindow: LevelFilterPopupWindow by lazy {
        // requireContext throws if this is first read while the fragment is not attached, so first
        // access must come from a tap handler or later.
        LevelFilterPopupWindow(requireContext())
    }

    private val cityViewModel: AflSelectCityViewModel by lazy {
        ViewModelProvider(this)[AflSelectCityViewModel::class.java]
    }

    /**
     * Records which binding the cached helper was built on, so the getter can tell when the view
     * has been recreated.
     */
    private var loadMoreHelperBinding: FragmentAflSupplyBinding? = null
    private var loadMoreHelperInstance: AFLRecyclerLoadMoreHelper? = null

    /**
     * Reads mRootBinding on each access and is built again when the binding has changed.
     */
    private val loadMoreHelper: AFLRecyclerLoadMoreHelper
        get() {
            val current = loadMoreHelperInstance
            // Compares by identity: after a view is recreated mRootBinding is a new object, so a
            // fresh helper is wired to the new RecyclerView and SwipeRefreshLayout, and any page
            // state held by the old helper is not carried over.
            if (current != null && loadMoreHelperBinding === mRootBinding) return current
            return createLoadMoreHelper().also {
                loadMoreHelperInstance = it
                loadMoreHelperBinding = mRootBinding
            }
        }

    private fun createLoadMoreHelper(): AFLRecyclerLoadMoreHelper {
        // Pull-to-refresh goes to refreshSupplyPageData and reaching the list end goes to
        // loadProductList with LOAD_MORE, so both paths share the same request building.
        return AFLRecyclerLoadMoreHelper(mRootBinding.pRecycler, mRootBinding.pSwipeRefresh, object : AFLRecyclerLoadMoreHelper.Listener {
            override fun onRefreshListener(isFilterReset: Boolean) {
                refreshSupplyPageData(isFilterReset)
            }

            override fun onStartLoadMore() {
                loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
            }
        })
    }

    /**
     * onCreateView attaches it, with the layout manager, to each new RecyclerView.
     */
    private val mSupplyAdapter: AFLSupplyListAdapter by lazy {
        val adapter = AFLSupplyListAdapter()
        // Item taps open the detail deep link; buy taps only start a pending-count check whose
        // result arrives later through showSupplyEvent.
        adapter.mClickListener = object : AFLSupplyListAdapter.OnItemClickListener {
            override fun onItemClick(item: AflOnceProductResp, position: Int) {
                // The merchant id is read at tap time, not cached, so it follows the current user
                // service value.
                val merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId()
                val url = "phtapp://reactnative?" +
                        "component=doraemon&" +
                        "goodsNo=${item.code}&" +
                        "page=NewClassificationFixedPriceDetail&" +
                        "merchantId=$merchantId&" +
                        "FixedPriceType=2&position=${position}&session_type=2"
                // If asUri returns null the tap does nothing.
                url.asUri()?.launch()
            }

            override fun onBuyClick(item: AflOnceProductResp, position: Int) {
                mSupplyViewModel.checkPendingCount(item.code,ServiceManager.getService(OptUserService::class.java).getMerchantId(), position)
            }

            // Retries with the helper's current page index, so the page that failed is requested
            // again.
            override fun onLoadFailed(view: View) {
                loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
            }
        }

        adapter
    }

    companion object {
        // 定义一个名为ARG_PARAM1的常量，用于存储传递参数的键值
        private const val ARG_PARAM1 = "param_type"

        // 使用@JvmStatic注解，使得该方法可以在Java代码中直接调用
        @JvmStatic
        fun newInstance(param1: String) =
            AFLSupplyFragment().apply {
                // Stored in arguments so the value survives fragment recreation; onCreate reads it
                // back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Bar index 0 is the category item and 1 the city item, in the order initFilterItems adds
     * them. The filter lists are cleared in place, so a list that is null stays null.
     * refreshSupplyPageData calls this before loading, so the refresh request carries no filters.
     */
    private fun clearFilter() {
        mRootBinding.pFilterStateBar.setCount(0, 0)
        mRootBinding.pFilterStateBar.setCount(1, 0)
        onceCategoryPopupWindow.clearSelect()
        onceCategoryPopupWindow.commitData()
        aflCityFilterPopupWindow.cleanSelectedByUser()
        mOnceCityCodeList?.clear()
        mOnceProductIdList?.clear()
    }

    private fun doFilterChanged() {
        // The page goes back to 1 before loading, so filtered results start at the first page, and
        // FILTER_CHANGED makes setProductList replace rather than append.
        loadMoreHelper.pageIndex = 1

        loadProductList(RecyclerDataLoadingMethod.FILTER_CHANGED)
    }

    private fun getAflCityList(callback: (List<LevelData>) -> Unit) {
        // Observed with viewLifecycleOwner, so the callback stops once the view is destroyed.
        cityViewModel.getAflCityList(1).observe(viewLifecycleOwner, safeResultObserver { result ->
            val list = arrayListOf<LevelData>()
            // A synthetic entry with id "-1" is put first, ahead of the fetched cities.
            list.add(object : LevelData() {
                override val id: String
                    get() = "-1"
                override val name: String
                    get() = "全部"
            })
            list.addAll(result.data)
            callback.invoke(list)
        })
    }


    private fun initFilterItems() {
        val bar: FilterGroupStateBar = mRootBinding.pFilterStateBar
        run {
            // Runs on every toggle of the item. An uncheck while the popup is showing just
            // dismisses it, and a check collapses the app bar first. Both listeners are set again
            // on each tap, replacing the previous ones.
            bar.addItem("品类") { index, isChecked ->
                if (!isChecked && onceCategoryPopupWindow.isShowing) {
                    onceCategoryPopupWindow.dismiss()
                    return@addItem
                }

                if (isChecked) {
                    mRootBinding.appBar.setExpanded(false)
                }

                val popupWindow: PopupWindow = onceCategoryPopupWindow

                onceCategoryPopupWindow.setOnPickDataListener { selectedProduct ->
                    if (selectedProduct == null || selectedProduct.isNullOrEmpty()){
                        mOnceProductIdList = null
                        mOnceProductNameList = null
                        doFilterChanged()
                        bar.setCount(index, 0)
                    }else{
                        // Ids skip "total" and group entries, but names keep every entry. For a
                        // pick of [total, group, "12", "x"], the ids are [12, -1], the bar count
                        // is 2, and the names hold all four.
                        selectedProduct.filter { !it.isTotal() && !it.isGroup() }
                            .map { it.id.toIntOrNull() ?: -1 }.also {
                                mOnceProductIdList = it.toMutableList()
                            }
                        selectedProduct.map { it.name.toString() }.also {
                            mOnceProductNameList = it.toMutableList()
                        }
                        doFilterChanged()
                        bar.setCount(index, mOnceProductIdList?.size ?: 0)
                        SensorsDataTrackUtils2.trackCustomDefinedClick(mRootBinding.pFilterStateBar, "优先供货页", arrayOf("categoryList" to mOnceProductIdList.toString()), clickName = "点击品类筛选框确认按钮")
                    }
                }
                // Unchecking the item on dismiss makes the next tap count as an open again.
                popupWindow.setOnDismissListener {
                    bar.setState(index, false)
                }
                SensorsDataTrackUtils2.trackCustomDefinedClick(mRootBinding.pFilterStateBar, "优先供货页", arrayOf(), clickName = "点击品类按钮")
                showFilterPopupWindow(popupWindow, bar)
            }
        }

        run {
            bar.addItem("城市") { index, isChecked ->
                if (!isChecked && aflCityFilterPopupWindow.isShowing) {
                    aflCityFilterPopupWindow.dismiss()
                    return@addItem
                }

                if (isChecked) {
                    mRootBinding.appBar.setExpanded(false)
                }

                // Cities are fetched only while the popup holds no data. The fetch is
                // asynchronous, so the popup may be shown before setData fills it.
                if (aflCityFilterPopupWindow.data.isNullOrEmpty()) {
                    getAflCityList {
                        aflCityFilterPopupWindow.setData(it)
                    }
                }

                val popupWindow: PopupWindow = aflCityFilterPopupWindow

                // Defaults are cleared and the item unchecked first. A null selection sets
                // mOnceCityCodeList to null, giving a count of 0, while "total" entries are
                // dropped from the codes.
                aflCityFilterPopupWindow.setOnPickCallBack2 { level1, selectedData ->

                    //清空选择
                    aflCityFilterPopupWindow.setDefaultMarketId(null)
                    aflCityFilterPopupWindow.setDefaultId(null)
                    bar.setState(index, false)

                    mOnceCityCodeList = selectedData?.filter { !it.isTotal }?.map { it.id.toString() }?.toMutableList()
                    doFilterChanged()
                    bar.setCount(index, mOnceCityCodeList?.size ?: 0)
                    SensorsDataTrackUtils2.trackCustomDefinedClick(mRootBinding.pFilterStateBar, "优先供货页", arrayOf("cityList" to mOnceCityCodeList.toString()), clickName = "点击城市筛选框确认按钮")
                }
                aflCityFilterPopupWindow.setonDismissListener {
                    bar.setState(index, false)
                }
                SensorsDataTrackUtils2.trackCustomDefinedClick(mRootBinding.pFilterStateBar, "优先供货页", arrayOf(), clickName = "点击城市按钮")
                showFilterPopupWindow(popupWindow, bar)
            }
        }
    }

    /**
     * Both app bar offset changes and list scrolling re-evaluate whether pull-to-refresh may
     * start.
     */
    private fun initPageView() {
        // 添加监听器监听AppBar的偏移量变化
        mRootBinding.appBar.addOnOffsetChangedListener { _, _ ->
            updateSwipeRefreshState()
        }

        mRootBinding.pRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateSwipeRefreshState()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateSwipeRefreshState()
            }
        })
    }

    /**
     * 加载一口价商品数据
     */
    private fun loadProductList(method: RecyclerDataLoadingMethod) {
        // Callbacks can arrive after detach, and viewLifecycleOwner below would throw once the
        // view is gone.
        if (context == null || isDetached) return

        // Built from the current filter lists and the helper's page index and size, so callers
        // must update those before calling.
        val request = AflHomePHTProductReq(
            mOnceCityCodeList,
            loadMoreHelper.pageIndex,
            loadMoreHelper.pageSize,
            mOnceProductIdList,
            1
        )

        mSupplyViewModel.loadOnceProductList(request).observe(
            viewLifecycleOwner,
            safeResultObserver({ error ->
                // The shown list stays; a failed page is requested again on the next scroll.
                loadMoreHelper.loadFailed()
                if (error.msg.isNotEmpty()){
                    ToastUtils.showToast(error.msg)
                }
            }, { response ->
                val products = response.data
                // The helper learns the returned count before the adapter is changed.
                loadMoreHelper.loadCompleted(products.size)
                setProductList(products, method, mRootBinding.pRecycler, mSupplyAdapter)
            })
        )
    }

    /**
     * 刷新页面数据
     */
    private fun refreshSupplyPageData(isFilterReset: Boolean) {
        if (isFilterReset) {
            clearFilter()
        }

        // 加载商品数据
        loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
    }

    /**
     * 设置商品列表数据
     */
    private fun setProductList(
        products: List<AflOnceProductResp>,
        method: RecyclerDataLoadingMethod,
        recyclerView: RecyclerView,
        adapter: AFLSupplyListAdapter
    ): MutableList<RecyclerHomeData> {
        // 检查是否还有更多数据需要加载
        val hasMoreProducts = products.size >= loadMoreHelper.pageSize
        val newProducts = products.map { AflOncePriceProductItem(it) }
        // 将新获取的产品添加到列表中
        val list = mutableListOf<RecyclerHomeData>()
        when (method) {
            // These three methods replace the whole list. No products shows a single
            // MFixedPriceNoData row with the EMPTY footer, and any non-empty result jumps back to
            // the top.
            RecyclerDataLoadingMethod.FIRST_LOADED, RecyclerDataLoadingMethod.REFRESH_LOADED, RecyclerDataLoadingMethod.FILTER_CHANGED -> {
                if (newProducts.isEmpty()) {
                    adapter.footerStatus = FooterStatus.EMPTY
                    list.add(MFixedPriceNoData())
                } else {
                    if (hasMoreProducts) {
                        adapter.footerStatus = FooterStatus.LOADING
                    } else {
                        adapter.footerStatus = FooterStatus.COMPLETE
                    }
                    list.addAll(newProducts)
                }
                adapter.refreshData(list)
                if (list.isNotEmpty()) {
                    recyclerView.scrollToPosition(0)
                }

            }
            // Appends to the existing rows. An empty page only switches the footer to COMPLETE and
            // returns without inserting.
            RecyclerDataLoadingMethod.LOAD_MORE -> {
                if (newProducts.isEmpty() ) {
                    adapter.footerStatus = FooterStatus.COMPLETE
                    adapter.refreshDataFooterView()
                    return list
                }

                if (hasMoreProducts) {
                    adapter.footerStatus = FooterStatus.LOADING
                } else {
                    adapter.footerStatus = FooterStatus.COMPLETE
                }
                adapter.refreshDataFooterView()
                list.addAll(newProducts)
                adapter.refreshDataInsertedList(list)

            }
        }

        return list
    }


    /**
     * SwipeRefreshLayout状态处理逻辑
     */
    private fun updateSwipeRefreshState() {
        // Pull-to-refresh is enabled only while the app bar sits at y 0 and the list cannot scroll
        // further up, which stops it from taking gestures meant to scroll back.
        mRootBinding.pSwipeRefresh.isEnabled = mRootBinding.appBar.y == 0f && !mRootBinding.pRecycler.canScrollVertically(-1)
    }

    /**
     * Runs after onCreateView, so the binding exists. Listeners and filter items are set up before
     * the first load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPageView()
        initFilterItems()
        loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramType = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding here makes the loadMoreHelper getter build a new helper on its next read.
        mRootBinding = FragmentAflSupplyBinding.inflate(inflater, container, false)
        mRootBinding.pRecycler.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The same adapter instance is attached to each new RecyclerView, so its rows survive view
        // recreation.
        mRootBinding.pRecycler.adapter = mSupplyAdapter
        return mRootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects only while the fragment is started, so results of buy checks arriving while
        // stopped are handled once it starts again.
        lifecycleScope.launchWhenStarted {
            mSupplyViewModel.showSupplyEvent.collect {
                // A positive pending count blocks the order and shows a dialog instead; otherwise
                // the confirm-order deep link is built from the event's code, merchant id and
                // position.
                if (it.pendingCount > 0) {
                    showCancelPayJumpDialog()
                } else{
                    val url = "phtapp://reactnative?" +
                            "component=doraemon&" +
                            "goodsNo=${it.orderCode}&" +
                            "page=NewClassificationFixedConfirmOrder&" +
                            "merchantId=${it.merchantId}&" +
                            "FixedPriceType=2&position=${it.pos}&session_type=2"
                    url.asUri()?.launch()
                }
            }
        }
    }

    private fun showCancelPayJumpDialog() {

        // When the fragment has no activity, nothing is shown.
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

    private fun showFilterPopupWindow(popupWindow: PopupWindow, bar: View) {
        // The popup opens 300 ms after the tap, anchored below the filter bar, after the app bar
        // collapse started in the same tap.
        bar.postDelayed({
            popupWindow.showAsDropDown(bar)
        }, 300)
    }

}
