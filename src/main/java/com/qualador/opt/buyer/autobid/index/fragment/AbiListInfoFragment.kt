/*
 * Shows a paged list of automatic-bid entries with pull-to-refresh and load-more, an edit mode for
 * selecting and deleting entries, and a category, brand and product filter menu hosted as a child
 * fragment. Three lazily created presenters load the list, delete entries and fetch the menu
 * options, and each reports back through the contract View methods implemented here. Choices
 * confirmed in the menu are kept in mCategoryId, mBrandId and mProductIds, and loadData copies
 * them into the list request. Both a confirmed filter and a successful delete reload the list from
 * page 0.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.setMargins
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.BatchBidManageActivity
import com.qualador.opt.buyer.autobid.index.adapter.AbiListRecyclerAdapter
import com.qualador.opt.buyer.autobid.index.contract.AbiPickContract
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexDeleteContract
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexListContract
import com.qualador.opt.buyer.autobid.index.model.AbiBrandDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiDeleteListDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiListAdapterListener
import com.qualador.opt.buyer.autobid.index.model.AbiListDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiListFragmentListener
import com.qualador.opt.buyer.autobid.index.model.AbiProductDataReq
import com.qualador.opt.buyer.autobid.index.model.AutomaticBidIndexListResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.DialogTypeEnum
import com.qualador.opt.buyer.autobid.index.present.AutomaticBidIndexDeletePresenter
import com.qualador.opt.buyer.autobid.index.present.AutomaticBidIndexListPresenter
import com.qualador.opt.buyer.autobid.index.present.AutomaticBidPickPresenter
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.pjt.biz_sort_menu.fragment.CategorySortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryDataCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnCategorySortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnFragmentStatusChangeListener
import com.qualador.pjt.biz_sort_menu.listener.OnProductSortMenuDataCallBack
import com.qualador.pjt.biz_sort_menu.model.ProductSortMenuReturnModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.fragment_abi_index_list_layout.*

class AbiListInfoFragment : BaseFragment(), AbiPickContract.View, AutomaticBidIndexDeleteContract.View,
        AutomaticBidIndexListContract.View, OnFragmentStatusChangeListener, OnCategorySortMenuListener, View.OnClickListener {

    // Null until the first showCategory; hideFragment removes and nulls it, so the next opening
    // builds a new instance.
    private var categorySortMenuFragment: CategorySortMenuFragment? = null
    // The child fragment now on screen; showCategory compares it with categorySortMenuFragment to
    // decide whether a tap should close or open the menu.
    var currentFragment: Fragment? = null


    /**
     * 是否处于编辑状态
     */
    private var editing = false

    // Holds the state the menu reports through showFragment.
    private var isShowFragment = false

    // selectedTab calls this listener, so setOnAbiListFragmentListener must run before the
    // category tab is tapped or the menu is hidden, or the lateinit access throws.
    private lateinit var mAbiListFragmentListener: AbiListFragmentListener

    // Rows currently shown: replaced on refresh, appended to on load-more; edit mode checks it to
    // decide whether to show the delete bar.
    private var mData: ArrayList<AutomaticBidIndexListResultDataRespModel> = ArrayList()

    /**
     * 请求列表数据
     */
    private var mAddedListReq = AbiListDataReq()

    /**
     * 删除请求参数
     */
    private var mAbiDeleteListDataReq = AbiDeleteListDataReq()


    /**
     * 品类搜索接口
     */
    private var mCategoryDataCallBack: OnCategoryDataCallBack? = null

    /**
     * 品牌搜索接口
     */
    private var mBrandDataCallBack: OnCategoryDataCallBack? = null

    /**
     * 产品搜索接口
     */
    private var mProductDataCallBack: OnCategoryDataCallBack? = null

    /**
     * 产品选择后的回调
     */
    private var onProductSortMenuDataCallBack: OnProductSortMenuDataCallBack? = null

    // Category filter applied to the list; null means no category filter.
    private var mCategoryId: Int? = null
    // Category being browsed in the menu, used for the brand and product option requests; it stays
    // apart from the applied filter until a selection is confirmed.
    private var mBrowseCategoryId: Int? = null

    // Brand filter applied to the list; null means no brand filter.
    private var mBrandId: Int? = null

    // Product ids applied as a filter; an empty list means no product filter.
    private var mProductIds = ArrayList<Int>()

    /**
     * 删除的数据
     */
    private var mDeleteParams = ArrayList<Int>()

    // Request objects here are reused; each option fetch sets whichPage to 1 before sending.
    private var mAbiCategoryDataReq = AbiCategoryDataReq()


    private var mAbiBrandDataReq = AbiBrandDataReq()

    private var mAbiProductDataReq = AbiProductDataReq()

    // Created and attached to this fragment on first use.
    private val mPickPresenter: AbiPickContract.Presenter  by lazy {
        AutomaticBidPickPresenter().apply {
            attachView(this@AbiListInfoFragment)
        }
    }


    private val mAdListPresenter: AutomaticBidIndexListContract.Presenter by lazy {
        AutomaticBidIndexListPresenter().apply {
            attachView(this@AbiListInfoFragment)
        }
    }


    private val mDeletePresenter: AutomaticBidIndexDeleteContract.Presenter by lazy {
        AutomaticBidIndexDeletePresenter().apply {
            attachView(this@AbiListInfoFragment)
        }
    }

    // Built on first access, so requireContext must already succeed when initView runs.
    private val mAdapter: AbiListRecyclerAdapter by lazy {
        AbiListRecyclerAdapter(requireContext())
    }


    // Ties the list and its refresh layout together: pull-to-refresh reloads page 0 and reaching
    // the end requests the next page. Built on first access, so the view must already exist.
    private val loadMoreHelper: RecyclerViewLoadMoreHelper by lazy {
        RecyclerViewLoadMoreHelper(rv_list, srl_list, object : RecyclerViewLoadMoreHelper.Listener {
            override fun onRefreshListener() {
                loadData(false)
            }

            override fun onStartLoadMore() {
                loadData(true)
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_abi_index_list_layout, container, false)
    }

    // Binds views, requests the first page and enables the options menu that holds the edit
    // toggle.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData(false)
        setHasOptionsMenu(true)
    }

    // The current mode is read from the item title: the edit title enters edit mode and becomes
    // the finish title, and the finish title reverses it. The delete bar appears only when rows
    // are loaded.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            if (item.title == getString(R.string.abi_index_select_edit)) {
                editing = true
                item.title = getString(R.string.p_automatic_bid_finish)
                if (!mData.isNullOrEmpty()) {
                    abi_index_list_del_ll.visible()
                }
                mAdapter.showCheckState(true)
            } else if (item.title == getString(R.string.p_automatic_bid_finish)) {
                editing = false
                item.title = getString(R.string.abi_index_select_edit)
                abi_index_list_del_ll.gone()

                mAdapter.showCheckState(false)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 更新菜单项
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Cleared first so inflating the menu again does not duplicate items; editing picks which
        // menu resource is shown.
        menu.clear()
        requireActivity().menuInflater.inflate(if (editing) R.menu.menu_finish else R.menu.menu_edit, menu)
        super.onPrepareOptionsMenu(menu)
    }

    private fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        // Select-all checkbox: drops earlier collected ids, records the select-all flag for the
        // delete request and checks or unchecks every row.
        abi_index_list_del_ck.setOnClickListener {
            mDeleteParams.clear()
            mAbiDeleteListDataReq.selectAll = abi_index_list_del_ck.isChecked
            mAdapter.setSelectState(abi_index_list_del_ck.isChecked)
        }

        // Keeps the select-all checkbox and the request's selectAll flag in step with per-row
        // checks reported by the adapter.
        mAdapter.setOnAdapterListener(object : AbiListAdapterListener {
            override fun onListItemCheck(allChecked: Boolean) {
                abi_index_list_del_ck.isChecked = allChecked
                mAbiDeleteListDataReq.selectAll = allChecked
            }

            override fun onListItemClick(productId: Int, productName: String) {
                BatchBidManageActivity.start(requireContext(), productName, productId)
            }

        })

        // Collects the checked ids from the adapter and asks for confirmation only when at least
        // one is selected; with 3 checked, the message is formatted with 3.
        abi_index_list_del_tv.setOptSmallClick {
            mDeleteParams = mAdapter.getDeleteItemSize()
            if (mDeleteParams.size > 0) {
                val title = getString(R.string.abi_index_dialog_delete_price_title)
                val msg = getString(R.string.abi_index_dialog_delete_price_msg, mDeleteParams.size)
                showStateDialog(title, msg, DialogTypeEnum.DIALOG_TYPE_DELETE_PRICE.type)
            }
        }

        abi_index_list_category_tv.setOnClickListener(this)

    }

    // Sets the delete bar's bottom margin, converting dp to pixels; before the view exists the
    // synthetic property is null and nothing changes.
    fun setItemMargin(margin: Float) {
        abi_index_list_del_ll?.let {
            it.setMargins(0, 0, 0, margin.dp2px()
                .toInt())
        }
        abi_index_list_del_ll?.requestLayout()
    }

    // Stops all three presenters when the fragment is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        mPickPresenter.onStop()
        mAdListPresenter.onStop()
        mDeletePresenter.onStop()
    }


    fun setOnAbiListFragmentListener(fListener: AbiListFragmentListener) {
        mAbiListFragmentListener = fListener
    }


    // Copies the current filters into the list request before each call.
    fun loadData(isLoadMore: Boolean) {
        mAddedListReq.apply {
            brandId = mBrandId
            categoryId = mCategoryId
            productIds = mProductIds
            // Load-more uses the helper's page index; a refresh sets both the request and the
            // helper back to 0 so later pages count from the start again.
            if (isLoadMore) pageIndex = loadMoreHelper.pageIndex else {
                pageIndex = 0
                loadMoreHelper.pageIndex = 0
            }
        }
        mAdListPresenter.getAutomaticBidIndexList(mAddedListReq, isLoadMore)
    }


    // Tells the helper the load failed so it can end its loading state, then shows the error.
    override fun abiListFailed(throwable: Throwable) {
        loadMoreHelper.loadFailed()
        handleError(throwable)
    }

    override fun abiListSuccess(data: List<AutomaticBidIndexListResultDataRespModel>, total: Int, isLoadMore: Boolean) {
        // Load-more appends the new page to mData; a refresh replaces it with a fresh list.
        if (isLoadMore) mData.addAll(data.toArrayList()) else mData = data.toArrayList()
        mAdapter.setData(mData, isLoadMore)
        // The helper gets the size of this page to judge whether more pages remain.
        loadMoreHelper.loadCompleted(data.size)
        // The empty view follows the server total, not the page size, so an empty later page does
        // not show it.
        if (total == 0) ll_empty.visible() else ll_empty.gone()

    }

    // Reloads from page 0 so deleted rows drop out of the list.
    override fun abiListDeletedSuccess(success: Boolean) {
        loadData(false)

    }

    override fun abiListDeletedFailed(ex: Throwable) {
        handleError(ex)
    }

    // Option results go to the callback stored by the matching get...SortMenu call; if none was
    // stored yet they are dropped.
    override fun getAbiCategorySuccess(categoryList: ArrayList<SortMenuModel>) {
        mCategoryDataCallBack?.onCategorySucc(categoryList)
    }

    override fun getAbiCategoryFail(ex: Throwable) {
        handleError(ex)
    }


    override fun getAbiProductFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiProductSuccess(productList: ArrayList<SortMenuModel>) {
        mProductDataCallBack?.onCategorySucc(productList)
    }

    override fun getAbiBrandFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiBrandSuccess(brandList: ArrayList<SortMenuModel>) {
        mBrandDataCallBack?.onCategorySucc(brandList)
    }


    override fun getAbiAdviseLevelFail(ex: Throwable) {
        handleError(ex)
    }

    override fun getAbiAdviseLevelSuccess(data: ArrayList<SortMenuModel>) {
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showFragment(state: Boolean) {
        this.isShowFragment = state
    }

    // Stores the menu's callback so getAbiCategorySuccess can answer it, then requests the
    // categories.
    override fun getCategorySortMenu(mCategoryDataCallBack: OnCategoryDataCallBack) {
        this.mCategoryDataCallBack = mCategoryDataCallBack
        getAbiCategory()
    }

    // Stores the menu's brand callback for getAbiBrandSuccess.
    override fun getBrandSortMenu(category: SortMenuModel?, mBrandDataCallBack: OnCategoryDataCallBack) {
        this.mBrandDataCallBack = mBrandDataCallBack
        // The category is stored apart from the list filter so the later product request can use it.
        mBrowseCategoryId = category?.id
        getAbiBrand()
    }

    // Stores the product callback for getAbiProductSuccess.
    override fun getProductSortMenu(brand: SortMenuModel?, mProductDataCallBack: OnCategoryDataCallBack) {
        this.mProductDataCallBack = mProductDataCallBack
        // With no brand or a negative brand id, the menu gets a single entry with id -1 at once
        // and no request is sent.
        if (brand == null || brand.id < 0) {
            mProductDataCallBack?.onCategorySucc(arrayListOf(SortMenuModel(-1, "全部")))
        } else {
            getAbiProduct(brand.id)
        }
    }

    // The menu reports it has hidden itself; removing it here also resets the tab.
    override fun hideFragmentSucc() {
        hideFragment()
        currentFragment = null
    }

    override fun toastMsg(msg: String) {
    }

    // Category options are always fetched from page 1.
    private fun getAbiCategory() {
        mAbiCategoryDataReq.whichPage = 1
        mPickPresenter.getAbiCategory(mAbiCategoryDataReq)
    }

    // Brands are fetched for the category the user is browsing.
    private fun getAbiBrand() {
        mAbiBrandDataReq.categoryId = mBrowseCategoryId
        mAbiBrandDataReq.whichPage = 1
        mPickPresenter.getAbiBrand(mAbiBrandDataReq)
    }

    private fun getAbiProduct(brandId: Int) {
        // An id of -1 stands for every brand here, so it is sent as null to drop the brand
        // condition.
        val id = if (brandId == -1) null else brandId
        mAbiProductDataReq.categoryId = mBrowseCategoryId
        mAbiProductDataReq.brandId = id
        mAbiProductDataReq.whichPage = 1
        mPickPresenter.getAbiProduct(mAbiProductDataReq)
    }

    // Sends the ids gathered by the delete button together with the selectAll flag; success
    // reloads the list through abiListDeletedSuccess.
    private fun deleteItem() {
        mAbiDeleteListDataReq.productIds = mDeleteParams
        mDeletePresenter.getAbiListDeleted(mAbiDeleteListDataReq)
    }

    // Only the category tab is wired to this listener; it highlights the tab and toggles the menu.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.abi_index_list_category_tv -> {
                selectedTab(abi_index_list_category_tv, true)
                showCategory()
            }
        }
    }

    // Switches the tab between highlighted with an up arrow and plain with a down arrow, and tells
    // the parent listener whether the picker is open.
    private fun selectedTab(tvCategory: TextView, isSelected: Boolean) {
        val textColor = if (isSelected) R.color.colorPrimary else R.color.black3
        tvCategory.setTextColor(
                ContextCompat.getColor(
                        tvCategory.context,
                        textColor
                )
        )
        val iconRes = if (isSelected) R.drawable.icon_triangle_primary_up else R.drawable.icon_triangle_black_down
        tvCategory.drawableIconRes(0, iconRes, 0, 0, ScreenUtils.dip2px(6f))

        mAbiListFragmentListener.onPickClick(isSelected)
    }

    // The positive button acts only for the delete type, running deleteItem; both buttons dismiss
    // the dialog.
    private fun showStateDialog(title: String, msg: String, type: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.abi_index_dialog_positive_button) { dialog, _ ->
            when (type) {
                DialogTypeEnum.DIALOG_TYPE_DELETE_PRICE.type -> deleteItem()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.abi_index_dialog_negative_button) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    // Toggles the filter menu: a second tap while it is shown hides it with animation, otherwise
    // it is created or shown again.
    private fun showCategory() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment != null && currentFragment == categorySortMenuFragment) {
            //再次点击时带动画隐藏
            hideFragmentWithAnimate()
            currentFragment = null
            return
        }

        // Another child fragment on screen is removed first.
        if (currentFragment != null) {
            hideFragment()
        }

        // On first opening the menu is created and wired to this fragment for option requests,
        // status changes and the confirmed selection.
        if (categorySortMenuFragment == null) {
            categorySortMenuFragment = CategorySortMenuFragment.getInstance()
            categorySortMenuFragment?.onCategorySortMenuListener = this
            categorySortMenuFragment?.onFragmentStatusChangeListener = this
            onProductSortMenuDataCallBack = object : OnProductSortMenuDataCallBack {
                override fun onProductSortMenuDataSucc(data: ProductSortMenuReturnModel) {
                    mProductIds.clear()
                    // A confirmed selection turns id -1 into null for category and brand. Without
                    // a brand, product ids stay empty and the category is dropped too when no
                    // products came back. With a brand, every product id is collected, and if none
                    // came back both category and brand are dropped.
                    mCategoryId = if (data.category?.id == -1) null else data.category?.id
                    mBrandId = if (data.brand?.id == -1) null else data.brand?.id
                    if(null==mBrandId){
                        mProductIds.clear()
                        if(data.productList.isNullOrEmpty()){
                            mCategoryId=null
                        }
                    }else{
                        data.productList?.let {
                            for (i in it) {
                                mProductIds.add(i.id)
                            }
                        }

                        if (mProductIds.size <= 0) {
                            mCategoryId = null
                            mBrandId = null
                        }
                    }

                    // Tab label: no products shows the pick text, one product shows its name,
                    // several show the brand name. For brand 7 with products 11 and 12, mBrandId
                    // is 7, mProductIds is [11, 12] and the label is the brand's name.
                    if (mProductIds.isEmpty()) {
                        abi_index_list_category_tv.text = getString(R.string.abi_index_pick_text)
                    } else if (mProductIds.size == 1) {
                        abi_index_list_category_tv.text = data.productList?.firstOrNull()?.name ?: ""
                    } else if (mProductIds.size > 1) {
                        abi_index_list_category_tv.text = data.brand?.name
                    }
                    // A new filter always reloads from page 0.
                    loadData(false)
                }

                // Reset only clears the stored filters; it neither reloads the list nor changes
                // the tab label.
                override fun onProductSortMenuDataReset() {
                    mProductIds.clear()
                    mCategoryId = null
                    mBrandId = null
                }

            }
            categorySortMenuFragment?.setOnProductSortMenuDataCallBack(onProductSortMenuDataCallBack as OnProductSortMenuDataCallBack)
            // Added into the list's content container the first time; later openings only show it
            // again.
            transaction.add(R.id.abi_index_pick_list_content, categorySortMenuFragment!!)
        } else {
            transaction.show(categorySortMenuFragment!!)
        }
        currentFragment = categorySortMenuFragment
        transaction.commit()
    }

    // Removes the menu and nulls the reference, so the next showCategory builds a new one; the tab
    // resets only when a menu existed. The transaction is committed either way.
    private fun hideFragment() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        categorySortMenuFragment?.let {
            transaction.remove(it)
            categorySortMenuFragment = null
            selectedTab(abi_index_list_category_tv, false)
        }
        transaction.commit()
    }


    /**
     * 带动画隐藏Fragment，延时后移除fragment
     */

    private fun hideFragmentWithAnimate() {
        // Lets the menu run its own hide animation first.
        if (currentFragment is CategorySortMenuFragment) {
            (currentFragment as CategorySortMenuFragment).hideFragment()
        }
        // Removes the menu 300 ms later, after the animation, through the view's message queue.
        abi_index_pick_list_content.postDelayed({
            hideFragment()
        }, 300)
    }
}
