/*
 * Runs a home screen made of a collapsing app bar header, a two-page ViewPager of product-list
 * child fragments, and a filter bar with category and city pop-ups. Loading runs as a chain:
 * loadData calls loadDataHome, which posts a product load to the second page and then calls
 * loadDataBanner. A successful banner result triggers loadDataZone, which filters zone data by
 * viewType and refreshes the header list. Filter choices are kept in two sets of list fields, one
 * per page, and onFilterChanged pushes the set that matches viewType to the matching child
 * fragment. App bar offsets drive the title fade, the status bar mode, the top bar transitions and
 * isArriveFixed. The binding exists from onCreateView, initView runs in onViewCreated, and the
 * first load runs in onActivityCreated.
 */
package com.qualador.opt.afl

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.afl.adapter.AFLHomeFloatHeadAdapter
import com.qualador.opt.afl.adapter.OncePriceAdapter
import com.qualador.opt.afl.filter.category.AflOncePriceCategoryFilterView
import com.qualador.opt.afl.filter.city.AflSelectCityViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.databinding.FragmentHomeAflBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.page.HomeArriveListener
import com.qualador.opt.optpublic.home.main.recyclerhome.page.IHomeFragment
import com.qualador.opt.optpublic.home.main.recyclerhome.view.CustomClassicsHeader
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.GrayUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import kotlin.math.abs

class AflHomeFragment : BaseFragment(), IHomeFragment {

    /**
     * Scoped to this fragment; it supplies the header data list to adapterHead and maps the banner
     * and zone responses into it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AflHomeViewModel::class.java)
    }

    /**
     * Main-thread handler; the child product loads are posted to it so they run as a later
     * message, after the current page switch has been handled.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Set by the first countdown-end callback so that only the first one triggers a reload; later
     * callbacks see true and do nothing.
     */
    internal var isCountDownEnd: Boolean = false
    private var oncePriceFragmentList: MutableList<BaseFragment>? = null
    private var oncePriceFragment: OncePriceFragment? = null
    private var aflOncePriceFragment: AflOncePriceFragment? = null

    /**
     * The first access to this property also configures rvHead (cache size, layout manager, scroll
     * listener). In this class that first access is refreshData in loadDataZone, so rvHead is not
     * set up until a zone load succeeds.
     */
    private val adapterHead: AFLHomeFloatHeadAdapter by lazy {
        val mAdapter = AFLHomeFloatHeadAdapter(this, viewModel.getDataHead())
        binding.rvHead.setItemViewCacheSize(20)
        binding.rvHead.adapter = mAdapter
        val linearLayoutManager = FixLinearLayoutManager(context)
        binding.rvHead.layoutManager = linearLayoutManager
        binding.rvHead.addOnScrollListener(ToolBarScrollListener())
        mAdapter.mClickListener = object :
            AFLHomeFloatHeadAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: String) {
            }

            // Reloads only when the fragment is resumed; loadDataHome(false) also drops all filter
            // selections.
            override fun countDownEnd() {
                if (!isCountDownEnd) {
                    isCountDownEnd = true
                    if (isResumed) {
                        loadDataHome(false)
                    }
                }
            }
        }
        mAdapter
    }

    /**
     * Last expanded state requested through setExpanded.
     */
    private var isExpanded: Boolean = true
    /**
     * True only while the app bar is fully collapsed (offset at totalScrollRange); isArriveUnder
     * and showFilterPopupWindow read it.
     */
    private var isArriveFixed: Boolean = false
    private var isShowTopBar: Boolean = false
    /**
     * Last status bar mode applied by setStatusBar; onResume and onHiddenChanged reapply it, and
     * setStatusBar compares against it to skip repeat calls.
     */
    private var statusBarLightMode = false
    /**
     * Category pop-up, reached only when viewType is not 1 or 3.
     */
    private val onceCategoryPopupWindow by lazy {
        CategoryFilterPopupWindow(AflOncePriceCategoryFilterView(this))
    }
    /**
     * City pop-up for viewType 1 or 3; its picks go to mCityCodeList. It is filled from
     * getCityList the first time it opens with no data.
     */
    internal val cityFilterPopupWindow by lazy {
        LevelFilterPopupWindow(requireContext())
    }
    /**
     * City pop-up for the other page; its picks go to mOnceCityCodeList, with data from
     * getAflCityList.
     */
    internal val aflCityFilterPopupWindow by lazy {
        LevelFilterPopupWindow(requireContext())
    }
    private val cityViewModel by lazy {
        ViewModelProvider(this).get(AflSelectCityViewModel::class.java)
    }

    /**
     * Two filter sets: the plain-named lists feed oncePriceFragment, and the "Once" lists feed
     * aflOncePriceFragment, as chosen in onFilterChanged.
     */
    internal var mCityCodeList: MutableList<String>? = null
    internal var mOnceCityCodeList: MutableList<String>? = null
    private var mProductNameList: MutableList<String>? = null
    private var mBrandNameList: MutableList<String>? = null

    internal var mOnceProductNameList: List<String>? = null
    private var mBrandIdList: MutableList<Int>? = null
    private var mProductIdList: MutableList<Int>? = null

    internal var mOnceProductIdList: MutableList<Int>? = null


    /**
     * Last absolute app bar offset handled, so that repeated offsets return early in
     * AppBarScrollListener.
     */
    private var lastOffsetValue: Int = 0
    /**
     * Threshold for the status bar bands in AppBarScrollListener, computed by
     * ToolBarScrollListener; it stays 0 until the header list scrolls.
     */
    private var currentTotalScrollRang: Int = 0

    private var mOncePriceAdapter: OncePriceAdapter? = null

    internal var viewType: Int = 0    // 1、3 对应 oncePriceFragment，其余对应 aflOncePriceFragment
    /**
     * Notified when the top bar switches state in setShowTopBar.
     */
    private var homeArriveListener: HomeArriveListener? = null



    /**
     * Resets the counters of filter items 0 and 1 (category and city, in the order initFilter adds
     * them), clears both city pop-ups and commits an empty category selection. The lists are
     * cleared in place, and a null list is skipped. Pull-to-refresh and page switches call this
     * before pushing filters again.
     */
    private fun clearStatueBar(){
        binding.filterStateBar.setCount(0, 0)
        binding.filterStateBar.setCount(1, 0)
        cityFilterPopupWindow.cleanSelectedByUser()
        aflCityFilterPopupWindow.cleanSelectedByUser()
        onceCategoryPopupWindow.clearSelect()
        onceCategoryPopupWindow.commitData()
        mProductIdList?.clear()
        mCityCodeList?.clear()
        mOnceCityCodeList?.clear()
        mOnceProductIdList?.clear()
    }


    companion object {

        fun newInstance() = AflHomeFragment()

    }


    /**
     * The title starts fully transparent so AppBarScrollListener can fade it in; on API 23 and up
     * its top padding becomes the status bar height.
     */
    private fun configToolbar() {
        binding.aflTitle.alpha = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.aflTitle.setPadding(
                binding.aflTitle.paddingLeft,
                ScreenUtils.getStatusBarHeight(),
                binding.aflTitle.paddingRight,
                binding.aflTitle.paddingBottom
            )
        }
    }

    /**
     * Puts a synthetic entry with id "-1" ahead of the server's city list before handing it to the
     * callback. The pick callbacks later drop entries whose isTotal is set.
     */
    private fun getAflCityList(callback: ((List<LevelData>) -> Unit)) {
        cityViewModel.getAflCityList().observe(viewLifecycleOwner, safeResultObserver {
            val cityData = mutableListOf<LevelData>()
            cityData.add(object : LevelData() {
                override val id: String get() {
                    return "-1"
                }

                override val name: String get() {
                    return "全部"
                }
            })
            cityData.addAll(it.data)
            callback.invoke(cityData)
        })
    }

    /**
     * Same as getAflCityList, but reads the city list used by the pop-up for viewType 1 and 3.
     */
    private fun getCityList(callback: ((List<LevelData>) -> Unit)) {
        cityViewModel.getCityList().observe(viewLifecycleOwner, safeResultObserver {
            val cityData = mutableListOf<LevelData>()
            cityData.add(object : LevelData() {
                override val id: String get() {
                    return "-1"
                }

                override val name: String get() {
                    return "全部"
                }
            })
            cityData.addAll(it.data)
            callback.invoke(cityData)
        })
    }

    /**
     * Item indexes follow the order of the addItem calls: 0 is category and 1 is city, matching
     * the setCount calls in clearStatueBar.
     */
    private fun initFilter() {
        binding.filterStateBar.apply {

            addItem("品类") { index, isSelected ->
                if (!isSelected) return@addItem
                // Category filtering applies only to the second page; on viewType 1 or 3 selecting
                // the item opens nothing.
                if(viewType == 1 || viewType == 3){
                    return@addItem
                }

                    // An empty or null pick clears the category lists and sets the counter to 0.
                    // Otherwise only leaf entries (not isTotal and not isGroup) become ids, with
                    // -1 for any id that isn't numeric: leaves "12" and "x" give [12, -1] and a
                    // count of 2. The names still come from every picked entry, groups included.
                    onceCategoryPopupWindow.setOnPickDataListener { data ->
                        if (data.isNullOrEmpty()) {
                            mOnceProductIdList = null
                            mOnceProductNameList = null
                            onFilterChanged()
                            setCount(index, 0)
                        } else {
                            val finalResult = data.filter { !it.isTotal && !it.isGroup }
                            mOnceProductIdList = finalResult.map { it.id.toIntOrNull() ?: -1 }.toMutableList()
                            mOnceProductNameList = data.map { it.name.toString() }
                            onFilterChanged()
                            setCount(index, finalResult.size)
                        }
                    }

                    // On dismiss the item is deselected and a confirm event is tracked with the
                    // current id list.
                    onceCategoryPopupWindow.setOnDismissListener {
                        setState(index, false)
                        SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice,"AFLHomePage", arrayOf("session_type" to viewType.toString(), "categoryList" to mOnceProductIdList.toString()),"home_click_category_affirm")

                    }
                    SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice, "AFLHomePage", arrayOf("session_type" to viewType.toString() ), "home_click_category")
                    // Shown only after the listeners are attached, so this opening uses the
                    // handlers set here.
                    showFilterPopupWindow(onceCategoryPopupWindow, this)

            }


            addItem("城市") { index, isSelected ->
                if (!isSelected) {
                    if (cityFilterPopupWindow.isShowing) cityFilterPopupWindow.dismiss()
                    if (aflCityFilterPopupWindow.isShowing) aflCityFilterPopupWindow.dismiss()
                    return@addItem
                }
                if (viewType == 1 || viewType == 3) {
                    // The list loads asynchronously and only when the pop-up has no data. The
                    // pop-up is shown below without waiting, so on the first open it may appear
                    // before its data arrives.
                    if (cityFilterPopupWindow.data.isNullOrEmpty()) {
                        getCityList {
                            cityFilterPopupWindow.setData(it)
                            SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice, "AFL_首页", arrayOf(), )
                        }
                    }
                    // level3 is reduced to the ids of entries without isTotal: for [total, "7",
                    // "9"] mCityCodeList becomes ["7", "9"] and the counter 2. A null level3 gives
                    // a null list and a count of 0.
                    cityFilterPopupWindow.setOnPickCallBack2 { _, level3 ->
                        cityFilterPopupWindow.setDefaultMarketId(null)
                        cityFilterPopupWindow.setDefaultId(null)

                        setState(index, false)
                        mCityCodeList = level3?.filter { !it.isTotal }?.map { it.id.toString() }?.toMutableList()
                        onFilterChanged()
                        setCount(index, mCityCodeList?.size ?: 0)
                    }
                    cityFilterPopupWindow.setonDismissListener {
                        setState(index, false)
                        SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice,"AFLHomePage", arrayOf("session_type" to viewType.toString(), "cityList" to mCityCodeList.toString() ),"home_click_city_affirm")

                    }
                    SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice, "AFLHomePage", arrayOf("session_type" to viewType.toString() ), "home_click_city")
                    showFilterPopupWindow(cityFilterPopupWindow, this)
                } else {
                    // Mirrors the branch above for the second page, using aflCityFilterPopupWindow
                    // and mOnceCityCodeList.
                    if (aflCityFilterPopupWindow.data.isNullOrEmpty()) {
                        getAflCityList {
                            aflCityFilterPopupWindow.setData(it)
                            SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice, "AFL_首页", arrayOf(),)
                        }
                    }
                    aflCityFilterPopupWindow.setOnPickCallBack2 { _, level3 ->
                        aflCityFilterPopupWindow.setDefaultMarketId(null)
                        aflCityFilterPopupWindow.setDefaultId(null)

                        setState(index, false)
                        mOnceCityCodeList = level3?.filter { !it.isTotal }?.map { it.id.toString() }?.toMutableList()
                        onFilterChanged()
                        setCount(index, mOnceCityCodeList?.size ?: 0)
                    }
                    aflCityFilterPopupWindow.setonDismissListener {
                        setState(index, false)
                        SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice,"AFLHomePage", arrayOf("session_type" to viewType.toString(), "cityList" to mOnceCityCodeList.toString()),"home_click_city_affirm")

                    }
                    SensorsDataTrackUtils2.trackCustomDefinedClick(binding.vpOncePrice, "AFLHomePage", arrayOf("session_type" to viewType.toString()), "home_click_city")
                    showFilterPopupWindow(aflCityFilterPopupWindow, this)
                }
            }

            // Any selection first closes cityFilterPopupWindow through hideFilter. Every state
            // change, selected or not, then collapses the app bar.
            setOnStateChangeListener { _, isSelected ->
                if (isSelected) {
                    hideFilter()
                }
                arriveToUnder()
            }
        }
    }

    /**
     * Wires the app bar offset listener and three clicks; the URIs open only when asUri returns
     * non-null.
     */
    private fun initOnClick() {
        binding.appBar.addOnOffsetChangedListener(AppBarScrollListener())
        binding.layoutTitle.tvAppDetail.setOnClickListener {
            // Reuses whatever click handler ivAppName already has.
            binding.layoutTitle.ivAppName.callOnClick()
        }

        binding.layoutTitle.licenseImgv.setOnClickListener {
            WebApi.licenseUrl.asUri()?.launch()
        }

        binding.homeFixHeader.tvHomeLink.setOnClickListener {
            WebApi.fixedPrice.asUri()?.launch()
        }

    }

    /**
     * The header is 100 high and does not push the content down. refreshBg is visible only while
     * the header is pulled (offset above 0).
     */
    private fun initRefresh() {
        binding.srlRefresh.apply {
            val customClassicsHeader = CustomClassicsHeader(requireContext())
            customClassicsHeader.setOnMoveListener(object : CustomClassicsHeader.OnMoveListener {
                override fun onMove(offset: Int) {
                    if (offset > 0) {
                        binding.refreshBg.visibility = View.VISIBLE
                    } else {
                        binding.refreshBg.visibility = View.GONE
                    }
                }
            })
            setRefreshHeader(customClassicsHeader)
            setHeaderHeight(100f)
            setEnableHeaderTranslationContent(false)
            setOnRefreshListener {

                // Filters are cleared before reloading, and loadData(false) also nulls the
                // selection lists through resetSelected.
                clearStatueBar()

                //后台获取数据
                loadData(false)
                lifecycleScope.launch { HomeNoticeManager.runOnRefresh(requireActivity() as AppCompatActivity) }
            }
        }
    }

    /**
     * Sets up refresh, clicks, filters and toolbar, then the pager. The pager's list order ties
     * page 0 to OncePriceFragment (viewType 1) and page 1 to AflOncePriceFragment (viewType 2),
     * and both tab clicks and onPageSelected rely on that order.
     */
    private fun initView() {
        initRefresh()
        initOnClick()
        initFilter()
        configToolbar()

        oncePriceFragment = OncePriceFragment.newInstance(1)
        aflOncePriceFragment = AflOncePriceFragment.newInstance(2)

        oncePriceFragmentList = ArrayList()
        oncePriceFragmentList!!.add(oncePriceFragment!!)
        oncePriceFragmentList!!.add(aflOncePriceFragment!!)

        mOncePriceAdapter = OncePriceAdapter(childFragmentManager, oncePriceFragmentList!!)
        binding.vpOncePrice.adapter = mOncePriceAdapter

        binding.layoutTitle.tvAppDetail.text = OptCaseManager.getKeyValue("pjt_home_navbar_subdesc_android")?.value
        binding.toolBar.minimumHeight = ScreenUtils.getStatusBarHeight()

        SensorsDataTrackUtils2.trackCustomDefinedPage(
            "AFL_首页", "userAction" to "访问拍货堂首页")

        binding.tvQHZQ.setOnClickListener {
            binding.vpOncePrice.currentItem = 0
        }

        binding.tvAFLZC.setOnClickListener {
            binding.vpOncePrice.currentItem = 1
        }

        binding.vpOncePrice.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page switch sets viewType, clears every filter and pushes the cleared lists to
            // the matching child fragment.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.tvQHZQ.setBackgroundResource(R.drawable.ic_home_select_tab)
                    binding.tvAFLZC.setBackgroundResource(R.drawable.ic_home_unselect_tab)
                    viewType = 1
                } else {
                    binding.tvAFLZC.setBackgroundResource(R.drawable.ic_home_select_tab)
                    binding.tvQHZQ.setBackgroundResource(R.drawable.ic_home_unselect_tab)
                    viewType = 2
                }

                clearStatueBar()

                onFilterChanged()
            }
        })


        // On ACTION_UP it asks the fragment for the current viewType to report its list. Returning
        // false leaves the touch unconsumed so the view still handles it.
        binding.clFlod.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                if(event != null && event.action == MotionEvent.ACTION_UP){
                    if(viewType == 1 || viewType == 3){

                        oncePriceFragment?.sensorRvList()
                    }
                if (viewType == 2) {
                    aflOncePriceFragment?.sensorRvList()
                }
                }

                return false
            }
        })

    }


    /**
     * The first load (true) keeps the current selections and also runs the app update check; later
     * loads (false) reset the selections.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            loadDataHome(true)

            showAppUpdate()
        } else {
            loadDataHome(false)
        }
    }

    /**
     * Time of the last banner request; loadDataBanner drops any call within 300 ms of it. With
     * calls at 1000 and 1200 ms, the second is skipped along with its zone load.
     */
    private var currentTime: Long = 0

    private fun loadDataBanner() {
        // Stops here when the view is gone, because viewLifecycleOwner is not available without a
        // view.
        if (view == null || !isAdded || isDetached) return
        if (System.currentTimeMillis() - currentTime > 300) {
            currentTime = System.currentTimeMillis()
            SensorsDataTrackUtils2.trackCustomDefinedPage(
                "AFLHomePage", "sensors_event_name" to "活动Banner曝光"
            )

            viewModel.getAdvertContent().observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        // On success the adverts are mapped first, then the zone request is
                        // chained. On error the zones are not loaded and the refresh spinner is
                        // stopped.
                        viewModel.mapRespToUiModelFromAdv(
                            it.data.data,
                            false
                        )
                        loadDataZone()
                    }
                    is Result.Error -> {
                        handleError(ApiException(it.code, it.msg))
                        binding.srlRefresh.finishRefresh()

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the filter set that matches viewType to its child fragment; any value other than 1 or
     * 3 goes to aflOncePriceFragment.
     */
    internal fun onFilterChanged() {
        when(viewType){
           1, 3 -> {
                oncePriceFragment?.setCategoryAndCity(mProductIdList, mCityCodeList)
            }
            else -> {
                aflOncePriceFragment?.setCategoryAndCity(mOnceProductIdList, mOnceCityCodeList)
            }
        }
    }

    private fun resetSelected() {
        mBrandIdList = null
        mProductIdList = null
        mProductNameList = null
        mCityCodeList = null
        mOnceCityCodeList = null
        mOnceProductIdList = null
        mOnceProductNameList = null
    }

    /**
     * Always switches to viewType 2, hides llFilter and shows page 1. If the page actually
     * changes, onPageSelected also clears the filters. isChange true keeps the selection lists,
     * false nulls them. In both cases the product load is posted, then the banner load runs.
     */
    internal fun loadDataHome(isChange: Boolean) {
        viewType = 2
        binding.llFilter.visibility = View.GONE
        binding.vpOncePrice.currentItem = 1
        if (isChange) {
            handler.post {
                aflOncePriceFragment?.loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
            }
        } else {
            resetSelected()
            handler.post {
                aflOncePriceFragment?.loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
            }
        }

        loadDataBanner()
    }

    /**
     * Filters the zones by the link of the first session in the first area. Type 1 keeps links
     * that exist and don't start with "New", type 2 keeps links that start with "New", and other
     * types keep every zone. Types 1 and 2 drop any zone with no area, no session or a null link.
     */
    private fun loadDataZone() {
        viewModel.getHomeDataContent().observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    val list = mutableListOf<NRecyclerActionResp>()
                    it.data.data.forEach { resp ->
                        when (viewType) {
                            1 -> {
                                if (resp.areaLayoutResponseModelList.isNotEmpty() && resp.areaLayoutResponseModelList[0].sessionResponseModelList.isNotEmpty() &&
                                    resp.areaLayoutResponseModelList[0].sessionResponseModelList[0].link?.startsWith("New") == false
                                ) {
                                    list.add(resp)
                                }
                            }
                            2 -> {
                                if (resp.areaLayoutResponseModelList.isNotEmpty() && resp.areaLayoutResponseModelList[0].sessionResponseModelList.isNotEmpty() &&
                                    resp.areaLayoutResponseModelList[0].sessionResponseModelList[0].link?.startsWith("New") == true
                                ) {
                                    list.add(resp)
                                }
                            }

                            else -> {
                                list.add(resp)
                            }
                        }
                    }

                    viewModel.mapRespToUiModelFromZone(
                        list
                    )

                    // First access here creates adapterHead and sets up rvHead.
                    adapterHead.refreshData()
                    binding.layoutStating.clHomeContentStating.gone()
                    binding.srlRefresh.finishRefresh()

                }
                is Result.Error -> {
                    handleError(Throwable(it.msg))
                    binding.srlRefresh.finishRefresh()

                }
                else -> {}
            }
        }
    }


    /**
     * Runs the update check in lifecycleScope, so it is cancelled with the fragment's lifecycle.
     */
    private fun showAppUpdate() {
        lifecycleScope.launch {
            HomeNoticeManager.runOnAppCheck(requireActivity())
        }
    }

    /**
     * Expands the app bar; arriveToTab and arriveToUnder both collapse it.
     */
    override fun arriveToTop() {
        setExpanded(true)
    }

    override fun arriveToTab() {
        setExpanded(false)
    }

    override fun arriveToUnder() {
        setExpanded(false)
    }

    /**
     * True only after AppBarScrollListener has seen the full totalScrollRange offset.
     */
    override fun isArriveUnder(): Boolean {
        return isArriveFixed
    }


    /**
     * Only cityFilterPopupWindow is checked or dismissed here, not the other two pop-ups.
     */
    override fun isFilterShowing(): Boolean {
        return cityFilterPopupWindow.isShowing
    }

    override fun hideFilter() {
        if (cityFilterPopupWindow.isShowing) {
            cityFilterPopupWindow.dismiss()
        }
    }

    private fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        binding.appBar.setExpanded(expanded)
    }

    /**
     * true moves the title bar to hide_top_bar and reports arriveUnder; false moves it to
     * show_top_bar and reports arriveTop. Callers check the flag first, so transitions and
     * listener calls happen only on a change.
     */
    private fun setShowTopBar(isShowTopBar: Boolean) {
        this.isShowTopBar = isShowTopBar
        when {
            isShowTopBar -> {
                binding.layoutTitle.clStatusTitleBar.transitionToState(R.id.hide_top_bar)
                homeArriveListener?.arriveUnder()
            }
            !isShowTopBar -> {
                binding.layoutTitle.clStatusTitleBar.transitionToState(R.id.show_top_bar)
                homeArriveListener?.arriveTop()
            }
        }
    }

    /**
     * Applies the mode only while resumed and only when it differs from the stored one. A skipped
     * call leaves the stored mode unchanged, and onResume reapplies it.
     */
    private fun setStatusBar(isLight: Boolean) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED && statusBarLightMode != isLight) {
            StatusBarUtils.setLightStatusBar(requireActivity(), isLight)
            statusBarLightMode = isLight
        }
    }

    /**
     * Sets currentTotalScrollRang to the height of the first visible header item minus the title
     * bar height, as an absolute value, or to the title bar height when no view is found. Example:
     * an item 600 high with a title bar of 150 gives 450. Nothing is updated while bannerPosition
     * is -1.
     */
    inner class ToolBarScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (adapterHead.bannerPosition == -1) return
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val view = layoutManager.findViewByPosition(firstVisibleItem)
            currentTotalScrollRang = abs(view?.height.run {
                this?.minus(
                    binding.layoutTitle.clStatusTitleBar.height
                )
            } ?: binding.layoutTitle.clStatusTitleBar.height)
        }
    }

    /**
     * 首页AppBarLayout滚动监听
     */
    inner class AppBarScrollListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * Title alpha rises by 1 for every 510 px past the status bar: with a status bar of 60, an
         * offset of 315 gives 0.5. Once the visible app bar is no taller than the title plus
         * status bar, the hint height becomes half the title height minus the visible part below
         * the status bar, floored at 0. With appBar 800, title 120, status bar 60 and offset 700:
         * 60 - (100 - 60) = 20.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

            val absOffset = abs(verticalOffset)

            if (lastOffsetValue == absOffset) {
                return
            }

            binding.aflTitle.alpha = (absOffset - ScreenUtils.getStatusBarHeight()) / 510f

            val params =
                binding.aflTitleHint.layoutParams

            if ((binding.appBar.height - absOffset) <= (binding.aflTitle.height + ScreenUtils.getStatusBarHeight())) {
                params.height =
                    (binding.aflTitle.height / 2 - (binding.appBar.height - absOffset - ScreenUtils.getStatusBarHeight())).coerceAtLeast(0)
            } else {
                params.height = 0
            }
            binding.aflTitleHint.layoutParams = params

            lastOffsetValue = absOffset

            // The bands are: offset 0 (dark status bar, top bar shown, not fixed), then partway to
            // currentTotalScrollRang (light status bar past half, e.g. 300 of 450), then up to
            // totalScrollRange (light, top bar hidden), then fully collapsed (isArriveFixed). When
            // currentTotalScrollRang is 0, the second band is empty.
            when {
                absOffset == 0 -> {
                    setStatusBar(false)
                    if (isShowTopBar) {
                        setShowTopBar(isShowTopBar = false)
                    }
                    if (isArriveFixed) {
                        isArriveFixed = false
                    }
                }
                absOffset in 1 until currentTotalScrollRang -> {
                    if (absOffset.toFloat() / currentTotalScrollRang > 0.5) {
                        setStatusBar(true)

                    } else {
                        setStatusBar(false)
                    }
                }
                absOffset >= currentTotalScrollRang && absOffset < appBarLayout.totalScrollRange -> {
                    setStatusBar(true)
                    if (!isShowTopBar) {
                        setShowTopBar(isShowTopBar = true)
                    }
                    if (isArriveFixed) {
                        isArriveFixed = false
                    }
                }
                else -> {
                    if (!isShowTopBar) {
                        setShowTopBar(isShowTopBar = true)
                    }
                    if (!isArriveFixed) {
                        isArriveFixed = true
                    }
                }
            }
        }
    }

    /**
     * When the app bar isn't fully collapsed, the state listener has just asked it to collapse.
     * The 300 ms delay lets that collapse move the anchor before the drop-down is placed.
     */
    private fun showFilterPopupWindow(popupWindow: PopupWindow, anchorView: View) {
        if (!isArriveUnder()) {
            anchorView.postDelayed({
                popupWindow.showAsDropDown(anchorView)
            }, 300L)
        } else {
            popupWindow.showAsDropDown(anchorView)
        }
    }

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: FragmentHomeAflBinding
        get() = _binding!!
    /**
     * Runs after onViewCreated, so initView has already created the pager and child fragments that
     * loadData uses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData(true)
    }

    private var _binding: FragmentHomeAflBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHomeAflBinding.inflate(inflater, container, false)
        // Returns the root as passed through GrayUtils.setGray, which is the view the fragment
        // displays.
        return GrayUtils.setGray(binding.root)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies the stored status bar mode only when the fragment becomes visible.
        hidden.takeUnless { it }?.let {
            StatusBarUtils.setLightStatusBar(requireActivity(), statusBarLightMode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored mode, because setStatusBar skips changes while the fragment is not
        // resumed.
        StatusBarUtils.setLightStatusBar(requireActivity(), statusBarLightMode)

        SensorsDataTrackUtils2.trackCustomDefinedPage(
            "AFLHomePage", "sensors_event_name" to "首页曝光")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every initializer in initView reads binding, so it must run after onCreateView.
        initView()
    }

    override fun setArriveListener(listener: HomeArriveListener) {
        this.homeArriveListener = listener
    }
}
