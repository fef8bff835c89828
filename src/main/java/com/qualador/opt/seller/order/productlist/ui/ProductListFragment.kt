package com.qualador.opt.seller.order.productlist.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.common.events.ProductModifyPriceEvent
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapter
import com.qualador.opt.seller.order.productlist.adapter.ProductListAdapterDecoration
import com.qualador.opt.seller.order.productlist.contract.ProductListContract
import com.qualador.opt.seller.order.productlist.presenter.ProductListPresenter
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import kotlinx.android.synthetic.main.fragment_product_list.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductListFragment : BaseFragment(), ProductListContract.View, View.OnClickListener {
    companion object {
        fun newInstance(productStatus: Int): ProductListFragment {
            val fragment = ProductListFragment()
            val bundle = Bundle()
            // This key must match the one read by productStatus. A fragment built without these
            // arguments fails on first access, because requireArguments throws.
            bundle.putInt("KEY_PRODUCT_STATUS", productStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val productListPresenter by lazy { ProductListPresenter() }
    private val productStatus by lazy { requireArguments().getInt("KEY_PRODUCT_STATUS") }
    private lateinit var itemListener: DefaultProductOperationListener

    private var loadMoreHelper = RVLoadMoreHelper(null, null, null)
    private var productList: MutableList<ProductItem> = ArrayList()
    /**
     * This is lazy so the activity is only required once the fragment is attached.
     */
    private val matchViewModel by lazy { MatchViewModel.getInstance(requireActivity(), WaitConfirmType.OPT.reqType) }
    private val matchHelper by lazy {
        MatchHelper(
            requireActivity() as BaseActivity,
            matchViewModel,
            object : MatchHelper.MatchCallback<ProductItem> {
                // Each match outcome reloads from the first page, so the list reflects the server
                // state.
                override fun onMatched(item: ProductItem) {
                    DoneActivity.start(requireContext(), DealFinishOpt(item.productSerialNo))
                    loadMoreHelper.startSwipeRefresh()
                }

                override fun onRefused(item: ProductItem) {
                    loadMoreHelper.startSwipeRefresh()
                }

                override fun onPriceChanged(item: ProductItem, price: Int) {
                    loadMoreHelper.startSwipeRefresh()
                }
            })
    }
    private var productListAdapter = ProductListAdapter(productList, null, true)
    private lateinit var productListAdapterDecoration: ProductListAdapterDecoration
    var productSearchReq = ProductSearchReq()

    private val screenName = ProductListFragment::class.java.simpleName
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_product_list, container, false)
    }

    private fun loadData() {
        productListPresenter.attachView(this)
        // The fragment and the adapter must share one list instance. Every later change mutates
        // this list in place rather than reassigning it, so the adapter sees the new rows.
        productList = mutableListOf()
        // This reads itemListener, which is lateinit. loadData must therefore run after
        // onViewCreated assigns it, or this throws.
        setListenerCount()
        productListAdapter.release()
        productListAdapter = ProductListAdapter(productList, null, true)
        productListAdapter.matchClickListener = object : ProductListAdapter.ProductClickListener {
            override fun onItemClick(itemModel: ProductItem, position: Int) {
                val intent = Intent(requireContext(), ProductDetailActivity::class.java)
                intent.putExtras(ProductDetailActivity.setArguments(itemModel.productSerialNo))
                startActivity(intent)
            }

            override fun onMatchClick(itemModel: ProductItem) {
                matchHelper.doMatch(
                    itemModel,
                    MatchHelper.MatchDataInfo(
                        itemModel.levelName,
                        itemModel.productName,
                        itemModel.skuName,
                        itemModel.matchInfo!!.currentHighPrice,
                        itemModel.productSerialNo,
                        itemModel.matchInfo!!.matchId
                    )
                )
            }

            override fun onRefuseClick(itemModel: ProductItem) {
                matchHelper.refuseMatch(
                    itemModel,
                    itemModel.unsaledCount,
                    MatchHelper.MatchDataInfo(
                        itemModel.levelName,
                        itemModel.productName,
                        itemModel.skuName,
                        itemModel.matchInfo!!.currentHighPrice,
                        itemModel.productSerialNo,
                        itemModel.matchInfo!!.matchId
                    )
                )
            }

        }
        productListAdapterDecoration = ProductListAdapterDecoration(productListAdapter)
        productListAdapter.bindDefaultListener(itemListener)
        rl_product_list.layoutManager = FixLinearLayoutManager(activity)
        rl_product_list.adapter = productListAdapterDecoration

        loadMoreHelper = RVLoadMoreHelper(
            rl_product_list, swipe_refresh_layout,
            object : RVLoadMoreHelper.Listener {
                override fun onStartLoadMore() {
                    productSearchReq.pageIndex = loadMoreHelper.getPageIndex()
                    productSearchReq.status =
                        if (productStatus == ProductStatusEnum.STATUS_ALL.status) {
                            null
                        } else productStatus
                    loadProductList(true)
                }

                override fun onRefreshListener() {
                    productSearchReq.pageIndex = loadMoreHelper.getPageIndex()
                    productSearchReq.status =
                        if (productStatus == ProductStatusEnum.STATUS_ALL.status) {
                            null
                        } else productStatus
                    loadProductList()

                }
            })
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1001 triggers a reload. Other results leave the list as it is.
        when (resultCode) {
            1001 -> loadMoreHelper.startSwipeRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy. Events can therefore arrive
        // while no view exists, which is why the state and refresh views are accessed with `?.`.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemListener = DefaultProductOperationListener(requireContext(), this,
                cancelReturnSuccessCB = {
                    ToastUtils.showToast(R.string.cancel_return_success)
                    if (it != null) {
                        refreshListWhenCancelReturn(it)
                    }
                },
                deleteProductSuccessCB = {
                    EventBus.getDefault().post(RefreshOrderList())
                    //商品列表为空时直接关闭页面
                    if (productList.isNullOrEmpty()) {
                        activity?.finish()
                    } else {
                        refreshList(productSearchReq)
                    }
                },
                sellProductByInstantly = {
                    openConfirmSale(it!!.productSerialNo)
                },
                confirmSellClickListener = {
                    val helper = ConfirmSaleHelper(requireActivity() as BaseActivity)
                    helper.afterSaleToBeConfirmCheck(it!!.productSerialNo, { openConfirmSale(it!!.productSerialNo) },
                            { loadMoreHelper.startSwipeRefresh() })
                })
        loadData()
    }

    private fun openConfirmSale(productSerialNo: String) {
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        intent.putExtras(OptConfirmSaleV2Activity.setArgument(productSerialNo, PricingSceneType.CONFIRM.type))
        startActivity(intent)
    }

    /**
     * The filter fields are copied into the one shared request, so later load-more pages keep
     * using the same filter.
     */
    fun refreshList(req: ProductSearchReq) {
        productSearchReq.brandIdList = req.brandIdList
        productSearchReq.categoryId = req.categoryId
        productSearchReq.levelNameList = req.levelNameList
        productSearchReq.productIdList = req.productIdList
        // A status equal to the All value is sent as null, the same as an absent status.
        productSearchReq.status =
            if (req.status != null && req.status == ProductStatusEnum.STATUS_ALL.status) {
                null
            } else req.status

        // A new filter always restarts from the first page.
        productSearchReq.pageIndex = 0
        productSearchReq.isInstantlyProduct = req.isInstantlyProduct
        productSearchReq.specialCondition = req.specialCondition
        productSearchReq.highFilter = req.highFilter
        loadMoreHelper.startSwipeRefresh()
    }

    /**
     * When a product number is given on a filtered tab, the item is handled locally instead of
     * reloading. The in-sale tab ignores the event, and other tabs drop the matching row. The All
     * tab, or an event without a number, reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(event: ProductListRefreshEvent) {
        //全部不需要judge
        if (productStatus != ProductStatusEnum.STATUS_ALL.status) {
            if (!event.productNo.isNullOrEmpty()) {
                //状态为已出售过来判断
                if (productStatus == ProductStatusEnum.STATUS_IN_SALE.status) {
                    return
                } else {
                    val index = productList.indexOfFirst { it.productSerialNo == event.productNo }
                    if (index > -1) {
                        val item = productList.getOrNull(index)
                        productList.remove(item)
                        productListAdapterDecoration.notifyDataChanged()
                    }
                    return
                }

            }
        }
        productSearchReq.status = if (productStatus != ProductStatusEnum.STATUS_ALL.status) {
            productStatus
        } else {
            null
        }
        loadMoreHelper.startSwipeRefresh()
    }

    @Subscribe
    fun refreshProductList(event: ProductModifyPriceEvent) {
        loadMoreHelper.startSwipeRefresh()
    }

    private fun loadProductList(isRefresh: Boolean = false) {
        productListPresenter.loadProductList(isRefresh, productSearchReq)
    }

    //取消退货刷新数据逻辑
    private fun refreshListWhenCancelReturn(item: ProductItem) {
        uiScope.launch {
            // The item is found by equality and removed on the main thread, then the list is
            // notified.
            val index = productList.indexOf(item)
            if (index > -1) {
                productList.remove(item)
            }
            productListAdapterDecoration.notifyDataChanged()
        }
    }

    private fun setListenerCount() {
        itemListener.productCount = productList.size
    }

    private fun setEmptyLayout() {
        if (productList.isEmpty()) {
            state_layout?.showEmpty()
        }
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun loadProductListFailed(e: Throwable) {
        handleError(e)
        loadMoreHelper.loadFailed()
        swipe_refresh_layout?.isRefreshing = false
        productListAdapterDecoration.footerStatus = FooterStatus.ERROR
        productListAdapterDecoration.notifyDataChanged()
        if (productList.isEmpty()) {
            state_layout?.showError(e)
        }
    }

    override fun loadProductListSuccess(isRefresh: Boolean, productList: List<ProductItem>, productCount: Int, pageCount: Int) {
        state_layout?.showContent()
        //全部或已检测的产品
        if ((productStatus == ProductStatusEnum.STATUS_ALL.status || productStatus == ProductStatusEnum.STATUS_HAD_INSPECTED.status) && productList.size > 0) {
            val p11InstantlySnList = mutableListOf<String>()
            productList.forEach {
                if (it.p11Price > 0 && !it.isInstantly) p11InstantlySnList.add(it.productSerialNo)
            }
            if (p11InstantlySnList.size > 0)
                SensorsDataTrackUtils2.trackCustomDefinedPage(screenName, Pair("product_list_instant", p11InstantlySnList.toString()))

        }

        loadMoreHelper.loadCompleted(productList.size)
        // A zero count keeps the previously shown total.
        if (productCount > 0) {
            productListAdapterDecoration.productCount = productCount
        }
        swipe_refresh_layout?.isRefreshing = false
        // The true flag comes only from the load-more path, which appends the page. Any other load
        // (swipe refresh, match callbacks) clears the list first, so the first page replaces the
        // old content.
        if (!isRefresh) {
            // The parameter shadows the field, so `this.` is needed. The list is cleared and
            // refilled in place because the adapter holds this same instance.
            this.productList.clear()
        }
        this.productList.addAll(productList)
        // Countdowns registered on each load are released in onDestroy.
        productListAdapter.registCountingDown()
        // A page shorter than 20 items is taken as the last one. For example, 20 items leave the
        // footer LOADING so more can be requested, while 13 items mark it COMPLETE.
        productListAdapterDecoration.footerStatus = if (productList.size < 20) {
            FooterStatus.COMPLETE
        } else {
            FooterStatus.LOADING
        }
        productListAdapterDecoration.notifyDataChanged()
        setListenerCount()
        setEmptyLayout()
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        SensorsDataTrackUtils2.trackViewScreen(requireActivity(), ProductListFragment::class.java.canonicalName
                ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeItem(removeOrderItem: RemoveOrderItem) {
        uiScope.launch {
            // The range is fixed at the starting size, so the loop has to stop right after a
            // removal. Continuing would read past the shortened list. Only the first item with a
            // matching serial number is removed.
            for (i in 0 until productList.size) {
                val item = productList[i]
                if (item.productSerialNo == removeOrderItem.productSerialNo) {
                    productList.remove(item)
                    break
                }
            }
            productListAdapterDecoration.notifyDataChanged()
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is stopped with the fragment.
        productListPresenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        productListAdapter.release()
        EventBus.getDefault().unregister(this)
    }
}
