/*
 * Shows one supply order. onViewCreated wires the buttons and filters, asks two presenters for the
 * status and level filter options, then loads the order header and the first product page. The
 * product list is driven by productSearchReq: the load-more helper copies its pageIndex into it
 * before loadProductList, and page 0 clears productList, which the adapter holds by reference.
 * Filter picks and item actions are handled by small action classes that each receive this
 * fragment.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductLevelReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.model.supplyorder.ProductStatusReq
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.CommonCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.StatusFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.R
import com.qualador.opt.seller.databinding.FragmentOrderDetailV2Binding
import com.qualador.opt.seller.databinding.LayoutOrderDetailFilterV2Binding
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2
import com.qualador.opt.seller.order.orderdetails.data.OrderDetailViewModel
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel
import com.qualador.opt.seller.order.orderdetails.model.FilterStatusModel
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductLevelContract
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductStatusContract
import com.qualador.opt.seller.order.orderdetails.productlist.presenter.ProductLevelPresenter
import com.qualador.opt.seller.order.orderdetails.productlist.presenter.ProductStatusPresenter
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter
import com.qualador.opt.seller.order.sellerenum.OrderTypeEnum
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity

/**
 * Order detail screen hosted by [OrderDetailActivity]: the order header from getOrderDetailV2 and
 * the paged, filterable product list from productPageSearch.
 */
class OrderDetailFragment : BaseFragment(), ProductStatusContract.View, ProductLevelContract.View {

    companion object {
        /** Orders whose receive exception tips the user has already confirmed. */
        val receiveExceptionHiddenMap: MutableSet<String> = HashSet()

        fun newInstance(supplyOrderNo: String, orderType: Int, fromClassName: String): OrderDetailFragment {
            return OrderDetailFragment().apply {
                // supplyOrderNo and orderType are read from these arguments under
                // KEY_SUPPLY_ORDER_NO and KEY_ORDER_TYPE.
                arguments = OrderDetailActivity.setArgument(supplyOrderNo, orderType, fromClassName)
            }
        }
    }

    val supplyOrderNo: String by lazy { arguments?.getString("KEY_SUPPLY_ORDER_NO") ?: "" }
    /**
     * Defaults to PRECISE when the key or the arguments are missing.
     */
    private val orderType: Int by lazy { arguments?.getInt("KEY_ORDER_TYPE", OrderTypeEnum.PRECISE.int) ?: OrderTypeEnum.PRECISE.int }

    private lateinit var binding: FragmentOrderDetailV2Binding
    private lateinit var filterBinding: LayoutOrderDetailFilterV2Binding
    private val viewModel: OrderDetailViewModel by lazy { ViewModelProvider(this).get(OrderDetailViewModel::class.java) }

    /**
     * Holds the filters and the page to fetch; loadProductList sets supplyOrderNo on it before
     * each request.
     */
    var productSearchReq = ProductSearchReq()
    /**
     * Set only when a header load returns data; toDelivery checks isInitialized before reading it.
     */
    lateinit var orderDetail: SupplyOrderDetail

    val brandProductPopupWindow: CategoryFilterPopupWindow by lazy { CategoryFilterPopupWindow(CommonCategoryFilterView(requireContext())) }
    private val statusFilterPopupWindow: StatusFilterPopupWindow by lazy { StatusFilterPopupWindow(requireContext()) }
    private val levelFilterPopupWindow: LevelFilterPopupWindow by lazy { LevelFilterPopupWindow(requireContext()) }
    private val productStatusPresenter by lazy { ProductStatusPresenter() }
    private val productLevelPresenter by lazy { ProductLevelPresenter() }

    /**
     * Passed by reference to the adapter, so edits followed by notifyDataSetChanged update the
     * list.
     */
    private val productList: MutableList<ProductItem> = ArrayList()
    private lateinit var productListAdapter: ProductListAdapter
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper
    private lateinit var itemListener: DefaultProductOperationListener

    private val matchHelper by lazy {
        // Created on the first match or refuse click, with the view model for the OPT type.
        MatchHelper(
            requireActivity() as BaseActivity,
            MatchViewModel.getInstance(requireActivity(), WaitConfirmType.OPT.reqType),
            OrderDetailMatchCallback(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderDetailV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topLeftImg.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvOrderNum.text = supplyOrderNo
        binding.tvOrderSearch.setOnClickListener {
            val intent = Intent(requireContext(), ProductListSearchActivity::class.java)
            intent.putExtras(ProductListSearchActivity.setArgument(supplyOrderNo))
            startActivity(intent)
        }
        binding.reDeliveryBtn.setOnClickListener { toDelivery(true) }
        binding.btnConfirmReceive.setOnClickListener {
            // The result is observed with the view's lifecycle, so an answer that arrives after
            // the view is destroyed is not delivered.
            viewModel.confirmReceiveException(ConfirmReceiveExceptionReq(supplyOrderNo))
                .observe(viewLifecycleOwner, safeResultObserver(block = ReceiveExceptionTipsHider(this)))
        }
        // initFilter and initListView come before the loads: showOrderDetail writes through
        // filterBinding and reLoadOrderDetail sets loadMoreHelper.pageIndex, both lateinit.
        initFilter()
        initListView()
        productStatusPresenter.attachView(this)
        productLevelPresenter.attachView(this)
        productStatusPresenter.loadProductStatus(ProductStatusReq(supplyOrderNo = supplyOrderNo))
        productLevelPresenter.loadProductLevel(ProductLevelReq(supplyOrderNo = supplyOrderNo))
        refreshOrder()
        reLoadOrderDetail()
    }

    private fun initFilter() {
        // The ViewStub gets its layout before inflate; a ViewStub can be inflated only once, so
        // initFilter must run once per view.
        binding.vsFilter.layoutResource = R.layout.layout_order_detail_filter_v2
        filterBinding = LayoutOrderDetailFilterV2Binding.bind(binding.vsFilter.inflate())
        filterBinding.filterStatusBar.run {
            setBarColor(Color.WHITE)
            addItem(getString(R.string.brand_models)) { i, click ->
                if (!click) {
                    brandProductPopupWindow.dismiss()
                    return@addItem
                }
                // Only one popup is open at a time: the other two close before this one shows. The
                // pick and dismiss listeners are set again on each open with this bar item's index
                // i.
                statusFilterPopupWindow.dismiss()
                levelFilterPopupWindow.dismiss()
                brandProductPopupWindow.setOnPickDataListener(BrandCategoryFilterAction(this@OrderDetailFragment, i))
                brandProductPopupWindow.setOnDismissListener { FilterStateResetAction(this@OrderDetailFragment, i).invoke() }
                brandProductPopupWindow.showAsDropDown(this)
            }
            addItem(getString(R.string.product_status)) { i, click ->
                if (!click) {
                    statusFilterPopupWindow.dismiss()
                    return@addItem
                }
                brandProductPopupWindow.dismiss()
                levelFilterPopupWindow.dismiss()
                statusFilterPopupWindow.setOnPickCallback(StatusFilterAction(this@OrderDetailFragment, i))
                statusFilterPopupWindow.setOnDismissListener { FilterStateResetAction(this@OrderDetailFragment, i).invoke() }
                statusFilterPopupWindow.showAsDropDown(this)
            }
            addItem("等级") { i, click ->
                if (!click) {
                    levelFilterPopupWindow.dismiss()
                    return@addItem
                }
                brandProductPopupWindow.dismiss()
                statusFilterPopupWindow.dismiss()
                levelFilterPopupWindow.setOnPickCallback(LevelFilterAction(this@OrderDetailFragment, i))
                levelFilterPopupWindow.setonDismissListener(FilterStateResetAction(this@OrderDetailFragment, i))
                levelFilterPopupWindow.showAsDropDown(this)
            }
        }
    }

    private fun initListView() {
        // Deleting a product or cancelling a return reloads through RefreshOrderAction. An instant
        // sale goes to ConfirmSaleAction. The confirm-sell path first runs
        // afterSaleToBeConfirmCheck, which receives both the sale action and a swipe refresh.
        itemListener = DefaultProductOperationListener(requireContext(), this,
            cancelReturnSuccessCB = {
                ToastUtils.showToast(R.string.cancel_return_success)
                RefreshOrderAction(this).invoke()
            },
            deleteProductSuccessCB = { RefreshOrderAction(this).invoke() },
            sellProductByInstantly = { ConfirmSaleAction(this, it).invoke() },
            confirmSellClickListener = { item ->
                ConfirmSaleHelper(requireActivity() as BaseActivity).afterSaleToBeConfirmCheck(item.productSerialNo,
                    confirmSale = ConfirmSaleAction(this, item),
                    refresh = { loadMoreHelper.startSwipeRefresh() }
                )
            }
        )
        productListAdapter = ProductListAdapter(productList, null, true)
        productListAdapter.matchClickListener = object : ProductListAdapter.ProductClickListener {
            override fun onItemClick(itemModel: ProductItem, position: Int) {
                val intent = Intent(requireContext(), ProductDetailActivity::class.java)
                intent.putExtras(ProductDetailActivity.setArguments(itemModel.productSerialNo))
                startActivity(intent)
            }

            override fun onMatchClick(itemModel: ProductItem) {
                // matchDataInfo reads matchInfo with !!, so match and refuse clicks need items
                // that carry matchInfo.
                matchHelper.doMatch(itemModel, matchDataInfo(itemModel))
            }

            override fun onRefuseClick(itemModel: ProductItem) {
                // Refuse passes the item's unsaledCount along with the match data.
                matchHelper.refuseMatch(itemModel, itemModel.unsaledCount, matchDataInfo(itemModel))
            }
        }
        productListAdapter.bindDefaultListener(itemListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = productListAdapter
        loadMoreHelper = RecyclerViewLoadMoreHelper(binding.recyclerView, binding.swipeRefreshLayout, object : RecyclerViewLoadMoreHelper.Listener {
            override fun onRefreshListener() {
                // Pull-to-refresh reloads through RefreshOrderAction.
                RefreshOrderAction(this@OrderDetailFragment).invoke()
            }

            override fun onStartLoadMore() {
                // The helper owns the page counter; copying it into the request before loading
                // keeps the two in step.
                productSearchReq.pageIndex = loadMoreHelper.pageIndex
                loadProductList()
            }
        })
    }

    private fun matchDataInfo(itemModel: ProductItem) = MatchHelper.MatchDataInfo(
        itemModel.levelName,
        itemModel.productName,
        itemModel.skuName,
        itemModel.matchInfo!!.currentHighPrice,
        itemModel.productSerialNo,
        itemModel.matchInfo!!.matchId
    )

    /** Loads the order header and shows it. */
    fun refreshOrder() {
        // A response without data leaves the header as it was and orderDetail unset if it never
        // loaded.
        viewModel.getOrderDetailV2(supplyOrderNo).observe(viewLifecycleOwner, safeResultObserver { rsp: BaseResponse<SupplyOrderDetail> ->
            rsp.data?.let {
                orderDetail = it
                showOrderDetail()
            }
        })
    }

    private fun showOrderDetail() {
        binding.tvType.text = orderDetail.statusName
        binding.waitConfirmDescTv.text = orderDetail.prompt
        val exception = orderDetail.receiveException
        // The tips show only when the order has a receive exception and supplyOrderNo is not in
        // receiveExceptionHiddenMap.
        if (exception != null && !receiveExceptionHiddenMap.contains(supplyOrderNo)) {
            binding.receiveExceptionTips.visible()
            binding.tvReceiveExceptionTips.text = exception.message
        } else {
            binding.receiveExceptionTips.gone()
        }
        filterBinding.tvTotal.text = orderDetail.totalQuantity.toString()
    }

    /** Restarts the product list from the first page with the current filters. */
    fun reLoadOrderDetail() {
        // Both counters go to 0 together so the helper and the request agree, and the result
        // clears the list.
        productSearchReq.pageIndex = 0
        loadMoreHelper.pageIndex = 0
        loadProductList()
    }

    /** Loads the page of products that productSearchReq points at. */
    fun loadProductList() {
        productSearchReq.supplyOrderNo = supplyOrderNo
        // Captured before the request so the result is judged by the page it asked for, not by
        // whatever pageIndex holds when the answer arrives.
        val pageIndex = productSearchReq.pageIndex
        viewModel.productPageSearch(productSearchReq).observe(viewLifecycleOwner, safeResultObserver(
            errorBlock = {
                loadMoreHelper.loadFailed()
                handleError(it)
            },
            block = { rsp: BaseResponse<ProductSearchRsp> ->
                val list = rsp.data?.list ?: emptyList()
                if (pageIndex == 0) {
                    // Page 0 starts over and later pages append; for example, 10 rows and then 10
                    // more give 20, which productCount then mirrors for the item listener.
                    productList.clear()
                }
                productList.addAll(list)
                itemListener.productCount = productList.size
                productListAdapter.notifyDataSetChanged()
                loadMoreHelper.loadCompleted(list.size)
            }
        ))
    }

    fun toDelivery(redo: Boolean) {
        val intent = Intent(requireContext(), FillLogisticsInfoActivityV2::class.java)
        // A total quantity of 0 is sent when the header hasn't loaded.
        intent.putExtras(FillLogisticsInfoActivityV2.setArguments(supplyOrderNo, orderType, if (::orderDetail.isInitialized) orderDetail.totalQuantity else 0, redo = redo))
        startActivity(intent)
    }

    fun openConfirmSale(productSerialNo: String) {
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        // Opens the confirm-sale pricing screen in the CONFIRM scene for this product.
        intent.putExtras(OptConfirmSaleV2Activity.setArgument(productSerialNo, PricingSceneType.CONFIRM.type))
        startActivity(intent)
    }

    override fun loadProductStatusSuccess(level: List<FilterStatusModel>) {
        // The options fill the popup whenever they arrive, which may be after the popup was first
        // opened.
        statusFilterPopupWindow.setData(level)
    }

    override fun loadProductStatusFailed(error: Throwable) {
        handleError(error)
    }

    override fun loadProductLevelSuccess(level: List<FilterLevelModel>) {
        levelFilterPopupWindow.setData(level)
    }

    override fun loadProductLevelFailed(error: Throwable) {
        handleError(error)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onStop() {
        super.onStop()
        // Both presenters are stopped whenever the fragment stops.
        productStatusPresenter.onStop()
        productLevelPresenter.onStop()
    }
}
