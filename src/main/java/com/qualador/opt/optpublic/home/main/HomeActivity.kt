/*
 * Hosts the main tabbed screen: a ViewPager2 fed by HomePageAdapter with swiping off, whose page
 * changes only through the bottom navigation listener (home 0, awards 1, publish 2, message 3,
 * mine 4). onCreate prepares the shared-element transition, then a UI coroutine optionally fetches
 * market channel data before initToPjtHome builds fragments and views, picks the tab and link from
 * intent extras and registers for EventBus. Callbacks share homeFragment, homeIsTop, which drives
 * the scroll button animation, and itemSelectId, which survives instance-state saving. EventBus
 * handlers rebuild pages after login, route pushes, update badges and jump to home zones.
 */
package com.qualador.opt.optpublic.home.main

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.Space
import androidx.collection.LongSparseArray
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.eventbus.PositionHomeListEvent
import com.qualador.opt.optpublic.eventbus.PswChangedEvent
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.eventbus.VipEvent
import com.qualador.opt.optpublic.home.fragment.MainFragment
import com.qualador.opt.optpublic.home.main.message.observer.MessageService
import com.qualador.opt.optpublic.home.main.mine.MineFragmentCallback
import com.qualador.opt.optpublic.home.main.publish.PublishActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.page.HomeArriveListener
import com.qualador.opt.optpublic.home.main.recyclerhome.page.IHomeFragment
import com.qualador.opt.optpublic.home.main.recyclerhome.page.RecyclerHomeFragmentV2
import com.qualador.opt.optpublic.home.main.recyclerhome.view.AnimationAttacher
import com.qualador.opt.optpublic.home.main.taskcenter.ui.TaskViewModel
import com.qualador.opt.optpublic.home.main.view.OptBottomNavigationMenuView
import com.qualador.opt.optpublic.home.main.view.OptBottomNavigationView
import com.qualador.opt.optpublic.home.main.view.support.AwardsItemRetrofiter
import com.qualador.opt.optpublic.home.main.view.support.HomeItemRetrofiter
import com.qualador.opt.optpublic.home.main.view.support.MessageItemSupport
import com.qualador.opt.optpublic.home.main.view.support.MineItemRetrofiter
import com.qualador.opt.optpublic.home.main.view.support.VIPItemRetrofiter
import com.qualador.opt.optpublic.home.maincategory.SelectMainCategoryActivity
import com.qualador.opt.optpublic.jdx.JdxDeeplinkParser
import com.qualador.opt.optpublic.push.PushModel
import com.qualador.opt.optpublic.push.PushOperator
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.unifyroute.UnifyRouteManager
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.GrayUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.widget.PJTWidgetClickType
import com.qualador.opt.optpublic.widget.WidgetDeeplinkParser
import com.qualador.opt.optpublic.widget.dealtask.net.TaskUnReadCountResp
import com.qualador.opt.optpublic.getChannelName
import com.qualador.opt.optpublic.getVestBagForMarketFromApi
import com.qualador.opt.optpublic.needCheckVestBagForMarket
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.bubbleview.tips.Builder
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Process-wide flag; within this class it is only cleared, at the start of every onResume.
 */
var isOneKeyLoginExc = false

/**
 * 首页容器
 */
@OptRoute(
    route = ["phtapp://home", "phtapp://main/home", "phtapp://home/fixedPriceJump"]
)
class HomeActivity : BaseActivity(), MineFragmentCallback, AnimationAttacher,
    DefaultHardwareBackBtnHandler {

    companion object {

        /**
         * Builds the extras read back from the intent: tabItemId by checkTabByIntent (0 home, 1
         * publish, 2 mine, 3 awards, 4 message, anything else home), pagePosition 1 to scroll the
         * home list down, type as its int value for initToPjtHome, and link for jumpActivity,
         * where a null or blank link opens nothing.
         */
        fun setArguments(
            tabItemId: Int = 0,
            pagePosition: Int = 0,
            type: HomePageType = HomePageType.PJT,
            link: String? = null,
        ): Bundle {
            val args = Bundle()
            args.putInt("KEY_ARG_DEFAULT_TAB_ITEM_ID", tabItemId)
            args.putInt("KEY_ARG_DEFAULT_PAGE_POSITION", pagePosition)
            args.putInt("KEY_ARG_HOME_TYPE", type.value)
            args.putString("KEY_ARG_LINK", link)
            return args
        }

    }

    /**
     * Resolved lazily on first access; only checkHomeType uses it, to refresh merchant info.
     */
    private val userService: OptUserService by lazyService(OptUserService::class.java)

    /**
     * Last menu id picked in the bottom bar; written before every branch of the listener runs,
     * saved only when non-null and non-zero, and reapplied by initFragment.
     */
    private var itemSelectId: Int? = null

    /**
     * Main-thread handler that owns delayedTask, so onPause can cancel it with removeCallbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 8 h × 60 min × 60 s × 1000 ms = 28,800,000 ms between periodic update checks.
     */
    private val delayMillis = 8 * 60 * 60 * 1000L
    /**
     * Re-posts itself after each run, so once onResume posts it an update check repeats every 8
     * hours until onPause removes it.
     */
    private val delayedTask = object : Runnable {
        override fun run() {
            AppStatus.isPopUpdateWindow = false
            AppUpdateTool.checkUpdate()
            handler.postDelayed(this, delayMillis)
        }
    }

    /**
     * Replaced by each initFragment; getHomeFragmentFromAdapter reads its internal fragment cache
     * by reflection.
     */
    private var fragmentPagerAdapter: HomePageAdapter? = null
    /**
     * Set through CreateFragmentListener or the reflection fallback and reset to null by
     * initFragment, so every use goes through safe calls and does nothing while it is missing.
     */
    private var homeFragment: IHomeFragment? = null
    private var taskFragment: MainFragment? = null
    /**
     * True from onNewIntent until the next onResume; checkPopLayer shows no pop layer during that
     * span.
     */
    private var isOnNewIntent = false

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val taskViewModel by lazy {
        ViewModelProvider(this)[TaskViewModel::class.java]
    }

    /**
     * Item decorators attached by initViews to bottom-bar positions 0 to 4 in the order home,
     * task, VIP, message, mine; handlers later reach badge and button views through them.
     */
    private val homeItemSupporter = HomeItemRetrofiter()
    private val taskSupporter = AwardsItemRetrofiter()
    private val messageItemSupporter = MessageItemSupport()
    private val mineItemSupporter = MineItemRetrofiter()
    private val vipItemRetrofiter = VIPItemRetrofiter()

    /**
     * Whether the home list is at its top; the arrive callbacks only animate when this flips and
     * the scroll button toggles it, so each path that scrolls the list also updates it.
     */
    private var homeIsTop: Boolean = true
    private var hasRotatePublish: Boolean = false

    private fun closeRotatePublish() {

    }

    /**
     * Jumps without a smooth scroll; returning early when the page is already current keeps the
     * update check to real page changes.
     */
    private fun changeCurrentIndex(type: Int) {
        if (findViewById<ViewPager2>(R.id.viewPager).currentItem == type) {
            return
        }
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(type, false)
        AppUpdateTool.checkUpdate()
    }

    /**
     * 0 is the default used on restore, so it counts as no selection.
     */
    private fun isMenuItemSelectedIdValid() = itemSelectId != null && itemSelectId != 0

    /**
     * An open home filter is closed first; otherwise the task moves to the background instead of
     * finishing, keeping this activity alive.
     */
    override fun onBackPressed() {
        if (homeFragment?.isFilterShowing() == true) {
            homeFragment?.hideFilter()
        } else {
            moveTaskToBack(true)
        }
    }

    /**
     * Skipped when logged out. On each merchant-info emission it compares the home type in use
     * with the newly derived one and rebuilds the adapter's home page only when they differ.
     */
    private fun checkHomeType() {
        if (isNotLogin) return
        userService?.updateMerchantBaseInfo()
            ?.observe(this@HomeActivity) {
                val currentHomeType = HomeTypeController.currentHomeType()
                val homeType = HomeTypeController.getHomeType()
                if (currentHomeType != homeType) {
                    fragmentPagerAdapter?.updateHomePageType(homeType)
                }
            }
    }

    /**
     * Setting selectedItemId runs the item-selected listener from initViews, which performs the
     * page switch and login checks, so initViews must have run first.
     */
    private fun checkTabByIntent() {
        closeRotatePublish()
        val itemSelectId = intent.getIntExtra("KEY_ARG_DEFAULT_TAB_ITEM_ID", 0)
        val homeType = intent.getIntExtra("KEY_ARG_DEFAULT_PAGE_POSITION", 0)
        when (itemSelectId) {
            0 -> {
                findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                    R.id.navigation_home
                // Example: tab 0 with page position 1 selects home, then after 1000 ms scrolls the
                // home list down and moves the scroll button up.
                if (homeType == 1) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        homeFragment?.arriveToUnder()
                        scrollButtonSwitch(true)
                    }, 1000)
                }
            }
            1 -> findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.btn_publish
            2 -> findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.navigation_main_mine
            3 -> findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.navigation_awards
            4 -> findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.navigation_message
            else -> findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.navigation_home
        }
    }

    /**
     * Fallback for when CreateFragmentListener has not delivered the home fragment: reads
     * FragmentStateAdapter's private mFragments LongSparseArray and takes the entry keyed 0.
     * Anything other than an IHomeFragment sets homeFragment to null; reflection failures are
     * logged and leave it unchanged.
     */
    private fun getHomeFragmentFromAdapter() {
        val adapterClass = FragmentStateAdapter::class.java
        val fields = adapterClass.declaredFields
        fields.forEach {
            if (it.name == "mFragments") {
                it.isAccessible = true
                try {
                    val mFragments = it.get(fragmentPagerAdapter) as LongSparseArray<*>
                    val fragment = mFragments.get(0)
                    homeFragment = if (fragment is IHomeFragment) {
                        fragment
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }
    }

    /**
     * Logged-out users go to login; otherwise PublishActivity opens with request code 0, which
     * onActivityResult matches.
     */
    private fun gotoPublish() {
        if (isNotLogin) {
            intentToLogin()
            return
        }
        startActivityForResult(Intent(this, PublishActivity::class.java), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            closeRotatePublish()
        }
    }

    /**
     * React Native's default back handling; calling super goes to the superclass back behaviour
     * rather than this class's move-task-to-back override.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Removes every attached fragment in one commit so the rebuild in loginFinish starts with no
     * attached fragments; commit runs asynchronously.
     */
    private fun clearFragments() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                fragments.forEach { fragment -> remove(fragment) }
                commit()
            }
        }
    }

    /**
     * Resets home-page state and attaches a new HomePageAdapter of the given type; the arrive
     * listener animates only on a state change, e.g. arriveUnder with homeIsTop true sets it false
     * and moves the button up, while a second arriveUnder does nothing.
     */
    private fun initFragment(homePageType: HomePageType) {
        homeIsTop = true
        homeFragment = null
        taskFragment = null
        fragmentPagerAdapter = HomePageAdapter(
            this,
            homePageType,
            object : HomeArriveListener {
                override fun arriveTop() {
                    if (!homeIsTop) {
                        homeIsTop = true
                        scrollButtonSwitch(false)
                    }
                }

                override fun arriveUnder() {
                    if (homeIsTop) {
                        homeIsTop = false
                        scrollButtonSwitch(true)
                    }
                }
            },
            object : CreateFragmentListener {
                override fun homeFragment(fragmentRecycler: IHomeFragment) {
                    homeFragment = fragmentRecycler
                }

                override fun taskFragment(fragment: MainFragment) {
                    taskFragment = fragment
                }
            }
        )

        findViewById<ViewPager2>(R.id.viewPager).apply {
            // Swiping is off, so pages change only through setCurrentItem from changeCurrentIndex.
            isUserInputEnabled = false
            adapter = fragmentPagerAdapter
            // Keeps three pages on each side of the current one created, so switching tabs can
            // reuse live fragments.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page 3 is the message page, so reaching it logged out opens login; leaving page
                // 0 also dismisses the home pop layer.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 未登录时跳转登录
                    if (position == 3 && isNotLogin) {
                        intentToLogin()
                    }
                    if (position != 0) {
                        // 如果不是首页标签，取消弹层展示
                        PopLayer.dismissWithoutDecreaseTimes("phtapp://main/home")
                    }
                }
            })
        }


        // Reapplies the remembered menu id, or 0 when none; after a login rebuild the bar listener
        // already exists, so this also drives the page switch.
        findViewById<NavigationBarView>(R.id.bottom_navigation_view)?.selectedItemId = itemSelectId ?: 0
    }

    /**
     * Logged-out users are sent to login, but setup still continues in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(isNotLogin){
            intentToLogin()
        } else {
            SensorsDataTrackUtils2.trackCustomDefinedPage("AFLHomePage", "userAction" to "访问拍货堂首页")
        }

        // Window features must be requested before the content view exists, so this precedes the
        // findViewById and setContentView calls; the content view is then named as the
        // shared-element container for Material container transforms.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        findViewById<View>(android.R.id.content).transitionName = "shared_element_container"
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Both parsers see the launch intent before any tab is chosen; onNewIntent repeats them
        // for later intents.
        JdxDeeplinkParser.parseIntent(this, intent)
        WidgetDeeplinkParser.parseIntent(this, intent)
        // initToPjtHome runs only after needCheckVestBagForMarket and, when it is true,
        // getVestBagForMarketFromApi complete inside this UI coroutine.
        uiScope.launch {
            if (needCheckVestBagForMarket(application)) {
                getVestBagForMarketFromApi(getChannelName(application))
            }
            initToPjtHome()
        }
        // Runs immediately, not in the coroutine; its own 1 s delay postpones the tracking call.
        trackWidgetClick()
    }

    /**
     * Order matters: fragments exist before initViews, the bottom-bar listener exists before
     * checkTabByIntent selects a tab, and EventBus is registered only after the adapter and views
     * are ready.
     */
    private fun initToPjtHome() {
        findViewById<FrameLayout>(R.id.rl_root).visible()
        // On API 23 and higher, content is drawn under a transparent status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        }
        StatusBarUtils.setLightStatusBar(this, true)
        // Home type comes from the intent as an int, defaulting to PJT's value, and is decoded by
        // HomePageType.pause.
        initFragment(HomePageType.pause(intent.getIntExtra("KEY_ARG_HOME_TYPE", HomePageType.PJT.value)))
        initViews()
        checkTabByIntent()
        jumpActivity()
        registerEventBus()
        checkHomeType()
    }

    /**
     * Blank links do nothing and links without a scheme are ignored; http and https open in
     * PjtWebActivity with an empty first argument, any other scheme goes to ACTION_VIEW, where a
     * failed start, such as no matching app, is only logged.
     */
    private fun jumpActivity() {
        val link = intent.getStringExtra("KEY_ARG_LINK") ?: ""
        if (link.isNotBlank()) {
            val scheme = Uri.parse(link).scheme
            if (scheme != null) {
                if (scheme != "http" && scheme != "https") {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                } else {
                    val webIntent = Intent(this, PjtWebActivity::class.java)
                    webIntent.putExtras(PjtWebActivity.setArguments("", link))
                    startActivity(webIntent)
                }
            }
        }
    }


    /**
     * Pairs with registerEventBus in initToPjtHome.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    private fun initViews() {
        // A null tint list keeps each icon's own colours.
        findViewById<NavigationBarView>(R.id.bottom_navigation_view)?.itemIconTintList = null
        (findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).getChildAt(0) as OptBottomNavigationMenuView).apply {
            getChildAt(2)
            // Decorators are matched to item positions, so their order must follow the menu's item
            // order.
            getItemView(0).retrofiter = homeItemSupporter
            getItemView(1).retrofiter = taskSupporter
            getItemView(2).retrofiter = vipItemRetrofiter
            getItemView(3).retrofiter = messageItemSupporter
            getItemView(4).retrofiter = mineItemSupporter
        }

        // Home starts checked to match the initial page 0.
        homeItemSupporter.setChecked(true)

        // Scroll button: closes an open filter first, otherwise flips the list between top and
        // lower area. Example: homeIsTop true leads to arriveToUnder, the button moves up and
        // homeIsTop becomes false.
        homeItemSupporter.flScrollBg?.setOnClickListener {
            // Fetches the fragment by reflection when the adapter has not reported it yet.
            if (homeFragment == null) getHomeFragmentFromAdapter()
            if (homeFragment?.isFilterShowing() == true) {
                homeFragment?.hideFilter()
                return@setOnClickListener
            }
            if (homeIsTop) {
                homeFragment?.arriveToUnder()
                scrollButtonSwitch(true)
            } else {
                homeFragment?.arriveToTop()
                scrollButtonSwitch(false)
            }
            homeIsTop = !homeIsTop
        }

        GrayUtils.setGray(findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view))
        (findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view)).setOnItemSelectedListener {
            // Returning true in every branch keeps the tapped item shown as selected. Login-gated
            // tabs post a reselection of home instead, so the bar reverts after this selection
            // completes and the home branch runs.
            itemSelectId = it.itemId
            return@setOnItemSelectedListener when (it.itemId) {
                R.id.navigation_main_mine -> {
                    SensorSet.trackMineClicked(
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view)
                    )
                    if (isNotLogin) {
                        intentToLogin()
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
                            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                                R.id.navigation_home
                        }
                    } else {
                        if (homeFragment?.isFilterShowing() == true) {
                            homeFragment?.hideFilter()
                        } else {
                            homeItemSupporter.flScrollBg?.invisible()
                            changeCurrentIndex(4)
                        }
                    }
                    // Runs on every mine tap, logged in or not; checkHomeType itself returns early
                    // when logged out.
                    checkHomeType()
                    true
                }
                R.id.navigation_awards -> {
                    SensorSet.trackAwardsClicked(
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view)
                    )
                    if (homeFragment?.isFilterShowing() == true) {
                        homeFragment?.hideFilter()
                        return@setOnItemSelectedListener true
                    }

                    if (isNotLogin) {
                        intentToLogin()
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
                            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                                R.id.navigation_home
                        }
                        return@setOnItemSelectedListener true
                    }


                    homeItemSupporter.flScrollBg?.invisible()
                    if (findViewById<ViewPager2>(R.id.viewPager)?.currentItem != 1) {
                        changeCurrentIndex(1)
                    }
                    true
                }
                R.id.btn_publish -> {
                    if (homeFragment?.isFilterShowing() == true) {
                        homeFragment?.hideFilter()
                        return@setOnItemSelectedListener true
                    } else if (isNotLogin) {
                        intentToLogin()
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
                            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                                R.id.navigation_home
                        }
                    } else {
                        homeItemSupporter.flScrollBg?.invisible()
                        changeCurrentIndex(2)
                    }

                    true
                }
                R.id.navigation_home -> {
                    SensorSet.trackHomeClicked(
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view)
                    )

                    if (homeFragment?.isFilterShowing() == true) {
                        homeFragment?.hideFilter()
                        return@setOnItemSelectedListener true
                    }

                    // Already on home: nothing to switch.
                    if (findViewById<ViewPager2>(R.id.viewPager)?.currentItem == 0) {
                        return@setOnItemSelectedListener true
                    }
                    changeCurrentIndex(0)
                    true
                }
                R.id.navigation_message -> {
                    SensorSet.trackMessageClicked(
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view)
                    )

                    if (homeFragment?.isFilterShowing() == true) {
                        homeFragment?.hideFilter()
                        return@setOnItemSelectedListener true
                    }

                    if (isNotLogin) {
                        intentToLogin()
                        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
                            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                                R.id.navigation_home
                        }
                        return@setOnItemSelectedListener true
                    }
                    homeItemSupporter.flScrollBg?.invisible()

                    changeCurrentIndex(3)
                    true
                }
                else -> true
            }
        }

        // Mine red dot starts hidden.
        mineItemSupporter.redDot?.visibility = View.GONE

        // Message counts arrive as LiveData from MessageService; values above 99 show as 99+, e.g.
        // 120 gives "99+" and 42 gives "42".
        val msgCountsTv = ServiceManager.getService(MessageService::class.java).msgCounts
        msgCountsTv.observe(this) {
            messageItemSupporter.msgRedDot?.visibility = View.GONE
            messageItemSupporter.msgRedDot?.text = if (it!! > 99) "99+" else "$it"
        }

    }

    /**
     * safeResultObserver's block receives the loaded unread task counts and passes the data to the
     * EventBus handler of the same name, which formats the badge.
     */
    private fun refreshTaskUnReadCount() {
        taskViewModel.getUnReadCount().observe(this, safeResultObserver {
            refreshTaskUnReadCount(it.data)
        })
    }

    /**
     * Acts only when page 0 is showing and no new intent is pending, then registers a pop layer
     * for every native route of this page with a 70 dp vertical offset.
     */
    fun checkPopLayer() {
        if (findViewById<ViewPager2>(R.id.viewPager).currentItem == 0 && !isOnNewIntent) {
            UnifyRouteManager.getNativePageRoutes(this)?.forEach { route ->
                PopLayer.onPageCreate(
                    this,
                    route,
                    RecyclerHomeFragmentV2::class.java.simpleName,
                    offsetY = 70f.dp2px().toInt()
                )
            }
        }
    }

    /**
     * Besides resetting flags, it redirects logged-out users to login with home reselected, and
     * otherwise refreshes task unread counts unless the awards page (1) is showing.
     */
    override fun onResume() {
        super.onResume()
        isOneKeyLoginExc = false
        if (isOnNewIntent) {
            isOnNewIntent = false
        }

        OperationCenterRemind.clear()

        AppUpdateTool.checkUpdate()

        if (isNotLogin) {
            intentToLogin()
            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
                findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_home
            }
            mineItemSupporter.redDot?.visibility = View.GONE
        } else {
            if (findViewById<ViewPager2>(R.id.viewPager)?.currentItem != 1) {
                refreshTaskUnReadCount()
            }
        }


        // First run is 8 hours later; onPause removes it, so a resumed activity never keeps two
        // copies queued.
        handler.postDelayed(delayedTask, delayMillis)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(delayedTask)
    }

    /**
     * setIntent comes first so checkTabByIntent, jumpActivity and trackWidgetClick read the new
     * intent's extras and data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isOnNewIntent = true
        setIntent(intent)
        JdxDeeplinkParser.parseIntent(this, intent)
        WidgetDeeplinkParser.parseIntent(this, getIntent())
        checkTabByIntent()
        jumpActivity()
        trackWidgetClick()
    }

    /**
     * Only a real selection is saved, so a restore without the key reads 0 and reapplies nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isMenuItemSelectedIdValid()) {
            outState.putInt("MENU_ITEM_SELECTED_ID", itemSelectId!!)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        itemSelectId = savedInstanceState.getInt("MENU_ITEM_SELECTED_ID", 0)
        if (isMenuItemSelectedIdValid()) {
            itemSelectId?.let { findViewById<NavigationBarView>(R.id.bottom_navigation_view)?.selectedItemId = it }
        }
    }

    /**
     * Animates the scroll button from 0 to -40 dp (up) or back over 350 ms, converting each
     * frame's dp value with dp2px.
     */
    fun scrollButtonSwitch(isMoveUp: Boolean) {
        val animator =
            if (isMoveUp) ValueAnimator.ofFloat(0f, -40f) else ValueAnimator.ofFloat(-40f, 0f)
        animator.duration = 350
        animator.addUpdateListener {
            val translationY = it.animatedValue as Float
            homeItemSupporter.llScrollTrans.translationY = translationY.dp2px()
        }
        animator.start()
    }

    override fun setRedDot(isShow: Boolean) {
        mineItemSupporter.redDot?.visibility = View.GONE
    }

    /**
     * Centre of the mine button in window coordinates: a button at (600, 1800) sized 120×100
     * yields (660, 1850).
     */
    override val targetLocationInWindow: IntArray get() {
        val location = IntArray(2)
        val mineView = mineItemSupporter.radioButton
        mineView.getLocationInWindow(location)
        location[0] += mineView.width / 2
        location[1] += mineView.height / 2
        return location
    }

    /**
     * Once the animation ends, shows a tip anchored to the mine button with float offset -4 dp and
     * bound offset 12 dp.
     */
    override fun onAnimationFinish() {
        val builder = Builder()
        builder.floatOffset = -4f.dp2px().toInt()
        builder.boundOffsetX = 12f.dp2px().toInt()
        builder.build().showTip(mineItemSupporter.radioButton, "后续您可以在\"我的-个人服务-商家学堂\"查看新手教程")
    }

    /**
     * Rebuilds the pages with the home type now derived for the logged-in user, refreshes message
     * counts and tracks a home visit. Observing addWhite's LiveData with an empty block only keeps
     * it active; the result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginFinish(loginFinishEvent: LoginFinishEvent) {
        // 通过重置fragment组件，刷新首页tab
        clearFragments()
        initFragment(HomeTypeController.getHomeType())
        val service = ServiceManager.getService(MessageService::class.java)
        service.updateMsgCounts()
        // 首页埋点
        SensorsDataTrackUtils2.trackCustomDefinedPage("AFLHomePage", "userAction" to "访问拍货堂首页")

        val data = taskViewModel.addWhite()
        data.observe(this) { }
    }

    /**
     * Sticky, so a push posted before registration is still delivered when registerEventBus runs;
     * removing it stops redelivery on later registrations. With no threadMode it runs on the
     * posting thread.
     */
    @Subscribe(sticky = true)
    fun routeByPush(pushModel: PushModel) {
        EventBus.getDefault().removeStickyEvent(pushModel)
        PushOperator.pushMessage(this, pushModel.type, pushModel.accId, pushModel.custom)
    }

    /**
     * The buyer and seller counts are summed and capped for display: 60 + 45 = 105 gives "99+", 30
     * + 20 gives "50".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTaskUnReadCount(unreadCount: TaskUnReadCountResp) {
        if ((unreadCount.buyerUnreadNum + unreadCount.sellerUnreadNum) >= 100) {
            taskSupporter.countTv?.text = "99+"
        } else {
            taskSupporter.countTv?.text = (unreadCount.buyerUnreadNum + unreadCount.sellerUnreadNum).toString()
        }
        taskSupporter.countTv?.visibility = View.GONE
    }

    /**
     * Receives any String posted on the bus; only the recharge-finished value triggers a React
     * Native page reload event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeFinish(rechargeFinish: String) {
        if (rechargeFinish == "EVENT_RECHARGE_FINISH") {
            EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeReloadPageEmitter"))
        }
    }

    /**
     * A password change opens the login route through a deep link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePassword(pswChangedEvent: PswChangedEvent) {
        DeepLinkContract.loginUri().asUri()?.launch()
    }

    /**
     * Takes Any, so with EventBus's default event inheritance it receives every posted event; only
     * the exact survey string opens category selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCheckUserPreferenceSurveyEvent(event: Any) {
        if (event == "SHOW_USER_PREFERENCE_SURVEY") {
            SelectMainCategoryActivity.launch(this)
        }
    }

    /**
     * Both zones select the home tab, scroll the list and set homeIsTop to match, keeping the
     * scroll button toggle in sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeDesignatedZone(positionHomeListEvent: PositionHomeListEvent) {
        when (positionHomeListEvent.zone) {
            //  "返回首页，并滚动到固价区域"
            "toHomeFixSaleZone" -> {
                findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                    R.id.navigation_home
                homeFragment?.arriveToUnder()
                scrollButtonSwitch(true)
                homeIsTop = false
            }
            //  "返回首页，并滚动到安排区域"
            "sToHomeAnPaiZone" -> {
                findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                    R.id.navigation_home
                homeFragment?.arriveToTop()
                scrollButtonSwitch(false)
                homeIsTop = true
            }
        }
    }

    /**
     * Switches straight to page 2, then posts selecting btn_publish so the bar matches; that
     * selection reaches the publish branch, whose changeCurrentIndex(2) returns early unless a
     * filter is open or the user is logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toVipView(vipevent: VipEvent) {
        homeItemSupporter.flScrollBg?.invisible()
        changeCurrentIndex(2)

        findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).post {
            findViewById<OptBottomNavigationView>(R.id.bottom_navigation_view).selectedItemId =
                R.id.btn_publish
        }
    }

    /**
     * Only intents whose data host is pjtwidget are tracked; after 1 s the sourceType query value
     * maps to a PJTWidgetClickType, and values without a type record nothing. A new Space view is
     * passed as the click target.
     */
    fun trackWidgetClick() {
        intent?.data?.let { uri ->
            if (uri.host == "pjtwidget") {
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    uri.getQueryParameter("sourceType")?.toInt()?.let {
                        PJTWidgetClickType.fromRawValue(it)?.let {
                            SensorsDataTrackUtils2.trackCustomDefinedClick(
                                Space(this@HomeActivity),
                                "com.qualador.opt.widget.PJTWidgetAnalysis",
                                arrayOf(),
                                it.clickSensorName
                            )
                        }
                    }
                }, 1000)
            }
        }
    }
}
