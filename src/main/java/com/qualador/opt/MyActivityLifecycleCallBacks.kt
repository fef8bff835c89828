/*
 * Watches activity lifecycle events to keep the shared AppStatus flags up to date. A count of
 * started but not yet stopped activities, with SplashActivity left out, decides whether the app is
 * in the foreground or the background, and HomeActivity sets the main-alive flag on start and
 * clears it on destroy. On creation each window's callback is wrapped so any touch or generic
 * motion sets the user-interacting flag, and resume clears it again. Resumed pages register their
 * native routes with PopLayer and destroyed pages release them. Going to the background refreshes
 * the three widgets and may switch the icon.
 */
package com.qualador.opt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import com.qualador.opt.deeplink.OptAppDeepLinkActivity
import com.qualador.opt.hook.MethodHookHandler
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.home.main.HomeActivity
import com.qualador.opt.optpublic.home.notice.INoticeWaiter
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.unifyroute.UnifyRouteManager
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.trace.TrackSDKInitializer
import com.qualador.opt.ui.splash.SplashActivity
import com.qualador.opt.ui.splash.SwitchAppIcon
import com.qualador.opt.widget.PJTBuyerWidget
import com.qualador.opt.widget.PJTSellerOPTWidget
import com.qualador.opt.widget.PJTSellerPOPWidget

class MyActivityLifecycleCallBacks : Application.ActivityLifecycleCallbacks {

    /**
     * Time of the last update check in epoch milliseconds; starting at zero lets the first call
     * through.
     */
    private var lastPageCheckUpdateTime = 0L
    /**
     * Number of started, not yet stopped, activities other than SplashActivity; reaching zero or
     * below means the app has left the foreground.
     */
    private var mRefCount: Int = 0


    /**
     * Allows at most one update check every 30 seconds and none while an update is running; a call
     * 12,000 ms after the last check returns early, and the timestamp is stored only after
     * checkUpdate has run.
     */
    private fun checkAppUpdate() {
        if (AppStatus.isUpdateIng) return
        if (System.currentTimeMillis() - lastPageCheckUpdateTime < 30000) return
        AppUpdateTool.checkUpdate()
        lastPageCheckUpdateTime = System.currentTimeMillis()
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is SplashActivity) {
            TrackSDKInitializer.init(activity)
        }
        if (activity !is INoticeWaiter) {
            NoticeAlertManager.checkNativePageAlert(activity)
        }

        //记录用户操作
        val callback = activity.window.callback
        // Every Window.Callback method still goes to the original callback; only the two motion
        // dispatchers are overridden, and they set the flag before passing the event on.
        activity.window.callback = object : Window.Callback by callback {
            override fun dispatchGenericMotionEvent(evt: MotionEvent): Boolean {
                AppStatus.isUserInteracting = true
                return callback.dispatchGenericMotionEvent(evt)
            }

            override fun dispatchTouchEvent(evt: MotionEvent): Boolean {
                AppStatus.isUserInteracting = true
                return callback.dispatchTouchEvent(evt)
            }
        }
    }


    /**
     * Releases the pop layer for this page's route, and clears main-alive when HomeActivity is
     * destroyed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        PopLayer.onPageDestroy(PopLayer.getPopRoute(activity))
        if (activity is HomeActivity) {
            AppStatus.isMainAlive = false

        }
    }

    /**
     * Each resumed page other than the deep-link and home activities offers each of its native
     * routes to PopLayer, tagged with its simple class name; a null route list is skipped.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity !is OptAppDeepLinkActivity && activity !is HomeActivity) {
            UnifyRouteManager.getNativePageRoutes(activity)?.forEach {
                PopLayer.onPageCreate(activity, it, activity.javaClass.simpleName)
            }
        }

        // The method hook handler is switched on each time HomeActivity resumes.
        if (activity is HomeActivity) {
            MethodHookHandler.setEnable(true)
        }

        //记录用户操作
        AppStatus.isUserInteracting = false
    }

    /**
     * Returning early keeps SplashActivity out of mRefCount, so the splash screen on its own never
     * marks the app as in the foreground.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is SplashActivity) {
            return
        }
        ++mRefCount

        AppStatus.isInBackground = false//在后台\在前台
        if (activity is HomeActivity) {
            AppStatus.isMainAlive = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is SplashActivity) {
            return
        }
        // Pre-decrement: the last stop takes the count from 1 to 0, which marks the background
        // state and refreshes the widgets.
        if (--mRefCount <= 0) {
            AppStatus.isInBackground = true
            PJTBuyerWidget.updateWidget(activity.applicationContext)
            PJTSellerOPTWidget.updateWidget(activity.applicationContext)
            PJTSellerPOPWidget.updateWidget(activity.applicationContext)
            // The icon is switched only when the activity whose stop sent the app to the
            // background is HomeActivity.
            if (activity is HomeActivity) {
                SwitchAppIcon.doChange(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
