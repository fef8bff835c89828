/*
 * Shows one product's automatic bids for a single status (open or closed) as groups keyed by SKU
 * and level, and runs filtering and batch operations on them. The three sort-menu fragments and
 * the date picker write their choices into bidReq, and each change ends in
 * loadMoreHelper.startSwipeRefresh(), which leads to loadBidListSuccess filling bidData. bidData
 * is the same map the adapter draws from, so every change to it is followed by an adapter reset or
 * notify call. A batch action first copies the filters into its own request (resetInitial) and
 * sends it to the verify presenter. verifyBidsSuccess then picks a confirm dialog or a price sheet
 * by request type, and each final success reloads the list.
 */
package com.qualador.opt.buyer.autobid.batchbid

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.contract.BidExpandListContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidItemDataContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidItemPriceUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidListContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidSuggestListContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidsDeleteContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidsPriceUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidsStatusUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.contract.BidsVerifyContract
import com.qualador.opt.buyer.autobid.batchbid.contract.LevelListContract
import com.qualador.opt.buyer.autobid.batchbid.contract.PropertyListContract
import com.qualador.opt.buyer.autobid.batchbid.model.BidKey
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListHeaderItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItemEnum
import com.qualador.opt.buyer.autobid.batchbid.net.model.BidsDeleteReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.BidsUpdatePriceReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.BidsUpdateStatusReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBaseBidOperateReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidExpandListReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyListResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidSuggestListResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsDeleteReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsOperationReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdateStatusReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.PpnId
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidExpandListPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidItemDataPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidItemDataUpdatePresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidListPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidSuggestListPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidsDeletePresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidsPriceUpdatePresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidsStatusUpdatePresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.BidsVerifyPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.LevelListPresenter
import com.qualador.opt.buyer.autobid.batchbid.presenter.PropertyListPresenter
import com.qualador.opt.buyer.autobid.reportdetail.ReportOperateResultEvent
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.date.SelectBillDateActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.pjt.biz_sort_menu.fragment.GradeLevelSortMenuFragment
import com.qualador.pjt.biz_sort_menu.fragment.PriceSortMenuFragment
import com.qualador.pjt.biz_sort_menu.fragment.PropertySortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnFragmentStatusChangeListener
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuReturnCallBack
import com.qualador.pjt.biz_sort_menu.model.PropertySortMenuModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import com.rensalia.button.widget.OptSmallButton
import kotlinx.android.synthetic.main.fragment_batch_bid_manage.*
import org.greenrobot.eventbus.Subscribe

/**
 * Implements one View contract per presenter, so each presenter reports back through the matching
 * success or failed method below.
 */
class BatchBidManageFragment : BaseViewFragment(), View.OnClickListener, BidListContract.View,
    BidExpandListContract.View, LevelListContract.View, PropertyListContract.View,
    OnFragmentStatusChangeListener, BidSuggestListContract.View, BidItemDataContract.View,
    BidItemPriceUpdateContract.View, BidsPriceUpdateContract.View,
    BidsStatusUpdateContract.View, BidsVerifyContract.View, BidsDeleteContract.View {

    /**
     * Each presenter is created on first use and attaches this fragment as its view in the same
     * step, so its callbacks land here from the first request on.
     */
    internal val bidListPresenter: BidListContract.Presenter by lazy {
        BidListPresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    private val bidExpandListPresenter: BidExpandListContract.Presenter by lazy {
        BidExpandListPresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    private val levelListPresenter: LevelListContract.Presenter by lazy {
        LevelListPresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    private val propertyListPresenter: PropertyListContract.Presenter by lazy {
        PropertyListPresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    /**
     * Each menu fragment stays null until its tab is first tapped. After that it is kept and only
     * shown or hidden, never added again.
     */
    private var selectLevelFragment: GradeLevelSortMenuFragment? = null
    private var selectPropertyFragment: PropertySortMenuFragment? = null
    private var selectSuggestFragment: PriceSortMenuFragment? = null

    private val bidSuggestListPresenter: BidSuggestListContract.Presenter by lazy {
        BidSuggestListPresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    /** 调价信息 */
    private val bidItemDataPresenter: BidItemDataContract.Presenter by lazy {
        BidItemDataPresenter().apply { attachView(this@BatchBidManageFragment) }
    }
    /**
     * Its success callback, updateBidItemPriceSuccess, dismisses singlePriceSheet and reloads the
     * list.
     */
    internal val bidItemPriceUpdatePresenter: BidItemPriceUpdateContract.Presenter by lazy {
        BidItemDataUpdatePresenter().apply { attachView(this@BatchBidManageFragment) }
    }
    /**
     * Every batch button goes through this presenter first. Its success returns the goods codes
     * that the delete, price or status step then acts on.
     */
    private val bidsVerifyPresenter: BidsVerifyContract.Presenter by lazy {
        BidsVerifyPresenter().apply { attachView(this@BatchBidManageFragment) }
    }
    private val bidsDeletePresenter: BidsDeleteContract.Presenter by lazy {
        BidsDeletePresenter().apply { attachView(this@BatchBidManageFragment) }
    }
    /**
     * Its success callback, updateBidsPriceSuccess, dismisses multiPriceSheet and reloads the
     * list.
     */
    internal val bidsPriceUpdatePresenter: BidsPriceUpdateContract.Presenter by lazy {
        BidsPriceUpdatePresenter().apply { attachView(this@BatchBidManageFragment) }
    }
    private val bidsStatusUpdatePresenter: BidsStatusUpdateContract.Presenter by lazy {
        BidsStatusUpdatePresenter().apply { attachView(this@BatchBidManageFragment) }
    }

    /** 数据源 */
    private val bidData: LinkedHashMap<BidKey, MutableList<BidListItem>> = LinkedHashMap()
    internal val adapter: BatchBidManageListAdapter by lazy {
        BatchBidManageListAdapter(bidData)
    }

    /**
     * Both sheets are set anew each time showMultiSheet or showSingleSheet runs, so a dismiss in a
     * success callback acts on the sheet shown last.
     */
    private lateinit var multiPriceSheet: NiceBottomSheet
    private lateinit var singlePriceSheet: NiceBottomSheet

    /**
     * Holds the sort-menu fragment currently shown in fl_filter, or null when none is open.
     * operateFragment compares against it to decide whether a tab tap opens or closes a menu.
     */
    internal var currentFragment: Fragment? = null

    /**
     * When there are no arguments at all this falls back to OPEN.id. If arguments exist but lack
     * the key, Bundle.getInt returns 0 instead.
     */
    private val statusId by lazy {
        arguments?.getInt("KEY_STATUS_ID") ?: AutomaticBidStatusEnum.OPEN.id
    }
    /**
     * Falls back to -1 when the fragment has no arguments.
     */
    private val productId by lazy {
        arguments?.getInt("KEY_PRODUCT_ID") ?: -1
    }
    /**
     * Holds the list filters and page index. The expand, batch and sheet requests all copy their
     * filters from here, so it is the single source of the current filter state.
     */
    internal val bidReq by lazy {
        NBidListReq(productId, statusId)
    }
    private val bidExpandReq by lazy {
        NBidExpandListReq(productId, status = statusId)
    }
    internal val bidSheetDataReq by lazy {
        NBidItemDataReq(productId, statusId)
    }
    private val bidBatchDeleteReq by lazy {
        BidsDeleteReq(productId, statusId)
    }
    private val bidBatchUpdatePriceReq by lazy {
        BidsUpdatePriceReq(productId, statusId)
    }
    /**
     * Built with the opposite of the list's status. The batch open/close button then sets status
     * to statusId before verifying, and verifyBidsSuccess switches it to the opposite again. For
     * an open list that goes CLOSED, then OPEN, then CLOSED in the request that is sent.
     */
    private val bidBatchUpdateStatusReq by lazy {
        BidsUpdateStatusReq(
            productId,
            if (statusId == AutomaticBidStatusEnum.OPEN.id) AutomaticBidStatusEnum.CLOSED.id else AutomaticBidStatusEnum.OPEN.id
        )
    }

    /**
     * True while batch-edit mode is on. The options menu toggles it, and loadBidListSuccess clears
     * it when the list comes back empty or editing is off.
     */
    private var editing = false
    /**
     * Set by the adapter's load-more handler and used later as the first position passed to
     * notifyItemRangeChanged when the expanded rows arrive.
     */
    private var groupLoadMoreIndex = 0 // 点击加载更多时的索引

    /**
     * Lazy because rv_list and srl_list are synthetic view lookups that need the inflated view.
     * The first access comes in onActivityCreated, after onCreateView. startSwipeRefresh on this
     * helper is how every reload in this class is started.
     */
    internal val loadMoreHelper by lazy {
        RecyclerViewLoadMoreHelper(
            rv_list, srl_list, BatchBidManageFragmentLoadMoreListener(this)
        )
    } // 分页工具

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_bid_manage, container, false)
    }

    /**
     * Registers for EventBus and starts the first refresh before the rest of the setup. The
     * open/close button is labelled with the opposite action: an open list offers "close" and a
     * closed list offers "open".
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
        loadMoreHelper.startSwipeRefresh()
        setHasOptionsMenu(true)
        when (statusId) {
            AutomaticBidStatusEnum.OPEN.id -> {
                tv_no_data.text = getString(R.string.p_automatic_bid_open_no_data)
                osb_open_close.text = getString(R.string.p_automatic_bid_close)
                osb_open_close.optSmallStyle = OptSmallButton.Style.DISABLE
            }
            AutomaticBidStatusEnum.CLOSED.id -> {
                tv_no_data.text = getString(R.string.p_automatic_bid_closed_no_data)
                osb_open_close.text = getString(R.string.p_automatic_bid_open)
                osb_open_close.optSmallStyle = OptSmallButton.Style.SELECT
            }
        }
        initRV()
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is compared with 1001, which is also the request code passed when
        // the date picker is started from tv_time.
        if (resultCode == 1001) {
            // A missing extra or a value of 0 becomes null, meaning no bound on that side. For
            // example START_TIME_CODE=0 and END_TIME_CODE=5 leaves updateDtStart null and
            // updateDtEnd 5.
            val startTimeCode = data?.getLongExtra("START_TIME_CODE", 0L) ?: 0L
            val endTimeCode = data?.getLongExtra("END_TIME_CODE", 0L) ?: 0L
            bidReq.apply {
                updateDtStart = if (startTimeCode == 0L) null else startTimeCode
                updateDtEnd = if (endTimeCode == 0L) null else endTimeCode
            }
            loadMoreHelper.startSwipeRefresh()
        }
    }

    /**
     * Any ReportOperateResultEvent posted while this fragment is registered (from
     * onActivityCreated to onDestroy) reloads the list.
     */
    @Subscribe
    fun refreshList(event: ReportOperateResultEvent) {
        loadMoreHelper.startSwipeRefresh()
    }

    /**
     * Hides any open menu first, then puts the old currentFragment back. This lets operateFragment
     * see whether the tapped tab belongs to the menu that was open. Tapping the open level tab
     * again therefore closes it, while tapping the attribute tab switches to the property menu.
     */
    override fun onClick(view: View?) {
        currentFragment?.let {
            hideFragmentSucc()
            currentFragment = it
        }
        when (view?.id) {
            R.id.tv_level -> {
                operateFragment(selectLevelFragment, { status ->
                    tv_level.selectedTab(status)
                }) { fragmentTransaction ->
                    initLevelFragment(fragmentTransaction)
                }
            }
            R.id.tv_attribute -> {
                operateFragment(selectPropertyFragment, { status ->
                    tv_attribute.selectedTab(status)
                }) { fragmentTransaction ->
                    initPropertyFragment(fragmentTransaction)
                }
            }
            R.id.tv_bid_suggest -> {
                operateFragment(selectSuggestFragment, { status ->
                    tv_bid_suggest.selectedTab(status)
                }) { fragmentTransaction ->
                    initSuggestPriceFragment(fragmentTransaction)
                }
            }
            R.id.tv_time -> {
                val styleIntent = Intent(requireContext(), SelectBillDateActivity::class.java)
                styleIntent.putExtras(
                    SelectBillDateActivity.setArguments(bidReq.updateDtStart, bidReq.updateDtEnd)
                )
                startActivityForResult(styleIntent, 1001)
            }
            // Toggles the adapter's selection according to the checkbox's new state. The tracking
            // label's prefix depends on statusId and is empty for any other status.
            R.id.cb_select_all -> {
                if (cb_select_all.isChecked) {
                    adapter.selectAll()
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        cb_select_all, arrayOf(),
                        "${
                            when (statusId) {
                                AutomaticBidStatusEnum.OPEN.id -> "已开启"
                                AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                                else -> ""
                            }
                        }-批量操作-全选"
                    )
                } else {
                    adapter.unSelectAll()
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        cb_select_all, arrayOf(),
                        "${
                            when (statusId) {
                                AutomaticBidStatusEnum.OPEN.id -> "已开启"
                                AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                                else -> ""
                            }
                        }-批量操作-取消全选"
                    )
                }
            }
        }
    }

    /**
     * Adds the level menu to the caller's transaction, which operateFragment commits, and then
     * asks for the level list. loadLevelListSuccess fills the menu once that list arrives.
     */
    private fun initLevelFragment(fragmentTransaction: FragmentTransaction?): Fragment {
        this.selectLevelFragment = GradeLevelSortMenuFragment.instance
        this.selectLevelFragment?.onFragmentStatusChangeListener = this
        this.selectLevelFragment?.setGradeLevelSortMenuCallBack(object : OnGradeLevelSortMenuCallBack {
            override fun onGradeLevelSortMenuSucc(choose: MutableList<SortMenuModel>) {
                // The tab text depends on the number of levels chosen. None shows the default
                // label. One shows that level's name. Two or more show the default label plus a
                // count badge, for example "3".
                bidReq.levelNames = choose.map { it.name }
                when {
                    choose.isEmpty() -> {
                        tv_level.text = getString(R.string.p_automatic_bid_level)
                        tv_level_count.gone()
                    }
                    choose.size == 1 -> {
                        tv_level.text = choose[0].name
                        tv_level_count.gone()
                    }
                    choose.size > 1 -> {
                        tv_level.text = getString(R.string.p_automatic_bid_level)
                        tv_level_count.text = choose.size.toString()
                        tv_level_count.visible()
                    }
                }
                loadMoreHelper.startSwipeRefresh()
            }

            // Reset only clears the filter. There is no reload here and the tab text is left as it
            // was.
            override fun onGradeLevelSortMenuReset() {
                bidReq.levelNames = null
            }

        })
        fragmentTransaction?.add(R.id.fl_filter, selectLevelFragment!!)
        levelListPresenter.loadLevelList(productId, statusId)
        return selectLevelFragment!!
    }

    /**
     * Adds the property menu to the caller's transaction and asks for the property list.
     * loadPropertyListSuccess fills both sides of the menu.
     */
    private fun initPropertyFragment(fragmentTransaction: FragmentTransaction?): Fragment {
        this.selectPropertyFragment = PropertySortMenuFragment.getInstance()
        this.selectPropertyFragment?.onFragmentStatusChangeListener = this
        this.selectPropertyFragment?.setOnPropertySortSelectCallBack(object : OnPropertySortMenuReturnCallBack {

            // Turns each chosen property into a PpnId holding its chosen value ids, and counts the
            // values across all properties for the badge. For example, properties with 2 and 3
            // values chosen show "5". This only updates the filter; the reload waits for the
            // submit callback.
            override fun onPropertySortMenuCountSucc(data: MutableList<PropertySortMenuModel>) {
                val list = mutableListOf<PpnId>()
                var totalSize = 0
                data.forEach {
                    val temp = PpnId(it.id).apply {
                        ppvIds = it.subList.map { it.id }
                    }
                    list.add(temp)
                    totalSize += (temp.ppvIds?.size ?: 0)
                }
                bidReq.ppnApis = list
                if (totalSize > 0) {
                    tv_attribute_count.text = totalSize.toString()
                    tv_attribute_count.visible()
                } else {
                    tv_attribute_count.gone()
                }
            }

            override fun onPropertySortMenuReset() {
                bidReq.ppnApis = null
                tv_attribute_count.gone()
            }

            override fun onPropertySortMenuSubmitSucc(data: MutableList<PropertySortMenuModel>) {
                loadMoreHelper.startSwipeRefresh()
            }
        })
        fragmentTransaction?.add(R.id.fl_filter, selectPropertyFragment!!)
        propertyListPresenter.loadPropertyList(productId, statusId)
        return selectPropertyFragment!!
    }

    /**
     * Adds the bid-suggestion menu to the caller's transaction and asks for the suggestion list,
     * which loadBidSuggestListSuccess feeds into it.
     */
    private fun initSuggestPriceFragment(fragmentTransaction: FragmentTransaction?): Fragment {
        this.selectSuggestFragment = PriceSortMenuFragment.instance
        this.selectSuggestFragment?.onFragmentStatusChangeListener = this
        this.selectSuggestFragment?.setOnPriceSortMenuCallBack(object : OnPriceSortMenuCallBack {
            override fun onPriceSortMenuSucc(item: SortMenuModel) {
                // An item id of -1 clears the suggestion filter (adviseCode null). Any other id
                // filters by that code, and the list reloads right away.
                bidReq.adviseCode = if (item.id == -1) null else item.id
                tv_bid_suggest.text = item.name
                loadMoreHelper.startSwipeRefresh()
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    tv_bid_suggest,
                    arrayOf("suggestion" to item.name, "sort_id" to item.id.toString()),
                    "${
                        when (statusId) {
                            AutomaticBidStatusEnum.OPEN.id -> "已开启-出价建议"
                            AutomaticBidStatusEnum.CLOSED.id -> "已关闭-出价建议"
                            else -> ""
                        }
                    }-${item.name}"
                )
            }
        })
        fragmentTransaction?.add(R.id.fl_filter, selectSuggestFragment!!)
        bidSuggestListPresenter.loadBidSuggestList()
        return selectSuggestFragment!!
    }

    override fun showFragment(isShow: Boolean) {

    }

    /**
     * Hides every menu created so far in one transaction, resets all three tab styles, and marks
     * no menu as current.
     */
    override fun hideFragmentSucc() {
        childFragmentManager.beginTransaction().apply {
            selectLevelFragment?.let {
                hide(it)
                tv_level.selectedTab(false)
            }
            selectPropertyFragment?.let {
                hide(it)
                tv_attribute.selectedTab(false)
            }
            selectSuggestFragment?.let {
                hide(it)
                tv_bid_suggest.selectedTab(false)
            }
        }.commit()
        currentFragment = null
    }

    /**
     * If the tapped menu is already the open one, its tab is deselected and the method returns
     * without committing. Otherwise the tab is selected and the menu is either created into this
     * transaction or shown if it already exists. show() runs only for an existing fragment, so a
     * new one is not added a second time.
     */
    private fun operateFragment(
        fragment: Fragment?,
        selectedTab: ((status: Boolean) -> Unit),
        createFragment: (fragmentTransaction: FragmentTransaction?) -> Fragment
    ) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (this.currentFragment != null && this.currentFragment == fragment) {
            selectedTab.invoke(false)
            this.currentFragment = null
            return
        } else {
            selectedTab.invoke(true)
            this.currentFragment = fragment ?: createFragment(fragmentTransaction)
            fragment?.apply { // 防止创建视图重复
                fragmentTransaction.show(this)
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * Connects the adapter's row actions to presenters. A single price change sends one goods code
     * through bidSheetDataReq, and loadBidItemDataSuccess opens the sheet. Opening or closing one
     * row asks for confirmation first and then sends the opposite of the list's status.
     */
    private fun initRV() {
        adapter.changePriceHandler = { goodsCode ->
            bidSheetDataReq.reset()
            bidSheetDataReq.goodsCodes = listOf(goodsCode)
            bidItemDataPresenter.loadBidItemData(bidSheetDataReq)
        }
        val openCloseHandler = { goodsCode: String ->
            bidsStatusUpdatePresenter.updateBidsStatus(
                NBidsUpdateStatusReq(
                    listOf(goodsCode),
                    if (statusId == AutomaticBidStatusEnum.OPEN.id) AutomaticBidStatusEnum.CLOSED.id else AutomaticBidStatusEnum.OPEN.id
                )
            )
        }
        adapter.openHandler = { goodsCode ->
            operateAlert(
                getString(R.string.p_automatic_bid_open_bid_title),
                getString(R.string.p_automatic_bid_open_bid_message),
                { openCloseHandler(goodsCode) }
            )
        }
        adapter.closeHandler = { goodsCode ->
            operateAlert(
                getString(R.string.p_automatic_bid_close_bid_title),
                getString(R.string.p_automatic_bid_close_bid_message),
                { openCloseHandler(goodsCode) }
            )
        }
        // Fills the expand request with the group's skuId, levelId and page, plus the current
        // suggestion, property and date filters from bidReq. The level-name filter is not copied;
        // levelId identifies the group instead.
        adapter.loadMoreHandler = { skuId, levelId, pageIndex, groupIndex ->
            groupLoadMoreIndex = groupIndex
            bidExpandReq.apply {
                this.skuId = skuId
                this.levelId = levelId
                this.pageIndex = pageIndex
                adviseId = bidReq.adviseCode
                ppnApis = bidReq.ppnApis
                updateDtStart = bidReq.updateDtStart
                updateDtEnd = bidReq.updateDtEnd
            }
            bidExpandListPresenter.loadBidExpandList(bidExpandReq)
        }
        // The adapter reports whether everything is selected, and this keeps the select-all
        // checkbox in step with it.
        adapter.selectStatusChangeHandler = {
            cb_select_all.isChecked = it
        }
        rv_list.adapter = adapter
        rv_list.layoutManager = FixLinearLayoutManager(requireContext())
        (rv_list.itemAnimator)?.run {
            addDuration = 0L
            changeDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
            (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Each batch button sends its tracking event first, even when nothing is selected. It then
     * stops if no row is selected, and otherwise fills its request and sends it to verification.
     */
    private fun initListener() {
        tv_level.setOnClickListener(this)
        tv_attribute.setOnClickListener(this)
        tv_bid_suggest.setOnClickListener(this)
        tv_time.setOnClickListener(this)
        cb_select_all.setOnClickListener(this)
        osb_delete.setOptSmallClick {
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                cb_select_all, arrayOf(),
                "${
                    when (statusId) {
                        AutomaticBidStatusEnum.OPEN.id -> "已开启"
                        AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                        else -> ""
                    }
                }-批量操作-删除"
            )
            if (!adapter.hasSelected()) {
                return@setOptSmallClick
            }
            resetInitial(bidBatchDeleteReq)
            bidsVerifyPresenter.verifyBids(bidBatchDeleteReq)
        }
        osb_change_price.setOptSmallClick {
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                cb_select_all, arrayOf(),
                "${
                    when (statusId) {
                        AutomaticBidStatusEnum.OPEN.id -> "已开启"
                        AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                        else -> ""
                    }
                }-批量操作-改价"
            )
            if (!adapter.hasSelected()) {
                return@setOptSmallClick
            }
            resetInitial(bidBatchUpdatePriceReq)
            bidsVerifyPresenter.verifyBids(bidBatchUpdatePriceReq)
        }
        osb_open_close.setOptSmallClick {
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                cb_select_all, arrayOf(),
                "${
                    when (statusId) {
                        AutomaticBidStatusEnum.OPEN.id -> "已开启"
                        AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                        else -> ""
                    }
                }-批量操作-${
                    when (statusId) {
                        AutomaticBidStatusEnum.OPEN.id -> "关闭"
                        AutomaticBidStatusEnum.CLOSED.id -> "开启"
                        else -> ""
                    }
                }"
            )
            if (!adapter.hasSelected()) {
                return@setOptSmallClick
            }
            resetInitial(bidBatchUpdateStatusReq)
            bidBatchUpdateStatusReq.status = statusId
            bidsVerifyPresenter.verifyBids(bidBatchUpdateStatusReq)
        }
    }

    /**
     * Clears the operation request and copies the current filters from bidReq. Explicit selected
     * ids are gathered from the adapter only when not everything is selected. With select-all, the
     * request carries just the filters.
     */
    private fun resetInitial(initObj: NBaseBidOperateReq) {
        initObj.apply {
            reset()
            adviseCode = bidReq.adviseCode
            levelNames = bidReq.levelNames
            ppnApis = bidReq.ppnApis
            updateDtStart = bidReq.updateDtStart
            updateDtEnd = bidReq.updateDtEnd
            if (!adapter.isSelectedAll()) {
                adapter.obtainSelectedBidInfoIds(BatchBidManageFragmentResetInitialAction(this))
            }
        }
    }

    /**
     * Sets the tab's selected or idle look: primary colour with an up triangle, or black3 with a
     * down triangle, with the icon placed 6dp from the text.
     */
    private fun TextView.selectedTab(selected: Boolean) {
        setTextColor(
            ContextCompat.getColor(
                this.context,
                if (selected) R.color.colorPrimary else R.color.black3
            )
        )
        val drawableId = if (selected) R.drawable.icon_triangle_primary_up else R.drawable.icon_triangle_black_down
        drawableIconRes(0, drawableId, 0, 0, padding = ScreenUtils.dip2px(6F))
    }

    /**
     * When totalCount > 0 and editing is on, the batch bar stays visible. In every other case
     * editing is turned off in both the fragment and the adapter, and the options menu is rebuilt,
     * which lets onPrepareOptionsMenu inflate menu_edit.
     */
    override fun loadBidListSuccess(bidList: MutableList<BidListItem>, totalCount: Int) {
        if (totalCount > 0 && editing) {
            ll_batch_operate.visible()
        } else {
            ll_batch_operate.gone()
            editing = false
            adapter.editing = editing
            ActivityCompat.invalidateOptionsMenu(requireActivity())
        }
        adapter.totalCount = totalCount
        tv_total.text = getString(R.string.p_automatic_bid_total_automatic_bid, totalCount)
        // The item count before merging is where rows from a following page start being inserted.
        val preInsertStart = adapter.itemCount
        var tempIndex = BidKey(-1, -1)
        // Page 0 is a fresh load, so the old groups are dropped before the new rows are merged in.
        if (bidReq.pageIndex == 0) {
            this.bidData.clear()
        }
        // Each header starts a new group, and the rows after it are added under that header's key.
        // For example [H(1,1), C, C, H(2,2), C] gives group (1,1) three rows and group (2,2) two.
        // Rows that come before any header in a page go under BidKey(-1,-1).
        bidList.forEach {
            if (it.type == BidListItemEnum.HEADER.type) {
                it as BidListHeaderItem
                tempIndex = BidKey(it.skuId, it.levelId)
            }
            if (!bidData.containsKey(tempIndex)) {
                bidData[tempIndex] = mutableListOf()
            }
            bidData[tempIndex]?.add(it)
        }
        // Page 0 rebuilds the adapter and toggles the empty view by totalCount. Later pages only
        // notify the range they added.
        if (bidReq.pageIndex == 0) {
            adapter.resetAdapter()
            if (totalCount == 0) {
                ll_empty.visible()
            } else {
                ll_empty.gone()
            }
        } else {
            adapter.notifyItemRangeInserted(preInsertStart, adapter.itemCount - preInsertStart)
        }
        // Passes the page's row count divided by 3 with integer division, for example 30 rows give
        // 10.
        loadMoreHelper.loadCompleted(bidList.size / 3)
    }

    override fun loadBidListFailed(e: Throwable) {
        handleError(e)
        loadMoreHelper.loadFailed()
    }

    /**
     * Every returned row is treated as belonging to the group of the first row. An empty result
     * changes nothing.
     */
    override fun loadBidExpandListSuccess(bidExpandList: MutableList<BidListContentItem>, isDefault: Boolean) {
        if (bidExpandList.isEmpty()) {
            return
        }
        val bidKey = BidKey(bidExpandList[0].skuId, bidExpandList[0].levelId)
        val bidListTemp = bidData[bidKey]
        // When isDefault is set, the adapter clears that group's default bid before the new rows
        // go in.
        if (isDefault) {
            adapter.clearDefaultBid(bidKey)
        }
        // New rows go in before the group's last element, so that last element stays at the end. A
        // group missing from bidData is skipped because of the null-safe call.
        bidListTemp?.addAll(bidListTemp.size - 1, bidExpandList)
        // The change notification covers as many rows as arrived, starting at the group index
        // saved by the load-more handler.
        adapter.notifyItemRangeChanged(groupLoadMoreIndex, bidExpandList.size)
        val header = bidListTemp?.get(0)
        if (header?.type == BidListItemEnum.HEADER.type) {
            header as BidListHeaderItem
            // If the group's header is selected, the adapter recounts the group's selection so the
            // new rows are counted too.
            if (header.isSelect) {
                adapter.updateGroupAllSelectCount(BidKey(header.skuId, header.levelId))
            }
        }
    }

    override fun loadBidExpandListFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Each level name becomes a menu entry with only a name. The menu is updated only if it has
     * been created.
     */
    override fun loadLevelListSuccess(levelList: MutableList<String>) {
        selectLevelFragment?.updateGradeLevelData(
            levelList.map {
                SortMenuModel(name = it)
            }.toMutableList()
        )
    }

    override fun loadLevelListFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * The left side lists property names. The right side starts with the values of the first
     * property, and is filled only when the list is not empty.
     */
    override fun loadPropertyListSuccess(propertyList: MutableList<NBidPropertyListResp>) {
        selectPropertyFragment?.updateLeftData(
            propertyList.map {
                SortMenuModel(it.propertyNameId, it.propertyName)
            }.toMutableList()
        )
        if (propertyList.isNotEmpty()) {
            selectPropertyFragment?.updateRightData(
                propertyList[0].pricePropertyValues.map {
                    SortMenuModel(it.propertyValueId, it.pricePropertyValue)
                }.toMutableList()
            )
        }
        // Supplies the values of the property picked on the left side
        selectPropertyFragment?.onPropertySortMenuListener = BatchBidManageFragmentPropertySortListener(propertyList)
    }

    override fun loadPropertyListFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadBidSuggestListSuccess(bidSuggestList: MutableList<NBidSuggestListResp>) {
        selectSuggestFragment?.updatePriceData(
            bidSuggestList.map {
                SortMenuModel(it.adviseCode, it.adviseName)
            }.toMutableList()
        )
    }

    override fun loadBidSuggestListFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * A quantity of exactly 1 opens the single sheet with the current price and advice. Any other
     * quantity, 0 included, opens the multi sheet with the price range and count.
     */
    override fun loadBidItemDataSuccess(data: NBidItemDataResp) {
        if (data.quantity == 1) {
            showSingleSheet(data.price, data.adviseTig, data.advisePrice)
        } else {
            showMultiSheet(data.minPrice, data.maxPrice, data.quantity)
        }
    }

    override fun loadBidItemDataFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Closes the single-item sheet and reloads so the new price shows.
     */
    override fun updateBidItemPriceSuccess() {
        singlePriceSheet.dismiss()
        loadMoreHelper.startSwipeRefresh()
    }

    override fun updateBidItemPriceFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Closes the batch price sheet and reloads.
     */
    override fun updateBidsPriceSuccess() {
        multiPriceSheet.dismiss()
        loadMoreHelper.startSwipeRefresh()
    }

    override fun updateBidsPriceFailed(e: Throwable) {
        handleError(e)
    }

    override fun updateBidsStatusSuccess() {
        loadMoreHelper.startSwipeRefresh()
    }

    override fun updateBidsStatusFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Writes the verified goods codes into the request, then branches on the request's type. A
     * delete asks for confirmation and then deletes those codes. A price change loads sheet data
     * for them. A status change asks for confirmation and then sends the opposite status.
     */
    override fun verifyBidsSuccess(req: NBidsOperationReq, txnIds: MutableList<String>) {
        req.apply {
            goodsCodes = txnIds
            when (req) {
                is BidsDeleteReq -> {
                    operateAlert(
                        getString(R.string.p_automatic_bid_batch_delete_bid_title),
                        getString(R.string.p_automatic_bid_batch_delete_bid_message, txnIds.size),
                        {
                            bidsDeletePresenter.deleteBidsStatus(NBidsDeleteReq(txnIds))
                        }
                    )
                    return
                }
                is BidsUpdatePriceReq -> {
                    // Reuses the single-item sheet request with all verified codes. With more than
                    // one code the returned quantity will usually be above 1, so the multi sheet
                    // opens.
                    bidSheetDataReq.apply {
                        reset()
                        goodsCodes = txnIds
                    }
                    bidItemDataPresenter.loadBidItemData(bidSheetDataReq)
                    return
                }
                is BidsUpdateStatusReq -> {
                    // A closed list gets an open dialog and an open list gets a close dialog. The
                    // dialog shows the number of verified codes. Any other status falls through
                    // with no dialog.
                    if (statusId == AutomaticBidStatusEnum.CLOSED.id) {
                        bidBatchUpdateStatusReq.status = AutomaticBidStatusEnum.OPEN.id
                        operateAlert(
                            getString(R.string.p_automatic_bid_batch_open_bid_title),
                            getString(R.string.p_automatic_bid_batch_open_bid_message, txnIds.size),
                            {
                                bidsStatusUpdatePresenter.updateBidsStatus(
                                    NBidsUpdateStatusReq(txnIds, bidBatchUpdateStatusReq.status)
                                )
                            }
                        )
                        return
                    }
                    if (statusId == AutomaticBidStatusEnum.OPEN.id) {
                        bidBatchUpdateStatusReq.status = AutomaticBidStatusEnum.CLOSED.id
                        operateAlert(
                            getString(R.string.p_automatic_bid_batch_close_bid_title),
                            getString(R.string.p_automatic_bid_batch_close_bid_message, txnIds.size),
                            {
                                bidsStatusUpdatePresenter.updateBidsStatus(
                                    NBidsUpdateStatusReq(txnIds, bidBatchUpdateStatusReq.status)
                                )
                            }
                        )
                        return
                    }
                }
            }
        }
    }

    override fun verifyBidsFailed(e: Throwable) {
        handleError(e)
    }

    override fun deleteBidsSuccess() {
        loadMoreHelper.startSwipeRefresh()
    }

    override fun deleteBidsFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Dismisses the dialog before running the matching callback. Cancel runs nothing unless
     * onCancel is given.
     */
    private fun operateAlert(
        title: String,
        message: String,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.p_automatic_bid_cancel) { dialogInterface, which ->
                dialogInterface.dismiss()
                onCancel?.invoke()
            }
            .setPositiveButton(R.string.p_automatic_bid_confirm) { dialogInterface, which ->
                dialogInterface.dismiss()
                onConfirm?.invoke()
            }
            .create()
            .show()
    }

    /**
     * Each call builds a new sheet and stores it in multiPriceSheet. The price range shows only
     * when both bounds are non-zero, and the count only when it is positive. The keyboard action
     * and the confirm button both run the same handler, and returning true marks the editor action
     * as handled.
     */
    private fun showMultiSheet(minPrice: Int, maxPrice: Int, quantity: Int) {
        multiPriceSheet = NiceBottomSheet.newInstance().setUpdateUIHandler{ nbs ->
            val titleView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_bottom_sheet_delete_title, null, false)
            titleView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                nbs.dismiss()
            }
            val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_batch_bid_change_price, null, false)
            val multiConfirmHandler = BatchBidManageFragmentMultiSheetConfirmHandler(contentView, this@BatchBidManageFragment)
            if (minPrice != 0 && maxPrice != 0) {
                contentView.findViewById<TextView>(R.id.tv_batch_price).text = getString(R.string.p_automatic_bid_batch_bid_interval, minPrice, maxPrice)
            }
            if (quantity > 0) {
                contentView.findViewById<TextView>(R.id.tv_batch_num).text = getString(R.string.p_automatic_bid_batch_bid_num, quantity)
            }
            contentView.findViewById<EditText>(R.id.et_price).setOnEditorActionListener { v, actionId, event ->
                multiConfirmHandler.invoke()
                true
            }
            contentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                multiConfirmHandler.invoke()
            }
            nbs.setTitleView(titleView).setContentView(contentView)
        }.showBySelfGrowthTag(childFragmentManager)
    }

    /**
     * Same layout as the multi sheet, stored in singlePriceSheet. The current price shows only
     * when non-zero. The suggestion shows only when the tip text is not blank and the suggested
     * price is non-zero.
     */
    private fun showSingleSheet(currentPrice: Int, adviseTig: String, advisePrice: Int) {
        singlePriceSheet = NiceBottomSheet.newInstance().setUpdateUIHandler { nbs ->
            val titleView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_bottom_sheet_delete_title, null, false)
            titleView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                nbs.dismiss()
            }
            val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_bid_change_price, null, false)
            val singleConfirmHandler = BatchBidManageFragmentSingleSheetConfirmHandler(contentView, this@BatchBidManageFragment)
            if (currentPrice != 0) {
                contentView.findViewById<TextView>(R.id.tv_price).text = getString(R.string.p_automatic_bid_bid_price, currentPrice)
            }
            if (adviseTig.isNotBlank() && advisePrice != 0) {
                contentView.findViewById<TextView>(R.id.tv_suggest_price).text = getString(R.string.p_automatic_bid_bid_suggest_price, adviseTig, advisePrice)
            }
            contentView.findViewById<EditText>(R.id.et_price).setOnEditorActionListener { v, actionId, event ->
                singleConfirmHandler.invoke()
                true
            }
            contentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                singleConfirmHandler.invoke()
            }
            nbs.setTitleView(titleView).setContentView(contentView)
        }.showBySelfGrowthTag(childFragmentManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Chooses the branch by comparing the item's title with string resources. Entering
            // edit mode shows the batch bar only if groups are loaded. Either branch then passes
            // the editing state to the adapter.
            R.id.menu_edit -> {
                when (item.title) {
                    getString(R.string.p_automatic_bid_manage) -> {
                        editing = true
                        item.title = getString(R.string.p_automatic_bid_finish)
                        if (bidData.isNotEmpty()) {
                            ll_batch_operate.visible()
                        }
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            ll_batch_operate, arrayOf(),
                            "${
                                when (statusId) {
                                    AutomaticBidStatusEnum.OPEN.id -> "已开启"
                                    AutomaticBidStatusEnum.CLOSED.id -> "已关闭"
                                    else -> ""
                                }
                            }-管理"
                        )
                    }
                    getString(R.string.p_automatic_bid_finish) -> {
                        editing = false
                        item.title = getString(R.string.p_automatic_bid_manage)
                        ll_batch_operate.gone()
                    }
                }
                adapter.editing = editing
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the menu from scratch each time, choosing the finish or edit menu from the editing
     * flag.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
        requireActivity().menuInflater.inflate(if (editing) R.menu.menu_finish else R.menu.menu_edit, menu)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Unregisters from EventBus and stops every presenter. Because each presenter is lazy,
     * touching one that was never used creates and attaches it here first.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        bidListPresenter.onStop()
        bidExpandListPresenter.onStop()
        levelListPresenter.onStop()
        propertyListPresenter.onStop()
        bidSuggestListPresenter.onStop()
        bidItemDataPresenter.onStop()
        bidItemPriceUpdatePresenter.onStop()
        bidsVerifyPresenter.onStop()
        bidsDeletePresenter.onStop()
        bidsPriceUpdatePresenter.onStop()
        bidsStatusUpdatePresenter.onStop()
    }

    companion object {

        /**
         * Writes the same argument keys that the statusId and productId lazies read back.
         */
        fun newInstance(statusId: Int, productId: Int) = BatchBidManageFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_STATUS_ID", statusId)
                putInt("KEY_PRODUCT_ID", productId)
            }
        }
    }
}
