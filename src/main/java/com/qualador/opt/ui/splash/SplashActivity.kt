/*
 * Runs the launch screen. It drops a duplicate launcher entry, holds start-up until privacy
 * consent exists, and then, inside LazyInitManager.await, preloads images and routes to login or
 * to the main tab. The main-tab route may first run a countdown that ticks once per second on a
 * java.util.Timer, with each tick posted back to the main thread. The skip label, the end of the
 * countdown and the ad button all lead into intentToMainActivityWithTimerCancel, which stops the
 * timer before navigating. The screen closes itself after navigating or when a LoginFinishEvent
 * arrives.
 */
package com.qualador.opt.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.opt.LazyInitManager
import com.qualador.opt.databinding.SplashWaitingPageBinding
import com.qualador.opt.notice.LaunchAdConfig
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.BigPictureTool
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.pjt.resource.extension.formatSpannableString
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SplashActivity : BaseActivity() {

    /**
     * Seconds left on the countdown, copied from the ad config in onCreate and lowered by one per
     * tick; a value of 0 or less skips the timer entirely.
     */
    private var duration = 0
    /**
     * Main-thread handler used to defer finish() until after the main tab has been launched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Link passed in through the intent, empty when the extra is absent; any non-empty value makes
     * the countdown end at once.
     */
    private val outerLink: String by lazy { intent?.getStringExtra("KEY_ARG_LINK") ?: "" }

    private val viewBinding: SplashWaitingPageBinding by lazy {
        SplashWaitingPageBinding.inflate(layoutInflater)
    }

    /**
     * Built once on first use; its duration, link, background URL, id and name drive the
     * countdown, the ad button and event tracking.
     */
    private val launchAdConfig: LaunchAdConfig by lazy { LaunchAdConfig(0, null) }

    /**
     * Holds at most one countdown timer: startCountdown cancels the previous one, and every
     * navigation path cancels and clears it.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        registerEventBus()
        duration = launchAdConfig.duration

        // A launcher MAIN intent reaching an instance that is not the task root means the app
        // already has a task, so this splash finishes rather than stacking on it, unless the
        // intent's "package" extra equals this app's package.
        if (!isTaskRoot) {
            val mainIntent = intent
            val action = mainIntent.action
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                if (mainIntent.getStringExtra("package") != packageName) {
                    finish()
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
        // Cancelling stops pending ticks, which would otherwise keep calling the navigation
        // callback after the activity is gone.
        timer?.cancel()
        timer = null

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Nothing past this point starts without recorded consent; initialisation must run before
        // initView.
        if (LazyInitManager.isPrivacyAgreed()) {
            LazyInitManager.initAfterPrivacyAgree()
            initView()
        } else {
            showPrivacyAgreementDialog()
        }
    }

    /**
     * A login completing elsewhere closes this splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLoginFinishEvent(event: LoginFinishEvent) {
        finish()
    }

    private fun initView() {
        // Routing happens inside the await block, after preloading has been started for every URL
        // in BigPictureTool.ALL_IMAGE_URL.
        LazyInitManager.await {
            LazyInitManager.trackAppStartDuration()
            BigPictureTool.ALL_IMAGE_URL.forEach {
                GlideImageLoader.preloadImage(applicationContext, it)
            }

            if (isNotLogin) {
                intentToLogin()
            } else {
                intentToMainActivity(outerLink)
            }
        }

    }

    private fun intentToMainActivity(link: String) {
        val count = duration
        if (count > 0 && outerLink.isBlank()) {  //没有外部链接时显示倒计时跳过按钮
            viewBinding.fl.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
            viewBinding.countDownTv.run {
                text = formatCountDown(count)
                visible()
                setOnClickListener {
                    intentToMainActivityWithTimerCancel(link)
                    trackSplashEvent("手动跳过", launchAdConfig.id, launchAdConfig.name)
                }
            }
        }
        // With no timer, this callback runs once right away: a duration of 0 becomes -1, the label
        // shows 1, and navigation follows. With a duration of 3, the ticks show 2, then 1, then 1
        // again as the duration reaches 0, and then navigation fires.
        startCountdown {
            duration -= 1
            val countSecond = if (duration <= 0) 1 else duration
            viewBinding.countDownTv.text = formatCountDown(countSecond)

            if (duration <= 0) {
                intentToMainActivityWithTimerCancel(link)
                trackSplashEvent("自动跳过", launchAdConfig.id, launchAdConfig.name)
            }
        }
        // The button navigates only when the ad has a link. The main tab is launched first and the
        // ad link after it, and the timer is cancelled so no later tick navigates again.
        viewBinding.btnEnter.setOnClickListener {
            viewBinding.btnEnter.preventDoubleClick {
                if (launchAdConfig.link.isNullOrBlank()) return@preventDoubleClick
                intentToMainActivityWithTimerCancel(link)


                launchAdConfig.link?.asUri()?.launch()
                trackSplashEvent("确定", launchAdConfig.id, launchAdConfig.name)
            }
        }
    }

    /**
     * Every exit to the main tab goes through here, so the countdown cannot trigger a second
     * launch after a skip or a button tap.
     */
    private fun intentToMainActivityWithTimerCancel(link: String) {
        timer?.cancel()
        timer = null
        intentToMain(link)
    }

    /**
     * Opens the main-tab deep link built from 0 and the given link. finish() is posted so it runs
     * on a later main-loop pass, with the exit animation turned off.
     */
    private fun intentToMain(link: String) {
        val mainTab = DeepLinkContract.mainTab(0, link).asUri()
        mainTab?.launch()
        handler.post {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Builds the label from the count and a fixed suffix, passing one color span and the count
     * string to formatSpannableString.
     */
    private fun formatCountDown(count: Int) =
            formatSpannableString(
                    arrayOf(ForegroundColorSpan(Color.parseColor("#FF3B2D"))),
                    "$count 跳过", count.toString()
            )

    private fun startCountdown(callback: () -> Unit) {
        // With no duration, or with an outer link, no timer is created and the callback runs once
        // synchronously.
        if (duration <= 0 || outerLink.isNotEmpty()) {
            callback()
        } else {
            // When there is a background image, the window draws under a transparent status bar
            // with dark status icons before ticking starts.
            if (launchAdConfig.backgroundUrl.isNullOrBlank().not()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    window.statusBarColor = Color.TRANSPARENT
                }
                StatusBarUtils.setLightStatusBar(this, true)
            }

            // The previous timer is cancelled so only one ticks. The first tick comes 1000 ms
            // after scheduling and then every 1000 ms, and each is posted to the main thread
            // because the callback touches views.
            this.timer?.cancel()
            val countdownTimer = Timer()
            countdownTimer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runInMain { callback() }
                }
            }, 1000L, 1000L)
            this.timer = countdownTimer
        }
    }

    private fun trackSplashEvent(clickName: String, id: Int, name: String) {
        // Only ads with a positive id are tracked. The 2000 ms delay uses a new handler that is
        // not tied to the activity, so the event still fires after the splash has finished.
        if (id > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                SensorSet.trackDialog(clickName, "push_type" to "开屏广告", "push_id" to id, "push_name" to name)
            }, 2000)
        }
    }

    private fun showPrivacyAgreementDialog() {
        // After a rotation or process restore the system has put the dialog back already; it only
        // needs its callback again.
        val restored = supportFragmentManager.findFragmentByTag("privacy-1") as PrivacyDialog?
        val dialog = restored ?: PrivacyDialog(1, outerLink)
        // Accepting records consent, then runs the same initialisation and initView that
        // onPostCreate runs when consent already exists.
        dialog.setOnAcceptCallback {
            LazyInitManager.agreePrivacy()
            LazyInitManager.initAfterPrivacyAgree()
            initView()
        }
        if (restored == null) dialog.show(supportFragmentManager, "privacy-1")
    }

    companion object
}
