/*
 * Shows a refreshable, paged list of products awaiting confirmation, with multi-select, filtering
 * and batch actions. onViewCreated wires everything in order: it attaches the presenters, seeds
 * the search keyword, sets up the select-all control, buttons, header tags, list helper, filter
 * bar and advanced filter, and finally registers for EventBus. Every filter writes into the shared
 * productListSearchReq, which the page loader and the batch-status calls read; listHelper.refresh
 * then reloads the list. Selection lives in cellManager.adapter, and refreshShangPaiBtnStatus
 * mirrors its count onto the confirm button. EventBus subscribers drop rows or reload after
 * actions elsewhere, and each change to totalCountFlow reloads the header count.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.net.model.LevelByFlagReq
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.OptBiddingCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvanceFilterHelper
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedRangeData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.common.bidding.BatchBidSheet
import com.qualador.opt.optpublic.common.bidding.BiddingActionEvent
import com.qualador.opt.optpublic.common.bidding.ShowGreyProductPrivacyDialog
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tagfilter.TagFilterAdapter
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.optpublic.widget.recyclerview.common.FooterCell
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModelV2
import com.qualador.opt.seller.order.orderdetails.productlist.contract.BrandProductByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductLevelByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandProductModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProductLevelModel
import com.qualador.opt.seller.order.productlist.adapter.DefaultProductOperationListener
import com.qualador.opt.seller.order.router.RouterActivity
import com.qualador.opt.seller.order.sellerenum.OptAdvanceSceneCodeEnum
import com.qualador.opt.seller.order.waitconfirm.ScrollFollower
import com.qualador.opt.seller.order.waitconfirm.model.WaitConfirmBatchView
import com.qualador.opt.seller.order.waitconfirm.vm.WaitConfirmViewModel
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import com.qualador.pjt.bubbleview.tips.Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * Serves as the view for both the brand-product and product-level presenters, and as the
 * RouterActivity back listener that onViewCreated registers.
 */
class WaitConfirmProductListFragment : BaseFragment(), BrandProductByFlagContract.View, ProductLevelByFlagContract.View, RouterActivity.OnRouterActivityBackListener {

    companion object {
        @JvmStatic
        fun newInstance(supplyorderNo: String): WaitConfirmProductListFragment {
            val fragment = WaitConfirmProductListFragment()
            val bundle = Bundle()
            // The order number is stored as a Serializable under "SUPPLY_ORDER_NO". supplyorderNo
            // reads it back and falls back to an empty string when the value is missing or is not
            // a String.
            bundle.putSerializable("SUPPLY_ORDER_NO", supplyorderNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in initRecyclerViewDataBinderHelper, so setListenerCount must not run before
     * the view has been set up.
     */
    private lateinit var itemListener: DefaultProductOperationListener

    /**
     * This same list object goes to the LevelFilterPopupWindow constructor.
     * loadProductLevelSuccess clears and refills it in place rather than replacing it.
     */
    private val productLevelList: MutableList<FilterLevelModelV2> = mutableListOf()

    internal val levelFilterPopupWindow: LevelFilterPopupWindow by lazy { LevelFilterPopupWindow(requireContext(), productLevelList) }
    internal val brandProductPopupWindow: CategoryFilterPopupWindow by lazy { CategoryFilterPopupWindow(OptBiddingCategoryFilterView(requireContext())) }
    /**
     * The lazy initializer calls requireView, so the first access must happen after onCreateView
     * has returned a view.
     */
    private val advanceMenuHelper by lazy { AdvanceFilterHelper(requireContext(), requireView().findViewById(R.id.filter_state_bar), 2) }

    /**
     * Both presenters are created lazily, attached in onViewCreated and told to stop in onStop.
     */
    private val productLevelPresenter: ProductLevelByFlagContract.Presenter by lazy { ProductLevelPresenterProvider()() }
    private val brandProductPresenter: BrandProductByFlagContract.Presenter by lazy { BrandProductPresenterFactory() }
    /**
     * The ViewModel is scoped to the activity, so any other fragment in the same activity gets
     * this same instance.
     */
    val viewModel: WaitConfirmViewModel by lazy { ViewModelProvider(requireActivity()).get(WaitConfirmViewModel::class.java) }
    /**
     * Built by initRecyclerViewDataBinderHelper. It holds a header section for the total count and
     * the paged product list.
     */
    internal lateinit var listHelper: RecyclerDataBinderHelper<Int, ProductItem, Unit>
    /**
     * Set in onViewCreated from the shared library's swipe_refresh_layout id.
     */
    private var swipeLayout: SwipeRefreshLayout? = null

    /**
     * The single request object every filter mutates: keyword, statusList, specialCondition and
     * considerInstantly. The page loader, both batchConfirmStatus calls and the TopStatusActivity
     * intents read it.
     */
    var productListSearchReq: WaitConfirmProductReq = WaitConfirmProductReq()
    /**
     * The total shown in the header. Each new value triggers a reload of the header request. The
     * EventBus handlers decrement it when they remove a row locally.
     */
    val totalCountFlow = MutableStateFlow(0)
    private var brandProducts: BrandProductModel? = null
    internal val screenName: String = this::class.java.simpleName
    val screenNameV2: String by lazy { "com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity" + "|" + this::class.java.canonicalName }
    /**
     * Non-blank values become the search keyword in onViewCreated.
     */
    private val supplyorderNo: String by lazy { if (arguments?.getSerializable("SUPPLY_ORDER_NO") is String) arguments?.getSerializable("SUPPLY_ORDER_NO") as String else "" }

    /**
     * These two codes are also the ids of the two header tags and of the matching advanced-filter
     * items. checkSelectAdvanceFilter keys the advanced items by the string form, for example
     * "3000".
     */
    private val examineGoodsWaitBidCode: Int = 3000//验货待上拍
    private val bidFailedWaitBidCode: Int = 3100//流拍待上拍

    /**
     * The tag names are mutable: changeTagNum rewrites them with counts, and the order here fixes
     * which tag is index 0 and which is index 1.
     */
    private val tagList = mutableListOf(
        TagStatus(3000, "验货待上拍"),
        TagStatus(3100, "流拍待上拍"),
    )
    /**
     * Supports multi-select, so onStatusMutableClickCallback receives every selected tag, not just
     * the one that was tapped.
     */
    private val tagAdapter by lazy {
        TagFilterAdapter(tagList, supportMutableSelect = true, selectStatusBold = true)
    }
    var showMaxSelectNum = true
    internal val cellManager: OptWaitBidCellDelegate by lazy { CellManagerFactory() }

    /**
     * When needAgreement is false, l is called at once with false. When it is true, l(true) is
     * called only after smuggledConfirm delivers a result through safeResultObserver. The observer
     * uses the activity as its lifecycle owner, not the view.
     */
    private fun callGreyGoodsAgreement(needAgreement: Boolean, l: (Boolean) -> Unit) {
        if (!needAgreement) {
            l(needAgreement)
        } else {
            viewModel.smuggledConfirm().observe(requireActivity(), safeResultObserver {
                l(needAgreement)
            })
        }
    }

    /**
     * Index 0 receives the formal count and index 1 the post count. getOrNull skips a missing tag
     * instead of throwing. notifyDataSetChanged redraws the renamed chips.
     */
    fun changeTagNum(formal: Int, post: Int) {
        tagList.getOrNull(0)?.name = "验货待上拍 $formal"
        tagList.getOrNull(1)?.name = "流拍待上拍 $post"
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the selection state of both header tags onto the advanced-filter items with the same
     * codes, so the two filter UIs agree before the menu is shown.
     */
    private fun checkSelectAdvanceFilter() {
        advanceMenuHelper.setSelect(examineGoodsWaitBidCode.toString(), tagAdapter.isSelected(examineGoodsWaitBidCode))
        advanceMenuHelper.setSelect(bidFailedWaitBidCode.toString(), tagAdapter.isSelected(bidFailedWaitBidCode))
    }

    /**
     * Clears the adapter's selection, redraws every row so the check marks disappear, and resets
     * the confirm button to a count of 0, which also disables it.
     */
    fun clearSelect(){
        cellManager.adapter.clearAllSelect()
        listHelper.notifyDataSetChanged()
        refreshShangPaiBtnStatus()
    }

    /***********************************************批量保卖********************************************/

    fun doBatchConfirm(info: WaitConfirmBatchView, productNos: List<String>) {
        // A prompt is shown only when some items qualify for instant sale. In that case
        // considerInstantly starts as true. Otherwise the flag is forced to false and the sell
        // dialog opens straight away with the full count and price.
        if (info.canInstantlyCount > 0) {
            productListSearchReq.considerInstantly = true
            val builder = SpannableStringBuilder()
            val styleSpan = StyleSpan(Typeface.BOLD)
            // append returns the builder, so builder.length already includes the new text. The
            // bold span therefore covers exactly the first segment.
            builder.append("当前有").setSpan(styleSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_ff542a))
            // countStart marks where the number begins. For example, if the first segment is 3
            // characters and the count is 12, the bold and colour spans cover positions 3 to 5.
            val countStart = builder.length
            builder.append(info.canInstantlyCount.toString())
            builder.setSpan(StyleSpan(Typeface.BOLD), countStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, countStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val tipStart = builder.length
            builder.append("个物品可享受即刻卖服务，建议优先处理")
            builder.setSpan(StyleSpan(Typeface.BOLD), tipStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spannedText = SpannedString(builder)
            val alert = PopupAlert.create(requireContext())
            val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_batch_sell_immediately_content, null, false)
            contentView.findViewById<TextView>(R.id.tv_batch_sell_immediately_message).text = spannedText
            // Checking the box sets considerInstantly to false, so confirming uses the full
            // info.count and info.price. Unchecking sets it back to true, so confirming uses the
            // exclude-instantly figures. Only checking is tracked.
            contentView.findViewById<CheckBox>(R.id.cb_no_consider_instantly).setOnCheckedChangeListener { button, isChecked ->
                productListSearchReq?.considerInstantly = !isChecked
                if (isChecked) {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(button, arrayOf(), clickName = "批量出售过滤即刻卖")
                }
            }
            alert.setTitle(getString(R.string.confirm_product_sell))
            alert.setContent(contentView)
            // Resets the flag on cancel so that a considerInstantly value set by this prompt does
            // not carry over into later requests that reuse productListSearchReq.
            alert.setCancel(getString(R.string.cancel), object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    productListSearchReq.considerInstantly = false
                }
            })
            alert.setCancelColor(R.color.color_9e9e9e)
            alert.setConfirmColor(R.color.color_1DB6F0)
            alert.setConfirm(getString(R.string.confirm_product_sell), object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    // With considerInstantly true, count 5 and canInstantlyCount 5, nothing would
                    // remain: a toast is shown and the alert stays open. With count 5 and
                    // canInstantlyCount 2, the alert closes and the sell dialog shows
                    // excludeInstantlyProductCounts and excludeInstantlyTotalPrice.
                    if (productListSearchReq.considerInstantly) {
                        if (info.count == info.canInstantlyCount) {
                            ToastUtils.showToast("当前没有可按参考价确认的物品")
                        } else {
                            window?.dismiss()
                            showSellDialog(info.excludeInstantlyProductCounts, info.excludeInstantlyTotalPrice, productNos)
                        }
                    } else {
                        window?.dismiss()
                        showSellDialog(info.count, info.price, productNos)
                    }
                }
            })
            // The alert is centred using status_layout from this fragment's view as the anchor.
            alert.showAtCenter(requireView().findViewById<LinearLayoutCompat>(R.id.status_layout))

        } else {
            productListSearchReq.considerInstantly = false
            showSellDialog(info.count, info.price, productNos)
        }
    }

    private fun initHeaderFilter() {
        // rv_sort_tags sits inside sort_layout, the same view that ScrollFollower later binds.
        val sortRv = requireView().findViewById<View>(R.id.sort_layout).findViewById<RecyclerView>(R.id.rv_sort_tags)
        // The padding is 12dp on the left, top and right and 0 at the bottom. The decoration adds
        // 8dp transparent gaps between chips.
        sortRv.setPadding(12f.dp2px().toInt(), 12f.dp2px().toInt(), 12f.dp2px().toInt(), 0)
        sortRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        sortRv.addItemDecoration(
            PjtDividerItemDecoration(
                8f.dp2px().toInt(),
                Color.TRANSPARENT,
                false,
                false,
                false,
                0
            )
        )
        sortRv.adapter = tagAdapter.apply {
            sensorPrefix = "OPT"
            sensorScreenName = this@WaitConfirmProductListFragment::class.java.canonicalName
            // Turns the selected tags into their non-null ids and stores them as statusList. It
            // then drops the current selection and reloads the list. If the advanced menu has not
            // loaded its data yet, only its selected-count badge is updated; otherwise each
            // matching item is re-marked and the menu recounts.
            onStatusMutableClickCallback = { list ->
                productListSearchReq.statusList = list.filter { it?.id != null }.map { it!!.id!! }
                clearSelect()
                listHelper.refresh()
                if (productListSearchReq.statusList != null) {
                    if (!advanceMenuHelper.hasData()) {
                        advanceMenuHelper.setSelectNumber(productListSearchReq.statusList!!.size)
                    } else {
                        checkSelectAdvanceFilter()
                        advanceMenuHelper.checkSelectNumChanged()
                    }
                }
            }
        }
    }
    /**
     * Builds the list helper, hands the adapter's list to cellManager, wires the item callbacks
     * and selection sync, loads the first page and attaches the scroll follower. It needs the view
     * and the activity to exist.
     */
    private fun initRecyclerViewDataBinderHelper() {
        listHelper = RecyclerviewDataBinderHelperBuilder<Int, ProductItem, Unit>().apply {
            activity = requireActivity() as BaseActivity
            swipeRefreshLayout = requireView().findViewById(R.id.swipe_refresh_layout)
            recyclerView = requireView().findViewById(R.id.recycler_view)
            footerViewCell = FooterCell()
            errorHandler = { handleError(it) }
            buildHeader {
                // The header request ignores page and size and fetches the total through
                // totalCountResult.
                val handler = buildRequest { _, _ -> totalCountResult(this@WaitConfirmProductListFragment) }
                // Each value totalCountFlow emits reloads the header. A StateFlow emits its
                // current value on collection and skips repeats of an equal value, so setting the
                // same count twice does not trigger a second reload.
                totalCountFlow.onEach { refreshHandler(handler) }.launchIn(uiScope)
                buildAdapter { TotalCountAdapterBuilder(this) }
            }
            buildList {
                buildAdapter { ProductAdapterBuilder(this@WaitConfirmProductListFragment)(this) }
                // Page and size come from the helper and are passed to NeedConfirmPageLoader,
                // which reads this fragment's current productListSearchReq.
                buildRequest { page, size -> NeedConfirmPageLoader(this@WaitConfirmProductListFragment)(page, size) }
            }
        }.build()
        // Must come after build(), because it needs the adapter's currentList, which is the same
        // list the selection logic reads later.
        cellManager.onInit(listHelper.listController.adapter.currentList)
        // The cancel-return callback removes the item locally without a reload. The instant-sell
        // callback opens the confirm-sale screen. The confirm-sell callback runs the after-sale
        // check with a select action and a refresh action. The `!!` assertions require the item to
        // be non-null.
        itemListener = DefaultProductOperationListener(requireContext(),this@WaitConfirmProductListFragment,
            cancelReturnSuccessCB = {
                ToastUtils.showToast(R.string.cancel_return_success)
                it?.let { item ->
                    refreshListWhenRemoveItem(item)
                }
            },
            sellProductByInstantly = {
                openConfirmSale(it!!.productSerialNo)
            },
            confirmSellClickListener = {
                ConfirmSaleHelper(requireActivity() as BaseActivity)
                    .afterSaleToBeConfirmCheck(it!!.productSerialNo,
                        SelectItemAction(this@WaitConfirmProductListFragment, it),
                        RefreshListAction(this@WaitConfirmProductListFragment))
            }
        )

        cellManager.adapter
            .bindDefaultListener(itemListener)

        // Keeps the select-all checkbox in step with row selection. Deselecting a row while it is
        // checked unchecks it. A selection that leaves every row selected checks it. Every path,
        // including the early return, updates the confirm button.
        cellManager.adapter.onSelectChanged = setOnSelectChanged@{ status ->
            if (!status) {
                //取消选中
                if (requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) {
                    requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = false
                    refreshShangPaiBtnStatus()
                    return@setOnSelectChanged
                }
            } else {
                //选中
                if (!requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked && cellManager.adapter.isAllSelect) {
                    requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = true
                }
            }
            refreshShangPaiBtnStatus()
        }

        // Loads the first page. ScrollFollower ties content_container, the sort header and the
        // list together so they scroll as one.
        listHelper.refresh()
        ScrollFollower(requireView().findViewById(R.id.content_container),
            requireView().findViewById(R.id.sort_layout),
            requireView().findViewById(R.id.recycler_view)).bindFollow()
    }

    /**************************************一键上拍******************************************/

    private fun oneKeyBidding(view: View) {
        // Fetches the batch status for the current request and shows the risk dialog with each
        // alarm text, using "" for null alarms. On continue, a non-zero confirmSmuggledGoods goes
        // through showPrivacyDialog first. Otherwise TopStatusActivity starts at once with
        // key_is_not_trade set to true. showPrivacyDialog builds its intent without that extra.
        viewModel
            .batchConfirmStatus(productListSearchReq)
            .observe(requireActivity(), safeResultObserver {
                ConfirmRiskTool.showConfirmRiskDialog(
                    requireActivity(),
                    it.data.riskControlResults?.map { result -> result.alarm ?: "" }
                ) {
                            if (it.data.confirmSmuggledGoods != 0) {
                                showPrivacyDialog(it.data, view)
                            } else {
                                val intent = Intent(requireContext(), TopStatusActivity::class.java)
                                intent.putExtra("key_is_not_trade", true)
                                intent.putExtra("key_product_list_search_req", productListSearchReq)
                                intent.putExtra("agreefee", it.data.agreeFee)
                                startActivityForResult(intent, 0X012)
                            }
                }
            })
    }

    /**
     * Opens the confirm-sale screen for one product in the CONFIRM pricing scene. It is started
     * without asking for a result.
     */
    fun openConfirmSale(no: String) {
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        intent.putExtras(
            OptConfirmSaleV2Activity.setArgument(
                no,
                PricingSceneType.CONFIRM.type
            )
        )
        startActivity(intent)
    }

    /**
     * Registration happens at the end of onViewCreated, so EventBus delivery is tied to the view's
     * lifetime and not to the fragment's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }


    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
    }

    /**
     * Each level becomes a FilterLevelModelV2 that uses the level value for both fields. The list
     * is replaced in place, keeping the instance held by the level popup.
     */
    override fun loadProductLevelSuccess(productLevels: List<ProductLevelModel>) {
        productLevelList.run {
            clear()
            addAll(productLevels.map {
                FilterLevelModelV2(it.level, it.level)
            })
        }
    }

    /**
     * Passes onStop to both presenters. They stay attached and are not reattached here.
     */
    override fun onStop() {
        super.onStop()
        productLevelPresenter.onStop()
        brandProductPresenter.onStop()
    }

    /**
     * Level and brand loading errors both go to the base class handleError, the same handler the
     * list helper uses.
     */
    override fun loadProductLevelFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadBrandProductFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadBrandProductSuccess(brandProducts: BrandProductModel) {
        this.brandProducts = brandProducts
    }

    /**
     * The order matters. The view lookups, the header filter and the list helper all need the
     * view. The select handlers need listHelper and cellManager. advanceMenuHelper and the
     * EventBus registration come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandProductPresenter.attachView(this)
        productLevelPresenter.attachView(this)

        // A blank order number leaves the keyword unset, so the list is not narrowed by it.
        if (!supplyorderNo.isBlank()) {
            productListSearchReq.keyword = supplyorderNo
        }
        // Registers only when hosted by a RouterActivity; other hosts are left unchanged.
        if (activity is RouterActivity) {
            (activity as RouterActivity).setOnRouterActivityBackListener(this)
        }
        swipeLayout = view.findViewById(com.qualador.opt.optpublic.R.id.swipe_refresh_layout)
        // Flips the checkbox by hand, because the checkbox itself is made non-clickable below.
        // When it becomes checked, the adapter enters select-all mode and each visible row not yet
        // in itemNos and not a top cell is marked. When it becomes unchecked, the selection is
        // cleared.
        val onSelectAllBtnClick = View.OnClickListener {
            showMaxSelectNum = true
            //切换全选和全不选状态(和上一个状态互斥)
            requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = !requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked

            if (requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) SensorSet.trackSelectAllClick(requireView().findViewById(R.id.selectAllCb), "OPT", this@WaitConfirmProductListFragment::class.java.canonicalName)
            if (requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) {
                //全选执行操作
                cellManager.adapter.whenSelectAllStatus()
                uiScope.launch {
                    //全选补集
                    listHelper.listController.adapter.currentList.filter { !cellManager.adapter.itemNos.contains(it.productSerialNo) }
                            .filter { !it.isTopCellData }
                            .forEach { selectItem(it) }
                    refreshShangPaiBtnStatus()
                }

            } else {
                //反选执行操作
                clearSelect()
            }
        }

        // The checkbox ignores taps so that only the layout's listener changes it; otherwise one
        // tap would toggle it twice.
        requireView().findViewById<CheckBox>(R.id.selectAllCb).isClickable = false
        requireView().findViewById<LinearLayout>(R.id.selectAllLayout).setOnClickListener(onSelectAllBtnClick)

        // The initial status query decides whether the More button is shown. For example, a
        // hasReferenceProductCounts of 0 hides it with GONE and a value of 3 shows it.
        viewModel
            .batchConfirmStatus(productListSearchReq)
            .observe(requireActivity(), safeResultObserver {
                val enable = it.data.hasReferenceProductCounts > 0
                requireView().findViewById<Button>(R.id.MoreBtn).visibility = if (enable) View.VISIBLE else View.GONE
            })

        // Shows a bubble anchored on the button. Tapping the bubble starts oneKeyBidding with the
        // tapped view and then closes the bubble.
        requireView().findViewById<Button>(R.id.MoreBtn).setOnClickListener {
            SensorSet.trackMoreClick(it, "OPT", this.javaClass.canonicalName)
            val bubbleTips = Builder().build()
            bubbleTips.showTip(
                it,
                "一键上拍"
            ) { itemView ->
                oneKeyBidding(itemView)
                bubbleTips.dismiss()
            }
        }
        //相应气泡显示
        requireView().findViewById<LuBanButton>(R.id.confirm_button).post {
            // Posted so that it runs after the button is laid out. The preference defaults to
            // false, so the tip shows on the first run only and is then stored as true.
            val isNotShow = SharedPreUtils.getPreference().getBoolean("key_show_batch_bubble_opt", false)
            if (isNotShow.not()) {
                val bubbleTips = Builder().apply {
                    gravity = Gravity.TOP
                }.build()
                bubbleTips.showTip(
                    requireView().findViewById<LuBanButton>(R.id.confirm_button),
                    "现在支持批量保卖"
                )
                SharedPreUtils.saveBoolean("key_show_batch_bubble_opt", true)
            }
        }

        // Starts a bid sheet for the currently selected item numbers as OPT products. The click
        // listener is assigned after startBid.
        requireView().findViewById<LuBanButton>(R.id.confirm_button).setOnClickListener {
            SensorSet.trackBatchBid(requireView().findViewById<LuBanButton>(R.id.confirm_button), "OPT", this.javaClass.canonicalName)
            val sheet = BatchBidSheet(requireActivity() as BaseActivity, requireActivity().supportFragmentManager)
            sheet.startBid(cellManager.adapter.itemNos, ProductType.OPT.value)
            sheet.clickBidListener = ConfirmBatchBidAction(this@WaitConfirmProductListFragment, sheet)
        }

        initHeaderFilter()

        initRecyclerViewDataBinderHelper()
        // Any dataChanged emission reloads the list while the view is alive. updateReq hands the
        // ViewModel the same request object, not a copy made here.
        viewModel.dataChanged.observe(viewLifecycleOwner,{listHelper.refresh()} )
        viewModel.updateReq(productListSearchReq)


        //构建分类Menu
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).run {
            setBarColor(Color.WHITE)
            // When the bar reports click as false while the brand popup is open, the popup is only
            // closed. Otherwise the level popup is closed, the keyboard hidden, the picker bound
            // to tab index i, the tab state reset on dismiss, and the popup dropped below the bar.
            addItem(
                "品类型号",
                brand@{ i, click ->
                    if (!click && brandProductPopupWindow.isShowing) {
                        brandProductPopupWindow.dismiss()
                        return@brand
                    }
                    levelFilterPopupWindow.dismiss()
                    requireActivity().hideKeyBoard()
                    brandProductPopupWindow.setOnPickDataListener(BrandFilterHandler(this@WaitConfirmProductListFragment, i))
                    brandProductPopupWindow.setOnDismissListener {
                        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).setState(i, false)
                    }
                    brandProductPopupWindow.showAsDropDown(requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar))
                }
            )

            // Follows the same toggle as the brand tab, but it also closes the level popup itself
            // before reopening it, so the listeners are rebound on every open.
            addItem("等级",
                level@{ i, click ->
                    if (!click && levelFilterPopupWindow.isShowing) {
                        levelFilterPopupWindow.dismiss()
                        return@level
                    }
                    levelFilterPopupWindow.dismiss()
                    brandProductPopupWindow.dismiss()
                    requireActivity().hideKeyBoard()
                    levelFilterPopupWindow.setOnPickCallback(LevelFilterHandler(this@WaitConfirmProductListFragment, i))
                    levelFilterPopupWindow.setonDismissListener {
                        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).setState(i, false)
                    }
                    levelFilterPopupWindow.showAsDropDown(requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar))
                }
            )

        }

        // The results arrive in loadProductLevelSuccess or loadProductLevelFailed.
        productLevelPresenter.loadProductLevel(LevelByFlagReq(
            2
        ))

        // Builds specialCondition from both selection maps. It then clears both header tags
        // silently and rebuilds statusList from the selected items whose id is one of the two
        // codes, re-marking those tags. For example, choosing item "3100" gives statusList [3100]
        // with only that tag selected.
        advanceMenuHelper.setOnPickListener(object : AdvanceFilterHelper.IOnPickResultCallback {
            override fun onPickResult(itemSelected: HashMap<String, List<AdvancedItemData>>, rangeSelected: HashMap<String, List<AdvancedRangeData>>) {
                productListSearchReq.specialCondition = AdvanceFilterHelper.IOnPickResultCallback.asRequestModel(itemSelected, rangeSelected)

                val list = ArrayList<Int>()
                tagAdapter.setSelectNoAction(examineGoodsWaitBidCode, false)
                tagAdapter.setSelectNoAction(bidFailedWaitBidCode, false)

                //拍拍代卖转代拍、定高价出售单独处理
                itemSelected.entries.asSequence().forEach {
                    it.value.forEach { item ->
                        val itemId = item.itemId.toInt()
                        when (itemId) {
                            examineGoodsWaitBidCode -> {
                                list.add(examineGoodsWaitBidCode)
                                tagAdapter.setSelectNoAction(itemId, true)
                            }
                            bidFailedWaitBidCode -> {
                                list.add(bidFailedWaitBidCode)
                                tagAdapter.setSelectNoAction(itemId, true)
                            }
                        }
                    }
                    // Tracking depends only on the group key and runs once per selected group,
                    // whatever items are chosen in it.
                    when (it.key) {
                        "sourceSystemCodes" -> {
                            SensorsDataTrackUtils2.trackCustomDefinedClick(view, screenName, arrayOf(), clickName = "拍拍代卖转代拍")
                        }
                        "lastStartPriceBidWays" -> {
                            SensorsDataTrackUtils2.trackCustomDefinedClick(view, screenName, arrayOf(), clickName = "定高价出售")
                        }
                    }
                }
                // statusList is replaced even when empty, so clearing the advanced choice also
                // clears the header tag filter.
                productListSearchReq.statusList = list
                listHelper.refresh()
            }
        })
        // The third bar item opens the advanced panel, loading its data on first use.
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).addItem("高级筛选") { _, _ ->
            //显示高级筛选面板
            showAdvanceMenu()
        }

        // Registered last, so no event can reach the handlers before listHelper and cellManager
        // are ready.
        registerEventBus()
    }

    /**
     * The label shows the live selection count, and the button is enabled only when that count is
     * above zero. The confirm_button view is looked up as a TextView for the text and as a
     * LuBanButton for the enabled state.
     */
    internal fun refreshShangPaiBtnStatus() {
        requireView().findViewById<TextView?>(R.id.confirm_button)?.text = "上拍(${cellManager.adapter.selectCount})"
        requireView().findViewById<LuBanButton?>(R.id.confirm_button)?.isEnabled = cellManager.adapter.selectCount > 0
    }

    /**
     * Gives the item listener the number of rows the list helper currently holds.
     */
    fun setListenerCount() {
        itemListener.productCount = listHelper.getData().size
    }

    /**
     * Returns whatever markSelect returns.
     */
    fun selectItem(it: ProductItem): Boolean {
        if (!cellManager.adapter.markSelect(it)) {
            return false
        }
        return true
    }


    /**
     * On first use it shows loading and fetches the menu config. Type 10 becomes an item tab keyed
     * by the value's string form. Type 20 becomes a range tab built from the first two entries,
     * and only when there are at least two. Other types are ignored. Later calls only re-sync the
     * tags, notify and show.
     */
    fun showAdvanceMenu() {
        if (!advanceMenuHelper.hasData()) {
            showLoading()
            viewModel.queryOptProductAdvFilter(OptAdvanceSceneCodeEnum.STATUS_OPT_WAIT_BIDING.status).observe(requireActivity(), safeResultObserver {
                it.data.forEach {
                    when (it.type) {
                        10 -> advanceMenuHelper.addMenuTab(
                                it.key, it.title, it.dataList.map { AdvancedItemData(it.value.toString(), it.desc) }
                        )
                        20 -> {
                            if (it.dataList.size > 1) {
                                advanceMenuHelper.addMenuTab(
                                        it.key,
                                        it.title,
                                        AdvancedRangeData(
                                                it.dataList[0].key,
                                                it.dataList[1].key,
                                                it.dataList[0].desc,
                                                it.dataList[1].desc
                                        )
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
                checkSelectAdvanceFilter()
                advanceMenuHelper.show()
            })
        } else {
            checkSelectAdvanceFilter()
            advanceMenuHelper.notifyMenuDataChanged()
            advanceMenuHelper.show()

        }
    }

    /**
     * A false result from the privacy dialog does nothing. A true result starts TopStatusActivity
     * with the current request and the agree fee under the same request code as oneKeyBidding,
     * then records the click.
     */
    internal fun showPrivacyDialog(model: BatchConfirmResponseModel, view: View) {
        ShowGreyProductPrivacyDialog.show(requireActivity() as BaseActivity, model.confirmSmuggledGoods, callback = {
            if (!it)
                return@show
            val intent = Intent(requireContext(), TopStatusActivity::class.java).apply {
                putExtra("key_product_list_search_req", productListSearchReq)

                putExtra("agreefee", model.agreeFee)
            }
            startActivityForResult(intent, 0X012)
            SensorSet.trackPrivacyDialogClick(view, "OPT", this.javaClass.canonicalName, "参考价", "confirm")
        })
    }


    /**
     * Finds the row by equality in the adapter's current list. It removes the row and notifies
     * that exact position, so no reload is needed. An index of -1 leaves the list untouched.
     */
    private fun refreshListWhenRemoveItem(removeItem: ProductItem) {
        uiScope.launch {
            val indexOf = listHelper.listController.adapter.currentList.indexOf(removeItem)
            if (indexOf > -1) {
                listHelper.listController.adapter.currentList.remove(removeItem)
                listHelper.listController.adapter.notifyItemRemoved(indexOf)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: ProductListRefreshEvent) {
        // Without a product number, the list reloads after a 500 ms pause, with a loading
        // indicator shown. With one, only the first row with that serial number is removed and the
        // total drops by one, which reloads the header through totalCountFlow.
        if (event.productNo.isNullOrEmpty()) {
            showLoading()
            // 延迟更新列表
            uiScope.launch {
                withContext(Dispatchers.IO) { delay(500) }
                listHelper.refresh(false)
            }
        } else {
            val index = listHelper.listController.adapter.currentList.indexOfFirst {
                it.productSerialNo == event.productNo
            }
            if (index > -1) {
                listHelper.listController.removeItemAt(index)
                totalCountFlow.value = totalCountFlow.value - 1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeItem(event: RemoveOrderItem) {
        // The list is changed on the main thread. The adapter is notified right after the change.
        // Only "1" removes rows. Every row with that serial number is removed, but the total
        // drops by just one.
        if (event.itemNumber == "1") {
            listHelper.listController.adapter.currentList.removeAll { it.productSerialNo == event.productSerialNo }
            // This decrement goes through totalCountFlow and so also reloads the header count.
            totalCountFlow.value = totalCountFlow.value - 1
        }
        listHelper.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: BiddingActionEvent) {
        // Action 1 triggers a full delayed reload, the same as a refresh event with no product
        // number. Any other action finishes the host activity.
        if (event.action == 1) {
            refreshList(ProductListRefreshEvent())
        } else {
            requireActivity().finish()
        }
    }

    override fun onBackPressed() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates the layout. All view lookups and wiring happen in onViewCreated through
        // requireView.
        return inflater.inflate(R.layout.fragment_wait_confirm_product, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the message with the count and the price in bold. Each span starts at the current
     * length minus the length of the text just appended. For example, a count of 12 gives a span
     * from length-2 to length. The bold price span also covers the trailing newline.
     */
    fun showSellDialog(productCount: Int, price: BigDecimal, productNos: List<String>) {
        val builder = SpannableStringBuilder()
        builder.append("物品数量")
        val styleSpan = StyleSpan(Typeface.BOLD)
        builder.append(productCount.toString()).setSpan(styleSpan, builder.length - productCount.toString().length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("件  总参考价")
        val sizeAppendSpan = StyleSpan(Typeface.BOLD)
        builder.append("¥${price.formatMoney()}\n").setSpan(sizeAppendSpan, builder.length - ("¥${price.formatMoney()}\n").length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("是否确认出售？")
        val text = SpannedString(builder)
        // Cancelling resets considerInstantly to false. Confirming shows progress and then waits
        // for smuggledConfirm through callGreyGoodsAgreement before SellDialogConfirmAction runs
        // with productCount.
        requireActivity().showAskDialog(
            "确认价格",
            text,
            click = {
                productListSearchReq.considerInstantly = false
            }, clickConfirm = {
                showProgressLoading()
                callGreyGoodsAgreement(true, SellDialogConfirmAction(this, productCount))
            }, cancelColor = R.color.color_9e9e9e
        )
    }
}
