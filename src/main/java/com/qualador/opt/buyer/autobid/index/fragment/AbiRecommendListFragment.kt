/*
 * Shows a paged list of recommended bid groups. The user can filter it through two drop-down menu
 * fragments, expand it group by group, and add items to bidding singly or as a selection. Filter
 * state lives in mCategoryId, mBrandId, mProductIds and mLevelName. loadData copies it into
 * mAddedListReq, and the list presenter's reply lands in abiRecommendListSuccess, which regroups
 * rows into bidData, the map the adapter is built over. Adding takes two round trips: goods codes
 * are fetched and stored in mAbiAdviseAddReq, then confirmed in a dialog before the add request is
 * sent, after which the list reloads from page 0.
 */
package com.qualador.opt.buyer.autobid.index.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.model.BidKey
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListHeaderItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItemEnum
import com.qualador.opt.buyer.autobid.index.adapter.AbiRecommendListAdapter
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseAddContract
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseGoodsCodeContract
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseSpreadContract
import com.qualador.opt.buyer.autobid.index.contract.AbiPickContract
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexRecommendListContract
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseAddReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseGoodsCodeReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadReq
import com.qualador.opt.buyer.autobid.index.model.AbiBrandDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiLevelDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiProductDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiRecommendListDataReq
import com.qualador.opt.buyer.autobid.index.model.DialogTypeEnum
import com.qualador.opt.buyer.autobid.index.present.AbiAdviseAddPresenter
import com.qualador.opt.buyer.autobid.index.present.AbiAdviseGoodsCodePresenter
import com.qualador.opt.buyer.autobid.index.present.AbiAdviseSpreadPresenter
import com.qualador.opt.buyer.autobid.index.present.AutomaticBidIndexRecommendListPresenter
import com.qualador.opt.buyer.autobid.index.present.AutomaticBidPickPresenter
import com.qualador.opt.buyer.autobid.reportdetail.ReportOperateResultEvent
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.pjt.biz_sort_menu.fragment.CategorySortMenuFragment
import com.qualador.pjt.biz_sort_menu.fragment.GradeLevelSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryDataCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnCategorySortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnFragmentStatusChangeListener
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnProductSortMenuDataCallBack
import com.qualador.pjt.biz_sort_menu.model.ProductSortMenuReturnModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

import kotlinx.android.synthetic.main.fragment_abi_recommend_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the view side of five presenter contracts and the listener interfaces the two menu
 * fragments call back into, so each presenter reply and each menu request arrives as one of the
 * override methods below.
 */
class AbiRecommendListFragment : BaseFragment(),
    AbiPickContract.View,
    AutomaticBidIndexRecommendListContract.View,
    AbiAdviseAddContract.View,
    AbiAdviseGoodsCodeContract.View,
    AbiAdviseSpreadContract.View,
    OnFragmentStatusChangeListener,
    OnGradeLevelSortMenuListener,
    OnCategorySortMenuListener {

    private var isShowFragment = false

    /**
     * Position passed by the adapter's load-more handler for the group being expanded;
     * getAbiAdviseSpreadSuccess uses it as the start of the inserted range, so only the latest
     * expansion's position is held at a time.
     */
    private var groupLoadMoreIndex = 0

    private var onGradeLevelSortMenuCallBack: OnGradeLevelSortMenuCallBack? = null
    private var onProductSortMenuDataCallBack: OnProductSortMenuDataCallBack? = null

    /**
     * List filters applied by loadData and the batch add; null means no filter. They are set from
     * the category menu's confirmed result, where an id of -1 maps to null.
     */
    private var mCategoryId: Int? = null
    /**
     * Category picked while browsing the menu, used only to narrow the brand and product menu
     * requests; the list filter mCategoryId changes only when the menu confirms a choice.
     */
    private var mBrowseCategoryId: Int? = null
    private var mBrandId: Int? = null
    /**
     * Both lists are cleared and refilled in place by the menu callbacks, never replaced.
     */
    private val mProductIds = arrayListOf<Int>()
    private val mLevelName = arrayListOf<String>()
    /**
     * Request objects reused for every menu fetch; each call overwrites the fields it sends.
     */
    private val mAbiCategoryDataReq = AbiCategoryDataReq()
    private val mAbiBrandDataReq = AbiBrandDataReq()
    private val mAbiProductDataReq = AbiProductDataReq()
    private val mAbiLevelDataReq = AbiLevelDataReq()

    /**
     * Holds the goods codes from the last goods-code reply; the dialog's confirm button sends it
     * as it stands at the time of the tap.
     */
    private val mAbiAdviseAddReq = AbiAdviseAddReq()
    private val mAbiAdviseGoodsCodeReq = AbiAdviseGoodsCodeReq()
    /**
     * Latest callback from each menu step; a presenter reply is handed to whichever callback is
     * stored when the reply arrives.
     */
    private var mCategoryDataCallBack: OnCategoryDataCallBack? = null
    private var mBrandDataCallBack: OnCategoryDataCallBack? = null
    private var mProductDataCallBack: OnCategoryDataCallBack? = null

    private var mOnGradeLevelSortMenuCallBack: OnGradeLevelCallBack? = null
    private var gradeLevelSortMenuFragment: GradeLevelSortMenuFragment? = null
    private var categorySortMenuFragment: CategorySortMenuFragment? = null
    /**
     * Menu fragment now open, or null; showCategory and showGradeLevel compare against it to
     * decide between opening, switching and closing.
     */
    private var currentFragment: Fragment? = null

    /**
     * Shared list request; loadData rewrites its filters and pageIndex on each call, and
     * abiRecommendListSuccess reads pageIndex back to tell a refresh (0) from a later page.
     */
    private val mAddedListReq = AbiRecommendListDataReq()

    /**
     * Built on first use from rv_list and srl_list, so it must not be touched before the layout is
     * inflated. Pull to refresh clears the selection and reloads page 0; reaching the end requests
     * the next page.
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper by lazy {
        RecyclerViewLoadMoreHelper(
            rv_list, srl_list,
            object : RecyclerViewLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    mAdapter.unSelectAll()
                    loadData(false)
                }

                override fun onStartLoadMore() {
                    loadData(true)
                }
            })
    }

    /**
     * Rows grouped per header key; LinkedHashMap keeps the groups in the order they first arrived.
     */
    private val bidData = LinkedHashMap<BidKey, MutableList<BidListItem>>()

    /**
     * Built over bidData; each change this class makes to the map is followed by a notify or
     * resetAdapter call on the adapter.
     */
    internal val mAdapter: AbiRecommendListAdapter by lazy { AbiRecommendListAdapter(bidData) }

    /**
     * True while the edit item is in its finish state; drives the batch bar, the adapter's editing
     * flag and which menu onPrepareOptionsMenu inflates.
     */
    private var editing = false

    /**
     * Each presenter is created and attached to this view the first time it is used.
     */
    private val mPickPresenter: AbiPickContract.Presenter by lazy {
        AutomaticBidPickPresenter().also {
            it.attachView(this)
        }
    }
    private val mAdListPresenter: AutomaticBidIndexRecommendListContract.Presenter by lazy {
        AutomaticBidIndexRecommendListPresenter().also {
            it.attachView(this)
        }
    }
    private val mAddPresenter: AbiAdviseAddContract.Presenter by lazy {
        AbiAdviseAddPresenter().also {
            it.attachView(this)
        }
    }
    private val mGoodsCodePresenter: AbiAdviseGoodsCodeContract.Presenter by lazy {
        AbiAdviseGoodsCodePresenter().also {
            it.attachView(this)
        }
    }

    private val mSpreadPresenter: AbiAdviseSpreadContract.Presenter by lazy {
        AbiAdviseSpreadPresenter().also {
            it.attachView(this)
        }
    }

    override fun toastMsg(msg: String) {}

    /**
     * Wires the adapter's handlers, the select-all box, the two filter tabs and the batch add
     * button. The load-more handler records the group's position in groupLoadMoreIndex and asks
     * for 20 more rows of that sku and level. It is called once from onActivityCreated, after the
     * first loadData.
     */
    private fun initView() {
        /**
         * 首页推荐列表加载更多
         */
        mAdapter.loadMoreHandler = { skuId, levelId, pageIndex, groupIndex ->
            groupLoadMoreIndex = groupIndex
            mSpreadPresenter.getAbiAdviseSpread(
                AbiAdviseSpreadReq(
                    levelId,
                    pageIndex,
                    pageSize = 20,
                    skuId = skuId
                )
            )
        }
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        // The box drives the adapter, and the adapter reports back through
        // selectStatusChangeHandler, so the box follows per-row changes too.
        cb_select_all.setOnClickListener {
            if (cb_select_all.isChecked) {
                mAdapter.selectAll()
            } else {
                mAdapter.unSelectAll()
            }
        }

        mAdapter.selectStatusChangeHandler = { isAllChecked ->
            cb_select_all.isChecked = isAllChecked
        }
        // Each tab toggles its menu and is drawn as selected; when the tap closes an open menu,
        // the tab stays drawn as selected until the delayed hideFragment redraws it 300 ms later.
        abi_recommend_category_tv.setOnClickListener {
            showCategory()
            selectedTab(abi_recommend_category_tv, true)
        }
        abi_recommend_level_tv.setOnClickListener {
            showGradeLevel()
            selectedTab(abi_recommend_level_tv, true)
        }

        // Single-row add: only goodsCodes is set, so the shared goods-code request's other fields
        // keep what the last batch add put there; the ADD_PRICE tag picks the single-item dialog.
        mAdapter.addItemHandler = {
            mAbiAdviseGoodsCodeReq.goodsCodes = listOf(it)
            mGoodsCodePresenter.getAbiAdviseGoodsCode(
                mAbiAdviseGoodsCodeReq,
                DialogTypeEnum.DIALOG_TYPE_ADD_PRICE.type
            )
        }
        osb_select_add.setOnClickListener {

            // The adapter supplies the selected sku levels and goods codes through this lambda;
            // the current list filters are then attached to the same request.
            mAdapter.obtainSelectedBidInfoIds { skuLevels, goodsCodes ->
                mAbiAdviseGoodsCodeReq.skuLevels = skuLevels
                mAbiAdviseGoodsCodeReq.goodsCodes = goodsCodes
            }
            mAbiAdviseGoodsCodeReq.brandId = mBrandId
            mAbiAdviseGoodsCodeReq.categoryId = mCategoryId
            mAbiAdviseGoodsCodeReq.productIds = mProductIds
            mAbiAdviseGoodsCodeReq.levelNames = mLevelName

            mGoodsCodePresenter.getAbiAdviseGoodsCode(
                mAbiAdviseGoodsCodeReq,
                DialogTypeEnum.DIALOG_TYPE_ADD_ALL_PRICE.type
            )
        }
    }

    /**
     * Draws a tab as open (primary colour, up triangle) or closed (black3, down triangle).
     */
    private fun selectedTab(textView: TextView, isSelect: Boolean) {
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (isSelect) R.color.colorPrimary else R.color.black3
            )
        )
        textView.drawableIconRes(
            0,
            if (isSelect) R.drawable.icon_triangle_primary_up else R.drawable.icon_triangle_black_down,
            0,
            0,
            ScreenUtils.dip2px(6f)
        )

    }

    /**
     * Toggles the category menu. Tapping while it is open animates it closed; tapping while the
     * level menu is open hides that one at once first. The menu is created and added to the
     * content container on first use and only shown afterwards, so the same instance is reused.
     */
    private fun showCategory() {
        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        // Returns without committing ft; the close goes through hideFragmentWithAnimate.
        if (currentFragment != null && currentFragment == categorySortMenuFragment) {
            hideFragmentWithAnimate()
            currentFragment = null
            return
        } else if (currentFragment != null) {
            hideFragment()
        }
        if (categorySortMenuFragment == null) {
            categorySortMenuFragment = CategorySortMenuFragment.getInstance()
            categorySortMenuFragment?.onCategorySortMenuListener = this
            categorySortMenuFragment?.onFragmentStatusChangeListener = this
            // Receives the confirmed choice. With no brand, no product ids are kept, and the
            // category is dropped too if the product list is empty. With a brand, the product ids
            // are kept, and an empty list drops both category and brand. For example, brand 7 with
            // products 3 and 9 gives mProductIds [3, 9], and the tab shows the brand's name.
            onProductSortMenuDataCallBack = object : OnProductSortMenuDataCallBack {
                override fun onProductSortMenuDataSucc(data: ProductSortMenuReturnModel) {
                    mProductIds.clear()
                    val category = data.category
                    mCategoryId =
                        if (category != null && category.id == -1) null else data.category?.id
                    val brand = data.brand
                    mBrandId = if (brand != null && brand.id == -1) null else data.brand?.id
                    if (mBrandId == null) {
                        mProductIds.clear()
                        if (data.productList.isNullOrEmpty()) {
                            mCategoryId = null
                        }
                    } else {
                        data.productList?.forEach {
                            mProductIds.add(it.id)
                        }
                        if (mProductIds.size <= 0) {
                            mCategoryId = null
                            mBrandId = null
                        }
                    }
                    // Tab text is the default pick text for no products, the product's name for
                    // one, and the brand's name for more.
                    if (mProductIds.isEmpty()) {
                        abi_recommend_category_tv.text =
                            getString(R.string.abi_index_pick_text)
                    } else if (mProductIds.size == 1) {
                        abi_recommend_category_tv.text = data.productList?.firstOrNull()?.name ?: ""
                    } else if (mProductIds.size > 1) {
                        abi_recommend_category_tv.text = data.brand?.name
                    }
                    // Any confirmed choice reloads the list from page 0.
                    loadData(false)
                }

                // Reset only clears the filters; the list is not reloaded and the tab text is left
                // as it was.
                override fun onProductSortMenuDataReset() {
                    mProductIds.clear()
                    mCategoryId = null
                    mBrandId = null
                }
            }

            categorySortMenuFragment?.setOnProductSortMenuDataCallBack(
                onProductSortMenuDataCallBack as OnProductSortMenuDataCallBack
            )

            // Both menus share this container and are only shown or hidden there, never removed.
            ft.add(R.id.abi_index_pick_recommend_list_content, categorySortMenuFragment!!)
        } else {
            ft.show(categorySortMenuFragment!!)
        }
        currentFragment = categorySortMenuFragment
        ft.commit()
    }

    /**
     * Same toggle rules as showCategory, applied to the grade level menu.
     */
    private fun showGradeLevel() {
        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        if (currentFragment != null && currentFragment == gradeLevelSortMenuFragment) {
            hideFragmentWithAnimate()
            currentFragment = null
            return
        } else if (currentFragment != null) {
            hideFragment()
        }
        if (gradeLevelSortMenuFragment == null) {
            gradeLevelSortMenuFragment = GradeLevelSortMenuFragment.instance
            gradeLevelSortMenuFragment?.onGradeLevelSortMenuListener = this
            gradeLevelSortMenuFragment?.onFragmentStatusChangeListener = this
            // Level names are collected from the confirmed items. The tab shows the default text
            // for none and the name for one; for more, it shows the default text plus a count
            // badge, so three levels show 3. Either way, the list then reloads from page 0.
            onGradeLevelSortMenuCallBack = object : OnGradeLevelSortMenuCallBack {
                override fun onGradeLevelSortMenuReset() {
                    mLevelName.clear()
                    abi_recommend_level_tv.text = getString(R.string.abi_index_pick_level)
                }

                override fun onGradeLevelSortMenuSucc(data: MutableList<SortMenuModel>) {
                    mLevelName.clear()
                    for (item in data) {
                        mLevelName.add(item.name)
                    }
                    if (mLevelName.isEmpty()) {
                        abi_recommend_level_tv.text = getString(R.string.abi_index_pick_level)
                        abi_recommend_level_count.gone()
                    } else if (mLevelName.size == 1) {
                        abi_recommend_level_tv.text = mLevelName[0]
                        abi_recommend_level_count.gone()
                    } else if (mLevelName.size > 1) {
                        abi_recommend_level_tv.text = getString(R.string.abi_index_pick_level)
                        abi_recommend_level_count.text = mLevelName.size.toString()
                        abi_recommend_level_count.visible()
                    }
                    loadData(false)
                }
            }

            gradeLevelSortMenuFragment?.setGradeLevelSortMenuCallBack(
                onGradeLevelSortMenuCallBack as OnGradeLevelSortMenuCallBack
            )

            ft.add(R.id.abi_index_pick_recommend_list_content, gradeLevelSortMenuFragment!!)
        } else {
            ft.show(gradeLevelSortMenuFragment!!)
        }
        currentFragment = gradeLevelSortMenuFragment
        ft.commit()
    }

    override fun showFragment(isShowFragment: Boolean) {
        this.isShowFragment = isShowFragment
    }

    /**
     * Called by a menu once it has finished closing itself; hides both menus at once and clears
     * the open marker.
     */
    override fun hideFragmentSucc() {
        hideFragment()
        currentFragment = null
    }

    private fun hideFragmentWithAnimate() {
        when (currentFragment) {
            is GradeLevelSortMenuFragment -> (currentFragment as? GradeLevelSortMenuFragment)?.hideFragment()
            is CategorySortMenuFragment -> (currentFragment as? CategorySortMenuFragment)?.hideFragment()
        }
        // The menu's own hideFragment() gets 300 ms before the transaction hides both menus and
        // resets the tabs, or only the closed one if the other menu was opened meanwhile.
        val closing = currentFragment
        abi_recommend_level_tv.postDelayed({
            // currentFragment is null here when no menu was opened during the delay, since the
            // callers set it to null right after this method returns.
            if (currentFragment == null) {
                hideFragment()
            } else if (closing != null && closing != currentFragment) {
                childFragmentManager.beginTransaction().hide(closing).commit()
                selectedTab(
                    if (closing is CategorySortMenuFragment) abi_recommend_category_tv else abi_recommend_level_tv,
                    false
                )
            }
        }, 300)
    }

    /**
     * Hides whichever menus exist in one transaction and redraws both tabs as closed; it leaves
     * currentFragment alone, so callers set it themselves.
     */
    private fun hideFragment() {
        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        if (gradeLevelSortMenuFragment != null) {
            ft.hide(gradeLevelSortMenuFragment!!)
            selectedTab(abi_recommend_level_tv, false)
        }
        if (categorySortMenuFragment != null) {
            ft.hide(categorySortMenuFragment!!)
            selectedTab(abi_recommend_category_tv, false)
        }
        ft.commit()
    }

    /**
     * The menus call these to fetch their options; each callback is kept until the pick
     * presenter's reply arrives in the matching Success method.
     */
    override fun getGradeLevelSortMenu(callBack: OnGradeLevelCallBack) {
        mOnGradeLevelSortMenuCallBack = callBack
        getAbiAdviseLevel()
    }

    override fun getCategorySortMenu(callBack: OnCategoryDataCallBack) {
        mCategoryDataCallBack = callBack
        getAbiCategory()
    }

    override fun getBrandSortMenu(category: SortMenuModel?, callBack: OnCategoryDataCallBack) {
        mBrandDataCallBack = callBack
        // The chosen category id is stored apart from the list filter so getAbiBrand and the later
        // getAbiProduct both filter by it.
        mBrowseCategoryId = category?.id
        getAbiBrand()
    }

    /**
     * No brand, or a negative id, answers at once with a single entry with id -1 and sends no
     * request; otherwise products for that brand within mBrowseCategoryId are fetched.
     */
    override fun getProductSortMenu(brand: SortMenuModel?, callBack: OnCategoryDataCallBack) {
        mProductDataCallBack = callBack
        if (brand == null || brand.id < 0) {
            callBack?.onCategorySucc(arrayListOf(SortMenuModel(-1, "全部")))
        } else {
            getAbiProduct(brand.id)
        }
    }

    override fun getAbiAdviseLevelSuccess(resp: ArrayList<SortMenuModel>) {
        mOnGradeLevelSortMenuCallBack?.onGradeLevelSortMenuSucc(resp)
    }

    override fun getAbiCategorySuccess(resp: ArrayList<SortMenuModel>) {
        mCategoryDataCallBack?.onCategorySucc(resp)
    }

    override fun getAbiBrandSuccess(resp: ArrayList<SortMenuModel>) {
        mBrandDataCallBack?.onCategorySucc(resp)
    }

    override fun getAbiProductSuccess(resp: ArrayList<SortMenuModel>) {
        mProductDataCallBack?.onCategorySucc(resp)
    }

    /**
     * Failures are passed to handleError only; the waiting menu callback is not invoked.
     */
    override fun getAbiAdviseLevelFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiCategoryFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiBrandFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiProductFail(ex: Throwable) {
        handleError(ex)
    }

    /**
     * Every menu request sets whichPage to 3 before going to the pick presenter.
     */
    private fun getAbiAdviseLevel() {
        mAbiLevelDataReq.whichPage = 3
        mPickPresenter.getAbiAdviseLevel(mAbiLevelDataReq)
    }

    private fun getAbiCategory() {
        mAbiCategoryDataReq.whichPage = 3
        mPickPresenter.getAbiCategory(mAbiCategoryDataReq)
    }

    private fun getAbiBrand() {
        mAbiBrandDataReq.categoryId = mBrowseCategoryId
        mAbiBrandDataReq.whichPage = 3
        mPickPresenter.getAbiBrand(mAbiBrandDataReq)
    }

    /**
     * The category comes from the browsed category, not the list filter; a brand id of -1 is sent
     * as null.
     */
    private fun getAbiProduct(brandId: Int) {
        mAbiProductDataReq.categoryId = mBrowseCategoryId
        mAbiProductDataReq.brandId = if (brandId == -1) null else brandId
        mAbiProductDataReq.whichPage = 3
        mPickPresenter.getAbiProduct(mAbiProductDataReq)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * Copies the current filters into the shared request. A refresh sets both the request's and
     * the helper's pageIndex to 0; a load-more sends the helper's pageIndex as it stands.
     */
    fun loadData(isLoadMore: Boolean) {
        mAddedListReq.apply {
            brandId = mBrandId
            categoryId = mCategoryId
            productIds = mProductIds
            levelNames = mLevelName
            if (isLoadMore) {
                pageIndex = loadMoreHelper.pageIndex
            } else {
                pageIndex = 0
                loadMoreHelper.pageIndex = 0
            }
        }
        mAdListPresenter.getAbiRecommendList(mAddedListReq, isLoadMore)
    }

    /**
     * Handles a page of rows. Editing stays on only while the total is above 0; otherwise it is
     * switched off and the options menu is rebuilt so the edit item returns.
     */
    override fun abiRecommendListSuccess(
        bidList: List<BidListItem>,
        productSkuLevelInfoCount: Int
    ) {
        if (productSkuLevelInfoCount > 0 && editing) {
            ll_batch_operate.visible()
        } else {
            ll_batch_operate.gone()
            editing = false
            mAdapter.editing = editing
            ActivityCompat.invalidateOptionsMenu(requireActivity())
        }
        // 推荐列表刷新成功
        mAdapter.totalCount = productSkuLevelInfoCount
        tv_total.text = getString(
            R.string.p_automatic_bid_total_automatic_bid,
            productSkuLevelInfoCount
        )

        // addCount is read before the map changes, so a later page's rows are announced as
        // inserted from the old end of the list.
        val addCount = mAdapter.itemCount
        // Rows go under the most recent header's key, and rows before any header in this reply go
        // under BidKey(-1, -1). A header whose key already exists adds to that group. For example,
        // [H(5,2), C, C, H(6,1), C] gives group (5,2) with three rows and group (6,1) with two.
        var key = BidKey(-1, -1)
        if (mAddedListReq.pageIndex == 0) { //刷新，将全部清空
            bidData.clear()
        }
        for (item in bidList) {
            if (item.type == BidListItemEnum.HEADER.type) {
                (item as BidListHeaderItem).apply {
                    key = BidKey(skuId, levelId)
                }
            }
            if (!bidData.containsKey(key)) {
                bidData[key] = arrayListOf()
            }
            bidData[key]?.add(item)
        }
        // Page 0 rebuilds the whole adapter and shows the empty view when the total is 0; later
        // pages only notify the new range.
        if (mAddedListReq.pageIndex == 0) {
            mAdapter.resetAdapter()
            if (productSkuLevelInfoCount == 0) {
                ll_empty.visible()
            } else {
                ll_empty.gone()
            }
        } else {
            mAdapter.notifyItemRangeInserted(addCount, mAdapter.itemCount - addCount)
        }
        // loadCompleted gets the row count divided by 3 with integer division, so 20 rows give 6.
        loadMoreHelper.loadCompleted(bidList.size / 3)
    }

    /**
     * Reports the error and tells the helper the load failed.
     */
    override fun abiRecommendListFailed(e: Throwable) {
        handleError(e)
        loadMoreHelper.loadFailed()
    }

    /**
     * A successful add reloads the list from page 0.
     */
    override fun getAbiAdviseAddSuccess(resp: Boolean) {
        loadData(false)
    }

    override fun getAbiAdviseAddFail(ex: Throwable) {
        handleError(ex)
    }

    /**
     * The returned codes replace the add request's codes; a null or empty reply shows no dialog
     * and sends nothing. The caller's tag picks the dialog, and the batch dialog's message is
     * formatted with the code count, so 4 codes give 4.
     */
    override fun getAbiAdviseGoodsCodeSuccess(resp: List<String>, tag: Int) {
        mAbiAdviseAddReq.goodsCodes = resp
        if (!mAbiAdviseAddReq.goodsCodes.isNullOrEmpty()) {
            if (tag == DialogTypeEnum.DIALOG_TYPE_ADD_ALL_PRICE.type) {
                showStateDialog(
                    getString(R.string.abi_index_dialog_add_all_price_title),
                    getString(R.string.abi_index_dialog_add_all_price_msg, resp.size),
                    DialogTypeEnum.DIALOG_TYPE_ADD_ALL_PRICE.type
                )
            } else if (tag == DialogTypeEnum.DIALOG_TYPE_ADD_PRICE.type) {
                showStateDialog(
                    getString(R.string.abi_index_dialog_add_price_title),
                    getString(R.string.abi_index_dialog_add_price_msg),
                    DialogTypeEnum.DIALOG_TYPE_ADD_PRICE.type
                )
            }
        }
    }

    override fun getAbiAdviseGoodsCodeFail(ex: Throwable) {
        handleError(ex)
    }


    /**
     * Confirm sends mAbiAdviseAddReq with the codes stored at that moment; cancel only dismisses
     * the dialog.
     */
    private fun showStateDialog(title: String, msg: String, tag: Int) {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            setMessage(msg)
            setPositiveButton(R.string.abi_index_dialog_positive_button) { dialog, which ->
                if (tag == DialogTypeEnum.DIALOG_TYPE_ADD_PRICE.type) {
                    mAddPresenter.getAbiAdviseAdd(mAbiAdviseAddReq)
                } else if (tag == DialogTypeEnum.DIALOG_TYPE_ADD_ALL_PRICE.type) {
                    mAddPresenter.getAbiAdviseAdd(mAbiAdviseAddReq)
                }
                dialog?.dismiss()
            }
            setNegativeButton(R.string.abi_index_dialog_negative_button) { dialog, which ->
                dialog?.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Adds the rows of an expanded group, so an empty reply changes nothing. The group key comes
     * from the first row, and when isAgain is set, the adapter's default bid for that group is
     * cleared first. New rows go before the group's last item, so a group of three gets them at
     * index 2, and they are announced from groupLoadMoreIndex. If the group's header is selected,
     * the adapter then recounts the group's selection.
     */
    override fun getAbiAdviseSpreadSuccess(bidExpandList: List<BidListContentItem>, isAgain: Boolean) {
        if (bidExpandList.isNotEmpty()) {
            val key = BidKey(bidExpandList[0].skuId, bidExpandList[0].levelId)
            val group = bidData[key]
            if (isAgain) {
                mAdapter.clearDefaultBid(key)
            }
            group?.addAll(group.size - 1, bidExpandList)
            mAdapter.notifyItemRangeInserted(groupLoadMoreIndex, bidExpandList.size)
            val item = group?.get(0)
            if (item?.type == BidListItemEnum.HEADER.type) {
                (item as BidListHeaderItem).apply {
                    if (isSelect) {
                        mAdapter.updateGroupAllSelectCount(BidKey(skuId, levelId))
                    }
                }
            }
        }
    }

    override fun getAbiAdviseSpreadFail(ex: Throwable) {
        handleError(ex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_abi_recommend_list, container, false)
    }

    /**
     * Registers for events, fetches page 0 and then wires the views; loadData touches the lazy
     * loadMoreHelper, which needs the views that onCreateView inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
        loadData(false)
        initView()
        setHasOptionsMenu(true)
    }

    /**
     * The edit item switches on its current title: edit turns editing on and shows the batch bar
     * only when there are rows, and finish turns editing off; the adapter follows in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            if (item.title == getString(R.string.abi_index_select_edit)) {
                editing = true
                item.title = getString(R.string.p_automatic_bid_finish)
                if (!bidData.isNullOrEmpty()) {
                    ll_batch_operate.visible()
                }
            } else if (item.title == getString(R.string.p_automatic_bid_finish)) {
                editing = false
                item.title = getString(R.string.abi_index_select_edit)
                ll_batch_operate.gone()
            }
            mAdapter.editing = editing
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilt each time the menu is prepared: the finish menu while editing, the edit menu
     * otherwise.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
        requireActivity().menuInflater.inflate(
            if (editing) R.menu.menu_finish else R.menu.menu_edit,
            menu
        )
        super.onPrepareOptionsMenu(menu)
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAddList(operateResultEvent: ReportOperateResultEvent) {
        // Only events with operationType 5 reload the list from page 0; they are delivered on the
        // main thread.
        if (operateResultEvent.operationType == 5) {
            loadData(false)
        }
    }

    /**
     * Stops every presenter and unregisters from the event bus; a presenter that was never used is
     * created by its lazy delegate just to be stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPickPresenter.onStop()
        mAdListPresenter.onStop()
        mAddPresenter.onStop()
        mGoodsCodePresenter.onStop()
        mSpreadPresenter.onStop()
        unregisterEventBus()
    }

    /**
     * Picks the no-data text: at the bottom, isShow chooses between two texts; elsewhere the third
     * text is used whatever isShow is.
     */
    fun switchButtonState(isBottom: Boolean, isShow: Boolean) {
        val content = if (isBottom) {
            if (isShow) {
                getString(R.string.abi_index_recommend_list_no_data)
            } else {
                getString(R.string.abi_index_recommend_list_close_no_data)
            }
        } else {
            getString(R.string.abi_index_recommend_list_close_no_data1)
        }
        tv_no_data.text = content
    }
}
