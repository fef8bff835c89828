/*
 * Shows a paged list of regular-purchase items under a header of bidding-session countdown cards,
 * with two dropdown filters above the list. Loading goes through loadMoreHelper: its refresh
 * callback asks the activity-scoped view model for statistics, the statistics observer rebuilds
 * the session cards and then requests the list page, and the list observer fills the adapter and
 * reports the page size back to the helper. The category filter child fragment calls back into
 * this fragment to request categories, brands and products, and the matching observers push the
 * results back into it. Every list load sends the same mutable listReq, so filter selections and
 * the page index written into it persist across loads. Observers are registered in
 * onActivityCreated, and the views they touch must exist when they fire.
 */
package com.qualador.opt.matchesbuy.list

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.PopupAlert
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.forbidAppBarScroll
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.matches.publish.MatchesPropertiesDetailsInfoActivity
import com.qualador.opt.matches.publish.navigateToMatchesPublish
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListItemResp
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListReq
import com.qualador.opt.matchesbuy.net.NRegularPurchaseStatisticsResp
import com.qualador.opt.matchesbuy.repository.MatchesBuyViewModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.databinding.LayoutBiddingSessionBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.buyerhome.ClosingTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.view.TimeSpan
import com.qualador.opt.optpublic.utils.NestedScrollViewLoadMoreHelper
import com.qualador.pjt.biz_sort_menu.fragment.CategorySortMenuFragment
import com.qualador.pjt.biz_sort_menu.fragment.PriceSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryDataCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnCategorySortMenuListener
import com.qualador.pjt.biz_sort_menu.listener.OnFragmentStatusChangeListener
import com.qualador.pjt.biz_sort_menu.listener.OnPriceSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnProductSortMenuDataCallBack
import com.qualador.pjt.biz_sort_menu.model.ProductSortMenuReturnModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the sort-menu listener interfaces so the category filter child fragment can ask for
 * its data and report its selection or closing back here.
 */
class MatchesBuyListFragment : BaseViewFragment(), OnCategorySortMenuListener,
    OnProductSortMenuDataCallBack, OnFragmentStatusChangeListener {

    companion object {
        /**
         * Creates a fragment with no arguments; all its state is built up after creation.
         */
        fun newInstance(): MatchesBuyListFragment = MatchesBuyListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_matches_buy_list, container, false)
    }

    /**
     * Registering on the event bus is what lets onChangeDataEvent receive its string events.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Created on the first tap of tv_filter and kept afterwards; later taps only show or hide it,
     * so its selection survives between openings.
     */
    private var filterFragment: CategorySortMenuFragment? = null

    /**
     * Created on the first tap of tv_filter_valid and reused in the same way as filterFragment.
     */
    internal var selectValidFragment: PriceSortMenuFragment? = null

    /**
     * Child menu that is open now, or null when none is; the tab click handlers compare it against
     * their own menu to decide between toggling shut and switching.
     */
    private var currentFragment: Fragment? = null

    /**
     * Taken from the activity's ViewModelProvider, so its LiveData outlives this fragment's view;
     * every observer here is tied to viewLifecycleOwner.
     */
    private val matchesBuyViewModel: MatchesBuyViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(MatchesBuyViewModel::class.java)
    }

    /**
     * The callback argument is not used; the products arrive through the productListResult
     * observer. The category comes from the last getBrandSortMenu call, and a null brand is sent
     * as -1.
     */
    override fun getProductSortMenu(
        brand: SortMenuModel?,
        back: OnCategoryDataCallBack
    ) {
        matchesBuyViewModel.loadRegularPurchaseProducts(tempCategoryId, brand?.id ?: -1, tempCategoryName)
    }

    override fun showFragment(b: Boolean) {
    }

    /**
     * The result comes back through the categoryListResult observer rather than through back.
     */
    override fun getCategorySortMenu(back: OnCategoryDataCallBack) {
        matchesBuyViewModel.loadRegularPurchaseCategories()
    }

    /**
     * Remembers the chosen category so a later getProductSortMenu can send it with the brand; a
     * null category becomes -1 and an empty name.
     */
    override fun getBrandSortMenu(category: SortMenuModel?, back: OnCategoryDataCallBack) {
        tempCategoryId = category?.id ?: -1
        tempCategoryName = category?.name ?: ""
        matchesBuyViewModel.loadRegularPurchaseBrands(tempCategoryId)
    }

    /**
     * Shared by reference with the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val data: MutableList<NRegularPurchaseListItemResp> by lazy {
        ArrayList<NRegularPurchaseListItemResp>()
    }
    /**
     * The first lambda opens the details screen for the tapped item. The second asks for
     * confirmation before deleting, and the deletion result is handled by the
     * deleteRegularPurchaseSuccess observer.
     */
    private val adapter: MatchesBuyListAdapter by lazy {
        MatchesBuyListAdapter(
            data,
            {
                MatchesPropertiesDetailsInfoActivity.start(requireContext(), it.productId)
            },
            { item ->
                val popup = PopupAlert(requireContext())
                popup.setMultiMessage(
                    getString(R.string.p_matches_buy_confirm_delete),
                    bottomMsg = getString(R.string.p_matches_buy_confirm_delete_description)
                )
                popup.setCancel(getString(R.string.cancel)) {
                    it?.dismiss()
                }
                popup.setConfirm(getString(R.string.delete)) {
                    // Only the confirm button sends the delete request; cancel just closes the
                    // popup.
                    matchesBuyViewModel.deleteRegularPurchase(item.productId)
                    it?.dismiss()
                }
                popup.setConfirmColor(R.color.colorPrimary)
                popup.showAtCenter(requireView().findViewById<FrameLayout>(R.id.fl_root))
            }
        )
    }

    /**
     * A single request object reused for every list load; page index, status and
     * category/brand/product filters are overwritten in place on it.
     */
    internal val listReq: NRegularPurchaseListReq by lazy {
        NRegularPurchaseListReq()
    }

    /**
     * Built lazily from views inside requireView(), so its first access must happen after the view
     * exists, as in onStart.
     */
    internal val loadMoreHelper: NestedScrollViewLoadMoreHelper by lazy {
        NestedScrollViewLoadMoreHelper(
            requireView().findViewById<NestedScrollView>(R.id.nsv_bottom),
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list),
            object : NestedScrollViewLoadMoreHelper.Listener {
                override fun onStartLoadMore() {
                    // Copies the helper's page counter into the request so the view model is asked
                    // for the page the helper expects next.
                    listReq.pageIndex = loadMoreHelper.pageIndex
                    matchesBuyViewModel.loadRegularPurchaseList(listReq)
                }

                override fun onRefreshListener() {
                    listReq.pageIndex = loadMoreHelper.pageIndex
                    // A refresh loads statistics first; the list itself is requested by the
                    // statisticsInfoData observer, so the session cards are rebuilt before page
                    // zero arrives.
                    matchesBuyViewModel.obtainStatisticsInfo()
                }
            }
        )
    }

    /**
     * Holds one timer per session card currently shown; cleared whenever the cards are rebuilt and
     * released in onDestroy.
     */
    private val closingTimers: MutableList<ClosingTimer> by lazy {
        ArrayList<ClosingTimer>()
    }

    /**
     * -1 stands for no category, the same value the filter callbacks treat as "all".
     */
    private var tempCategoryId = -1

    private var tempCategoryName = ""

    /**
     * Wires the two buttons of the empty state: one opens the publish screen and one starts an
     * automatic import.
     */
    private fun initEmptyView() {
        requireView().findViewById<TextView>(R.id.tv_add_product).setOnClickListener {
            navigateToMatchesPublish(requireContext())
        }
        requireView().findViewById<TextView>(R.id.tv_import).setOnClickListener {
            // An import is already running while the button shows the "generating" text
            if (requireView().findViewById<TextView>(R.id.tv_import).text == getString(R.string.p_matches_buy_generate_data_list_text)) {
                return@setOnClickListener
            }
            // Progress of the import is reported back through the importRegularPurchasePost
            // observer.
            matchesBuyViewModel.importRegularPurchaseList()
        }
    }

    private fun observeAll() {
        // Flag 1 switches the button to its in-progress label and starts polling for the result;
        // flags 0 and 2 show the message and restore the normal label; any other flag is ignored.
        matchesBuyViewModel.importRegularPurchasePost.observe(viewLifecycleOwner, Observer {
            when (it.flag) {
                0, 2 -> {
                    toastMsg(it.msg)
                    requireView().findViewById<TextView>(R.id.tv_import).text =
                        getString(R.string.p_matches_buy_automatic_import_data)
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_import).text =
                        getString(R.string.p_matches_buy_generate_data_list_text)
                    matchesBuyViewModel.loopCheckImportResult()
                }
            }
        })
        // Both outcomes restore the normal import label, ending the in-progress state set for flag
        // 1.
        matchesBuyViewModel.importRegularPurchaseSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<TextView>(R.id.tv_import).text =
                    getString(R.string.p_matches_buy_automatic_import_data)
            } else {
                requireView().findViewById<TextView>(R.id.tv_import).text =
                    getString(R.string.p_matches_buy_automatic_import_data)
            }
        })
        // Old timers are stopped before their cards are removed, so no tick writes into a card
        // that is no longer in the container.
        matchesBuyViewModel.statisticsInfoData.observe(viewLifecycleOwner, Observer { lst ->
            closingTimers.forEach { it.stop() }
            closingTimers.clear()
            requireView().findViewById<LinearLayout>(R.id.bidding_session_container).removeAllViews()
            // Only the first two sessions are shown
            lst?.forEachIndexed { idx, resp ->
                when (idx) {
                    0 -> {
                        // Needs the host activity to be an AppCompatActivity; the cast fails
                        // otherwise.
                        ClosingTimer(activity as AppCompatActivity).also { timer ->
                            closingTimers.add(timer)
                            showMobileBiddingSessionInfo(timer, resp)
                        }
                    }
                    1 -> {
                        ClosingTimer(activity as AppCompatActivity).also { timer ->
                            closingTimers.add(timer)
                            showMobileBiddingSessionInfo(timer, resp)
                        }
                    }
                }
            }
            // Second half of the refresh chain: the list page is requested only after the
            // statistics have been handled.
            matchesBuyViewModel.loadRegularPurchaseList(listReq)
        })
        matchesBuyViewModel.regularPurchaseListData.observe(viewLifecycleOwner, Observer {
            // Page zero replaces the list and decides the empty state; later pages only append.
            // The empty view shows only when the first page has no rows and listReq.isEmpty() is
            // true; otherwise the empty view is hidden even when no rows come back.
            if (listReq.pageIndex == 0) {
                if ((it.isNullOrEmpty() && listReq.isEmpty())) {
                    requireView().findViewById<TextView>(R.id.tv_filter_shadow).invisible()
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visible()
                } else {
                    requireView().findViewById<TextView>(R.id.tv_filter_shadow).invisible()
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()
                }
                data.clear()
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            // Passes this page's row count, not the total, so the helper can judge whether more
            // pages remain.
            loadMoreHelper.loadCompleted(it.size)
        })
        // A failure only informs the helper; rows already shown are kept.
        matchesBuyViewModel.regularPurchaseDataFailed.observe(viewLifecycleOwner, Observer {
            loadMoreHelper.loadFailed()
        })
        matchesBuyViewModel.deleteRegularPurchaseSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                // After a delete the list restarts at page zero and is reloaded directly, without
                // reloading the statistics.
                loadMoreHelper.pageIndex = 0
                listReq.pageIndex = 0
                // data still holds the rows from before the delete, so a size of 1 means the list
                // is now empty; the filter label and the filter fragment are then reset.
                if (data.size == 1) {
                    requireView().findViewById<TextView>(R.id.tv_filter).text =
                        getString(R.string.brand_models)
                    filterFragment?.reset()
                }
                matchesBuyViewModel.loadRegularPurchaseList(listReq)
            }
        })
        // Each result is mapped to SortMenuModel(id, name) and pushed into the filter fragment; if
        // it has not been created yet, the result is dropped.
        matchesBuyViewModel.categoryListResult.observe(viewLifecycleOwner, Observer { lst ->
            filterFragment?.updateCategoryData(lst.map { SortMenuModel(it.id, it.name) })
        })
        matchesBuyViewModel.brandListResult.observe(viewLifecycleOwner, Observer { lst ->
            filterFragment?.updateBrandSortData(lst.map { SortMenuModel(it.id, it.name) })
        })
        matchesBuyViewModel.productListResult.observe(viewLifecycleOwner, Observer { lst ->
            filterFragment?.updateProductData(lst.map { SortMenuModel(it.id, it.name) })
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered before anything in this fragment starts a load, so no result
        // arrives unobserved.
        matchesBuyViewModel.topAddProductVisible.value = true
        observeAll()
        requireView().findViewById<RecyclerView>(R.id.rv_list).let {
            it.setHasFixedSize(true)
            // Scrolling is left to nsv_bottom, whose position the load-more helper watches.
            it.isNestedScrollingEnabled = false
            it.layoutManager = FixLinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        requireView().findViewById<AppBarLayout>(R.id.abl_top).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Pull-to-refresh is only allowed while the app bar is fully expanded
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).isRefreshing) {
                    // verticalOffset is 0 when the app bar is fully expanded and negative once it
                    // collapses, for example -120, which disables the swipe; the state is left
                    // alone during a refresh so it is not cut off.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).isEnabled =
                        verticalOffset >= 0
                }
            })
        // The current menu is captured before hideFragmentSucc clears currentFragment. A second
        // tap on this tab closes its menu, and a tap while the other menu is open switches to this
        // one.
        requireView().findViewById<TextView>(R.id.tv_filter).setOnClickListener {
            val shown = currentFragment
            if (currentFragment != null) {
                hideFragmentSucc()
                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(false)
            }

            // Closing case: the menu was this tab's own, so it stays hidden and the tab is reset.
            if (shown != null && shown == filterFragment) {
                selectedTab(requireView().findViewById(R.id.tv_filter), false)
                currentFragment = null
                return@setOnClickListener
            }

            selectedTab(requireView().findViewById(R.id.tv_filter), true)

            if (filterFragment == null) {
                // The menu container is padded by the tab's bottom edge so its content starts
                // below the tab row.
                requireView().findViewById<FrameLayout>(R.id.fl_filter)
                    .setPadding(0, requireView().findViewById<TextView>(R.id.tv_filter).bottom, 0, 0)
                selectedTab(requireView().findViewById(R.id.tv_filter), true)
                // The app bar is collapsed and its scrolling locked while a menu is open;
                // hideFragmentSucc unlocks it.
                requireView().findViewById<AppBarLayout>(R.id.abl_top).setExpanded(false)
                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(true)
                // First opening creates and adds the filter fragment and registers this fragment
                // for all three of its callbacks; later openings only show it.
                filterFragment = CategorySortMenuFragment.getInstance().also { fragment ->
                    fragment.onCategorySortMenuListener = this
                    fragment.onFragmentStatusChangeListener = this
                    fragment.setOnProductSortMenuDataCallBack(this@MatchesBuyListFragment)
                    childFragmentManager.beginTransaction()
                        .add(R.id.fl_filter, fragment)
                        ?.commit()
                }
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_filter)
                    .setPadding(0, requireView().findViewById<TextView>(R.id.tv_filter).bottom, 0, 0)
                selectedTab(requireView().findViewById(R.id.tv_filter), true)
                requireView().findViewById<AppBarLayout>(R.id.abl_top).setExpanded(false)
                childFragmentManager.beginTransaction()
                    .show(filterFragment!!)
                    ?.commit()

                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(true)
            }
            currentFragment = filterFragment
        }
        // Same open, close and switch logic as tv_filter, applied to the status menu.
        requireView().findViewById<TextView>(R.id.tv_filter_valid).setOnClickListener {
            val shown = currentFragment
            if (currentFragment != null) {
                hideFragmentSucc()
                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(false)
            }
            if (shown != null && shown == selectValidFragment) {
                selectedTab(requireView().findViewById(R.id.tv_filter_valid), false)
                currentFragment = null
                return@setOnClickListener
            }

            selectedTab(requireView().findViewById(R.id.tv_filter_valid), true)

            if (selectValidFragment == null) {
                requireView().findViewById<FrameLayout>(R.id.fl_filter)
                    .setPadding(
                        0,
                        requireView().findViewById<TextView>(R.id.tv_filter_valid).bottom,
                        0,
                        0
                    )
                selectedTab(requireView().findViewById(R.id.tv_filter_valid), true)
                requireView().findViewById<AppBarLayout>(R.id.abl_top).setExpanded(false)
                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(true)
                selectValidFragment = PriceSortMenuFragment.instance
                selectValidFragment?.onFragmentStatusChangeListener = this@MatchesBuyListFragment
                selectValidFragment?.setOnPriceSortMenuCallBack(object : OnPriceSortMenuCallBack {
                    override fun onPriceSortMenuSucc(data: SortMenuModel) {
                        // An id of -1 clears the status filter; any other id is sent as is, and
                        // the chosen name becomes the tab label before the list is refreshed.
                        listReq.configStatus = if (data.id == -1) null else data.id
                        requireView().findViewById<TextView>(R.id.tv_filter_valid).text = data.name
                        loadMoreHelper.startSwipeRefresh()
                    }
                })
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_filter, selectValidFragment!!)
                    ?.commit()

                // The options are filled in once the newly added fragment is ready
                uiScope.launch {
                    delay(100)
                    // The option ids match the mapping in onPriceSortMenuSucc: -1 clears
                    // configStatus, while 1 and 0 are sent unchanged. The id-1 option is created
                    // with an extra true argument.
                    selectValidFragment?.updatePriceData(
                        arrayOf(
                            SortMenuModel(-1, "全部"),
                            SortMenuModel(1, "生效中", true),
                            SortMenuModel(0, "已失效")
                        ).toMutableList()
                    )
                }
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_filter)
                    .setPadding(
                        0,
                        requireView().findViewById<TextView>(R.id.tv_filter_valid).bottom,
                        0,
                        0
                    )
                selectedTab(requireView().findViewById(R.id.tv_filter_valid), true)
                requireView().findViewById<AppBarLayout>(R.id.abl_top).setExpanded(false)

                childFragmentManager.beginTransaction()
                    .show(selectValidFragment!!)
                    ?.commit()

                requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(true)
            }
            currentFragment = selectValidFragment
        }
        initEmptyView()
    }

    /**
     * Highlights or resets a tab by switching its text colour and arrow drawable; the drawable
     * padding is 6dp converted to pixels.
     */
    private fun selectedTab(tv: TextView, selected: Boolean) {
        tv.setTextColor(
            ContextCompat.getColor(
                tv.context,
                if (selected) R.color.colorPrimary else R.color.black3
            )
        )
        tv.drawableIconRes(
            0,
            if (selected) R.drawable.icon_triangle_primary_up else R.drawable.icon_triangle_black_down,
            0,
            0,
            ScreenUtils.dip2px(6f)
        )
    }

    /**
     * Also called by the child menus through OnFragmentStatusChangeListener. It hides whichever
     * menus exist, resets both tabs, clears currentFragment and unlocks app bar scrolling.
     */
    override fun hideFragmentSucc() {
        childFragmentManager.beginTransaction()?.apply {
            filterFragment?.also {
                hide(it)
                selectedTab(requireView().findViewById(R.id.tv_filter), false)
            }
            selectValidFragment?.also {
                hide(it)
                selectedTab(requireView().findViewById(R.id.tv_filter_valid), false)
            }
        }?.commit()
        currentFragment = null
        requireView().findViewById<AppBarLayout>(R.id.abl_top).forbidAppBarScroll(false)
    }

    /**
     * Inflates one session card into the container, restarts the given timer for it, and fills the
     * card in one of three ways depending on which model has time remaining.
     */
    private fun showMobileBiddingSessionInfo(
        timer: ClosingTimer,
        statistics: NRegularPurchaseStatisticsResp
    ) {
        val binding =
            LayoutBiddingSessionBinding.inflate(
                layoutInflater,
                requireView().findViewById(R.id.bidding_session_container),
                false
            )
        requireView().findViewById<LinearLayout>(R.id.bidding_session_container)
            .addView(binding.root)

        // Clearing earlier observers and the consumed time makes this timer count from zero for
        // the new card only.
        timer.resetConsumeTime()
        timer.deleteObservers()
        timer.start()

        // documentInfoModel with positive remaining time takes precedence; if neither model has
        // positive remaining time, the card shows only a name.
        if (statistics.documentInfoModel != null && ((statistics.documentInfoModel?.remainingMiles
                ?: 0) > 0)
        ) {
            // Running session: count down to its end
            binding.tvSessionName.text = statistics.documentInfoModel?.documentName?.trim()
                ?.toString() ?: ""
            // taiUnit shortens large quantities, for example 123456 becomes 12.3 with the
            // ten-thousand suffix.
            binding.tvTotalDescription.text =
                getString(
                    R.string.p_matches_buy_total_count_description,
                    taiUnit(statistics.documentInfoModel?.totalQuantity ?: 0)
                )
            binding.tvTotalDescription.visible()
            // The background depends on whether the session's statistics list is empty.
            if (statistics.documentInfoModel?.statistics?.isNullOrEmpty() == true) {
                binding.clSession.setBackgroundResource(R.drawable.img_matches_buy_bg2)
            } else {
                statistics.documentInfoModel?.documentNo
                statistics.documentInfoModel?.statistics?.forEachIndexed { _, s ->
                }

                binding.clSession.setBackgroundResource(R.drawable.img_matches_buy_bg1)
            }
            binding.tvTimeDescription.text = "距结束"
            // The observer's value is read as elapsed seconds and subtracted from the remaining
            // milliseconds. With remainingMiles 65000, tick 64 gives 1000 and tick 65 gives 0, and
            // both fall inside 0..1000 and start a refresh.
            timer.addObserver { _, u ->
                val l = statistics.documentInfoModel!!.remainingMiles - (u.toString().toLong() * 1000)
                binding.tvTime.text = TimeSpan.spanTimeStamp(l, Color.BLACK)
                if (l in 0..1000) {
                    loadMoreHelper.startSwipeRefresh()
                }
            }
            // Shows the full remaining time at once, before the first tick arrives.
            binding.tvTime.text = TimeSpan.spanTimeStamp(
                statistics.documentInfoModel!!.remainingMiles,
                Color.BLACK
            )
        } else if (statistics.documentConfigModel != null && ((statistics.documentConfigModel?.remainingMiles
                ?: 0) > 0)
        ) {
            // Upcoming session: count down to its start
            binding.tvSessionName.text = statistics.documentConfigModel?.documentName?.trim()
                ?.toString() ?: ""
            binding.tvTotalDescription.gone()
            binding.tvTimeDescription.text = "距开始"
            binding.clSession.setBackgroundResource(R.drawable.img_matches_buy_bg3)
            // Same countdown as above, measured from the configuration's remaining time to the
            // session start.
            timer.addObserver { _, u ->
                val l = statistics.documentConfigModel!!.remainingMiles - (u.toString().toLong() * 1000)
                binding.tvTime.text = TimeSpan.spanTimeStamp(l, Color.BLACK)
                if (l in 0..1000) {
                    loadMoreHelper.startSwipeRefresh()
                }
            }
            binding.tvTime.text = TimeSpan.spanTimeStamp(
                statistics.documentConfigModel!!.remainingMiles,
                Color.BLACK
            )
        } else {
            // Falls back to the configuration's name when there is no document name; the text may
            // end up null.
            binding.tvSessionName.text = statistics.documentInfoModel?.documentName?.trim()
                ?.toString()
                ?: statistics.documentConfigModel?.documentName?.trim()?.toString()
            binding.tvTotalDescription.gone()
            binding.clSession.setBackgroundResource(R.drawable.img_matches_buy_bg3)
            binding.tvTimeDescription.text = ""
            binding.tvTime.text = ""
        }

        // Flag 1 makes the top row show an arrow and open a deep link; any other value removes the
        // arrow.
        if (statistics.documentInfoModel?.flag == 1) {
            binding.tvSessionName.drawableIconRes(
                0,
                R.drawable.icon_matches_buy_arrow_right,
                0,
                0,
                0
            )
            binding.llTop.setOnClickListener {
                var categoryId: String? = null
                // topCategoryId is serialised with Gson and stripped of brackets and spaces, so a
                // list such as [3,7] becomes "3,7"; it stays null when absent.
                statistics.topCategoryId?.let { topCategoryId ->
                    categoryId = Gson().toJson(topCategoryId)
                        .replace("[", "")
                        .replace("]", "")
                        .replace(" ", "")
                }
                // documentNo falls back to an empty string when the document model is missing.
                val uri =
                    Uri.parse(
                        DeepLinkContract.reactNativeAuctionRegularList(
                            statistics.documentInfoModel?.documentNo ?: "",
                            "ryg",
                            categoryId
                        )
                    )
                // The deep link is opened by whatever activity handles an ACTION_VIEW for that
                // URI.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } else {
            binding.tvSessionName.drawableIconRes(0, 0, 0, 0, 0)
            binding.llTop.setOnClickListener {
                // The toast appears only when the document still has time remaining; otherwise the
                // tap does nothing.
                if ((statistics.documentInfoModel?.remainingMiles ?: 0) > 0) {
                    toastMsg(R.string.p_matches_buy_no_eligible_regular_purchase_product)
                }
            }
        }
    }

    // Quantities above 9999 are shown in units of ten thousand with one decimal
    private fun taiUnit(totalQuantity: Int): String {
        return if (totalQuantity > 9999) {
            // Integer division truncates: 123456 gives 3456 / 1000 = 3 and shows 12.3, while
            // 120500 gives 500 / 1000 = 0 and shows 12 with no decimal.
            val decimal = (totalQuantity % 10000) / 1000
            if (decimal > 0) {
                "${totalQuantity / 10000}.${decimal}万+"
            } else {
                "${totalQuantity / 10000}万+"
            }
        } else {
            // Values up to 9999, including zero and negatives, are shown unchanged.
            totalQuantity.toString()
        }
    }

    /**
     * Receives plain string events from the event bus; only the two finish events refresh the
     * list, and every other string is ignored.
     */
    @Subscribe
    fun onChangeDataEvent(event: String) {
        @Suppress("SpellCheckingInspection")
        when (event) {
            "ADD_PIRCHASE_FINISH", "UPDATE_PURCHASE_FINISH" -> {
                loadMoreHelper.startSwipeRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the timers' observers and time so no card update runs after the fragment is
        // destroyed.
        closingTimers.forEach { it.clearObserverAndTime() }
    }

    /**
     * Clears the category, brand and product filters on the request without reloading or resetting
     * the page index.
     */
    override fun onProductSortMenuDataReset() {
        listReq.categoryId = null
        listReq.brandId = null
        listReq.productIds = null
    }

    /**
     * Maps the filter selection onto the request, with -1 meaning "all", and reloads from page
     * zero. A brand of -1 sends no product ids and also drops the category when no products are
     * picked. A real brand with no products clears all three filters. For category 5, brand 9 and
     * products 11 and 12, the request gets categoryId 5, brandId 9 and productIds [11, 12].
     */
    override fun onProductSortMenuDataSucc(data: ProductSortMenuReturnModel) {
        loadMoreHelper.pageIndex = 0
        listReq.pageIndex = 0
        listReq.categoryId = if (data.category?.id == -1) null else data.category?.id
        listReq.brandId = if (data.brand?.id == -1) null else data.brand?.id
        listReq.productIds = if (data.brand?.id == -1) {
            if (data.productList.isNullOrEmpty()) {
                listReq.categoryId = null
            }
            null
        } else {
            if (data.productList.isNullOrEmpty()) {
                listReq.categoryId = null
                listReq.brandId = null
                null
            } else {
                data.productList?.map { it.id }
            }
        }
        // The label is the default text when no product is selected, the product name for one
        // product, and the brand name for several.
        if (data.productList.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_filter).text =
                getString(R.string.brand_models)
        } else if (data.productList!!.size == 1) {
            requireView().findViewById<TextView>(R.id.tv_filter).text =
                data.productList?.firstOrNull()?.name ?: ""
        } else if (data.productList!!.size > 1) {
            requireView().findViewById<TextView>(R.id.tv_filter).text = data.brand?.name
        }
        // Loads the list directly rather than through a refresh, so the session cards are not
        // rebuilt.
        matchesBuyViewModel.loadRegularPurchaseList(listReq)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts, so returning to the screen reloads the statistics
        // and the list.
        loadMoreHelper.startSwipeRefresh()
    }
}
