/*
 * Shows a seller's product list as one ViewPager page per status in statusList, each backed by a
 * ProductPopListFragment. A filter bar opens one of three dropdown popups at a time:
 * category/brand/product, level, or advanced. Their picks are stored in the m* fields and pushed
 * to the fragments through onFilterChanged. ProductLevelPresenter loads the level list once and
 * loads advanced filter tabs on demand per status; the tabs are cached in advancedCacheMap. Page
 * callbacks keep mPosition current and refresh the bold title, the payment tip, the coupon banner,
 * the advanced-filter badge and the sub-status radio group for the selected status.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.SupplyCouponViewModel
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.categoryfilter.ui.CommonCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.contract.ProductLevelContract
import com.qualador.opt.pop.product.productlist.entity.FilterLevelModel
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.presenter.ProductLevelPresenter
import kotlinx.android.synthetic.main.activity_pop_product_list.*

class ProductPopListActivity : BaseActivity(), ViewPager.OnPageChangeListener, ProductLevelContract.View, OnTabSelectListener {

    // The order here fixes page order: fragments[i], the pager page i and its title all come from
    // statusList[i], and getProductStatus maps a position back to its status.
    private val statusList = arrayListOf(
        ProductStatusEnum.STATUS_ALL, ProductStatusEnum.STATUS_WAIT_PUBLISH,
        ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING, ProductStatusEnum.STATUS_IN_SALE,
        ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT, ProductStatusEnum.STATUS_GENERATION_DELIVERY,
        ProductStatusEnum.STATUS_HAD_SEND, ProductStatusEnum.STATUS_HAD_SETTLED,
        ProductStatusEnum.STATUS_HAD_RETURNED, ProductStatusEnum.STATUS_IN_REMOVED
    )
    // Filled once in initView in statusList order; the pager adapter returns these same instances
    // rather than creating fragments.
    private val fragments = mutableListOf<ProductPopListFragment>()
    // Status value the caller wants to open on, read from the extras built by setArguments; it is
    // 0 when the extra is absent, and initView matches it against each entry's status value.
    private val productStatusEnum by lazy { intent.getIntExtra(KEY_PRODUCT_POP_STATUS_FLAG, 0) }
    // Stays -1 until a pager or tab callback reports a position, so fragments[mPosition] is only
    // indexed safely after the first page event.
    private var mPosition: Int = -1
    // The same list instance is handed to levelFilterPopupWindow at creation and is refilled in
    // place by loadProductLevelSuccess.
    private val productLevelList = ArrayList<FilterLevelModel>()
    // Current selections shared by all filters; every callback rewrites only its own fields but
    // passes all of them on, so the other filters' picks are kept.
    internal var mCategoryId: Int? = null
    internal var mBrandIdList: List<Int>? = null
    internal var mProductIdList: List<Int>? = null
    internal var mLevelNameList: List<String>? = null
    // Last advanced-filter selection as key to value; it is only sent to the page that was current
    // when it was picked.
    internal var mSpecialCondition: HashMap<String, Any>? = null

    // Created on the first tap of its filter item, with a new CommonCategoryFilterView bound to
    // this activity.
    internal val brandProductPopupWindow by lazy {
        CategoryFilterPopupWindow(
            CommonCategoryFilterView(
                this
            )
        )
    }

    private val levelFilterPopupWindow by lazy { LevelFilterPopupWindow(this, productLevelList) }

    // Keyed by status value; it keeps each page's advanced tabs plus its last selection count and
    // ids, so the badge can be restored when switching pages.
    internal val advancedCacheMap = HashMap<Int, AdvancedTabCache>()

    private val advancedFilterPopupWindow by lazy { AdvancedFilterPopupWindow(this) }

    // Per-status advanced filter state: the tabs shown in the popup, how many list values were
    // selected, and the key-to-value map sent last.
    data class AdvancedTabCache(
        var tabs: List<AdvancedTabData<*>>,
        var selectCount: Int = 0,
        var selectIds: HashMap<String, Any>? = null
    )

    companion object {
        private const val KEY_PRODUCT_POP_STATUS_FLAG = "KEY_PRODUCT_POP_STATUS_FLAG"

        /**
         * Builds the extras bundle read by productStatusEnum; the caller has to put it into the
         * launching Intent.
         */
        fun setArguments(statusFlag: Int): Bundle {
            return Bundle().apply {
                putInt(KEY_PRODUCT_POP_STATUS_FLAG, statusFlag)
            }
        }
    }

    private val productLevelPresenter: ProductLevelPresenter by lazy { ProductLevelPresenter() }

    private val supplyViewModel by lazy { ViewModelProvider(this)[SupplyCouponViewModel::class.java] }

    // The layout is set before initView because initView touches the synthetic views, and the
    // presenter is attached first because initView ends by requesting levels whose results come
    // back through the View callbacks.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_product_list)
        productLevelPresenter.attachView(this)
        showLoading()
        initView()
    }

    // Replaces the contents rather than the list, so the popup's reference stays the same object,
    // then hands it to the popup again.
    override fun loadProductLevelSuccess(levels: List<FilterLevelModel>) {
        productLevelList.clear()
        productLevelList.addAll(levels)
        levelFilterPopupWindow.setData(productLevelList)
    }

    // Any earlier cache for this key is replaced, which also resets its selectCount and selectIds.
    // The lookup at 254 uses the status value, so this hits only when scene carries that value, as
    // the request at 260 passes it first. If the user has swiped away before the reply, e.g. asked
    // on the in-sale page and now on payment, the tabs are only cached and shown on the next open
    // there.
    override fun loadProductAdvancedSuccess(scene: Int, data: List<AdvancedTabData<*>>) {
        val cache = AdvancedTabCache(data)
        advancedCacheMap[scene] = cache
        val status = getProductStatus(view_pager.currentItem).status
        if (status == scene) {
            cache.tabs = data
            advancedFilterPopupWindow.setData(data)
        }
    }

    override fun loadProductLevelFailed(throwable: Throwable) {
        handleError(throwable)
    }

    // <editor-fold defaultstate="collapsed" desc="view">
    /**
     * 初始化筛选栏
     */
    private fun initFilterBar() {
        // Tapping while this item is deselected and its popup is showing only closes it; otherwise
        // the other two popups close and the listeners are rebound with the current index before
        // showing.
        filter_state_bar.addItem("品类型号") { index, isSelect ->
            if (isSelect.not() && brandProductPopupWindow.isShowing) {
                brandProductPopupWindow.dismiss()
                return@addItem
            }
            levelFilterPopupWindow.dismiss()
            advancedFilterPopupWindow.dismiss()
            hideKeyBoard()
            brandProductPopupWindow.run {
                setOnPickDataListener { optionDataList ->
                    if (optionDataList == null || optionDataList.isEmpty()) {
                        run {
                            mCategoryId = null
                            mBrandIdList = null
                            mProductIdList = null
                            onFilterChanged(
                                mCategoryId, mBrandIdList,
                                mProductIdList, mLevelNameList
                            )
                            filter_state_bar.setCount(index, 0)
                        }
                    } else {
                        run {
                            // If the popup has no selected category or brand, the pick is dropped
                            // and the previous fields stay unchanged.
                            val categoryData = getSelectedCategoryData() ?: return@setOnPickDataListener
                            val brandDataList = getAllSelectBrandData() ?: return@setOnPickDataListener
                            mCategoryId = categoryData.categoryId
                            // Ids arrive as strings; unparsable ones become -1 and are filtered
                            // out, e.g. ["12","x","7"] gives [12, 7], and the badge counts the
                            // product ids left.
                            mBrandIdList = brandDataList.map { it.id.toIntOrNull() ?: -1 }.filter { item-> item != -1 }
                            mProductIdList = optionDataList.map { it.id.toIntOrNull() ?: -1 }.filter { item-> item != -1 }
                            onFilterChanged(
                                mCategoryId, mBrandIdList,
                                mProductIdList, mLevelNameList
                            )
                            filter_state_bar.setCount(index, mProductIdList?.size ?: 0)
                        }
                    }
                }
                setOnDismissListener(PopupWindow.OnDismissListener {
                    filter_state_bar.setState(index, false)
                })
                showAsDropDown(filter_state_bar)
            }
        }
        filter_state_bar.addItem("等级") { index, isSelect ->
            if (isSelect.not() && levelFilterPopupWindow.isShowing) {
                levelFilterPopupWindow.dismiss()
                return@addItem
            }
            brandProductPopupWindow.dismiss()
            advancedFilterPopupWindow.dismiss()
            hideKeyBoard()
            levelFilterPopupWindow.run {
                setOnPickCallback {
                    filter_state_bar.setState(index, false)
                    // Entries flagged isTotal are excluded; a null pick leaves a null list and a
                    // badge of 0.
                    mLevelNameList = it?.filter { levelData ->
                        levelData.isTotal.not()
                    }?.map { levelData ->
                        "${levelData.name}"
                    }
                    onFilterChanged(mCategoryId, mBrandIdList, mProductIdList, mLevelNameList)
                    filter_state_bar.setCount(index, mLevelNameList?.size ?: 0)
                }
                setonDismissListener { filter_state_bar.setState(index, false) }
                showAsDropDown(filter_state_bar)
            }
        }
        // This must stay the third item added, because onPageSelected updates the badge at index
        // 2.
        filter_state_bar.addItem(
            "高级筛选",
            R.drawable.selector_category_shape_2, 2
        ) { index, isSelect ->
            if (isSelect.not() && advancedFilterPopupWindow.isShowing) {
                advancedFilterPopupWindow.dismiss()
                return@addItem
            }
            levelFilterPopupWindow.dismiss()
            brandProductPopupWindow.dismiss()
            hideKeyBoard()
            advancedFilterPopupWindow.run {
                setOnPickCallback { data ->
                    filter_state_bar.setState(index, false)
                    // List tabs store their id mapped to the selected itemIds and add that count
                    // to selectCount. Range tabs store lower and upper under leftKey and rightKey
                    // only when the key is non-blank and the value is at least 0, and they never
                    // add to the count. For example, two picked colours plus a range of 100 to -1
                    // gives {colorId: [a, b], leftKey: 100} and a badge of 2.
                    var selectId = HashMap<String, Any>()
                    var selectCount = 0
                    data?.forEach {
                        when (it) {
                            is AdvancedTabItem -> {
                                val list = it.data
                                if (list == null || list.isEmpty()) {
                                    return@forEach
                                }
                                val selectValueList = list.filter { item ->
                                    item.isSelect
                                }
                                if (selectValueList.isEmpty()) {
                                    return@forEach
                                }
                                selectCount += selectValueList.size
                                selectId[it.getId()] = selectValueList.map { value ->
                                    value.itemId
                                }
                            }
                            is AdvancedTabRange -> {
                                val rangeData = it.data
                                if (rangeData?.hasRange() == true) {
                                    val startValue = rangeData.rangeLower
                                    val endValue = rangeData.rangeUpper
                                    rangeData.leftKey?.let { left ->
                                        if (left.isNotBlank() && startValue >= 0) {
                                            selectId[left] = startValue
                                        }
                                    }
                                    rangeData.rightKey?.let { right ->
                                        if (right.isNotBlank() && endValue >= 0) {
                                            selectId[right] = endValue
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This map is never null here, so onFilterChanged takes its single-page
                    // branch.
                    mSpecialCondition = selectId

                    val status = getProductStatus(view_pager.currentItem)
                    // The cache is absent if tabs were never loaded for this status; the selection
                    // then still filters the page but is not remembered for its badge.
                    val cache = advancedCacheMap[status.status]
                    cache?.selectCount = selectCount
                    cache?.selectIds = selectId
                    onFilterChanged(mCategoryId, mBrandIdList, mProductIdList, mLevelNameList, mSpecialCondition)
                    filter_state_bar.setCount(index, selectCount)
                }
                setOnDismissListener {
                    filter_state_bar.setState(index, false)
                }
                // The popup is filled before showing: from cached tabs when present, otherwise
                // with an empty list while a load is requested for statuses whose scene is above
                // 0.
                val status = getProductStatus(view_pager.currentItem)
                val cache = advancedCacheMap[status.status]
                val tabs = cache?.tabs
                if (tabs.isNullOrEmpty()) {
                    setData(arrayListOf())
                    val scene = status.scene
                    if (scene > 0) {
                        productLevelPresenter.loadPopProductAdvanced(status.status, scene)
                    }
                } else {
                    setData(tabs)
                }
                showAsDropDown(filter_state_bar)
            }
        }
        rg_state.run {
            // The radio group is only visible on the wait-publish page; it maps the checked button
            // to a sub-status value and forwards it to the current fragment. The guard checks only
            // the upper bound of mPosition.
            setOnCheckedChangeListener { _, checkedId ->
                val status = when (checkedId) {
                    R.id.rb_state_all -> ProductStatusEnum.STATUS_WAIT_PUBLISH.status
                    R.id.rb_state_auditing -> ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status
                    R.id.rb_state_audit_fail -> ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status
                    else -> ProductStatusEnum.STATUS_WAIT_PUBLISH.status
                }
                if (mPosition < fragments.size) {
                    fragments[mPosition].onSubStatusChanged(status)
                }
            }
        }
    }

    private fun initView() {
        // Only the wait-publish fragment is created with the extra true flag.
        statusList.forEach {
            if (it == ProductStatusEnum.STATUS_WAIT_PUBLISH) {
                fragments.add(ProductPopListFragment.newInstance(it.status, true))
            } else {
                fragments.add(ProductPopListFragment.newInstance(it.status))
            }
        }
        // Page 0 is the all-status page, so the coupon banner is checked for it before any page
        // event.
        getCoupon(ProductStatusEnum.STATUS_ALL.status)

        initFilterBar()
        val adapter = ProductListPagerAdapter(supportFragmentManager)
        view_pager.adapter = adapter
        view_pager.offscreenPageLimit = 0
        sliding_tab_layout.setViewPager(view_pager)
        sliding_tab_layout.setOnTabSelectListener(this)
        view_pager.addOnPageChangeListener(this)
        // Starts at page 0 with its title bold, then the loop below moves to the requested status;
        // if none matches, page 0 stays.
        view_pager.currentItem = 0
        sliding_tab_layout.getTitleView(0).run {
            setTypeface(null, Typeface.BOLD)
        }

        // 设置选中最初
        statusList.forEachIndexed { index, status ->
            if (status.status == productStatusEnum) {
                view_pager.setCurrentItem(index, true)
                sliding_tab_layout.getTitleView(index).setTypeface(null, Typeface.BOLD)
            }
        }

        // Selects the first level only if levels are already present; on first start the list is
        // usually still empty because loadProductLevel runs after this.
        resetSearchFilter()

        productLevelPresenter.loadProductLevel()
    }

    // Without a special condition, every page gets the shared category, brand, product and level
    // filter. With one, only fragments[mPosition] gets it, because advanced tabs differ by status,
    // so mPosition must already be a valid page.
    internal fun onFilterChanged(
        categoryId: Int?, brandIdList: List<Int>?, productIdList: List<Int>?,
        levelNameList: List<String>?, specialCondition: HashMap<String, Any>? = null
    ) {
        if (specialCondition == null) {
            fragments.forEach {
                it.onFilterChanged(categoryId, brandIdList, productIdList, levelNameList)
            }
        } else {
            val position = mPosition
            fragments[position].onFilterChanged(
                categoryId, brandIdList, productIdList, levelNameList,
                specialCondition
            )
        }
    }

    /**
     * 重置筛选条件
     */
    private fun resetSearchFilter() {
        if (productLevelList.isNullOrEmpty().not()) {
            levelFilterPopupWindow.selectPosition(0)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="menu">
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pop_menu_search_drafts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.pop_menu_search ->
                ProductPopListSearchActivity.start(this)
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="tab">
    private fun showActivityTips(status: Int) {
        // The tip is hidden first and only re-shown for the payment tab. Because the config reply
        // is asynchronous, it checks again that the payment tab is still current. It then shows
        // only when the config value is non-blank and the current time is within begin (inclusive)
        // and end (exclusive).
        fl_activity.isVisible = false
        // 待买家付款
        if (status == ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status) {
            supplyViewModel.getCaseConfigTime().observe(this, safeResultObserver {
                val keyConfig = OptCaseManager.getKeyValue("pop_springFestivalTip_android")
                val value = keyConfig?.value ?: ""
                // 仅在活动时间内显示提示
                val currentTime = System.currentTimeMillis()
                val onPaymentTab = getProductStatus(view_pager.currentItem) == ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT
                if (value.isNotBlank() && onPaymentTab) {
                    if (currentTime < it.data.cfgEndDt && it.data.cfgBeginDt <= currentTime) {
                        fl_activity.isVisible = true
                        tv_activity.text = value
                    }
                }
            })
        }
    }

    /**
     * @param status 如果不满足条件 供应券提示隐藏
     */
    private fun getCoupon(status: Int) {
        // The banner is hidden first and only requested for the in-sale and all-status pages. It
        // is shown when the reply's amount as an Int is above 0, with null taken as 0, and one of
        // those pages is still current.
        top_add_coupon.isVisible = false
        if (status == ProductStatusEnum.STATUS_IN_SALE.status
            || status == ProductStatusEnum.STATUS_ALL.status
        ) {
            supplyViewModel.getPopCouponSupplier.observe(this, safeResultObserver {
                val available = it.data?.toInt() ?: 0
                val onCouponTab = getProductStatus(view_pager.currentItem).let { tab ->
                    tab == ProductStatusEnum.STATUS_IN_SALE || tab == ProductStatusEnum.STATUS_ALL
                }
                if (available > 0 && onCouponTab) {
                    top_add_coupon.visible()
                    tv_top_add_coupon.text = "现在确认出售，使用加价券最高再加${available}元"
                }
            })
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="列表切换业务模块">
    inner class ProductListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Count, pages and titles are read straight from the activity's lists, so they follow
         * statusList order.
         */
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? =
            getTitleString(statusList[position])
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Updates mPosition during drags as well, so it follows whatever position the pager
        // reports while scrolling.
        mPosition = position
    }

    // Bolds only the selected title, then refreshes the tip, the coupon, the advanced badge from
    // that status's cache and the radio group's visibility.
    override fun onPageSelected(position: Int) {
        mPosition = position
        fragments.forEachIndexed { now, _ ->
            if (now == position) {
                sliding_tab_layout.getTitleView(now).setTypeface(null, Typeface.BOLD)
            } else {
                sliding_tab_layout.getTitleView(now).setTypeface(null, Typeface.NORMAL)
            }
        }
        if (position < fragments.size) {
            val status = getProductStatus(position)
            showActivityTips(status.status)
            getCoupon(status.status)
            val cache = advancedCacheMap[status.status]
            filter_state_bar.setCount(2, cache?.selectCount ?: 0)
            rg_state.visibility = if (status.status == ProductStatusEnum.STATUS_WAIT_PUBLISH.status) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    // Tab label for each status; any status not listed gets an empty title.
    private fun getTitleString(status: ProductStatusEnum): String = when (status) {
        ProductStatusEnum.STATUS_ALL -> "全部"
        ProductStatusEnum.STATUS_WAIT_PUBLISH -> "待上架"
        ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING -> "流拍待上拍"
        ProductStatusEnum.STATUS_IN_SALE -> "销售中"
        ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT -> "待买家付款"
        ProductStatusEnum.STATUS_GENERATION_DELIVERY -> "待发货"
        ProductStatusEnum.STATUS_HAD_SEND -> "已发货"
        ProductStatusEnum.STATUS_HAD_SETTLED -> "已结算"
        ProductStatusEnum.STATUS_HAD_RETURNED -> "已退货"
        ProductStatusEnum.STATUS_IN_REMOVED -> "下架/售完"
        else -> ""
    }

    override fun onTabSelect(position: Int) {
        mPosition = position
    }

    override fun onTabReselect(position: Int) {
        mPosition = position
    }
// </editor-fold>

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(text: String?) {
    }

    // Maps a page position to its status, e.g. 3 gives STATUS_IN_SALE, while -1 or any index past
    // the end falls back to STATUS_ALL.
    internal fun getProductStatus(position: Int): ProductStatusEnum {
        val status = statusList.getOrNull(position)
        return status ?: ProductStatusEnum.STATUS_ALL
    }
}
