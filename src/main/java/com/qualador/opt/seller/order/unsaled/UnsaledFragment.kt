/*
 * Shows a paged list of unsold products for the flag passed in through `newInstance`, and filters
 * it by keyword, by a three-stage category/brand/product picker and by a product level. Every
 * filter change writes into the shared request objects and then calls
 * `loadMoreHelper.startSwipeRefresh()`. That refresh reaches `onRefreshListener`, which copies the
 * paging values into `productListSearchReq` and asks the presenter for data. The presenter answers
 * through `loadUnsaledProductListSuccess` or `loadUnsaledProductListFailed`. The two filter popups
 * are filled on demand: a tab click requests their data, and the success callback refills the
 * backing collection and only then shows the popup.
 */
package com.qualador.opt.seller.order.unsaled

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_has_inspected.*

import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.view.DefaultSelectedAdapter
import com.qualador.framelibrary.view.MultiStageSelectPopupWindow
import com.qualador.framelibrary.view.SingleSelectPopupWindow
import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.net.model.LevelByFlagReq
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.UnsaledProductSearchReq
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.productlist.contract.BrandProductByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductLevelByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandProductModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.CategoryModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProduceModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProductLevelModel
import com.qualador.opt.seller.order.orderdetails.productlist.presenter.BrandProductByFlagPresenter
import com.qualador.opt.seller.order.orderdetails.productlist.presenter.ProductLevelByFlagPresenter
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter
import com.qualador.opt.seller.order.router.RouterActivity
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for all three presenters, as the listener for both popups and as the back
 * handler of a hosting `RouterActivity`.
 */
class UnsaledFragment : BaseFragment(), View.OnClickListener, UnsaledProductListContract.View,
    SingleSelectPopupWindow.OnItemSelectedListener,
    MultiStageSelectPopupWindow.OnItemSelectedListener, BrandProductByFlagContract.View
    , ProductLevelByFlagContract.View, MultiStageSelectPopupWindow.OnResetListener,
    RouterActivity.OnRouterActivityBackListener {

    // Created on first use, attached in `onViewCreated` before the first load, and stopped in
    // `onStop`.
    private val productListPresenter by lazy { UnsaledProductListPresenter() }
    private val brandProductPresenter: BrandProductByFlagContract.Presenter by lazy { BrandProductByFlagPresenter() }
    private val productLevelPresenter: ProductLevelByFlagContract.Presenter by lazy { ProductLevelByFlagPresenter() }

    // The adapter is built on this same list, so changing it and then calling a notify method is
    // how rows on screen change.
    private val data = ArrayList<ProductItem>()
    // Assigned in `onViewCreated`; `setListenerCount` throws if it runs before that.
    private lateinit var itemListener: DefaultProductOperationListener
    private val adapter = ProductListAdapter(data, null)

    // Assigned in `onViewCreated`; the item callbacks and every filter handler call it, so none of
    // them may run before the view is created.
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    // The level popup is built with this list, and `loadProductLevelSuccess` refills it in place
    // rather than replacing it.
    private val productLevelList = ArrayList<ProductLevelModel>()
    // The brand popup is built with this model, and `loadBrandProductSuccess` replaces only the
    // contents of its `categoryModel` list.
    private val brandProductModel by lazy { BrandProductModel(ArrayList()) }

    // Needs an attached activity; the first access is the listener setup in `onViewCreated`.
    private val productLevelPopupWindow by lazy {
        SingleSelectPopupWindow(
            requireActivity(),
            productLevelList
        )
    }
    private val brandProductPopupWindow by lazy {
        MultiStageSelectPopupWindow(
            requireActivity(),
            brandProductModel
        )
    }
    // Filter requests for the two popups, built with the page flag; `onClick` sets their keyword,
    // and the brand selection sets the ids only on the level request.
    private val productLevelReq by lazy {
        LevelByFlagReq(firstPageFlag)
    }
    private val brandProductReq by lazy {
        BrandProductByFlagReq(firstPageFlag)
    }

    // Holds every active list filter; `pageIndex` and `pageSize` are overwritten from the helper
    // before each load.
    private val productListSearchReq by lazy {
        UnsaledProductSearchReq()
    }
    // Needs the arguments bundle that `newInstance` sets; `requireArguments` throws on an instance
    // made without it.
    private val firstPageFlag: Int by lazy {
        requireArguments().getInt(KEY_FIRST_PAGE_FLAG)
    }

    companion object {
        //一级页面获取标记
        private const val KEY_FIRST_PAGE_FLAG = "KEY_FIRST_PAGE_FLAG"

        /**
         * Use this factory so that `firstPageFlag` finds its argument.
         */
        fun newInstance(flag: Int): UnsaledFragment {
            val fragment = UnsaledFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_FIRST_PAGE_FLAG, flag)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_has_inspected, container, false)
    }

    // Order matters here: `itemListener` must exist before `bindDefaultListener`, and the
    // presenters must be attached before the final `startSwipeRefresh` triggers a load.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful cancel-return reloads the list from the first page; confirm-sell opens the
        // pricing screen for the tapped item.
        itemListener =
            DefaultProductOperationListener(requireContext(),
                this,
                cancelReturnSuccessCB = {
                    ToastUtils.showToast(R.string.cancel_return_success)
                    loadMoreHelper.startSwipeRefresh()
                },
                confirmSellClickListener = {
                    openConfirmSale(it!!)
                }
            )


        // Paired with `unregisterEventBus` in `onDestroy`.
        registerEventBus()

        productListPresenter.attachView(this)
        brandProductPresenter.attachView(this)
        productLevelPresenter.attachView(this)

        tv_brand_model.setOnClickListener(this)
        tv_item_level.setOnClickListener(this)
        tv_search.setOnClickListener(this)

        adapter.bindDefaultListener(itemListener)
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)

        loadMoreHelper = RecyclerViewLoadMoreHelper(
            recycler_view,
            swipe_refresh_layout,
            object : RecyclerViewLoadMoreHelper.Listener {
                // Passes `true` so that the success callback appends the page instead of replacing
                // the list.
                override fun onStartLoadMore() {
                    productListSearchReq.pageIndex = loadMoreHelper.getPageIndex()
                    productListSearchReq.pageSize = loadMoreHelper.getPageSize()
                    productListPresenter.loadUnsaledProductList(
                        true,
                        firstPageFlag,
                        productListSearchReq
                    )
                }

                // Passes `false` so that the success callback clears the list and shows only this
                // page.
                override fun onRefreshListener() {
                    productListSearchReq.pageIndex = loadMoreHelper.getPageIndex()
                    productListSearchReq.pageSize = loadMoreHelper.getPageSize()
                    productListPresenter.loadUnsaledProductList(
                        false,
                        firstPageFlag,
                        productListSearchReq
                    )
                }

            })

        // Tapping the search field closes whichever filter popup is open.
        et_search.setOnClickListener(View.OnClickListener {
            productLevelPopupWindow.dismiss()
            brandProductPopupWindow.dismiss()
        })

        productLevelPopupWindow.setOnItemSelectedListener(this)
        brandProductPopupWindow.setOnItemSelectedListener(this)
        brandProductPopupWindow.setOnResetListener(this)

        // Back presses reach `onBackPressed` only when the host is a `RouterActivity`.
        if (activity is RouterActivity) {
            (activity as RouterActivity).setOnRouterActivityBackListener(this)
        }

        // First load of the list when the view is created.
        loadMoreHelper.startSwipeRefresh()

    }

    // Opens the confirm-sale screen with the item's serial number and the `CONFIRM` pricing scene.
    private fun openConfirmSale(it: ProductItem) {

        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)

        intent.putExtras(
            OptConfirmSaleV2Activity.setArgument(
                it.productSerialNo,
                priceType = PricingSceneType.CONFIRM.type
            )
        )

        startActivity(intent)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    // Delivered on the main thread; a message reloads the list only when it is exactly
    // `"EVENT_REFRESH_ALL"`.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(msg: String) {
        if (msg == "EVENT_REFRESH_ALL") {
            loadMoreHelper.startSwipeRefresh()
        }
    }

    // Keeps the item listener's count in line with the rows now loaded.
    private fun setListenerCount() {
        itemListener.productCount = data.size
    }


    override fun toastMsg(msg: String) {
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    // With 20 rows already shown and a load-more that returns 20, `startPosition` is 20 and rows
    // 20 to 39 are inserted. A refresh instead replaces the whole list. In both cases the number
    // of items in this page goes to `loadCompleted`.
    override fun loadUnsaledProductListSuccess(
        isLoadMore: Boolean,
        productList: List<ProductItem>,
        totalCount: Int
    ) {
        if (!isLoadMore) {
            data.clear()
            data.addAll(productList)
            adapter.notifyDataSetChanged()
        } else {
            val startPosition = data.size
            data.addAll(productList)
            adapter.notifyItemRangeInserted(startPosition, productList.size)

        }
        setListenerCount()
        tv_total_num.text = getString(R.string.total_num, totalCount)
        loadMoreHelper.loadCompleted(productList.size)

    }

    // Lets the helper leave its loading state before the error is shown.
    override fun loadUnsaledProductListFailed(it: Throwable) {
        loadMoreHelper.loadFailed()
        handleError(it)
    }


    // When the level-two choice is the "all" string, the label shows the brand instead. For
    // example, brand X with "all" shows X. The casts assume that the popup's entries are
    // `CategoryModel`, `BrandModel` and `ProduceModel`; any other type throws.
    override fun onItemSelected(
        tabModel: MultiStageSelectPopupWindow.TabModel,
        oneModel: MultiStageSelectPopupWindow.LevelOneModel,
        twoModel: MultiStageSelectPopupWindow.LevelTwoModel
    ) {
        tv_brand_model.text =
            if (twoModel.data == getString(R.string.all)) oneModel.data else twoModel.data
        brandProductPopupWindow.dismiss()

        val categoryModel = tabModel as CategoryModel
        val brandModel = oneModel as BrandModel
        val productModel = twoModel as ProduceModel

        val categoryId = categoryModel.categoryId
        val brandId = brandModel.brandId
        val produceId = productModel.productId

        //刷新list
        productListSearchReq.categoryId = categoryId
        productListSearchReq.brandId = brandId
        productListSearchReq.productId = produceId

        //刷新筛选
        productLevelReq.categoryId = categoryId
        productLevelReq.brandId = brandId
        productLevelReq.productId = produceId

        loadMoreHelper.startSwipeRefresh()
    }

    // Only reports the error; the level popup is not shown.
    override fun loadProductLevelFailed(it: Throwable) {
        handleError(it)
    }

    // The popup opens only after the data arrives, anchored below the shared filter bar.
    override fun loadBrandProductSuccess(result: BrandProductModel) {
        brandProductModel.categoryModel.clear()
        brandProductModel.categoryModel.addAll(result.categoryModel)
        brandProductPopupWindow.showAsDropDown(requireView().findViewById<View>(R.id.ll_brand_item_filter))
    }

    // Anchored to the same filter bar as the brand popup.
    override fun loadProductLevelSuccess(result: List<ProductLevelModel>) {
        productLevelList.clear()
        productLevelList.addAll(result)
        productLevelPopupWindow.showAsDropDown(requireView().findViewById<View>(R.id.ll_brand_item_filter))
    }

    override fun loadBrandProductFailed(it: Throwable) {
        handleError(it)
    }

    // Calls `onStop` on each presenter whenever the fragment stops.
    override fun onStop() {
        super.onStop()
        productListPresenter.onStop()
        brandProductPresenter.onStop()
        productLevelPresenter.onStop()
    }

    // Choosing "all" restores the default label and sets `levelName` to null, which removes the
    // level filter.
    override fun onItemSelected(model: DefaultSelectedAdapter.DefaultSelectedModel) {
        tv_item_level.text =
            if (model.text == getString(R.string.all)) getString(R.string.item_level) else model.text
        productLevelPopupWindow.dismiss()
        productListSearchReq.levelName =
            if (model.text == getString(R.string.all)) null else model.text

        loadMoreHelper.startSwipeRefresh()
    }

    // Clears the three ids from both the list request and the level request; the keyword and level
    // name stay as they are.
    override fun onReset(
        oneModel: MultiStageSelectPopupWindow.TabModel?,
        twoModel: MultiStageSelectPopupWindow.LevelOneModel?,
        threeModel: MultiStageSelectPopupWindow.LevelTwoModel?
    ) {
        tv_brand_model.text = getString(R.string.brand_models)
        productListSearchReq.categoryId = null
        productListSearchReq.brandId = null
        productListSearchReq.productId = null

        productLevelReq.categoryId = null
        productLevelReq.brandId = null
        productLevelReq.productId = null

        brandProductPopupWindow.dismiss()
        loadMoreHelper.startSwipeRefresh()
    }

    // The keyword is copied into all three requests, so the lists in both popups follow the search
    // too. Each filter tab works as a toggle. If its popup is open, the tap closes it. Otherwise
    // the tap closes the other popup and requests fresh data, and the popup appears from the
    // success callback.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                val keyWords = et_search.text.toString()
                productListSearchReq.keyword = keyWords
                productLevelReq.keyword = keyWords
                brandProductReq.keyword = keyWords
                loadMoreHelper.startSwipeRefresh()
            }
            R.id.tv_brand_model -> {
                activity?.hideKeyBoard()
                if (brandProductPopupWindow.isShowing) {
                    brandProductPopupWindow.dismiss()
                } else {
                    productLevelPopupWindow.dismiss()
                    brandProductPresenter.loadBrandProduct(brandProductReq)
                }
            }
            R.id.tv_item_level -> {
                activity?.hideKeyBoard()
                if (productLevelPopupWindow.isShowing) {
                    productLevelPopupWindow.dismiss()
                } else {
                    brandProductPopupWindow.dismiss()
                    productLevelPresenter.loadProductLevel(productLevelReq)
                }
            }
        }
    }

    // The first back press closes an open popup, with the brand popup checked first; the activity
    // finishes only when no popup is open.
    override fun onBackPressed() {
        if (brandProductPopupWindow.isShowing) {
            brandProductPopupWindow.dismiss()
        } else if (productLevelPopupWindow.isShowing) {
            productLevelPopupWindow.dismiss()
        } else {
            activity?.finish()
        }
    }
}
