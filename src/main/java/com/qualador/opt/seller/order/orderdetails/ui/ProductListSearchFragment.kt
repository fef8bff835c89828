/*
 * Searches products within one supply order and shows the results in a paged, pull-to-refresh
 * list. A search click writes the keyword and order number into one shared ProductSearchReq and
 * starts a swipe refresh; the RecyclerViewLoadMoreHelper listener copies its page index into that
 * request and asks ProductListPresenter to load, which reports back through loadProductListSuccess
 * or loadProductListFailed. Results replace or extend the list handed to the adapter, and the item
 * listener's count is kept in step with it. initListView must run before any search, because it
 * creates the lateinit list, adapter, item listener and helper.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductListContract
import com.qualador.opt.seller.order.orderdetails.productlist.presenter.ProductListPresenter
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter
import com.qualador.opt.seller.order.returngoods.applyreturn.dialog.ReturnDialogHelper
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import org.greenrobot.eventbus.EventBus

class ProductListSearchFragment : BaseFragment(), OnSearchListener, ProductListContract.View {

    private lateinit var productListAdapter: ProductListAdapter
    private lateinit var productList: MutableList<ProductItem>
    private var returnDialogHelper: ReturnDialogHelper? = null
    private val productListPresenter: ProductListPresenter by lazy {
        ProductListPresenter()
    }
    /**
     * One request object is reused for every search, refresh and page, so keyword and order number
     * persist until overwritten.
     */
    private var productSearchReq = ProductSearchReq()

    /**
     * Read once on first use; a missing bundle or key gives an empty string.
     */
    private val supplyOrderNo: String by lazy {
        arguments?.getString("KEY_SUPPLY_ORDER_NO", "") ?: ""
    }


    override fun toastMsg(message: String) {
        ToastUtils.showToast(message)
    }

    override fun onBackPressed(view: View) {
    }

    override fun onAutoSearch(searchText: String) {

    }

    override fun onSearchTextChange(searchText: String) {
    }

    /**
     * No load is issued here; the request is sent from the helper listener set up in initListView.
     */
    override fun onSearchButtonClick(view: View, searchText: String) {

        productSearchReq.keyword = searchText

        productSearchReq.supplyOrderNo = supplyOrderNo

        loadMoreHelper.startSwipeRefresh()
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun loadProductListFailed(e: Throwable) {
        handleError(e)
        // Stops the spinner so a failed load does not leave the list showing as refreshing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false

    }

    override fun loadProductListSuccess(
        isLoadMore: Boolean,
        productList: List<ProductItem>,
        pageIndex: Int,
        pageSize: Int,
        totalCount: Number?,
        totalPage: Number?,
        productAmountTotal: Number?
    ) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)

        // A refresh clears first so rows from an earlier keyword do not stay; a load-more appends
        // the new page.
        if (isLoadMore) {
            // 加载更多
            this.productList.addAll(productList)
            productListAdapter.notifyDataSetChanged()
        } else {
            this.productList.clear()
            this.productList.addAll(productList)
            productListAdapter.notifyDataSetChanged()
        }

        // Keeps the item listener's productCount equal to the list size after every change.
        setListenerCount()
        // Both helper listener methods overwrite pageIndex with loadMoreHelper.pageIndex before
        // sending, so this increment is replaced on the next load.
        productSearchReq.pageIndex++
        if (this.productList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()
        }

    }


    /**
     * Created in initListView, so any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    private lateinit var itemListener: DefaultProductOperationListener

    private fun initListView() {
        // A cancelled return shows a toast and reloads; a deletion posts RefreshOrderList on
        // EventBus, then finishes the host activity if the list is empty or reloads otherwise.
        itemListener = DefaultProductOperationListener(requireContext(), this,
            cancelReturnSuccessCB = {
                ToastUtils.showToast(R.string.cancel_return_success)
                refreshOrder()
            },
            deleteProductSuccessCB = {
                EventBus.getDefault().post(RefreshOrderList())
                if (productList.isNullOrEmpty()) {
                    this.requireActivity().finish()
                }else{
                    refreshOrder()
                }

            },
            sellProductByInstantly = {
                openConfirmSale(it.productSerialNo)
            },
            confirmSellClickListener = {item ->
                ConfirmSaleHelper(requireActivity() as BaseActivity).afterSaleToBeConfirmCheck(item.productSerialNo,
                    confirmSale = {
                        openConfirmSale(item.productSerialNo)
                    },
                    refresh ={
                        loadMoreHelper.startSwipeRefresh()
                    }
                )
            }
        )



        // Attached before any load so presenter callbacks have a view to reach.
        productListPresenter.attachView(this)
        // Must follow the itemListener assignment, since setListenerCount reads both productList
        // and itemListener.
        productList = ArrayList()
        setListenerCount()
        productListAdapter = ProductListAdapter(productList, null, true) //添加type 用于控制列表不同状态
        productListAdapter.bindDefaultListener(itemListener)


        requireView().findViewById<RecyclerView>(R.id.rl_order_list).setAdapter(productListAdapter)
        requireView().findViewById<RecyclerView>(R.id.rl_order_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rl_order_list).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rl_order_list).setHasFixedSize(/* hasFixedSize = */ true)

        // Both listener methods build the request the same way; only the isLoadMore flag passed to
        // the presenter differs.
        loadMoreHelper = RecyclerViewLoadMoreHelper(requireView().findViewById<RecyclerView>(R.id.rl_order_list), requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout), object : RecyclerViewLoadMoreHelper.Listener {
            override fun onStartLoadMore() {
                productSearchReq.apply {
                    pageIndex = loadMoreHelper.pageIndex
                    // Status is reset to null on every load, so no status value carries into a
                    // search.
                    status = null
                }
                productListPresenter.loadProductList(/* isLoadMore = */ true, productSearchReq)

            }

            override fun onRefreshListener() {
                productSearchReq.apply {
                    pageIndex = loadMoreHelper.pageIndex
                    status = null
                }
                productListPresenter.loadProductList(/* isLoadMore = */ false, productSearchReq)
            }
        })
    }


    private fun setListenerCount() {
        itemListener.productCount = productList.size
    }

    override fun onStop() {
        super.onStop()
        // Stops the presenter together with the fragment's onStop.
        productListPresenter.onStop()
        returnDialogHelper?.onStop()
    }

    /**
     * Opens the confirm-sale screen for one product serial number, using the CONFIRM pricing
     * scene.
     */
    private fun openConfirmSale(productSerialNo: String) {
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        intent.putExtras(
            OptConfirmSaleV2Activity.setArgument(
                productSerialNo,
                PricingSceneType.CONFIRM.type
            )
        )
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.activity_order_list_search_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because initListView calls requireView, which only
        // works once the view exists.
        initListView()
    }

    /**
     * Clears the brand, category, level and status filters but keeps the keyword and order number,
     * so the current search reruns; pageIndex 0 is then replaced by the helper's index in
     * onRefreshListener.
     */
    private fun refreshOrder() {
        productSearchReq.apply {
            brandId = null
            categoryId = null
            levelName = null
            status = null
            pageIndex = 0
        }
        loadMoreHelper.startSwipeRefresh()
    }
}
