/*
 * Shows one status tab of the seller's product list as a paged RecyclerView and sends each row
 * action to the matching screen or helper. Control runs from the RVLoadMoreHelper listener, which
 * sets the page on the shared PopProductListReq, to the presenter, and back through
 * loadItemsSuccess or loadItemsFailed into productList, the list the adapter also holds.
 * onViewCreated attaches the presenter before initView builds the adapter and starts the first
 * refresh. Filter changes, EventBus events and match results all restart the list through the same
 * helper, while item operation events patch single rows in place.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.net.model.pop.PopProductListReq
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.CustomAdapterBaseWidth
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity
import com.qualador.opt.pop.product.detail.events.PopProductListRefreshEvent
import com.qualador.opt.pop.product.detail.events.PopProductOperationEvent
import com.qualador.opt.pop.product.detail.events.PopProductOperationType
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.product.productlist.adapter.ProductPopListAdapter
import com.qualador.opt.pop.product.productlist.contract.PopProductListContract
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.presenter.PopProductListPresenter
import com.qualador.opt.pop.product.productlist.ui.returning.PopReturnDetailActivity
import com.qualador.opt.pop.product.productlist.ui.support.DealFinishPop
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductPopListFragment : BaseFragment(), PopProductListContract.View, CustomAdapterBaseWidth,
	ProductPopListAdapter.PopProductClickListener {
	/**
	 * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
	 * was created without a bundle.
	 */
	private val productStatus by lazy { requireArguments().getInt("KEY_PRODUCT_POP_STATUS") }

	private val isWaitPublish by lazy { requireArguments().getBoolean("KEY_IS_WAIT_PUBLISH") }

	/**
	 * Created in initView, so it is only set once a view exists; onDestroy checks isInitialized
	 * before using it.
	 */
	private lateinit var productPopListAdapter: ProductPopListAdapter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_pop_product_list, container, false)
	}

	/**
	 * Set by the helper listener just before each request and read in loadItemsSuccess to choose
	 * between replacing the list and appending to it.
	 */
	private var loadMore = false

	/**
	 * One request object is kept for the fragment's life; status, filters and page are written
	 * into it and each load sends its current state.
	 */
	private var productSearchReq = PopProductListReq()

	private val popProductListPresenter by lazy { PopProductListPresenter() }

	/**
	 * The adapter gets this same list, so rows change only by mutating it and then notifying the
	 * adapter.
	 */
	private val productList = mutableListOf<PopProductListResponse>()

	/**
	 * On failure the loaded rows stay as they were; only the refresh spinner is stopped.
	 */
	override fun loadItemsFailed(throwable: Throwable) {
		handleError(throwable)
		getView()?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
			isRefreshing = false
		}
	}

	override fun loadItemsSuccess(data: List<PopProductListResponse>, total: Int) {
		getView()?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
			isRefreshing = false
		}
		data.also {
			// A refresh replaces the rows, while a load-more appends the new page after the ones
			// already shown.
			if (!loadMore) {
				productList.clear()
			}
			productList.addAll(it)
			// The helper gets the size of the returned page, not the total, to track paging.
			loadMoreHelper.loadCompleted(it.size)
			productPopListAdapter.registCoutingDown()
			productPopListAdapter.notifyDataSetChanged()

			view?.findViewById<TextView>(R.id.tv_total_count)?.text = "共${total}件物品"

			// Only a load-more toasts: a first page of 12 rows shows nothing, but a later page of
			// 12 (fewer than 20) shows the end-of-list message.
			if (loadMore && it.size < 20) {
				ToastUtils.showToast(resources.getString(R.string.load_more_finish))
			}
		}
		// Checked on the whole list, so an empty load-more page keeps the placeholder hidden when
		// rows exist.
		if (productList.isEmpty()) {
			view?.findViewById<LinearLayout>(R.id.ll_empty_placeholder)?.visible()
		} else {
			view?.findViewById<LinearLayout>(R.id.ll_empty_placeholder)?.gone()
		}
	}

	/**
	 * Only the shipment number is used; result and e are ignored, and nothing opens when data or
	 * shipmentNo is null.
	 */
	override fun loadProductItem(result: Boolean?, data: DeliveryItemRspModel?, e: Exception?) {
		data?.apply {
			data.shipmentNo?.also {
				DeliveryDetailActivity.start(requireContext(), it)
			}
		}
	}

	override fun hideLoading() {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerEventBus()
	}

	private fun initView() {
		// Example: productStatus 0 gives a null status, STATUS_IN_SALE is replaced by
		// STATUS_IN_SALE_PARMA, and a subStatus set earlier overrides both.
		productSearchReq.status = (if (productStatus > 0) productStatus else null)
		productSearchReq.status = if (productStatus == ProductStatusEnum.STATUS_IN_SALE.status)
			ProductStatusEnum.STATUS_IN_SALE_PARMA.status else productSearchReq.status
		// onSubStatusChanged may run before the view exists, so its value is applied again here.
		subStatus?.let { productSearchReq.status = it }
		productPopListAdapter = ProductPopListAdapter(productList)
		productPopListAdapter.popProductChange = this
		requireView().findViewById<RecyclerView>(R.id.rl_product_list).apply {
			layoutManager = FixLinearLayoutManager(requireContext())
			adapter = productPopListAdapter
		}

		// Replaces the placeholder helper; both refresh and load-more take the page index from the
		// helper before calling the presenter.
		loadMoreHelper =
			RVLoadMoreHelper(
				requireView().findViewById(R.id.rl_product_list),
				requireView().findViewById(R.id.swipe_refresh_layout),
				object : RVLoadMoreHelper.Listener {
					override fun onRefreshListener() {
						loadMore = false
						productSearchReq.page = loadMoreHelper.getPageIndex()
						loadProductList()
					}

					override fun onStartLoadMore() {
						loadMore = true
						productSearchReq.page = loadMoreHelper.getPageIndex()
						loadProductList()
					}
				})
		// Starts the first load once the adapter and helper are in place.
		loadMoreHelper.startSwipeRefresh()
	}

	/**
	 * Placeholder built with nulls, so calls made before initView still have a helper object.
	 */
	private var loadMoreHelper: RVLoadMoreHelper = RVLoadMoreHelper(null, null, null)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Attached before initView because initView starts a refresh that goes through the
		// presenter.
		popProductListPresenter.attachView(this)
		initView()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun refreshOrDeleteProductList(popProductOperationEvent: PopProductOperationEvent) {
		// Linear scan for the first row whose itemNo equals the event's.
		var position = 0
		val operationType = popProductOperationEvent.operationType
		if (productList.isNotEmpty()) {
			val size = productList.size
			while (position < size) {
				if (productList[position].itemNo == popProductOperationEvent.itemNo) {
					// An offline operation leaves the list entry as it is and only rebinds that
					// row.
					if (operationType == PopProductOperationType.TYPE_OPERATION_OFFLINE.type) {
						productPopListAdapter.notifyItemChanged(position)
					} else if (operationType == PopProductOperationType.TYPE_OPERATION_DELETED.type) {
						productList.removeAt(position)
						productPopListAdapter.notifyItemRemoved(position)
					}
					// Stops at the first match; any other operation type leaves the matched row
					// unchanged.
					return
				}
				position++
			}
		}
	}

	private fun loadProductList() {
		popProductListPresenter.loadItems(productSearchReq)
	}

	private var subStatus: Int? = null

	/**
	 * Stored as well as written to the request, so initView applies it again if the view is
	 * created later.
	 */
	fun onSubStatusChanged(status: Int) {
		subStatus = status
		productSearchReq.status = status
		if (isAdded) {
			loadMoreHelper.startSwipeRefresh()
		}
	}

	/**
	 * Clears the keyword and resets the page to 0 before asking the helper to refresh, if the
	 * fragment is added.
	 */
	fun onFilterChanged(categoryId: Int?, brandIdList: List<Int>?, productId: List<Int>?, levelNameList: List<String>?, hashMap: HashMap<String, Any>? = null) {
		productSearchReq.brandIdList = brandIdList
		productSearchReq.categoryId = categoryId
		productSearchReq.productIdList = productId
		productSearchReq.keyword = null
		productSearchReq.page = 0
		productSearchReq.levelNameList = levelNameList
		productSearchReq.specialCondition = hashMap
		if (isAdded) {
			loadMoreHelper.startSwipeRefresh()
		}
	}

	override fun onItemClick(itemModel: PopProductListResponse, position: Int) {
		goIntoDetail(itemModel)
	}

	/**
	 * apply returns its receiver, so the draft branch is reached only when itemNo is null; a draft
	 * number then opens the draft detail.
	 */
	private fun goIntoDetail(itemModel: PopProductListResponse) {
		itemModel.itemNo?.apply {
			PopProductDetailActivity.start(requireContext(), this)
		} ?: itemModel.itemDraftsNo?.apply {
			PopProductDetailActivity.startByDraft(requireContext(), this)
		} ?: itemModel.itemNo?.let { PopProductDetailActivity.start(requireContext(), it) }
	}

	override fun onModifyPriceClick(itemModel: PopProductListResponse, position: Int) {
		enterConfirmSaleEdit(itemModel)
	}

	override fun onDeliverClick(itemModel: PopProductListResponse) {
		itemModel.itemNo?.also {
			popProductListPresenter.loadProductItem(it)
		}
	}

	/**
	 * Scoped to this fragment through ViewModelProvider(this).
	 */
	private val viewModel by lazy {
		ViewModelProvider(this)[PopConfirmViewModelV2::class.java]
	}

	/**
	 * Only items in the audit-failed wait-publish status go through the remote check and its tips
	 * dialog first; others open the confirm-sale screen at once.
	 */
	override fun onConfirmSaleClick(itemModel: PopProductListResponse) {
		if (itemModel.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status) {
			showProgressLoading()
			viewModel.qualityCanConfirmSale(itemModel.itemNo)
				.observe(
					this,
					safeResultObserver {
						showPaiPaiUpAlert(requireActivity(), it.data.tips) {
							enterConfirmSale(itemModel)
						}
					}
				)
		} else {
			enterConfirmSale(itemModel)
		}
	}

	/**
	 * Without an Activity context or a tips message, the action runs directly and no dialog is
	 * shown.
	 */
	private fun showPaiPaiUpAlert(c: Context, msg: String?, action: () -> Unit = {}) {
		if (c is Activity && msg != null) {
			c.showAskDialog("上架提示", msg, "取消", "确认", clickConfirm = action)
		} else {
			action()
		}
	}

	fun enterConfirmSale(itemModel: PopProductListResponse) {
		val intent = Intent(requireActivity(), PopConfirmSaleV2Activity::class.java)
		intent.putExtras(PopConfirmSaleV2Activity.setRelaunchArguments(itemModel.itemNo))
		startActivity(intent)
	}

	/**
	 * Edit mode also passes isUnSaleThree to the confirm-sale screen, which the relaunch path
	 * above does not.
	 */
	private fun enterConfirmSaleEdit(itemModel: PopProductListResponse) {
		val intent = Intent(requireActivity(), PopConfirmSaleV2Activity::class.java)
		intent.putExtras(
			PopConfirmSaleV2Activity.setEditArguments(
				itemModel.itemNo,
				itemModel.isUnSaleThree
			)
		)
		startActivity(intent)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun refreshProductList(str: String) {
		when (str) {
			"PopProductEditFinishEvent" -> {
			}
			"PopProductPublishFinishEvent" -> {
			}
		}
	}

	/**
	 * Uses EventBus's default thread mode, so it runs on the thread that posts the event.
	 */
	@Subscribe
	fun refreshSucceed(event: PopProductListRefreshEvent) {
		loadMoreHelper.startSwipeRefresh()
	}

	override fun onRefuseClick(itemModel: PopProductListResponse) {
		// matchInfo must be non-null here; the whole unsold count is sent as the quantity, and
		// null text fields become empty strings.
		val unSoldCount = itemModel.matchInfo!!.unSoldCount
		val consignQuantity = unSoldCount
		matchHelper.refuseMatch(
			itemModel,
			consignQuantity,
			matchData = MatchHelper.MatchDataInfo(
				levelName = itemModel.levelName ?: "",
				productName = itemModel.productName ?: "",
				skuName = itemModel.skuName ?: "",
				currentHighPrice = itemModel.matchInfo!!.currentHighPrice,
				productNo = itemModel.itemNo ?: "",
				matchId = itemModel.matchInfo!!.matchId
			)
		)
	}

	/**
	 * Builds the same match data as onRefuseClick but passes no quantity.
	 */
	override fun onMatchClick(itemModel: PopProductListResponse) {
		matchHelper.doMatch(
			itemModel,
			matchData = MatchHelper.MatchDataInfo(
				levelName = itemModel.levelName ?: "",
				productName = itemModel.productName ?: "",
				skuName = itemModel.skuName ?: "",
				currentHighPrice = itemModel.matchInfo!!.currentHighPrice,
				productNo = itemModel.itemNo ?: "",
				matchId = itemModel.matchInfo!!.matchId
			)
		)
	}

	/**
	 * Obtained through MatchViewModel.getInstance with the host activity and the POP request type.
	 */
	private val unConfirmedViewModel: MatchViewModel by lazy {
		MatchViewModel.getInstance(requireActivity(), WaitConfirmType.POP.reqType)
	}

	/**
	 * The cast needs the host activity to be a BaseActivity; any other host throws when this
	 * helper is first used.
	 */
	private val matchHelper: MatchHelper<PopProductListResponse> by lazy {
		MatchHelper(
			requireActivity() as BaseActivity,
			unConfirmedViewModel,
			object : MatchHelper.MatchCallback<PopProductListResponse> {
				// A successful match opens the finish screen only for items that have an itemNo.
				override fun onMatched(itemModel: PopProductListResponse) {
					itemModel.itemNo?.let {
						DoneActivity.start(requireContext(),
							DealFinishPop(itemModel.itemNo!!)
						)
					}
				}

				// Both a price change and a refusal reload the list from the first refresh.
				override fun onPriceChanged(itemModel: PopProductListResponse, price: Int) {
					loadMoreHelper.startSwipeRefresh()
				}

				override fun onRefused(itemModel: PopProductListResponse) {
					loadMoreHelper.startSwipeRefresh()
				}
			}
		)
	}

	override fun showLoading() {
	}

	override fun onDestroy() {
		super.onDestroy()
		// The adapter is released only if initView created it.
		if (::productPopListAdapter.isInitialized) {
			productPopListAdapter.release()
		}
	}

	override fun toastMsg(string: String?) {}

	override fun returnProductClick(itemModel: PopProductListResponse, position: Int) {
		// Guaranteed-sale items with returnType 2 open the return detail, or do nothing without an
		// itemNo; every other item goes to the after-sale deep link.
		if (itemModel.returnType == 2 && itemModel.guaranteedSale) {
			val itemNo = itemModel.itemNo ?: return
			val intent = Intent(activity,
				PopReturnDetailActivity::class.java)
			intent.putExtras(PopReturnDetailActivity.setArguments(itemNo))
			startActivity(intent)
		} else {
			DeepLinkContract.intentToPopSalerAfterSaleDetail(
				itemModel.afterSaleId.toString(),
				itemModel.afterSaleStatus
			)
		}
	}

	companion object {
		/**
		 * Writes the two argument keys that the lazy productStatus and isWaitPublish properties
		 * read back.
		 */
		fun newInstance(
			productStatus: Int,
			isWaitPublish: Boolean = false
		): ProductPopListFragment {
			val fragment = ProductPopListFragment()
			val bundle = Bundle()
			bundle.putInt(
				"KEY_PRODUCT_POP_STATUS",
				productStatus
			)
			bundle.putBoolean(
				"KEY_IS_WAIT_PUBLISH",
				isWaitPublish
			)
			fragment.arguments = bundle
			return fragment
		}
	}
}
