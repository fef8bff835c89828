/*
 * Shows the seller's products in a tabbed pager with one ProductListFragment per product status,
 * plus a filter bar whose three dropdown popups (category/model, level, advanced) edit a single
 * shared ProductSearchReq that is handed to the visible fragment's refreshList. A tab index maps
 * to a status through getProductStatus, in the same order as titles and the fragments built in
 * initView, and the opening tab comes from the KEY_PRODUCT_STATUS_FLAG intent extra. Level and
 * advanced options are fetched through ProductLevelPresenter and come back through the
 * ProductLevelContract.View callbacks. Advanced options are cached per status in advancedCacheMap.
 * On a page change, status, specialCondition and highFilter are recomputed, while the category and
 * level picks stay in the request across tabs.
 */
package com.qualador.opt.seller.order.productlist.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.SupplyCouponViewModel
import com.qualador.opt.optpublic.categoryfilter.ui.CommonCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.date.SelectBillDateActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel
import com.qualador.opt.seller.order.productlist.contract.ProductLevelContract
import com.qualador.opt.seller.order.productlist.presenter.ProductLevelPresenter
import com.qualador.opt.seller.order.sellerenum.OptAdvanceSceneCodeEnum
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.activity_product_list.*
import java.math.BigDecimal

class ProductListActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener,
    ProductLevelContract.View, OnTabSelectListener {

    /**
     * Attached in onCreate so that its loading callbacks reach this activity, and told to stop in
     * onStop.
     */
    private val productLevelPresenter: ProductLevelPresenter by lazy {
        ProductLevelPresenter()
    }

    /**
     * The order is load-bearing: index i here, fragments[i] and getProductStatus(i) must all
     * describe the same status, so adding or moving a title means updating initView's when and
     * getProductStatus too.
     */
    private val titles: ArrayList<String> = arrayListOf("全部", "验货中", "验货待上拍", "流拍待上拍", "销售中", "待买家付款", "待买家确认", "已结算", "退货中", "退货已出库")

    /**
     * Filled once in initView. The pager adapter hands out these exact instances, and
     * reLoadProductList casts by page index.
     */
    private val fragments: MutableList<Fragment> = arrayListOf()

    /**
     * Read from the extra written by setArguments, with 0 when it is absent. A value that matches
     * no case in initView opens tab 0.
     */
    private val productStatusEnum: Int by lazy { intent.getIntExtra("KEY_PRODUCT_STATUS_FLAG", 0) }

    /**
     * Filled by loadProductLevelSuccess. resetSearchFilter only selects a level once this has
     * entries.
     */
    private val productLevelList = mutableListOf<FilterLevelModel>()

    private val levelFilterPopupWindow: LevelFilterPopupWindow by lazy {
        LevelFilterPopupWindow(this)
    }

    /**
     * Keyed by product status rather than tab index. It holds the advanced options fetched for
     * that status, the selected count shown on the bar badge, and the selectIds copied into
     * highFilter.
     */
    private val advancedCacheMap = hashMapOf<Int, AdvancedTabCache>()

    private val advancedFilterPopupWindow: AdvancedFilterPopupWindow by lazy {
        AdvancedFilterPopupWindow(this)
    }

    private val brandProductPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(CommonCategoryFilterView(this))
    }

    private val supplyViewModel: SupplyCouponViewModel by lazy {
        ViewModelProvider(this).get(SupplyCouponViewModel::class.java)
    }

    /**
     * One request object is shared by every tab and popup and mutated in place, so a filter set on
     * one tab is still in it after switching tabs unless a page change overwrites that field.
     */
    private val productSearchReq: ProductSearchReq by lazy {
        ProductSearchReq()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        productLevelPresenter.attachView(this)
        initView()
    }

    private fun initView() {
        // Appends one fragment per title in title order. A title missing from this when would make
        // fragments shorter than titles and shift every later page index.
        titles.forEach {
            when (it) {
                "全部" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_ALL.status))
                "验货中" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_IN_INSPECT.status))
                "已结算" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_HAD_SETTLE.status))
                "验货待上拍" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_INSPECTED_WAIT_BIDING.status))
                "流拍待上拍" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status))
                "待买家付款" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_HAD_DEAL.status))
                "待买家确认" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status))
                "销售中" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_IN_SALE.status))
                "退货中" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_RETURNING.status))
                "退货已出库" -> fragments.add(ProductListFragment.newInstance(ProductStatusEnum.STATUS_HAD_RETURN.status))
            }
        }

        // Needed because setCurrentItem(0) on a pager already at 0 does not fire onPageSelected,
        // so the all-status tab would otherwise never run updateCoupon at startup.
        if (productStatusEnum == ProductStatusEnum.STATUS_ALL.status) {
            updateCoupon(ProductStatusEnum.STATUS_ALL.status)
        }

        initFilterBar()

        // The adapter is attached before the tab layout is bound to the pager, so the layout can
        // take its tab titles from getPageTitle.
        val adapter = ProductListPagerAdapter(supportFragmentManager)
        view_pager.adapter = adapter
        view_pager.offscreenPageLimit = 0
        sliding_tab_layout.setViewPager(view_pager)
        sliding_tab_layout.setOnTabSelectListener(this)
        // Registered before the setCurrentItem calls below, so moving to a non-zero start tab
        // fires onPageSelected and loads that tab's status, coupon and filter state.
        view_pager.addOnPageChangeListener(this)

        // Inverse of getProductStatus. For example, STATUS_IN_SALE selects page 4, whose fragment
        // and title are both index 4. The title is bolded here because no page callback has run
        // yet for the starting tab.
        when (productStatusEnum) {
            ProductStatusEnum.STATUS_IN_INSPECT.status -> {
                view_pager.setCurrentItem(1, true)
                sliding_tab_layout.getTitleView(1).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_INSPECTED_WAIT_BIDING.status -> {
                view_pager.setCurrentItem(2, true)
                sliding_tab_layout.getTitleView(2).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status -> {
                view_pager.setCurrentItem(3, true)
                sliding_tab_layout.getTitleView(3).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_IN_SALE.status -> {
                view_pager.setCurrentItem(4, true)
                sliding_tab_layout.getTitleView(4).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_HAD_DEAL.status -> {
                view_pager.setCurrentItem(5, true)
                sliding_tab_layout.getTitleView(5).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status -> {
                view_pager.setCurrentItem(6, true)
                sliding_tab_layout.getTitleView(6).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_HAD_SETTLE.status -> {
                view_pager.setCurrentItem(7, true)
                sliding_tab_layout.getTitleView(7).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_RETURNING.status -> {
                view_pager.setCurrentItem(8, true)
                sliding_tab_layout.getTitleView(8).setTypeface(null, Typeface.BOLD)
            }
            ProductStatusEnum.STATUS_HAD_RETURN.status -> {
                view_pager.setCurrentItem(9, true)
                sliding_tab_layout.getTitleView(9).setTypeface(null, Typeface.BOLD)
            }
            else -> {
                view_pager.setCurrentItem(0, true)
                sliding_tab_layout.getTitleView(0).setTypeface(null, Typeface.BOLD)
            }
        }
        // At startup productLevelList is still empty, so this only sets the level label.
        resetSearchFilter()
    }

    private fun resetSearchFilter() {
        filter_state_bar.setText(1, getString(R.string.item_level))
        if (!productLevelList.isNullOrEmpty()) {
            levelFilterPopupWindow.selectPosition(0)
        }
    }

    private fun initFilterBar() {
        // The bar passes the item index and key. A false key while this popup is open closes it.
        // Otherwise the other two popups are closed so that only one dropdown is open, the
        // listeners are bound again, and dismissing resets the bar item's state.
        filter_state_bar.addItem("品类型号") { index, key ->
            if (!key && brandProductPopupWindow.isShowing) {
                brandProductPopupWindow.dismiss()
                return@addItem
            }
            levelFilterPopupWindow.dismiss()
            advancedFilterPopupWindow.dismiss()
            hideKeyBoard()
            brandProductPopupWindow.setOnPickDataListener { data ->
                this.productSearchReq.productIdList = data?.mapNotNull { it.id.toIntOrNull() }
                this.reLoadProductList(productSearchReq)
                this.filter_state_bar.setText(index, data?.firstOrNull()?.name?.toString() ?: "品类型号")
            }
            brandProductPopupWindow.setOnDismissListener {
                filter_state_bar.setState(index, false)
            }
            brandProductPopupWindow.showAsDropDown(filter_state_bar)
        }

        filter_state_bar.addItem("等级") { index, key ->
            if (!key && levelFilterPopupWindow.isShowing) {
                levelFilterPopupWindow.dismiss()
                return@addItem
            }
            brandProductPopupWindow.dismiss()
            advancedFilterPopupWindow.dismiss()

            hideKeyBoard()
            levelFilterPopupWindow.setOnPickCallback { data ->
                this.productSearchReq.levelNameList = data?.filter { !it.isTotal }?.map { it.name.toString() }
                this.reLoadProductList(productSearchReq)
                this.filter_state_bar.setText(index, data?.firstOrNull()?.name?.toString() ?: getString(R.string.item_level))
            }
            levelFilterPopupWindow.setonDismissListener {
                filter_state_bar.setState(index, false)
            }

            // Levels are requested the first time the popup opens. The popup is shown at once and
            // gets filled later by loadProductLevelSuccess.
            if (levelFilterPopupWindow.data.isNullOrEmpty()) {
                productLevelPresenter.loadProductLevel()
            }
            levelFilterPopupWindow.showAsDropDown(filter_state_bar)
        }

        // Added as bar index 2, which is the index that setCount, showItem and hideItem use
        // elsewhere. It starts hidden and is shown only for the statuses listed in
        // setSellImmediatelyFilterStatus.
        filter_state_bar.addItem(
            "高级筛选",
            R.drawable.selector_category_shape_2,
            2
        ) { index, key ->
            if (!key && advancedFilterPopupWindow.isShowing) {
                advancedFilterPopupWindow.dismiss()
                return@addItem
            }
            levelFilterPopupWindow.dismiss()
            brandProductPopupWindow.dismiss()
            hideKeyBoard()

            advancedFilterPopupWindow.setOnPickCallback { tabs ->
                productSearchReq.specialCondition = advancedCondition(tabs).takeIf { it.isNotEmpty() }
                // Counts selected entries in item tabs only, while range tabs add 0. For example,
                // item tabs with 2 and 1 selections give a badge of 3.
                val selectCount = tabs?.sumOf { tab -> (tab as? AdvancedTabItem)?.data?.count { it.isSelect } ?: 0 } ?: 0
                this.filter_state_bar.setCount(index, selectCount)
                // Only updates the count when options for this status are already cached, so the
                // badge comes back when the user returns to this tab.
                advancedCacheMap[getProductStatus(view_pager.currentItem)]?.selectCount = selectCount

                this.reLoadProductList(productSearchReq)
            }
            advancedFilterPopupWindow.setOnDismissListener {
                filter_state_bar.setState(index, false)
            }

            // On a cache miss, the popup is first cleared so that options from another status do
            // not show. It then loads by scene code when one exists, and otherwise with the plain
            // call, and the reply fills the cache and the popup.
            val productStatus = getProductStatus(view_pager.currentItem)
            val fromCache = advancedCacheMap[productStatus]
            val list = fromCache?.tabs
            if (list.isNullOrEmpty()) {
                this.advancedFilterPopupWindow.setData(arrayListOf())
                val sceneCode = getOptAdvanceSceneCode(productStatus)
                if (sceneCode > 0) {
                    this.productLevelPresenter.loadOptProductAdvanced(productStatus, sceneCode)
                } else {
                    this.productLevelPresenter.loadProductAdvanced(productStatus)
                }
            } else {
                this.advancedFilterPopupWindow.setData(list)
            }
            advancedFilterPopupWindow.showAsDropDown(filter_state_bar)
        }

        filter_state_bar.hideItem(2)
    }

    /**
     * Only three statuses have a scene code. Every other status returns -1, which the advanced
     * item treats as the plain loadProductAdvanced path.
     */
    private fun getOptAdvanceSceneCode(productStatus: Int): Int {
        return when (productStatus) {
            ProductStatusEnum.STATUS_IN_SALE.status -> OptAdvanceSceneCodeEnum.STATUS_IN_SALE.status
            ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status -> OptAdvanceSceneCodeEnum.STATUS_UN_SALE_WAIT_BIDING.status
            ProductStatusEnum.STATUS_INSPECTED_WAIT_BIDING.status -> OptAdvanceSceneCodeEnum.STATUS_INSPECTED_WAIT_BIDING.status
            else -> -1
        }
    }

    /**
     * Clears isInstantlyProduct on every tab change. For five statuses it shows the advanced item
     * and restores that status's cached badge count, and for all others it hides the item.
     */
    private fun setSellImmediatelyFilterStatus(status: Int) {
        productSearchReq.isInstantlyProduct = false
        when (status) {
            ProductStatusEnum.STATUS_INSPECTED_WAIT_BIDING.status,
            ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status,
            ProductStatusEnum.STATUS_IN_SALE.status,
            ProductStatusEnum.STATUS_RETURNING.status,
            ProductStatusEnum.STATUS_HAD_RETURN.status -> {
                this.filter_state_bar.showItem(2)
                this.advancedCacheMap[status]?.let {
                    this.filter_state_bar.setCount(2, it.selectCount)
                }
            }
            else -> this.filter_state_bar.hideItem(2)
        }
    }

    /**
     * Runs on each page change. It toggles the coupon banner and the unset-address banner by
     * status, then restores the advanced badge and highFilter from the cache.
     */
    private fun updateCoupon(status: Int) {
        val showCoupon = status == ProductStatusEnum.STATUS_HAD_INSPECTED.status ||
                status == ProductStatusEnum.STATUS_ALL.status ||
                status == ProductStatusEnum.STATUS_IN_STOCK.status
        if (showCoupon) {
            supplyViewModel.userMaxCoupon.observe(this, safeResultObserver<BaseResponse<BigDecimal>> { baseResponse ->
                val maxCoupon = baseResponse.data?.toInt() ?: 0
                ll_coupon.visibility = if (maxCoupon > 0) View.VISIBLE else View.GONE
                tv_coupon.text = "现在确认出售,使用加价券最高再加${maxCoupon}元"
            })
        } else {
            ll_coupon.visibility = View.GONE
        }

        if (status == ProductStatusEnum.STATUS_RETURNING.status) {
            // The address banner is shown only when the returned flag is false. Tapping it sets
            // RouterExecutor on OptServiceGenerator before generating AccountApi and launching the
            // seller-address call.
            supplyViewModel.getReturnDeliverValid().observe(this, safeResultObserver { result ->
                val valid = !result.data
                if (valid) {
                    ll_unset_address.visibility = if (valid) View.VISIBLE else View.GONE
                    ll_unset_address.setOnClickListener {
                        // 跳转至地址设置页面
                        OptServiceGenerator.setNetExecutor(RouterExecutor())
                        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSellerAddressRouter(AccountSellerAddress()).launch()
                    }
                } else {
                    ll_unset_address.visibility = View.GONE
                }
            })
        } else {
            ll_unset_address.visibility = View.GONE
        }

        // When no cache entry exists for this status, the badge resets to 0 and highFilter becomes
        // null.
        val stateTab = advancedCacheMap[status]
        val list = stateTab?.selectIds
        val selectCount = stateTab?.selectCount ?: 0
        this.filter_state_bar.setCount(2, selectCount)
        productSearchReq.highFilter = list
    }

    /**
     * Called after updateCoupon in onPageSelected, so for the in-inspect status its hiding of the
     * coupon banner wins over what updateCoupon set.
     */
    private fun updateTopTip(status: Int) {
        if (status == ProductStatusEnum.STATUS_IN_INSPECT.status) {
            top_tip_view.visible()
            top_tip_tv.text = "物品将在48小时内验货完成"
            ll_coupon.gone()
        } else {
            top_tip_view.gone()
        }
    }

    fun reLoadProductList(productSearchReq: ProductSearchReq) {
        // mPosition must already be a valid page index, set by a page or tab callback. Its initial
        // -1 is not one.
        val productListFragment = fragments[mPosition] as ProductListFragment
        productListFragment.refreshList(productSearchReq)
    }

    /**
     * Inner so that it can read the activity's fragments and titles lists directly.
     */
    inner class ProductListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the date picker with request code 1001.
            R.id.time_filter_layout -> startActivityForResult(
                Intent(
                    this,
                    SelectBillDateActivity::class.java
                ), 1001
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Current page index used by reLoadProductList. It is -1 until a page or tab callback runs.
     */
    private var mPosition: Int = -1

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // During a swipe, ViewPager reports the page at the left edge, so mPosition can briefly
        // hold the neighbouring page until onPageSelected settles it.
        mPosition = position
    }

    /**
     * Bolds only the selected title, applies the status-dependent UI, then sets the request's
     * status and specialCondition from the cached selections before reloading the page's list.
     */
    override fun onPageSelected(position: Int) {
        mPosition = position
        for (i in fragments.indices) {
            if (i == position) {
                sliding_tab_layout.getTitleView(i).setTypeface(null, Typeface.BOLD)
            } else {
                sliding_tab_layout.getTitleView(i).setTypeface(null, Typeface.NORMAL)
            }
        }

        val productStatus = getProductStatus(position)
        setSellImmediatelyFilterStatus(productStatus)
        updateCoupon(productStatus)
        updateTopTip(productStatus)

        this.productSearchReq.status = productStatus
        val stateTab = this.advancedCacheMap[productStatus]
        // Rebuilt from the cached tabs' current isSelect flags. When nothing is cached it produces
        // an empty map.
        val conditionMap = advancedCondition(stateTab?.tabs)

        filter_state_bar.setCount(2, stateTab?.selectCount ?: 0)

        if (!conditionMap.isNullOrEmpty()) {
            this.productSearchReq.specialCondition = conditionMap
        } else {
            this.productSearchReq.specialCondition = null
        }
        reLoadProductList(productSearchReq)
    }

    // Builds specialCondition from the selections in tabs.
    private fun advancedCondition(tabs: List<AdvancedTabData<*>>?): MutableMap<String, Any> {
        val conditionMap = mutableMapOf<String, Any>()
        // For item tabs, the tab id maps to the list of selected itemIds. For range tabs, each
        // bound is added under its own key when that key is non-blank and the value is at least 0.
        // For example, items 3 and 5 selected under tab "t" plus a lower bound of 100 with an
        // upper of -1 give {t=[3,5], leftKey=100}.
        tabs?.forEach { tab ->
            val tabId = tab.getId()
            if (tab is AdvancedTabItem) {
                val data = tab.data.orEmpty()
                if (!data.isNullOrEmpty()) {
                    val selectList = data.filter { it.isSelect }
                    if (!selectList.isNullOrEmpty()) {
                        conditionMap[tabId] = selectList.map { it.itemId }
                    }
                }
            } else if (tab is AdvancedTabRange) {
                val rangeData = tab.data
                if (rangeData != null && rangeData.hasRange()) {
                    val rangeLower = rangeData.rangeLower
                    val rangeUpper = rangeData.rangeUpper
                    val leftKey = rangeData.leftKey
                    // A negative bound counts as unset and is left out, so one-sided ranges send
                    // only the bound that is set.
                    if (!leftKey.isNullOrBlank() && rangeLower >= 0) {
                        conditionMap[leftKey] = rangeLower
                    }
                    val rightKey = rangeData.rightKey
                    if (!rightKey.isNullOrBlank() && rangeUpper >= 0) {
                        conditionMap[rightKey] = rangeUpper
                    }
                }
            }
        }
        return conditionMap
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view under the class's canonical name, or an empty name when that is
        // null.
        SensorsDataTrackUtils2.trackViewScreen(
            this,
            ProductListActivity::class.java.canonicalName ?: ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading isShowing on a lazy popup creates it if it was never opened. Open popups are
        // dismissed so that no window stays attached to the destroyed activity.
        if (levelFilterPopupWindow.isShowing) {
            levelFilterPopupWindow.dismiss()
        }
        if (brandProductPopupWindow.isShowing) {
            brandProductPopupWindow.dismiss()
        }
        if (advancedFilterPopupWindow.isShowing) {
            advancedFilterPopupWindow.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        productLevelPresenter.onStop()
    }

    /**
     * Inverse of the tab choice in initView. Any index outside 0..9 yields -1.
     */
    private fun getProductStatus(tabIndex: Int): Int {
        return when (tabIndex) {
            0 -> ProductStatusEnum.STATUS_ALL.status
            1 -> ProductStatusEnum.STATUS_IN_INSPECT.status
            2 -> ProductStatusEnum.STATUS_INSPECTED_WAIT_BIDING.status
            3 -> ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status
            4 -> ProductStatusEnum.STATUS_IN_SALE.status
            5 -> ProductStatusEnum.STATUS_HAD_DEAL.status
            6 -> ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status
            7 -> ProductStatusEnum.STATUS_HAD_SETTLE.status
            8 -> ProductStatusEnum.STATUS_RETURNING.status
            9 -> ProductStatusEnum.STATUS_HAD_RETURN.status
            else -> -1
        }
    }

    /**
     * Tapping the current tab reloads it with its status again. Coupon, tip and badge state are
     * left as they are.
     */
    override fun onTabReselect(position: Int) {
        this.mPosition = position
        val productStatus = getProductStatus(position)
        setSellImmediatelyFilterStatus(productStatus)

        this.productSearchReq.status = productStatus
        reLoadProductList(productSearchReq)
    }

    /**
     * Updates mPosition and the request status from the tab layout, then reloads the list for that
     * tab.
     */
    override fun onTabSelect(position: Int) {
        this.mPosition = position
        val productStatus = getProductStatus(position)
        setSellImmediatelyFilterStatus(productStatus)

        this.productSearchReq.status = productStatus
        reLoadProductList(productSearchReq)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun loadProductFilterFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Stored for resetSearchFilter and passed to the level popup.
     */
    override fun loadProductLevelSuccess(levels: MutableList<FilterLevelModel>) {
        productLevelList.clear()
        productLevelList.addAll(levels)
        this.levelFilterPopupWindow.setData(levels)
    }

    override fun loadProductAdvancedSuccess(productStatus: Int, list: List<AdvancedTabData<*>>) {
        // The cache is keyed by product status, not page index. The popup is updated only if the
        // user is still on that status, so a late response for another tab does not replace the
        // current list.
        this.advancedCacheMap[productStatus] = AdvancedTabCache(list)
        if (getProductStatus(view_pager.currentItem) == productStatus) {
            advancedFilterPopupWindow.setData(list)
        }
    }

    override fun loadOptProductSuccess(productStatus: Int, list: List<AdvancedTabData<*>>) {
        // Scene-code variant of the advanced load, cached and shown under the same rule as
        // loadProductAdvancedSuccess.
        this.advancedCacheMap[productStatus] = AdvancedTabCache(list)
        if (getProductStatus(view_pager.currentItem) == productStatus) {
            advancedFilterPopupWindow.setData(list)
        }
    }

    override fun toastMsg(msg: String?) {
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * 每个商品状态下的高级筛选缓存：筛选项、已选数量和已选条件
     */
    data class AdvancedTabCache(
        var tabs: List<AdvancedTabData<*>>,
        var selectCount: Int = 0,
        var selectIds: HashMap<String, Any>? = null
    )

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        /**
         * Adds this screen's menu, which includes the search action.
         */
        menuInflater.inflate(R.menu.seller_menu_product_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the toolbar exists, the search tap is tracked against the toolbar's root view, and
        // then the search screen opens. The item is still passed on to super.
        if(item.itemId == R.id.menu_search) {
            //埋点
            getPjtToolbar()?.let { SensorSet.trackSearchOptProduct(it.rootView) }
            
            ProductListSearchActivityV2.startSearch(this)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Puts the status under the same key that productStatusEnum reads from the launching
         * intent's extras. An unknown status opens tab 0.
         */
        fun setArguments(sourceFlag: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("KEY_PRODUCT_STATUS_FLAG", sourceFlag)
            return bundle
        }
    }
}
