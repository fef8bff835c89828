/*
 * Runs a limited browse mode with two tabs, a home fragment and a mine fragment, that share the
 * fl_content container; switching tabs removes one fragment and adds or shows the other. Most
 * other controls open the link login screen instead of their own feature. Event bus registration
 * in onCreate pairs with unregistration in onDestroy. When a LoginFinishEvent arrives, it leaves
 * browse mode, runs the deferred initialisation, preloads images and hands off to the channel home
 * screen or the main tab deep link, finishing itself.
 */
package com.qualador.opt.ui.browsemode

import android.content.Intent
import android.os.Bundle
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.opt.LazyInitManager
import com.qualador.opt.R
import com.qualador.opt.channelpackgage.ChannelHomeActivity
import com.qualador.opt.databinding.ActivityBrowseModeMainBinding
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.home.main.isOneKeyLoginExc
import com.qualador.opt.optpublic.login.onekey.LinkLoginActivity
import com.qualador.opt.optpublic.utils.BigPictureTool
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowseModeMainActivity : BaseActivity() {
    private var mainFragment: BrowseModeMainFragment? = null
    private var mineFragment: BrowseModeMineFragment? = null
    /**
     * Read once on first use; a missing intent or extra gives an empty string, which is still
     * passed on to the deep link.
     */
    private val link: String by lazy {
        intent?.getStringExtra("KEY_ARG_LINK") ?: ""
    }

    private lateinit var activityBrowseModeMainBinding: ActivityBrowseModeMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        activityBrowseModeMainBinding =
            ActivityBrowseModeMainBinding.inflate(layoutInflater)

        setContentView(activityBrowseModeMainBinding.root)
        registerEventBus()

        // On recreation it looks for the fragments under the tags "main" and "mine"; a missing tag
        // or a failed cast leaves the field null, so a fresh instance is created below.
        if (savedInstanceState != null) {
            val mainTagFragment =
                supportFragmentManager.findFragmentByTag(
                    "main"
                )
            val mineTagFragment =
                supportFragmentManager.findFragmentByTag(
                    "mine"
                )

            mainFragment = mainTagFragment as? BrowseModeMainFragment
            mineFragment = mineTagFragment as? BrowseModeMineFragment
        }
        if (mainFragment == null) {
            mainFragment = BrowseModeMainFragment.newInstance()
        }
        if (mineFragment == null) {
            mineFragment = BrowseModeMineFragment.newInstance()
        }

        // Both tab buttons set the checked state of the pair by hand, so exactly one shows as
        // checked before the fragments swap.
        activityBrowseModeMainBinding.homeMine.setOnClickListener {
            activityBrowseModeMainBinding.homeMine.isChecked = true
            activityBrowseModeMainBinding.radioHomeTab.isChecked = false
            setUI(activityBrowseModeMainBinding.homeMine.id)
        }
        activityBrowseModeMainBinding.radioHomeTab.setOnClickListener {
            activityBrowseModeMainBinding.homeMine.isChecked = false
            activityBrowseModeMainBinding.radioHomeTab.isChecked = true
            setUI(activityBrowseModeMainBinding.radioHomeTab.id)
        }
        //底部tab
        activityBrowseModeMainBinding.ivTabHome.setOnClickListener {
            go2loginPage()
        }
        //如意购
        activityBrowseModeMainBinding.homeRuyigou.setOnClickListener {
            go2loginPage()
        }
        //消息
        activityBrowseModeMainBinding.homeMessage.setOnClickListener {
            go2loginPage()
        }
        activityBrowseModeMainBinding.llFloatArea.setOnClickListener {
            go2loginPage()
        }
        activityBrowseModeMainBinding.btnOpenNow.setOnClickListener {
            go2loginPage()
        }
        //卖二手
        activityBrowseModeMainBinding.flSell.setOnClickListener {
            go2loginPage()
        }
        // The home tab is shown first.
        setUI(activityBrowseModeMainBinding.radioHomeTab.id)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the navigation in initView runs on the UI thread; browse
     * mode is turned off and privacy is agreed before initAfterPrivacyAgree runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLoginFinishEvent(event: LoginFinishEvent) {
        LazyInitManager.setBrowseMode(false)
        LazyInitManager.agreePrivacy()
        LazyInitManager.initAfterPrivacyAgree()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Reset each time the screen comes back, for example after returning from the login
        // screen.
        isOneKeyLoginExc = false
    }

    private fun setUI(tabId: Int) {
        // 移除当前 Fragment，显示所选 Tab 的 Fragment
        val hideFragment = if (tabId == activityBrowseModeMainBinding.homeMine.id) mainFragment else mineFragment
        val showFragment = if (tabId == activityBrowseModeMainBinding.homeMine.id) mineFragment else mainFragment

        if (showFragment == null) return

        // True only when the home fragment is being shown.
        StatusBarUtil.setStatusTextColor(showFragment == mainFragment, this)

        //移除
        if (hideFragment != null && hideFragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(hideFragment).commit()
        }

        //显示
        if (!showFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content, showFragment).commit()
        } else {
            supportFragmentManager.beginTransaction().show(showFragment).commit()
        }
    }

    private fun intentToMainActivity(link: String) {
        // The isVestBagForAuditors flag sends the user to ChannelHomeActivity instead of the main
        // tab.
        if (AppStatus.isVestBagForAuditors) {
            startActivity(Intent(this, ChannelHomeActivity::class.java))
            finish()
        } else {
            intentToMain(link)
        }
    }

    private fun intentToMain(link: String) {
        // Tab index 0 is combined with the launch link into one deep link URL.
        val url = DeepLinkContract.mainTab(0, link)
        url.asUri()?.launch()
        finish()
        // Zero resources turn off the transition animation for this finish.
        overridePendingTransition(0, 0)
    }

    private fun go2loginPage() {
        startActivity(Intent(this, LinkLoginActivity::class.java))
    }

    private fun initView() {
        // Tracking, image preloading and navigation all run inside the block given to
        // LazyInitManager.await.
        LazyInitManager.await {
            LazyInitManager.trackAppStartDuration()
            BigPictureTool.ALL_IMAGE_URL.forEach { url ->
                GlideImageLoader.preloadImage(applicationContext, url)
            }

            intentToMainActivity(link)
        }
    }

    companion object
}
