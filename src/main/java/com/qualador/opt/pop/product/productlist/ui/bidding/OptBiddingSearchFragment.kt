/*
 * Searches products by keyword and shows the results in a paged, pull-to-refresh list. A search
 * click or a refresh/load-more callback writes the keyword and the helper's page index into one
 * shared request object and hands it to an activity-scoped view model. Results come back through
 * the view model's searchList flow. That flow resets or appends to the backing list, sets the
 * footer, and switches the status layout between content and empty. The contract callbacks update
 * the same list the same way, and failures show an error footer or the error view.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.StatusLayout
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.vm.SharedSearchViewModel
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.event.WaitConfirmProductNumberEvent
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter
import com.qualador.opt.seller.order.router.RouterActivity
import com.qualador.opt.seller.order.waitconfirm.contract.WaitConfirmProductContract
import com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmAdapterDecorator
import com.qualador.opt.seller.order.waitconfirm.vm.WaitConfirmViewModel
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class OptBiddingSearchFragment : BaseFragment(), OnSearchListener,
    RouterActivity.OnRouterActivityBackListener, WaitConfirmProductContract.View {

    private lateinit var itemListener: DefaultProductOperationListener
    /**
     * Both view models come from the host activity's provider, so other fragments of that activity
     * share them; hasDataType on the shared one is set whenever a result list arrives.
     */
    private val sharedSearchViewModel: SharedSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedSearchViewModel::class.java)
    }
    private val viewModel: WaitConfirmViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WaitConfirmViewModel::class.java)
    }
    private var searchText: String? = null
    /**
     * Backing list passed to the adapter; it is mutated in place and the change is published
     * through the decorator's notifyDataChanged.
     */
    private val data = mutableListOf<ProductItem>()
    private val adapter = ProductListAdapter(data, null)
    /**
     * Wraps the adapter and holds the footer status; the recycler view is given this decorator,
     * not the raw adapter.
     */
    private lateinit var adapterDecorator: WaitConfirmAdapterDecorator
    internal lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper
    private var swipeLayout: SwipeRefreshLayout? = null
    /**
     * One request instance is reused for every search and page, so the last keyword stays in
     * effect for later refreshes and load-mores.
     */
    private lateinit var productListSearchReq: WaitConfirmProductReq

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bidding_search_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling a return refreshes the list; instant selling opens the confirm-sale screen
        // directly; confirming first runs the after-sale check, which either opens that screen or
        // refreshes. The item!! calls throw if a null item is passed.
        itemListener = DefaultProductOperationListener(requireContext(), this,
            cancelReturnSuccessCB = { item ->
                ToastUtils.showToast(com.qualador.opt.seller.R.string.cancel_return_success)
                loadMoreHelper.startSwipeRefresh()
            },
            sellProductByInstantly = { item ->
                openConfirmSale(item!!.productSerialNo)
            },
            confirmSellClickListener = { item ->
                ConfirmSaleHelper((requireActivity() as BaseActivity)).afterSaleToBeConfirmCheck(
                    item!!.productSerialNo,
                    confirmSale = {
                        openConfirmSale(item!!.productSerialNo)
                    }, refresh = {
                        loadMoreHelper.startSwipeRefresh()
                    })
            }
        )
        adapter.bindDefaultListener(itemListener)
        adapterDecorator = WaitConfirmAdapterDecorator(adapter)
        // Inside run, adapter resolves to the RecyclerView's property, so this assigns the
        // decorator to the list, not to the fragment's field.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = adapterDecorator
        }
        requireView().findViewById<StatusLayout>(R.id.status_layout).setEmptyView(TipsView(requireContext()).apply {
            setTipsImage(R.drawable.bg_base_empty)
            setTipsText("没有找到相关的物品")
            setBackgroundColor(Color.WHITE)
        })
        requireView().findViewById<StatusLayout>(R.id.status_layout).setErrorView(TipsView(requireContext()).apply {
            setTipsImage(R.drawable.bg_base_empty)
            setTipsText("加载数据失败")
            setTipsButtonText("重新加载")
            setBackgroundColor(Color.WHITE)
            // Retry goes through the helper's swipe refresh, which reaches onRefreshListener and
            // re-sends the request.
            setOnTipsButtonClickListener {
                loadMoreHelper.startSwipeRefresh()
            }
        })

        loadMoreHelper = RecyclerViewLoadMoreHelper(
            listView = requireView().findViewById(R.id.recycler_view),
            refreshLayout = requireView().findViewById(R.id.refresh_layout),
            listener = object : RecyclerViewLoadMoreHelper.Listener {
                // Both callbacks copy the helper's current page index into the request, so paging
                // state lives in the helper, not here.
                override fun onRefreshListener() {
                    productListSearchReq.pageIndex = loadMoreHelper.pageIndex
                    viewModel.updateReq(productListSearchReq)
                }

                override fun onStartLoadMore() {
                    productListSearchReq.pageIndex = loadMoreHelper.pageIndex
                    viewModel.updateReq(productListSearchReq)
                }
            })

        productListSearchReq = WaitConfirmProductReq()

        (activity as? RouterActivity)?.setOnRouterActivityBackListener(this)
        swipeLayout = view.findViewById(R.id.refresh_layout)

        viewModel.errorMsg.observe(viewLifecycleOwner) {
            Timber.e("Error Msg ${javaClass.simpleName} $it")
            ToastUtils.showToast(it)
        }

        // Drives the refresh spinner from the loading flow; a null emission throws because of
        // it!!.
        viewModel.loadingStatus.asLiveData().observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = it!!
        }

        viewModel.searchList.asLiveData().observe(viewLifecycleOwner) {
            val dataList = it?.list

            // Page 0 marks a fresh first page, so old rows are dropped; any other page is
            // appended. A null emission leaves the list as it was but still refreshes the views.
            if (it?.page == 0) {
                data.clear()
            }

            dataList?.run {
                sharedSearchViewModel.hasDataType.value = SharedSearchViewModel.formatData("1", searchText)
                data.addAll(this)
                // A page with fewer than 20 items is treated as the last one: 13 items sets
                // COMPLETE, while 20 sets LOADING so scrolling can request the next page.
                if (this.size < 20) {
                    adapterDecorator.footerStatus = FooterStatus.COMPLETE
                } else adapterDecorator.footerStatus = FooterStatus.LOADING
            }
            adapterDecorator.notifyDataChanged()
            setEmpty()
            setListenerCount()

            // A null list is reported to the helper as 0 items loaded.
            loadMoreHelper.loadCompleted(dataList?.size ?: 0)
        }

    }

    private fun setListenerCount() {
        // Keeps the item listener's product count equal to the number of loaded rows.
        itemListener.productCount = data.size
    }

    /**
     * Stores the keyword for hasDataType, sends the request, then starts the helper's refresh,
     * which also runs onRefreshListener with the helper's page index.
     */
    override fun onSearchButtonClick(view: View, searchText: String) {
        this.searchText = searchText
        productListSearchReq.keyword = searchText
        productListSearchReq.pageIndex = loadMoreHelper.pageIndex
        viewModel.updateReq(productListSearchReq)
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onAutoSearch(searchText: String) {

    }

    override fun onSearchTextChange(searchText: String) {

    }

    override fun onBackPressed() {
    }

    override fun onBackPressed(view: View) {
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
    }

    override fun waitConfirmProductNumLoaded(waitConfirmProductNum: Int) {
        //通知待确认物品数设置
        EventBus.getDefault().post(WaitConfirmProductNumberEvent(waitConfirmProductNum))
    }

    /**
     * Uses the same 20-item last-page rule as the searchList observer, but chooses reset or append
     * by isLoadMore instead of page 0.
     */
    override fun loadWaitConfirmProductSucceed(isLoadMore: Boolean, productList: List<ProductItem>) {
        val productItems = productList
        if (productItems.size < 20) {
            adapterDecorator.footerStatus = FooterStatus.COMPLETE
        } else adapterDecorator.footerStatus = FooterStatus.LOADING
        if (!isLoadMore) {
            data.clear()
        }
        data.addAll(productItems)
        adapterDecorator.notifyDataChanged()
        setEmpty()
        setListenerCount()

        loadMoreHelper.loadCompleted(productList.size)

        hideLoading()
    }

    override fun loadWaitConfirmProductFailed(e: Throwable) {
        // Rows already loaded stay visible with an error footer; only when the list is empty does
        // the error view replace the empty view that setEmpty just showed.
        handleError(e)
        adapterDecorator.footerStatus = FooterStatus.ERROR
        loadMoreHelper.loadFailed()
        hideLoading()
        setEmpty()
        if (data.isEmpty()) {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onError()
        }
    }

    private fun setEmpty() {
        if (data.isEmpty()) {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onEmpty()
        } else {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onContent()
        }
    }

    internal fun openConfirmSale(productSerialNo: String) {
        // Opens the confirm-sale screen for this serial number in the CONFIRM pricing scene.
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        intent.putExtras(
            OptConfirmSaleV2Activity.setArgument(
                productSerialNo,
                PricingSceneType.CONFIRM.type
            )
        )
        startActivity(intent)
    }
}
