/*
 * Shows POP product search results and routes taps on each row to detail, pricing, matching,
 * return and delivery screens. A search or a ProductListRefreshEvent starts a swipe refresh. The
 * RVLoadMoreHelper listener then fills in the page and status on the shared productSearchReq and
 * asks the presenter for items. The results come back through loadItemsSuccess or loadItemsFailed,
 * which update productList, the same list the adapter draws from. onViewCreated must run first: it
 * attaches the presenter, builds the adapter and helper, and registers for events, and onDestroy
 * undoes the adapter and event registrations.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.pop.PopProductListReq
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.product.productlist.adapter.ProductPopListAdapter
import com.qualador.opt.pop.product.productlist.contract.PopProductListContract
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.presenter.PopProductListPresenter
import com.qualador.opt.pop.product.productlist.ui.returning.PopReturnDetailActivity
import com.qualador.opt.pop.product.productlist.ui.support.DealFinishPop
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2

import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view, the adapter's row-click listener and the search bar's listener, so
 * all three report back here.
 */
class ProductPopListSearchFragment : BaseFragment(), PopProductListContract.View, ProductPopListAdapter.PopProductClickListener, OnSearchListener {


    /**
     * This same instance is handed to the adapter in initView, so changing it in place and then
     * calling notifyDataSetChanged is how rows update; it is never reassigned.
     */
    private val productList: MutableList<PopProductListResponse> = mutableListOf()
    /**
     * Set by the helper listener before each load and read in loadItemsSuccess to choose between
     * replacing the list and appending to it.
     */
    private var loadMore: Boolean = false
    private lateinit var productPopListAdapter: ProductPopListAdapter
    /**
     * Built with null arguments here and replaced in initView once the RecyclerView and
     * SwipeRefreshLayout exist.
     */
    var loadMoreHelper: RVLoadMoreHelper = RVLoadMoreHelper(null, null, null)
    /**
     * One request object is reused for every load: the keyword stays until the next search, while
     * page and status are overwritten on each refresh or load-more.
     */
    var productSearchReq: PopProductListReq = PopProductListReq()

    private val popProductListPresenter: PopProductListPresenter by lazy {
        PopProductListPresenter()
    }

    /**
     * Fetched through requireActivity, so it must not be touched before the fragment is attached;
     * lazy delays it until the first match action.
     */
    private val unConfirmedViewModel: MatchViewModel by lazy {//待确认
        return@lazy MatchViewModel.getInstance(requireActivity(), WaitConfirmType.POP.reqType)
    }

    private val viewModel: PopConfirmViewModelV2 by lazy {
        ViewModelProvider(this).get(PopConfirmViewModelV2::class.java)
    }

    /**
     * Every outcome callback restarts a swipe refresh so the list shows the item's new state;
     * onMatched first opens the deal-finished page, and does both only when itemNo is non-null.
     */
    private val matchHelper: MatchHelper<PopProductListResponse> by lazy {
        return@lazy MatchHelper<PopProductListResponse>(
                requireActivity() as BaseActivity,
                unConfirmedViewModel,
                object : MatchHelper.MatchCallback<PopProductListResponse> {

                    override fun onMatched(item: PopProductListResponse) {
                        // 成交页
                        if (item.itemNo != null) {
                            DoneActivity.start(requireContext(), DealFinishPop(item.itemNo!!))
                            loadMoreHelper.startSwipeRefresh()
                        }
                    }

                    override fun onPriceChanged(item: PopProductListResponse, index: Int) {
                        loadMoreHelper.startSwipeRefresh()
                    }

                    override fun onRefused(item: PopProductListResponse) {
                        loadMoreHelper.startSwipeRefresh()
                    }
                })
    }

    /**
     * The presenter's messages and loading signals are ignored by this screen.
     */
    override fun toastMsg(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_order_list_search_pop, container, false)
    }

    /**
     * The nullable view lookup lets the spinner be stopped without a crash when the fragment
     * currently has no view.
     */
    override fun loadItemsFailed(t: Throwable) {
        handleError(t)
        val swip: SwipeRefreshLayout? = view?.findViewById(R.id.swipe_refresh_layout)
        if (swip != null) {
            swip.isRefreshing = false
        }
    }

    /**
     * Example: a refresh returning 20 items clears the list and holds 20; a following load-more
     * returning 7 appends to 27, and since 7 < 20 the "load finished" toast appears.
     */
    override fun loadItemsSuccess(list: List<PopProductListResponse>, nextPage: Int) {
        val swip: SwipeRefreshLayout? = view?.findViewById(R.id.swipe_refresh_layout)
        if (swip != null) {
            swip.isRefreshing = false
        }
        if (!loadMore) {
            productList.clear()
        }
        productList.addAll(list)
        loadMoreHelper.loadCompleted(list.size)
        productPopListAdapter.registCoutingDown()
        productPopListAdapter.notifyDataSetChanged()
        if (loadMore) {
            if (list.size < 20) {
                ToastUtils.showToast(resources.getString(R.string.load_more_finish))
            }
        }
    }


    /**
     * Needs the inflated view, so it is only called from onViewCreated.
     */
    private fun initView() {
        productPopListAdapter = ProductPopListAdapter(productList)
        productPopListAdapter.popProductChange = this
        this.requireView().findViewById<RecyclerView>(R.id.rl_product_list).layoutManager = FixLinearLayoutManager(requireContext())
        this.requireView().findViewById<RecyclerView>(R.id.rl_product_list).adapter = productPopListAdapter

        loadMoreHelper = RVLoadMoreHelper(this.requireView().findViewById(R.id.rl_product_list), this.requireView().findViewById(R.id.swipe_refresh_layout),
        object : RVLoadMoreHelper.Listener{
            // A pull or programmatic refresh sets loadMore to false so the response replaces the
            // current rows.
            override fun onRefreshListener() {
                productSearchReq.page = loadMoreHelper.getPageIndex()
                // 传空就是全部tab的状态
                productSearchReq.status = null
                loadMore = false
                loadProductList()

            }

            // Same request as refresh, but loadMore true makes the response append.
            override fun onStartLoadMore() {
                productSearchReq.page = loadMoreHelper.getPageIndex()
                // 传空就是全部tab的状态
                productSearchReq.status = null
                loadMore = true
                loadProductList()
            }
        })
    }

    /**
     * Null level, product, SKU names and itemNo become empty strings in the match data; price and
     * match id come from matchInfo.
     */
    override fun onMatchClick(itemModel: PopProductListResponse) {
        matchHelper.doMatch(itemModel, MatchHelper.MatchDataInfo(itemModel.levelName ?: "", itemModel.productName
                ?: "", itemModel.skuName
                ?: "", itemModel.matchInfo!!.currentHighPrice, itemModel.itemNo
                ?: "", itemModel.matchInfo!!.matchId))
    }

    override fun onRefuseClick(itemModel: PopProductListResponse) {
        // Like onMatchClick, but also passes the unsold count from matchInfo to the refusal flow.
        matchHelper.refuseMatch(itemModel, itemModel.matchInfo!!.unSoldCount, MatchHelper.MatchDataInfo(itemModel.levelName
                ?: "", itemModel.productName ?: "", itemModel.skuName ?: "", itemModel.matchInfo!!.currentHighPrice, itemModel.itemNo
                ?: "", itemModel.matchInfo!!.matchId))
    }

    override fun onItemClick(itemModel: PopProductListResponse, position: Int) {
        goIntoDetail(itemModel)
    }

    /**
     * Opens the sale screen in edit mode, passing whether the item is flagged isUnSaleThree.
     */
    override fun onModifyPriceClick(itemModel: PopProductListResponse, position: Int) {
        val intent = Intent(requireActivity(), PopConfirmSaleV2Activity::class.java)
        intent.putExtras(PopConfirmSaleV2Activity.setEditArguments(itemModel.itemNo, isUnSaleThree = itemModel.isUnSaleThree))
        startActivity(intent)
    }

    /**
     * Only items whose publish audit failed first query the view model and may show its tips
     * before continuing; all other statuses go straight to the sale screen.
     */
    override fun onConfirmSaleClick(itemModel: PopProductListResponse) {
        if (itemModel.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status) {
            showProgressLoading()
            viewModel.qualityCanConfirmSale(itemModel.itemNo).observe(this, safeResultObserver {
                showPaiPaiUpAlert(requireActivity(), it.data.tips) {
                    enterConfirmSale(itemModel)
                }
            })
        } else {
            enterConfirmSale(itemModel)
        }
    }

    /**
     * Uses relaunch arguments, unlike the edit arguments in onModifyPriceClick.
     */
    internal fun enterConfirmSale(itemModel: PopProductListResponse) {
        val intent = Intent(requireActivity(), PopConfirmSaleV2Activity::class.java)
        intent.putExtras(PopConfirmSaleV2Activity.setRelaunchArguments(itemModel.itemNo))
        startActivity(intent)
    }

    override fun returnProductClick(itemModel: PopProductListResponse, position: Int) {
        // Return type 2 with guaranteed sale opens the in-app return detail and does nothing
        // without an itemNo; every other case goes through the after-sale deep link using
        // afterSaleId as a string.
        if (itemModel.returnType == 2 && itemModel.guaranteedSale) {
            val itemNo = itemModel.itemNo ?: return
            val intent = Intent(activity, PopReturnDetailActivity::class.java)
            intent.putExtras(PopReturnDetailActivity.setArguments(itemNo))
            startActivity(intent)
        } else {
            DeepLinkContract.intentToPopSalerAfterSaleDetail(itemModel.afterSaleId.toString(), itemModel.afterSaleStatus)
        }
    }

    /**
     * A null itemNo means no request; the result arrives in loadProductItem below.
     */
    override fun onDeliverClick(itemModel: PopProductListResponse) {
        itemModel.itemNo?.run { popProductListPresenter.loadProductItem(this) }
    }

    /**
     * Opens delivery detail only when a shipment number came back; the success flag and error are
     * not used.
     */
    override fun loadProductItem(success: Boolean?, item: DeliveryItemRspModel?, error: Exception?) {
        item?.shipmentNo?.run {
            DeliveryDetailActivity.start(requireContext(), this)
        }
    }

    /**
     * The isInitialized check covers the case where the view, and so the adapter, was never
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::productPopListAdapter.isInitialized) {
            productPopListAdapter.release()
        }
        unregisterEventBus()
    }

    override fun onBackPressed(view: View) {
    }

    override fun onAutoSearch(text: String) {
    }

    /**
     * With a non-Activity context or no message there is nothing to ask, so the action runs at
     * once; otherwise it runs only when the dialog is confirmed.
     */
    private fun showPaiPaiUpAlert(context: Context, message: String?, acceptAction: () -> Unit = {}) {
        if (context is Activity && message != null) {
            context.showAskDialog("上架提示", message, "取消", "确认", clickConfirm = acceptAction)
        } else {
            acceptAction()
        }
    }


    /**
     * Stores the keyword and starts a swipe refresh, which reloads through onRefreshListener with
     * the new keyword.
     */
    override fun onSearchButtonClick(view: View, searchText: String) {
        productSearchReq.keyword = searchText
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onSearchTextChange(text: String) {
    }

    /**
     * The presenter is attached before initView wires the helper that triggers loads, and event
     * registration comes last, once loadMoreHelper is the real instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popProductListPresenter.attachView(this)
        initView()
        registerEventBus()
    }

    private fun loadProductList() {
        popProductListPresenter.loadItems(productSearchReq)
    }

    private fun goIntoDetail(response: PopProductListResponse) {
        PopProductDetailActivity.start(requireContext(), response.itemNo!!)
    }

    /**
     * Any ProductListRefreshEvent posted on the bus reloads this list through a swipe refresh.
     */
    @Subscribe
    fun refreshList(event: ProductListRefreshEvent) {
        loadMoreHelper.startSwipeRefresh()
    }

}
