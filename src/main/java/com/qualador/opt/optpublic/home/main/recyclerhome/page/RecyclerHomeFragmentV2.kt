/*
 * Runs the home screen. A collapsing app bar holds a head RecyclerView fed by HomeFloatViewModel,
 * and under it a two-page ViewPager of HomeListFragment product lists. onActivityCreated calls
 * loadData(true), which starts the advert, zone, simple-info and product-list requests; each
 * result is observed as LiveData on viewLifecycleOwner. Pull-to-refresh, sign-in events and
 * onResume later call loadData(false), loadDataHome or loadSoldQuantity. ToolBarScrollListener
 * writes currentTotalScrollRang, and AppBarScrollListener reads it, together with isShowTopBar,
 * isArriveFixed and statusBarLightMode, to fade the title bar. The end of the novice guide starts
 * the notice flow; when that finishes, the bottom tip is shown, and closing the tip can request
 * the right-bottom advert.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.net.model.AdverLoadType
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.databinding.FragmentHomeFloatBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkCacheTool
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ProductCountChangeEvent
import com.qualador.opt.optpublic.eventbus.PswChangedEvent
import com.qualador.opt.optpublic.eventbus.SignSuccessEvent
import com.qualador.opt.optpublic.home.buyerhome.search.SelectCategoryActivity
import com.qualador.opt.optpublic.home.main.HomeActivity
import com.qualador.opt.optpublic.home.main.preload.PreLoadApiService
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.adapter.HomeFloatHeadAdapter
import com.qualador.opt.optpublic.home.main.recyclerhome.view.AnimationAttacher
import com.qualador.opt.optpublic.home.main.recyclerhome.view.CustomClassicsHeader
import com.qualador.opt.optpublic.home.main.recyclerhome.view.HomeBottomTipsControl
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.HomeFloatViewModel
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.GrayUtils
import com.qualador.opt.optpublic.utils.SPCacheManage
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.Guide
import com.qualador.opt.optpublic.widget.NewbieGuide
import com.qualador.opt.optpublic.widget.TurnTextView
import com.qualador.opt.user.OptUserService
import com.google.android.material.appbar.AppBarLayout
import com.rensalia.tablayout.TabLayout

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home page fragment that also implements IHomeFragment. Through that interface, callers can
 * collapse or expand the app bar, scroll the lists to the top, hide product filters and ask
 * whether the header has reached its fixed position.
 */
class RecyclerHomeFragmentV2 : BaseFragment(), IHomeFragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this). Its dataHead list is handed to the
     * head adapter, so mapping a response in the view model followed by adapterHead.refreshData()
     * updates the header.
     */
    internal val viewModel: HomeFloatViewModel by lazy {
        ViewModelProvider(this)[HomeFloatViewModel::class.java]
    }
    /**
     * Main-looper handler. It defers product-list loading and scrollToNovice until after the
     * current main-thread message has run.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    internal val preApiService: PreLoadApiService by lazyService(PreLoadApiService::class.java)

    /**
     * Built once per fragment instance, on first access. Building it also attaches it to rvHead
     * with a layout manager, the scroll listener and the click and tracking callbacks, so the
     * first access needs a live binding.
     */
    private val adapterHead: HomeFloatHeadAdapter by lazy {
        HomeFloatHeadAdapter(this, viewModel.dataHead).apply {
            // Keeps up to 20 off-screen head items bound, so scrolling back to them does not
            // rebind.
            binding.rvHead.setItemViewCacheSize(20)
            binding.rvHead.adapter = this
            binding.rvHead.layoutManager = FixLinearLayoutManager(this@RecyclerHomeFragmentV2.context)
            // This listener sets currentTotalScrollRang, the band over which AppBarScrollListener
            // fades the title bar.
            binding.rvHead.addOnScrollListener(ToolBarScrollListener())
            mClickListener = HomeFloatHeadClickListener(this@RecyclerHomeFragmentV2)
            pageSensorCallback = HomeHeadTrackCallback(this@RecyclerHomeFragmentV2)
        }
    }

    /**
     * Created lazily on first use. It registers itself as an observer of the view lifecycle, so
     * first use must happen while the view exists.
     */
    private val bottomTipsControl: HomeBottomTipsControl by lazy {
        HomeBottomTipsControl(this, binding.homeBottomTip).apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
            // When the tip shows, the host HomeActivity switches its scroll button; when the tip
            // closes, onBottomTipClose may request the right-bottom advert.
            setOnTipShow { (activity as? HomeActivity)?.scrollButtonSwitch(true) }
            setOnTipClose { onBottomTipClose() }
        }
    }

    /**
     * Set true only in the last branch of AppBarScrollListener, where the app bar has passed the
     * fixed-header threshold; isArriveUnder reports it.
     */
    private var isArriveFixed: Boolean = false
    /**
     * Holds the last status bar mode chosen by the offset listener, so onResume and
     * onHiddenChanged can apply it again.
     */
    private var statusBarLightMode: Boolean = false
    /**
     * Written by setExpanded and not read within this class.
     */
    private var isExpanded: Boolean = true
    /**
     * Records which title-bar state setShowTopBar last moved to; the offset listener checks it so
     * the transition is not repeated on every callback.
     */
    private var isShowTopBar: Boolean = false
    /**
     * Height of the band, in pixels, over which the title bar fades from transparent to solid. Set
     * by ToolBarScrollListener; stays 0 until that listener first computes it.
     */
    private var currentTotalScrollRang: Int = 0

    /**
     * Set in onCreateView. The binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentHomeFloatBinding? = null
    internal val binding: FragmentHomeFloatBinding
        get() = _binding!!
    /**
     * Told arriveUnder or arriveTop each time setShowTopBar flips the title bar.
     */
    private var homeArriveListener: HomeArriveListener? = null
    /**
     * Order matches the tab order: index 0 is the first tab. The pager adapter's getItem indexes
     * this list directly.
     */
    internal val listFragments = mutableListOf<HomeListFragment>()
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Time of the last advert request that got through, used by the 300 ms throttle in
     * loadDataAdvert.
     */
    private var currentTime = 0L

    /**
     * Set true when a zone load succeeds.
     */
    internal var isLoadDataCompleted = false
    /**
     * When true, onResume reloads the whole home page instead of only the sold counts; a
     * successful zone load resets it to false.
     */
    internal var isCountDownEnd = false
    /**
     * Once the right-bottom advert has been shown, onBottomTipClose stops requesting it, even
     * after closeBottomAdvert hides it.
     */
    private var floatAdShowed = false
    /**
     * Last absolute app bar offset handled. A callback with the same value returns early, so
     * repeated offsets do no work.
     */
    private var lastOffsetValue: Int = 0
    /**
     * Set when the home notice flow reports it has finished. From then on, every onResume shows
     * the bottom tip again and checks native page alerts.
     */
    private var notifyFinish = false

    companion object {

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = RecyclerHomeFragmentV2().apply {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeFloatBinding.inflate(inflater, container, false)
        // Returns the view produced by GrayUtils.setGray for the inflated root, not the bare root.
        return GrayUtils.setGray(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs both the binding and requireView() (used in initListPages), so it runs
        // once the view exists.
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already took place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // First-load path: starts the home requests, then runs the app check, the novice guide and
        // the notice chain.
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the head adapter's events when the view goes away; the adapter instance itself
        // lives as long as the fragment.
        adapterHead.clearEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the notice manager and unregisters from EventBus, matching the registration
        // made in onActivityCreated.
        HomeNoticeManager.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies the stored status bar mode only when the fragment becomes visible.
        if (!hidden) {
            StatusBarUtils.setLightStatusBar(requireActivity(), statusBarLightMode)
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. It clears the bottom
     * tip and then shows it again.
     */
    @Subscribe
    fun onPswChangedEvent(event: PswChangedEvent) {
        bottomTipsControl.clear()
        bottomTipsControl.showBottomTip()
    }

    /**
     * Receives every String posted on the bus; only an exact match with this constant opens the
     * scanner, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startScanCode(code: String) {
        if (code == "EVENT_START_SCAN_CODE") {
            gotoScan()
        }
    }

    /**
     * After sign-in, reloads the home data through loadDataHome, which also resets every list's
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: SignSuccessEvent) {
        loadData(false)
    }

    /**
     * Reloads the product lists in refresh mode and keeps the current filters, unlike
     * resetProductList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductCountChange(event: ProductCountChangeEvent) {
        refreshProductList()
    }

    override fun onResume() {
        super.onResume()
        SensorSet.trackFragment(this)
        // Applies the status bar mode saved by the offset listener, because setStatusBar skips the
        // update while the fragment is not resumed.
        StatusBarUtils.setLightStatusBar(requireActivity(), statusBarLightMode)
        //App首页可见后的回调
        preApiService.onHomeResume()
        // After a countdown ends, the whole home page is reloaded; otherwise only the sold counts
        // are refreshed, and loadSoldQuantity skips even that while the head adapter is empty.
        if (isCountDownEnd) {
            loadDataHome()
        } else {
            loadSoldQuantity()
        }
        // The bottom tip and native alerts reappear on resume only once the notice flow has
        // finished at least once.
        if (notifyFinish) {
            bottomTipsControl.showBottomTip()
            NoticeAlertManager.checkNativePageAlert(requireActivity())
        }
        val activity = requireActivity()
        // The tip gets a target location in the window only when the host activity implements
        // AnimationAttacher.
        if (activity is AnimationAttacher) {
            bottomTipsControl.setTargetLocationInWindow(activity)
        }
    }

    private fun gotoScan() {
        // Captures the activity up front and returns if the fragment has none.
        val activity = this.activity ?: return
        activity.getPermission {
            // The permission callback can arrive after the fragment has been removed, so the scan
            // action runs only while the fragment is still added.
            if (isAdded) {
                GotoScanAction(activity, this).invoke()
            }
        }
    }

    /**
     * Looks up a package by its number. Null or empty input is ignored. If the returned packageNo
     * is empty, packageTip is shown in a dialog; otherwise the package detail deep link is opened.
     * An error shows its message as a toast. The progress loader is hidden on every emitted
     * result.
     */
    internal fun loadDataPackageNo(packageNo: String?) {
        if (packageNo.isNullOrEmpty()) {
            return
        }
        this@RecyclerHomeFragmentV2.showProgressLoading()
        viewModel.getPkgNo(packageNo).observe(viewLifecycleOwner) {
            hideProgressLoading()
            if (it is Result.Success) {
                val packageNo = it.data.data.packageNo
                if (packageNo.isEmpty()) {
                    requireActivity().showAskDialog(
                        null,
                        it.data.data.packageTip,
                        null,
                        "我知道了"
                    )
                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(DeepLinkContract.intentToBuyerOrderPackageDetail(packageNo))
                    )
                    startActivity(intent)
                }
            } else if (it is Result.Error) {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun gotoSearch() {
        SelectCategoryActivity.launch(requireActivity())
    }

    /**
     * Requests advert content only while the fragment is added with a view. The throttle window is
     * shared by both ad types: a banner request at t=1000 ms blocks a right-bottom request at
     * t=1200 (200 ≤ 300), while a request at t=1301 goes through. A dropped request is not
     * retried.
     */
    private fun loadDataAdvert(adType: Int) {
        if (view != null && isAdded && !isDetached) {
            // When AppStatus.isVestBagForAuditors is set, the right-bottom advert is never
            // requested.
            if (adType == AdverLoadType.AD_RIGHT_BOTTOM.type && AppStatus.isVestBagForAuditors) {
                return
            }

            // at most one advert request every 300 ms
            if (System.currentTimeMillis() - currentTime > 300) {
                currentTime = System.currentTimeMillis()
                // On success, a banner request goes on to load the zone content and a right-bottom
                // request shows the floating advert; errors are ignored.
                viewModel.getAdvertContent().observe(viewLifecycleOwner) { result ->
                    if (result is Result.Success) {
                        when (adType) {
                            AdverLoadType.AD_BANNER.type -> loadDataZone()
                            AdverLoadType.AD_RIGHT_BOTTOM.type -> showBottomAdvert()
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the banner advert (which then loads the zone) and the simple info, then the product
     * lists. A first load posts the list load to the handler, with a 500 ms delay when
     * isVestBagForAuditors is set. Any later load resets each list's filter before refreshing.
     */
    internal fun loadDataHome(isFirstLoad: Boolean = false) {
        loadDataAdvert(AdverLoadType.AD_BANNER.type)
        loadSimpleInfo()

        if (isFirstLoad) {
            if (AppStatus.isVestBagForAuditors) {
                handler.postDelayed({ loadProductList() }, 500)
            } else {
                handler.post { loadProductList() }
            }
        } else {
            resetProductList()
        }
    }

    /**
     * Only hides the floating advert; floatAdShowed stays true, so the advert is not requested
     * again on the next tip close.
     */
    internal fun closeBottomAdvert() {
        binding.clSmallPop.gone()
    }

    /**
     * Fills the novice task panel in the fixed header from the simple-info response. The lambda
     * passed to safeResultObserver receives the response.
     */
    private fun loadSimpleInfo() {
        viewModel.getHomeSimpleInfo()
            .observe(viewLifecycleOwner, safeResultObserver { response ->
                val simpleInfo = response.data
                binding.homeFixHeader.apply {

                    // The panel is visible only when recyclerNoviceTaskList is neither null nor
                    // empty.
                    val isVisible = !simpleInfo.recyclerNoviceTaskList.isNullOrEmpty()
                    llUpgradeUnlock.visibility = if (isVisible) View.VISIBLE else View.GONE
                    // Tapping the panel sends a user who is not logged in to login; a logged-in
                    // user gets the buyer-rights deep link.
                    llUpgradeUnlock.setOnClickListener {
                        if (isNotLogin()) {
                            intentToLogin()
                            return@setOnClickListener
                        }
                        DeepLinkContract.reactNativeBuyerRight()
                            .asUri()
                            ?.let { it.launch() }
                    }
                    // Each of the three steps has a frame, a number, a text and a prompt view;
                    // steps 2 and 3 also have a connector line image.
                    val step1 = llUpgradeUnlock.findViewById<FrameLayout>(R.id.fl_step1)
                    val tvStep1Num = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step1_num)
                    val tvStep1Text = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step1_text)
                    val tvStep1Prompt = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step1_prompt)

                    val step2 = llUpgradeUnlock.findViewById<FrameLayout>(R.id.fl_step2)
                    val tvStep2Num = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step2_num)
                    val tvStep2Text = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step2_text)
                    val tvStep2Prompt = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step2_prompt)
                    val ivStep2Line = llUpgradeUnlock.findViewById<ImageView>(R.id.iv_step2_line)

                    val step3 = llUpgradeUnlock.findViewById<FrameLayout>(R.id.fl_step3)
                    val tvStep3Num = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step3_num)
                    val tvStep3Text = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step3_text)
                    val tvStep3Prompt = llUpgradeUnlock.findViewById<TextView>(R.id.tv_step3_prompt)
                    val ivStep3Line = llUpgradeUnlock.findViewById<ImageView>(R.id.iv_step3_line)

                    // A step counts as finished only when its task exists and has status == 1. A
                    // missing task counts as unfinished, and its texts are set to null, which
                    // shows them empty.
                    val noviceTask1Status =
                        simpleInfo.getNoviceTask(1)?.let {
                            it.status == 1
                        } ?: kotlin.run { false }
                    step1.setBackgroundResource(
                        if (noviceTask1Status) {
                            R.drawable.ic_home_novice_task_step_finish
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish
                        }
                    )
                    tvStep1Prompt.drawableIconRes(
                        if (noviceTask1Status) {
                            R.drawable.ic_home_novice_task_step_finish_2
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish_2
                        }
                    )
                    tvStep1Prompt.setTextColor(
                        Color.parseColor(
                            if (noviceTask1Status) {
                                "#f04e40"
                            } else {
                                "#777777"
                            }
                        )
                    )
                    tvStep1Prompt.text = simpleInfo.getNoviceTask(1)?.title
                    tvStep1Num.setTextColor(
                        Color.parseColor(
                            if (noviceTask1Status) {
                                "#f04e40"
                            } else {
                                "#c9c9c9"
                            }
                        )
                    )
                    tvStep1Num.text = simpleInfo.getNoviceTask(1)?.getRewardUnit()
                    tvStep1Text.text = simpleInfo.getNoviceTask(1)?.rewardDesc

                    val noviceTask2Status =
                        simpleInfo.getNoviceTask(2)?.let {
                            it.status == 1
                        } ?: kotlin.run { false }
                    step2.setBackgroundResource(
                        if (noviceTask2Status) {
                            R.drawable.ic_home_novice_task_step_finish
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish
                        }
                    )
                    ivStep2Line.setImageResource(
                        if (noviceTask2Status) {
                            R.drawable.ic_home_novice_task_step_finish_3
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish_3
                        }
                    )
                    tvStep2Prompt.drawableIconRes(
                        if (noviceTask2Status) {
                            R.drawable.ic_home_novice_task_step_finish_2
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish_2
                        }
                    )
                    tvStep2Prompt.setTextColor(
                        Color.parseColor(
                            if (noviceTask2Status) {
                                "#f04e40"
                            } else {
                                "#777777"
                            }
                        )
                    )
                    tvStep2Prompt.text = simpleInfo.getNoviceTask(2)?.title
                    tvStep2Num.setTextColor(
                        Color.parseColor(
                            if (noviceTask2Status) {
                                "#f04e40"
                            } else {
                                "#c9c9c9"
                            }
                        )
                    )
                    tvStep2Num.text = simpleInfo.getNoviceTask(2)?.getRewardUnit()
                    tvStep2Text.text = simpleInfo.getNoviceTask(2)?.rewardDesc

                    val noviceTask3Status =
                        simpleInfo.getNoviceTask(3)?.let {
                            it.status == 1
                        } ?: kotlin.run { false }
                    step3.setBackgroundResource(
                        if (noviceTask3Status) {
                            R.drawable.ic_home_novice_task_step_finish
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish
                        }
                    )
                    ivStep3Line.setImageResource(
                        if (noviceTask3Status) {
                            R.drawable.ic_home_novice_task_step_finish_3
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish_3
                        }
                    )
                    tvStep3Prompt.drawableIconRes(
                        if (noviceTask3Status) {
                            R.drawable.ic_home_novice_task_step_finish_2
                        } else {
                            R.drawable.ic_home_novice_task_step_unfinish_2
                        }
                    )
                    tvStep3Prompt.setTextColor(
                        Color.parseColor(
                            if (noviceTask3Status) {
                                "#f04e40"
                            } else {
                                "#777777"
                            }
                        )
                    )
                    tvStep3Prompt.text = simpleInfo.getNoviceTask(3)?.title
                    // The condition is written the other way round, but the colours match steps 1
                    // and 2: red when finished, grey when not.
                    tvStep3Num.setTextColor(
                        Color.parseColor(
                            if (!noviceTask3Status) {
                                "#c9c9c9"
                            } else {
                                "#f04e40"
                            }
                        )
                    )
                    tvStep3Num.text = simpleInfo.getNoviceTask(3)?.getRewardUnit()
                    tvStep3Text.text = simpleInfo.getNoviceTask(3)?.rewardDesc
                }
            }
            )
    }

    /**
     * 首页进入开始执行
     */
    private fun loadDataHomeStart() {
        // When isVestBagForAuditors is set, the cached home advert is mapped into the view model
        // before loading, so the header already has data when loadDataZone refreshes the adapter
        // with no network call.
        lifecycleScope.launch {
            if (AppStatus.isVestBagForAuditors) {
                SPCacheManage.getHomeAdv(requireContext())?.let {
                    viewModel.mapRespToUiModelFromAdv(it)
                }
            }
            loadDataHome(true)
        }
    }

    /**
     * Runs the app check on start, then shows the novice guide once the check returns.
     */
    private fun showAppUpdate() {
        lifecycleScope.launch {
            HomeNoticeManager.runOnAppCheck(requireActivity())
            withContext(Dispatchers.Main) {
                showNoviceGuidePage()
            }
        }
    }

    private fun showHomeNotify() {
        // The finish listener is registered before the start flow is launched, so it is already in
        // place when the run finishes. On finish it marks notifyFinish and shows the bottom tip,
        // unless the fragment is detached.
        HomeNoticeManager.listenerFinish {
            if (isDetached) {
                return@listenerFinish
            }
            notifyFinish = true
            bottomTipsControl.showBottomTip()
        }
        lifecycleScope.launch {
            HomeNoticeManager.runOnAppStart(requireActivity())
        }
    }

    /**
     * When isVestBagForAuditors is set, this returns at once, so neither the guide nor the notice
     * flow starts from here.
     */
    internal fun showNoviceGuidePage() {
        if (AppStatus.isVestBagForAuditors) {
            return
        }
        val activity = activity
        val key = "home_novice_guide_page_show"
        // The preference defaults to true, so the guide shows on each call until onGuideOver
        // stores false. Without an activity, the notice flow starts directly.
        if (SharedPreUtils.getPreference().getBoolean(key, true) && activity != null) {
            NewbieGuide.with(activity)
                .addGuide(Guide(R.drawable.novice_guide_page1))
                .addGuide(Guide(R.drawable.novice_guide_page2))
                .onStepListener { step ->
                    if (isDetached) {
                        return@onStepListener
                    }
                    // When the guide reaches step 2, the header collapses to its fixed position
                    // and the scroll button is switched on.
                    if (step == 2) {
                        (activity as? HomeActivity)?.scrollButtonSwitch(true)
                        arriveToUnder()
                    }
                }
                .onGuideOver {
                    if (isDetached) {
                        return@onGuideOver
                    }
                    // Marks the guide as shown, handles any cached deep link, then starts the
                    // notice flow.
                    SharedPreUtils.getPreference().edit().putBoolean(key, false).apply()
                    DeepLinkCacheTool.parseCacheUri(activity)
                    showHomeNotify()
                }
                .show()
        } else {
            showHomeNotify()
        }
    }

    /**
     * 下拉刷新回调
     */
    private fun initRefresh() {
        // refreshBg is shown only while the header is pulled down (offset > 0). The header does
        // not translate the content.
        binding.srlRefresh
            .setRefreshHeader(CustomClassicsHeader(requireContext()).apply {
                setOnMoveListener(object : CustomClassicsHeader.OnMoveListener {
                    override fun onMove(offset: Int) {
                        if (offset > 0) {
                            binding.refreshBg.visibility = View.VISIBLE
                        } else {
                            binding.refreshBg.visibility = View.GONE
                        }
                    }
                })
            })
            .setHeaderHeight(100f)
            .setEnableHeaderTranslationContent(false)
            .setOnRefreshListener {
                // Reloads home data (banner advert, simple info, product reset) and also requests
                // the zone directly, without waiting for the advert result.
                loadData(false)
                lifecycleScope.launch {
                    loadDataZone()
                }
            }
    }

    private fun setExpanded(expanded: Boolean) {
        // The target offset places the fixed header just under the title bar. For example, a title
        // bar at y=0 that is 200 px tall, with the fixed header at y=900, gives offset 200 − 900 =
        // −700, and the app bar animates up by 700 px. Expanding animates back to 0.
        isExpanded = expanded

        val titleBarLayout = binding.layoutTitle.clStatusTitleBar
        val offset =
            (titleBarLayout.y.toInt() + titleBarLayout.height) - binding.homeFixHeader.llFixHeader.y.toInt()
        animateAppBarOffset(
            binding.appBar,
            if (expanded) 0 else offset
        )
    }

    internal fun onBottomTipClose(showPopLayer: Boolean = false) {
        // The right-bottom advert is requested only if it has not been shown yet. The pop-layer
        // check runs only when the caller asks for it and the host is a HomeActivity.
        if (!floatAdShowed) {
            loadDataAdvert(AdverLoadType.AD_RIGHT_BOTTOM.type)
        }
        if (showPopLayer) {
            activity?.let {
                if (it is HomeActivity) {
                    it.checkPopLayer()
                }
            }
        }
    }

    /**
     * Collapses to the fixed header for users who are not logged in, and for logged-in users whose
     * isNovice() is true; null or false leaves the header as it is.
     */
    private fun scrollToNovice() {
        if (isNotLogin()) {
            arriveToUnder()
        } else {
            val userInfo =
                ServiceManager.getService(OptUserService::class.java).merchantProperties
            if (userInfo.isNovice() == true) {
                arriveToUnder()
            }
        }
    }

    internal fun loadDataZone() {
        // 审核模式默认展示
        if (AppStatus.isVestBagForAuditors) {
            adapterHead.refreshData()
            binding.layoutStating.clHomeContentStating.gone()
            binding.srlRefresh.finishRefresh()
            return
        }

        // On success, the sections are cached, the data is mapped into the view model, the head is
        // redrawn and the sold count is updated. The placeholder is then hidden, the spinner
        // stopped, and scrollToNovice posted after the current layout pass.
        viewModel.getHomeDataContentV2().observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                isLoadDataCompleted = true
                val data = it.data
                SPCacheManage.saveHomeZone(requireContext(), data.sections?.toMutableList())
                viewModel.mapRespToUiModelFromZone(data)
                adapterHead.refreshData()
                binding
                    .homeFixHeader
                    .llFixHeader
                    .apply {
                        val tvSaleCount: TurnTextView = findViewById(R.id.tv_sale_count)
                        val llSaleCount: LinearLayout = findViewById(R.id.ll_sale_count)

                        // The sale-count row shows only when getSoldQuantity(2) is above zero.
                        val itemSoldQuantity: Double = data.getSoldQuantity(2).toDouble()
                        llSaleCount.visibility = if (itemSoldQuantity > 0) View.VISIBLE else View.GONE

                        // Any exception while formatting or starting the rolling text is
                        // swallowed, and the earlier text stays.
                        try {
                            val formatIntegerMoney = itemSoldQuantity.formatIntegerMoney()

                            tvSaleCount.text = formatIntegerMoney
                            tvSaleCount.speeds = listOf(2, 3, 3, 4, 4, 4)
                            tvSaleCount.start()
                        } catch (e: Exception) {
                        }
                    }
                binding.layoutStating.clHomeContentStating.gone()
                binding.srlRefresh.finishRefresh()
                // Posted, so the collapse runs after the adapter refresh has been handled.
                handler.post { scrollToNovice() }
                if (isCountDownEnd) {
                    isCountDownEnd = false
                }
            } else if (it is Result.Error) {
                handleError(Throwable(it.msg))
                binding.srlRefresh.finishRefresh()
            }
        }
    }

    /**
     * First load starts the home data and runs the app check and guide chain; later loads only
     * reload the home data.
     */
    private fun loadData(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            loadDataHomeStart()
            showAppUpdate()
        } else {
            loadDataHome()
        }
    }

    private fun initOnClick() {
        // The offset listener drives the title-bar fade, the status bar mode and the fixed-header
        // state.
        binding.appBar.addOnOffsetChangedListener(AppBarScrollListener())
        binding.layoutTitle.ivAppName.setOnClickListener {
            WebApi.getVisitorUrl(false).asUri()?.let { it.launch() }
        }
        binding.layoutTitle.ivAppLicense.setOnClickListener {
            WebApi.licenseUrl.asUri()?.let { it.launch() }
        }
        // Scanning requires login; a user who is not logged in is sent to login, and nothing is
        // tracked.
        binding.layoutTitle.flScan.setOnClickListener {
            if (isNotLogin()) {
                intentToLogin()
                return@setOnClickListener
            }
            SensorSet.tracKHomeScanQrCodeClicked(
                it,
                RecyclerHomeFragmentV2::class.java.canonicalName
            )
            gotoScan()
        }
        binding.layoutTitle.tvSearchBar.setOnClickListener {
            SensorSet.tracKHomeSearchClicked(it, RecyclerHomeFragmentV2::class.java.canonicalName)
            gotoSearch()
            trackSearchClick(it)
        }
        binding.ivSmallPop.setOnClickListener {
            gotoWebAdvert()
        }
        binding.ivSmallPopClose.setOnClickListener {
            closeBottomAdvert()
        }
    }

    /**
     * Opens the floating advert's URL in the web activity, titled with its name. This happens only
     * when the advert has a non-blank image and the pop is visible; forceTitle is set only when
     * the name is non-empty.
     */
    private fun gotoWebAdvert() {
        viewModel.popInfo?.let {
            if (!it.floatActionAdvert?.floatImage.isNullOrBlank()) {

                if (binding.clSmallPop.isVisible) {
                    it.floatActionAdvert?.let {
                        val url = it.floatUrl
                        val name = it.name
                        val uri = url.asUri()
                        uri?.let {
                            uri.launch(null, null, PjtWebActivity.setArguments(name, url, false, forceTitle = name.isNotEmpty()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks every list page for its first load.
     */
    private fun loadProductList() {
        listFragments.forEach {
            it.loadProductList(RecyclerDataLoadingMethod.FIRST_LOADED)
        }
    }

    private fun refreshProductList() {
        listFragments.forEach {
            it.loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
        }
    }

    /**
     * Clears each page's filter before reloading it, so a later loadDataHome shows unfiltered
     * lists.
     */
    private fun resetProductList() {
        listFragments.forEach {
            it.resetFilter()
            it.loadProductList(RecyclerDataLoadingMethod.REFRESH_LOADED)
        }
    }

    private fun initListPages() {
        // After a restore, the child fragment manager still holds the pager's HomeListFragments,
        // so those are reused; on a fresh start, two new pages are created.
        val savedPagerFragments = childFragmentManager.fragments
        if (savedPagerFragments.isEmpty()) {
            listFragments.add(HomeListFragment.newInstance(true, true))
            listFragments.add(HomeListFragment.newInstance(false, false))
        } else {
            savedPagerFragments.forEach {
                if (it is HomeListFragment) {
                    listFragments.add(it)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_home_link).setOnClickListener {
            WebApi.homeFixUrl.asUri()?.let { it.launch() }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_auction_introduce).setOnClickListener {
            WebApi.homeFixAbout.asUri()?.let { it.launch() }
        }

        // The two tab titles; their count also sets the pager's page count.
        val tabs = arrayOf("拍货堂·靓机", "拍货堂·成色机")

        val vpProduct = requireView().findViewById<ViewPager>(R.id.vp_product_list)
        vpProduct.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = listFragments[position]

            override fun getCount(): Int = tabs.size

            override fun getPageTitle(position: Int): CharSequence = tabs[position]
        }
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy a list.
        requireView().findViewById<ViewPager>(R.id.vp_product_list).offscreenPageLimit = 2
        requireView().findViewById<ViewPager>(R.id.vp_product_list).setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                // Selecting a page tracks it as the first tab only for position 0, records the tab
                // click and hides all filters.
                override fun onPageSelected(position: Int) {
                    trackTabPage(position == 0)
                    trackTabClick(requireView().findViewById<TabLayout>(R.id.tab_product_list), position)
                    hideFilter()
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

        val tab = requireView().findViewById<TabLayout>(R.id.tab_product_list)
        tab.setViewPager(vpProduct, tabs)

        val tabBg = requireView().findViewById<ImageView>(R.id.iv_tab_bg)
        val tabBgStartX = tabBg.translationX
        // Slides the tab background by half the tab width times the scroll offset. With a width of
        // 1000 px and offset 0.3, it moves to start + 500 × 0.3 = 150 px. With two pages, a
        // nonzero offset happens only while position is 0. Once settled, position 1 sits at start
        // + 500.
        requireView().findViewById<TabLayout>(R.id.tab_product_list).setOnScrollListener(object: TabLayout.OnScrollListener {
            override fun onScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val background = tabBg
                if (positionOffset != 0f) {
                    background.translationX = tabBgStartX + (requireView().findViewById<TabLayout>(R.id.tab_product_list).width / 2) * positionOffset
                } else {
                    background.translationX = when(position) {
                        0 -> tabBgStartX
                        1-> tabBgStartX + requireView().findViewById<TabLayout>(R.id.tab_product_list).width / 2
                        else-> tabBgStartX
                    }
                }
            }

        })

        // onPageSelected does not fire for the page shown at first, so the first tab is tracked
        // here.
        trackTabPage(true)
    }

    override fun hideFilter() {
        listFragments.forEach {
            it.hideFilter()
        }
    }

    /**
     * True if any page is showing its filter.
     */
    override fun isFilterShowing(): Boolean = listFragments.any { it.isFilterShowing() }

    /**
     * Expands the app bar fully and scrolls every list to its top.
     */
    override fun arriveToTop() {
        setExpanded(true)
        listScrollToTop()
    }

    override fun isArriveUnder(): Boolean {
        return isArriveFixed
    }

    override fun setArriveListener(listener: HomeArriveListener) {
        this.homeArriveListener = listener
    }

    /**
     * Collapses through AppBarLayout.setExpanded, unlike arriveToUnder, which animates to the
     * computed fixed-header offset.
     */
    override fun arriveToTab() {
        binding.appBar.setExpanded(false)
    }

    override fun arriveToUnder() {
        setExpanded(false)
    }

    private fun listScrollToTop() {
        listFragments.forEach {
            it.scrollToTop()
        }
    }

    private fun initView() {
        initRefresh()
        initOnClick()
        initListPages()
        // The toolbar's minimum height is the status bar height plus 58 dp; the offset listener
        // uses the same 58 dp when it finds the fixed-header threshold.
        binding.toolBar.minimumHeight = ScreenUtils.getStatusBarHeight() + 58f.dp2px().toInt()
    }

    private fun setStatusBar() {
        // Changes the status bar only while the fragment is resumed; otherwise the mode stays in
        // statusBarLightMode until onResume applies it.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            StatusBarUtils.setLightStatusBar(requireActivity(), statusBarLightMode)
        }
    }

    /**
     * Does nothing when isVestBagForAuditors is set. It hides the pop first, then shows it and
     * loads the image only when popInfo has a non-blank float image, and marks floatAdShowed.
     */
    internal fun showBottomAdvert() {
        if (AppStatus.isVestBagForAuditors) {
            return
        }
        closeBottomAdvert()
        viewModel.popInfo?.let {
            if (!it.floatActionAdvert?.floatImage.isNullOrBlank()) {
                binding.clSmallPop.visible()
                floatAdShowed = true
                GlideLoader.load(
                    context,
                    binding.ivSmallPop,
                    it.floatActionAdvert?.floatImage!!
                )
            }
        }
    }

    /**
     * Returns null once the fragment is detached; otherwise returns the float container.
     */
    fun getFloatLayout(): FrameLayout? {
        if (isDetached) return null
        return binding.flFloatLayout
    }

    private fun loadSoldQuantity() {
        // Skipped while the head adapter has no items, which is the case before a zone load has
        // filled it.
        if (adapterHead.itemCount == 0) {
            return
        }
        // Takes the first item with sectionType 1 as the batch count for the head adapter, and
        // sectionType 2 as the hot count for the rolling sale text; a missing item counts as 0. A
        // formatting exception is swallowed and leaves the old text.
        viewModel.getSoldQuantity().observe(viewLifecycleOwner, safeResultObserver { response ->
            val batchItem = response.data.firstOrNull { it.sectionType == 1 }
            val batchCount = batchItem?.soldQuantity ?: 0

            val hotItem = response.data.firstOrNull { it.sectionType == 2 }
            val hotCount = hotItem?.soldQuantity ?: 0
            adapterHead.setBatchSaleCount(batchCount)
            binding.homeFixHeader.llFixHeader.findViewById<TurnTextView>(R.id.tv_sale_count).apply {
                try {
                    val formatIntegerMoney = hotCount.toDouble().formatIntegerMoney()
                    text = formatIntegerMoney
                    this.start()
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun trackSearchClick(view: View) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view = view,
            screenName = requireActivity().javaClass.canonicalName!!,
            parameterNames = emptyArray(),
            clickName = "首页搜索框"
        )
    }

    /**
     * Records a page view for the product tab, with parameters chosen by whether it is the first
     * tab.
     */
    private fun trackTabPage(isFirst: Boolean) {
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            requireActivity().javaClass.canonicalName!!,
            *SensorSet.getBeautyParams(isFirst)
        )
    }

    private fun trackTabClick(view: View, index: Int) {
        // Index 0 and index 1 each have their own click name; any other index falls back to a
        // third name.
        val elementName = when (index) {
            0 -> {
                "点击查看靓机"
            }
            1 -> {
                "点击查看非靓机"
            }
            else -> {
                "靓机"
            }
        }

        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view = view,
            screenName = requireActivity().javaClass.canonicalName!!,
            parameterNames = emptyArray(),
            clickName = elementName
        )
    }

    /**
     * Sets currentTotalScrollRang to the absolute difference between the first visible head item's
     * height and the title bar height. An item 600 px tall with a 150 px title gives 450. If no
     * view is found, the title height itself is used. When bannerPosition is -1, the previous
     * value is kept.
     */
    inner class ToolBarScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isDetached) {
                return
            }
            super.onScrolled(recyclerView, dx, dy)
            if (adapterHead.bannerPosition == -1) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleView: View? = layoutManager.findViewByPosition(firstVisiblePos)
            val firstVisibleHeight: Int? = firstVisibleView?.height
            val titleHeight = binding.layoutTitle.clStatusTitleBar.height
            currentTotalScrollRang =
                abs((firstVisibleHeight?.let { it - titleHeight } ?: titleHeight))
        }
    }

    /**
     * Divides the absolute app bar offset into four bands. At 0, the title is transparent with a
     * dark status bar. Below currentTotalScrollRang, the colour fades. Above that and short of
     * totalScrollRange minus 58 dp, the colour is solid and the top bar is shown. Past that
     * threshold, the header counts as fixed.
     */
    inner class AppBarScrollListener : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            if (isDetached) {
                return
            }
            val tempOffset = abs(verticalOffset)
            if (lastOffsetValue == tempOffset) {
                return
            }
            lastOffsetValue = tempOffset
            // Fully expanded: removes the scrim, makes the title background transparent with
            // drawable alpha 0, and clears the top bar and the fixed state.
            if (verticalOffset == 0) {
                binding.toolBar.contentScrim = null
                binding.layoutTitle.clStatusTitleBar.setBackgroundColor(Color.TRANSPARENT)
                statusBarLightMode = false
                setStatusBar()
                binding.layoutTitle.clStatusTitleBar.background?.mutate()?.alpha = 0
                if (isShowTopBar) {
                    setShowTopBar(false)
                }
                if (isArriveFixed) {
                    isArriveFixed = false
                }
            } else if (Math.abs(verticalOffset) in (1..(currentTotalScrollRang - 1))) {
                binding.toolBar.contentScrim = null
                val alpha = (abs(verticalOffset)).toFloat() / (currentTotalScrollRang)
                binding.layoutTitle.clStatusTitleBar.setBackgroundColor(
                    argbEvaluator.evaluate(
                        alpha,
                        0,
                        Color.parseColor("#f5f5f5")
                    ) as Int
                )
                if (alpha > 0.5) {
                    statusBarLightMode = true
                    setStatusBar()
                } else {
                    statusBarLightMode = false
                    setStatusBar()
                }
            } else if (Math.abs(verticalOffset) >= currentTotalScrollRang && Math.abs(
                    verticalOffset
                ) < (appBarLayout?.totalScrollRange ?: 0) - 58f.dp2px()
            ) {
                binding.layoutTitle.clStatusTitleBar.setBackgroundColor(Color.parseColor("#f5f5f5"))
                statusBarLightMode = true
                setStatusBar()
                binding.layoutTitle.clStatusTitleBar.background?.mutate()?.alpha = 255
                if (!isShowTopBar) {
                    setShowTopBar(true)
                }
                if (isArriveFixed) {
                    isArriveFixed = false
                }
            } else {
                if (!isShowTopBar) {
                    setShowTopBar(true)
                }
                if (!isArriveFixed) {
                    isArriveFixed = true
                }
            }
        }
    }

    /**
     * True moves clStatusTitleBar to the hide_top_bar state with the dark search styling and
     * reports arriveUnder. False moves it to show_top_bar with the white styling and reports
     * arriveTop.
     */
    private fun setShowTopBar(showTopBar: Boolean) {
        isShowTopBar = showTopBar
        if (isShowTopBar) {
            binding.layoutTitle.clStatusTitleBar.transitionToState(R.id.hide_top_bar)
            binding.layoutTitle.tvSearchBar.drawableIconRes(R.drawable.ic_search_black)
            binding.layoutTitle.tvSearchBar.setBackgroundResource(R.drawable.shape_home_search_white_bg)
            binding.layoutTitle.tvSearchBar.setTextColor(Color.parseColor("#c8c8c8"))
            homeArriveListener?.arriveUnder()
        } else {
            binding.layoutTitle.clStatusTitleBar.transitionToState(R.id.show_top_bar)
            binding.layoutTitle.tvSearchBar.drawableIconRes(R.drawable.ic_search_white)
            binding.layoutTitle.tvSearchBar.setBackgroundResource(R.drawable.shape_home_search_bg)
            binding.layoutTitle.tvSearchBar.setTextColor(Color.parseColor("#ffffff"))
            homeArriveListener?.arriveTop()
        }
    }

    /**
     * Animates the app bar behaviour's offset from its current value to the target over 300 ms,
     * requesting a layout on every frame. The app bar's layout params must carry an
     * AppBarLayout.Behavior, or the cast throws.
     */
    private fun animateAppBarOffset(
        appBarLayout: AppBarLayout,
        targetOffset: Int, // Pass the target offset to animate to
    ) {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior

        // Animate the offset change
        val valueAnimator = ValueAnimator.ofInt(behavior.topAndBottomOffset, targetOffset)
        valueAnimator.duration = 300L // Animation duration in milliseconds
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            behavior.setTopAndBottomOffset(animatedValue)
            appBarLayout.requestLayout()
        })
        valueAnimator.start()
    }
}
