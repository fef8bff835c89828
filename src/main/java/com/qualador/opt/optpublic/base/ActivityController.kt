/*
 * Follows activity lifecycles for the whole app. It keeps a weak reference to the last resumed
 * activity and counts started activities to decide when the app moves between foreground and
 * background. On each such transition it notifies the callbacks registered per activity. init must
 * run first, because the version values and the lifecycle callbacks depend on the stored
 * Application. Lifecycle events go to MTLogan only after openMTLogan has been called, and an
 * activity's callback is dropped when that activity is destroyed.
 */
package com.qualador.opt.optpublic.base

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.optpublic.AppStatus
import java.lang.ref.WeakReference

object ActivityController {

    /**
     * Read on first access; touching these before init throws, because application is lateinit.
     */
    val VERSION_NAME by lazy {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
    }
    val VERSION_CODE by lazy {
        // longVersionCode exists from API 28; older devices use the int versionCode widened to
        // Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode
        } else {
            application.packageManager.getPackageInfo(application.packageName, 0).versionCode.toLong()
        }
    }
    private lateinit var application: Application
    private var activityCount = 0
    /**
     * Holds one callback per activity, so a second registration for the same activity replaces the
     * first. The arguments are (inBackground, activity is the current top activity).
     */
    private val appInBackgroundCallbackMap = HashMap<Activity, (Boolean, Boolean) -> Unit>()
    private var openMTLogan = false

    private fun sendMTLogan(log: String) {
        if (openMTLogan) {
            MTLogan.writeByType(log)
        }
    }

    fun openMTLogan() {
        openMTLogan = true
    }

    /**
     * Weak, so a finished activity can still be garbage collected; getTopActivity then returns
     * null.
     */
    @Volatile
    private var topActivityRef: WeakReference<Activity>? = null
    /**
     * 提供获取顶部Activity
     */
    fun getTopActivity(): Activity? {
        return topActivityRef?.get()
    }

    private var registered = false
    fun init(app: Application) {
        this.application = app
        // The flag keeps repeated init calls from registering the lifecycle callbacks more than
        // once.
        if (!registered) {
            registerCallback(app)
            registered = true
        }
    }

    /**
     * Starts true so that the first started activity triggers the foreground transition.
     */
    private var isInBackground = true
    fun isAppInFront(): Boolean {
        return !isInBackground
    }

    private fun registerCallback(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                sendMTLogan("Activity Created--------->${activity.javaClass.simpleName}")

            }

            override fun onActivityStarted(activity: Activity) {
                sendMTLogan("Activity Started--------->${activity.javaClass.simpleName}")
                // 全局变量activityCount是统计当前处于STARTED状态（APP可见）的activity个数
                if (activityCount == 0 && isInBackground) {
                    // onActivityStarted runs before onActivityResumed, so the second argument is
                    // true only when the starting activity was also the last one resumed. An
                    // example is returning to the same screen from the home screen.
                    isInBackground = false
                    sendMTLogan("APP进入前台，当前Activity---->${activity.javaClass.simpleName}")
                    appInBackgroundCallbackMap.values.forEach {
                        it.invoke(false, activity == getTopActivity())
                    }
                }

                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                topActivityRef?.clear()
                // The old reference is cleared first, so the field always points at the activity
                // resumed most recently.
                topActivityRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                sendMTLogan("Activity Stopped--------->${activity.javaClass.simpleName}")
                // E.g. the count goes from 1 to 0 when the last visible activity stops.
                activityCount--
                if (activityCount == 0 && !activity.isChangingConfigurations) {
                    // Not triggered during a configuration change such as rotation, where the
                    // count briefly reaches 0 before the recreated activity starts.
                    isInBackground = true
                    AppStatus.isPopUpdateWindow = false
                    sendMTLogan("APP退至后台，当前Activity---->${activity.javaClass.simpleName}")

                    Toast.makeText(activity, "拍货堂已进入后台", Toast.LENGTH_SHORT).show()
                    // A flush failure is only logged, so the callbacks below still run.
                    try {
                        MTLogan.flush()
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                    appInBackgroundCallbackMap.values.forEach {
                        // True when the stopping activity is the last one resumed, since no newer
                        // activity has replaced the reference.
                        it.invoke(true, activity == getTopActivity())
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                sendMTLogan("Activity Destroyed--------->${activity.javaClass.simpleName}")
                // Drops the activity's callback so that the map keeps no destroyed activity.
                appInBackgroundCallbackMap.remove(activity)
            }
        })
    }


    fun registerAppInBackgroundCallback(activity: Activity, callback: (Boolean, Boolean) -> Unit) {
        appInBackgroundCallbackMap[activity] = callback
    }

    private fun removeAppInBackgroundCallback(activity: Activity, callback: (Boolean, Boolean) -> Unit) {
        appInBackgroundCallbackMap.remove(activity)
    }
}
