/*
 * Shows a paged, pull-to-refresh list of items awaiting bidding confirmation, with a count header,
 * a filter bar (category, level and advanced filters), a select-all checkbox and a batch submit
 * button. onViewCreated wires everything in order: initView builds the filter bar, then the
 * RecyclerDataBinderHelper is built so the header count query and the page query
 * (loadConfirmItems) feed the list, and only then are LiveData observers, the level presenter and
 * EventBus hooked up. Selection state lives in the adapter, and refreshShangPaiStatus copies its
 * count onto the submit button. The activity-scoped PopConfirmViewModelV2 carries results, refresh
 * state and the header count shared with the host activity. The reference-price flow runs from a
 * batch query through risk, privacy and confirm dialogs, then reloads the list.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.net.model.pop.PopBiddingBatchReq
import com.qualador.opt.net.model.pop.PopBiddingBatchResp
import com.qualador.opt.net.model.pop.PopWaitConfirmResp.Item
import com.qualador.opt.net.model.pop.PopWaitConfirmV2Req
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.viewmodel.SupplyCouponViewModel
import com.qualador.opt.optpublic.categoryfilter.ui.CommonCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvanceFilterHelper
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedRangeData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.common.bidding.BatchBidSheet
import com.qualador.opt.optpublic.common.bidding.BiddingActionEvent
import com.qualador.opt.optpublic.common.bidding.ShowGreyProductPrivacyDialog
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.CustomAdapterBaseWidth
import com.qualador.opt.optpublic.widget.recyclerview.common.FooterCell
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity
import com.qualador.opt.pop.product.detail.events.PopProductListRefreshEvent
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.product.productlist.adapter.ProductPopWaitListAdapterV2
import com.qualador.opt.pop.product.productlist.contract.ProductLevelContract
import com.qualador.opt.pop.product.productlist.entity.FilterLevelModel
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.presenter.ProductLevelPresenter
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the ProductLevelContract view, so the presenter reports level results and errors back
 * through the overrides below. As the OnClickListener it handles only the batch submit button.
 */
class PopBiddingFragment : BaseFragment(), ProductLevelContract.View, View.OnClickListener,
    CustomAdapterBaseWidth {

    /**
     * Assigned near the end of onViewCreated. registerEventBus runs after that assignment, so the
     * event handlers below find it set.
     */
    internal lateinit var popListHelper: RecyclerDataBinderHelper<Int, Item, Unit>
    /**
     * The same list instance is handed to LevelFilterPopupWindow when the window is created, so
     * loadProductLevelSuccess refills it in place rather than replacing it.
     */
    private val productLevelList = arrayListOf<FilterLevelModel>()

    private val levelFilterPopupWindow: LevelFilterPopupWindow by lazy {
        LevelFilterPopupWindow(
            requireContext(),
            productLevelList
        )
    }

    internal val brandProductPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(CommonCategoryFilterView(requireContext()))
    }

    /**
     * Scoped to this fragment, unlike viewModel below, which is scoped to the activity and so
     * shares its state with the host and any sibling fragments.
     */
    private val supplyViewModel by lazy { ViewModelProvider(this).get(SupplyCouponViewModel::class.java) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wait_bidding_confirm, container, false)
    }
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopConfirmViewModelV2::class.java)
    }

    private val productLevelPresenter by lazy {
        ProductLevelPresenter()
    }

    // Built in showFilter for each view, since it holds that view's filter bar. showFilter is
    // called from onViewCreated.
    private lateinit var advanceFilterHelper: AdvanceFilterHelper

    /**
     * An event with a null or empty productNo reloads from the first page. Otherwise only the
     * first matching loaded item is removed, and the header count drops by one, which the header
     * collector then pushes to the header. For example, with 5 items and a count of 5, a match at
     * index 2 leaves 4 rows and a count of 4. No match changes nothing.
     */
    @Subscribe
    fun refreshList(event: ProductListRefreshEvent) {
        if (event.productNo.isNullOrEmpty()) {
            uiScope.launch {
                popListHelper.refresh(false)
            }
        } else {
            val removeIndex = popListHelper.getData().indexOfFirst { it.itemNo == event.productNo }
            if (removeIndex > -1) {
                popListHelper.listController.removeItemAt(removeIndex)
                viewModel.headerItemCountFlow.value =
                    viewModel.headerItemCountFlow.value.minus(1)
            }
        }
    }

    /**
     * The removal runs on Dispatchers.Default. The adapter is notified only after withContext
     * returns to uiScope, so the notify call follows the finished list change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeItem(event: RemoveOrderItem) {
        isJustRemoveItem = true
        uiScope.launch {
            withContext(Dispatchers.Default) { removeOrderItemFromList(event) }
            popListHelper.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun refreshList(event: PopProductListRefreshEvent) {
        popListHelper.refresh(false)
    }

    /**
     * Action 1 reloads the list. Any other action closes the host activity.
     */
    @Subscribe
    fun refreshList(event: BiddingActionEvent) {
        if (event.action == 1) {
            popListHelper.refresh(false)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Filled from the batch response in showPrivacyDialog, falling back to empty when the response
     * has no list.
     */
    internal var itemNos: List<String> = emptyList()

    /**
     * The advanced filter writes specialCondition into this object before it triggers a reload.
     */
    internal var popWaitConfirmReq = PopWaitConfirmV2Req()

    /**
     * initView must run before the helper is built, because it calls showFilter, which creates
     * advanceFilterHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price)
            .setOnClickListener(this)
        initView()
        getCoupon()
        // A new total only re-renders the header. The safe call covers a helper that has no header
        // controller.
        viewModel.totalSize.observe(viewLifecycleOwner) {
            popListHelper.headerController?.refresh()
        }
        val realmResultHelperBuilder = RecyclerviewDataBinderHelperBuilder<Int, Item, Unit>()
        realmResultHelperBuilder.activity = requireActivity() as BaseActivity
        realmResultHelperBuilder.recyclerView = requireView().findViewById<RecyclerView>(R.id.rl_product_list)
        realmResultHelperBuilder.swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        realmResultHelperBuilder.footerViewCell = FooterCell()
        realmResultHelperBuilder.errorHandler = {
            handleError(it)
        }
        realmResultHelperBuilder.buildHeader {
            // The header issues its own count query. Later changes to headerItemCountFlow are fed
            // into the same header data without a new request. Collection is tied to the view
            // lifecycle.
            val loopHandler = buildRequest { status, page ->
                headerItemCountResult(status, page)
            }
            // 头部数量变化时同步给头部数据
            viewModel.headerItemCountFlow.onEach { count ->
                loopHandler.refreshOnCount(count)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            buildAdapter { CellListSumBuilder(this) }
        }

        // Pages come from loadConfirmItems, which receives the page index and the total page count
        // from the helper.
        realmResultHelperBuilder.buildList {
            buildAdapter { PopWaitListAdapterBuilder(this@PopBiddingFragment)(this) }
            buildRequest { pageIndex, totalPage ->
                loadConfirmItems(pageIndex, totalPage)
            }
        }
        popListHelper = realmResultHelperBuilder.build()
        // The first load starts here, so the observers registered below may see results from this
        // request.
        popListHelper.refresh(false)
        viewModel.errorMsg.observe(viewLifecycleOwner) {
            hideLoading()
        }
        // Each result tells the adapter which items may be selected. While select-all is checked,
        // the items of every newly loaded page are also selected, so select-all keeps covering
        // pages loaded later.
        viewModel.requestResult.observe(viewLifecycleOwner) {
            hideLoading()
            adapter.initCanSelectSetMap(it.items)
            if (requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) {
                it.items.forEach { i -> selectItem(i) }
                refreshShangPaiStatus()
            }
        }
        // Only a true value reloads. False and null are ignored.
        viewModel.dataChanged.observe(viewLifecycleOwner) {
            if (it == true) {
                popListHelper.refresh(false)
            }
        }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
        }
        // Attached before loading so that the level callbacks reach this view. The presenter is
        // stopped in onStop.
        productLevelPresenter.attachView(this)
        productLevelPresenter.loadProductLevel()
        registerEventBus()
    }

    /**
     * Observed with the activity as owner. A positive integer shows the banner with that amount,
     * for example 5 gives a text ending in 5元. Null or non-positive values leave the banner
     * untouched.
     */
    private fun getCoupon() {
        supplyViewModel.getPopCouponSupplier.observe(requireActivity(), safeResultObserver {
            it.data?.toInt()?.takeIf { i -> i > 0 }?.also { p ->
                requireView().findViewById<FrameLayout>(R.id.top_add_coupon).visible()
                requireView().findViewById<TextView>(R.id.tv_top_add_coupon).text = "现在确认出售，使用加价券最高再加${p}元"
            }
        })
    }

    /**
     * Set to true when a RemoveOrderItem event arrives.
     */
    private var isJustRemoveItem = false

    /**
     * Runs when a single item's checkbox changes. Unchecking one item while select-all is on
     * clears select-all. Checking an item that makes every selectable item selected turns
     * select-all on. The button count is refreshed in every branch. The listener is declared above
     * adapter because property initializers run in declaration order, and the adapter captures it
     * at construction.
     */
    private val onCheckChangedListener: (Boolean) -> Unit = {
        if (!it && requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) {
            requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = false
            refreshShangPaiStatus()
        } else {
            if (it && !this.requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked
                && adapter.isAllSelect()) requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked =
                true
            refreshShangPaiStatus()
        }
    }

    /**
     * Created with the fragment, not with the view. It receives method references for row clicks
     * and confirm-price clicks.
     */
    internal val adapter: ProductPopWaitListAdapterV2 =
        ProductPopWaitListAdapterV2(::onItemClick, ::onConfirmPriceClick, onCheckChangedListener)

    /**
     * The checkbox is not clickable on its own, so select-all can be toggled only through the
     * surrounding layout, whose handler keeps the adapter selection in step with the box.
     */
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rl_product_list).layoutManager =
            FixLinearLayoutManager(requireContext())
        requireView().findViewById<CheckBox>(R.id.selectAllCb).isClickable = false
        requireView().findViewById<LinearLayout>(R.id.selectAllLayout).setOnClickListener {
            with(requireView().findViewById<CheckBox>(R.id.selectAllCb)) {
                isChecked = !isChecked
                // Checking calls whenSelectAllStatus, then marks each loaded item, notifies the
                // list and updates the button. Unchecking clears every selection in the adapter.
                if (isChecked) {
                    adapter.whenSelectAllStatus()
                    uiScope.launch {
                        popListHelper.getData().forEach { item -> selectItem(item) }
                        popListHelper.notifyDataSetChanged()
                        refreshShangPaiStatus()
                    }
                } else {
                    adapter.clearAllSelect()
                    popListHelper.notifyDataSetChanged()
                    refreshShangPaiStatus()
                }
            }

        }

        requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = false
        // Posted so the tip anchors to a button that has already been laid out. A
        // shared-preference flag ensures the tip is shown only once per install.
        requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price).post {
            if (!SharedPreUtils.getPreference()
                    .getBoolean("key_show_batch_bubble_pop", false)
            ) {
                val builder = Builder()
                builder.gravity = Gravity.TOP
                val tip = builder.build()
                tip.showTip(
                    requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price),
                    "现在支持批量保卖"
                )
                SharedPreUtils.saveBoolean("key_show_batch_bubble_pop", true)
            }
        }
        // The MoreBtn tip is built once and reused. Tapping the tip runs the one-key flow and then
        // dismisses the tip.
        val bubbleTips = Builder().build()
        requireView().findViewById<Button>(R.id.MoreBtn).setOnClickListener {
            bubbleTips.showTip(it, "一键上拍") { view ->
                doOneKeyShangPai(view)
                bubbleTips.dismiss()
            }
        }
        // resetSearchFilter selects level 0 only if productLevelList already holds levels. That
        // list is filled by loadProductLevelSuccess, after loadProductLevel is called later in
        // onViewCreated.
        showFilter()
        resetSearchFilter()
    }

    /**
     * The click is tracked first. An empty loaded list shows a toast and makes no request.
     * Otherwise the batch query is sent with a default request, and the first and third components
     * of the response become itemCount and totalReferencePrice.
     */
    private fun doOneKeyShangPai(view: View) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view,
            arrayOf(),
            "按参考价确认"
        )
        if (popListHelper.getData().isEmpty()) {
            ToastUtils.showToast("当前没有可按参考价确认的物品")
            return
        }
        showProgressLoading()
        viewModel.fetchBiddingBatchSync(PopBiddingBatchReq()).observe(
            requireActivity(), safeResultObserver {
                val (itemCount, _, totalReferencePrice) = it.data
                // A positive count opens the risk dialog, with null alarms mapped to empty
                // strings, and then the privacy dialog. A count of zero shows a toast and reloads,
                // because the loaded list was not empty but the server found nothing to confirm.
                if (itemCount > 0) {
                    val riskList = it.data.riskControlResults?.map { r -> r.alarm ?: "" }
                    ConfirmRiskTool.showConfirmRiskDialog(
                        requireActivity(),
                        riskList
                    ) {
                        showPrivacyDialog(it.data, itemCount, totalReferencePrice)
                    }
                } else {
                    ToastUtils.showToast("当前没有可按参考价确认的物品")
                    popListHelper.refresh(false)
                }
            }
        )
    }

    /**
     * The category and level dropdowns exclude each other. Opening either one dismisses the other
     * and hides the keyboard. Each dropdown opens when its tab reports state true or when it is
     * not showing, and otherwise it closes. Its dismiss listener resets that tab's state at pos.
     */
    private fun showFilter() {
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).setBarColor(Color.WHITE)
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).addItem("品类型号") { pos, state ->
            if (state || !brandProductPopupWindow.isShowing) {
                levelFilterPopupWindow.dismiss()
                requireActivity().hideKeyBoard()
                brandProductPopupWindow.setOnPickDataListener(onCategorySelectListener(pos))
                brandProductPopupWindow.setOnDismissListener {
                    requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).setState(pos, false)
                }
                brandProductPopupWindow.showAsDropDown(requireView().findViewById(R.id.filter_state_bar))
            } else {
                brandProductPopupWindow.dismiss()
            }
        }

        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).addItem("等级") { pos, state ->
            if (state || !levelFilterPopupWindow.isShowing) {
                brandProductPopupWindow.dismiss()
                requireActivity().hideKeyBoard()
                levelFilterPopupWindow.setOnPickCallback(onLevelFilterSelectListener(pos))
                levelFilterPopupWindow.setonDismissListener {
                    requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar)
                        .setState(pos, false)
                }
                levelFilterPopupWindow.showAsDropDown(requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar))
            } else {
                levelFilterPopupWindow.dismiss()
            }
        }
        advanceFilterHelper =
            AdvanceFilterHelper(requireContext(), requireView().findViewById(R.id.filter_state_bar), 2)
        advanceFilterHelper.setOnPickListener(object : AdvanceFilterHelper.IOnPickResultCallback {
            override fun onPickResult(
                itemSelected: HashMap<String, List<AdvancedItemData>>,
                rangeSelected: HashMap<String, List<AdvancedRangeData>>
            ) {
                // The picked items and ranges are converted into the request's specialCondition,
                // and the list then reloads from the first page.
                popWaitConfirmReq.specialCondition =
                    AdvanceFilterHelper.IOnPickResultCallback.asRequestModel(
                        itemSelected,
                        rangeSelected
                    )
                popListHelper.refresh(false)
            }
        })
        // Closes both dropdowns before the advanced menu opens, so only one panel is visible at a
        // time.
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).addItem("高级筛选") { _, _ ->
            levelFilterPopupWindow.dismiss()
            brandProductPopupWindow.dismiss()
            requireActivity().hideKeyBoard()
            showAdvanceMenu()
        }
    }

    private fun showAdvanceMenu() {
        // Menu tabs are fetched once per view. Later opens reuse the tabs already added.
        if (advanceFilterHelper.hasData()) {
            advanceFilterHelper.show()
            return
        }
        showLoading()
        viewModel.queryOptProductAdvFilter(ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.scene)
            .observe(requireActivity(), safeResultObserver {
                // Type 10 entries become item tabs, each option built from its value as a string
                // and its description. Type 20 entries become a single range tab built from the
                // keys and descriptions of the first two options. For example, a type 20 entry
                // with 3 options uses only options 0 and 1, and one with fewer than 2 options is
                // skipped. Entries of any other type are ignored.
                it.data.forEach { rsp ->
                    when (rsp.type) {
                        10 -> {
                            advanceFilterHelper.addMenuTab(rsp.key,
                                rsp.title,
                                rsp.dataList.map { d -> AdvancedItemData("${d.value}", d.desc) })
                        }
                        20 -> {
                            if (rsp.dataList.size > 1) {
                                advanceFilterHelper.addMenuTab(rsp.key, rsp.title,
                                    AdvancedRangeData(rsp.dataList[0].key, rsp.dataList[1].key,
                                        rsp.dataList[0].desc, rsp.dataList[1].desc))
                            }
                        }
                    }
                }
                advanceFilterHelper.show()
            })
    }

    private fun resetSearchFilter() {
        if (productLevelList.isNotEmpty()) {
            levelFilterPopupWindow.selectPosition(0)
        }
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so a recreated view
     * registers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        productLevelPresenter.onStop()
    }

    override fun loadProductAdvancedSuccess(
        index: Int,
        tabs: List<AdvancedTabData<*>>
    ) {
    }

    /**
     * Refills the shared list in place and also passes the levels to the popup through setData.
     */
    override fun loadProductLevelSuccess(levels: List<FilterLevelModel>) {
        productLevelList.clear()
        productLevelList.addAll(levels)
        levelFilterPopupWindow.setData(levels)
    }

    override fun loadProductLevelFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        showToast(msg)
    }

    /**
     * Requires a non-null itemNo, because the !! throws otherwise. The item's isUnSaleThree flag
     * is passed along to the confirm screen.
     */
    private fun onConfirmPriceClick(item: Item, position: Int) {
        val intent = Intent(requireActivity(), PopConfirmSaleV2Activity::class.java)
        intent.putExtras(
            PopConfirmSaleV2Activity.setEditArguments(item.itemNo!!, item.isUnSaleThree)
        )
        startActivity(intent)
    }

    private fun onItemClick(item: Item, position: Int) {
        PopProductDetailActivity.start(requireContext(), item.itemNo!!)
    }

    /**
     * The button label shows the adapter's selected count, and the button is enabled only when
     * that count is above zero. For example, 3 selected gives 上拍(3) and an enabled button, while 0
     * gives 上拍(0) and a disabled one.
     */
    internal fun refreshShangPaiStatus() {
        requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price)?.text =
            "上拍(${adapter.getSelectCount()})"
        requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price)?.isEnabled =
            adapter.getSelectCount() > 0
    }

    /**
     * Returns whatever markSelect reports. The callers here ignore that value.
     */
    internal fun selectItem(item: Item): Boolean {
        return adapter.markSelect(item)
    }

    /**
     * Only the batch submit button is handled. The click is tracked with screenName before the
     * sheet opens with the itemNos currently selected in the adapter.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.opt_confirm_reference_price) {
            SensorSet.trackPopBatchBid(
                requireView().findViewById<LuBanButton>(R.id.opt_confirm_reference_price), screenName
            )
            val sheet = BatchBidSheet(
                requireActivity() as BaseActivity,
                requireActivity().supportFragmentManager
            )
            // Submits the itemNos selected in the adapter. On bid, smuggledConfirm is requested
            // and the bid is made once its result arrives.
            sheet.startBid(adapter.getItemNos(), ProductType.POP.value)
            sheet.clickBidListener = {
                viewModel.smuggledConfirm().observe(
                    this,
                    safeResultObserver(block = BatchBidSheetCallback(sheet, this))
                )
            }
        }
    }

    /**
     * Joins the canonical name of the host activity class with the runtime fragment class name,
     * separated by a pipe character.
     */
    val screenName by lazy {
        ProductUnconfirmedActivity::class.java.canonicalName + "|" + this::class.java.canonicalName
    }

    /**
     * When isPass is false, the callback runs at once with false and no request is made. When it
     * is true, smuggledConfirm is requested first, and the callback receives true once the
     * observer delivers.
     */
    internal fun callGreyGoodsAgreement(isPass: Boolean, callback: (Boolean) -> Unit) {
        if (!isPass) {
            callback(isPass)
        } else {
            viewModel.smuggledConfirm().observe(requireActivity(), safeResultObserver {
                callback(isPass)
            })
        }
    }

    /**
     * After the privacy dialog reports isPass, the response's itemNos are stored and a summary is
     * built in which the item count and the formatted total price are bold. Each span runs from
     * the length recorded before the append to the length after it. Confirming goes through
     * callGreyGoodsAgreement, and the list then reloads whichever way isPass went, because the
     * callback ignores its argument.
     */
    internal fun showPrivacyDialog(resp: PopBiddingBatchResp, itemCount: Int, totalReferencePrice: Int) {
        ShowGreyProductPrivacyDialog.show(
            requireActivity() as BaseActivity, resp.confirmSmuggledGoods
        ) { isPass ->
            itemNos = resp.itemNos ?: emptyList()
            val builder = SpannableStringBuilder()
            builder.append("物品数量")
            var startLength = builder.length
            builder.append(itemCount.toString())
            builder.setSpan(StyleSpan(Typeface.BOLD), startLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("件  总参考价 ")
            startLength = builder.length
            builder.append("¥${totalReferencePrice.toDouble().formatMoney()}\n")
            builder.setSpan(StyleSpan(Typeface.BOLD), startLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("是否确认出售？")
            requireActivity().showAskDialog("确认价格",
                SpannedString(builder), cancelColor = R.color.black9E, confirmColor = null
            ) {
                callGreyGoodsAgreement(isPass) {
                    popListHelper.refresh(false)
                }
            }
        }
    }

    companion object

}
