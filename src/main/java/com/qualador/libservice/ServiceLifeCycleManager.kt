/*
 * Tracks started activities through the application's lifecycle callbacks and reports activity
 * switches and foreground/background transitions through three optional listener properties. The
 * listeners are read at each event, so they can be assigned after construction, but events that
 * fire before assignment are lost.
 */
package com.qualador.libservice

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

internal class ServiceLifeCycleManager(application: Application) {
    var onActivityChangeListener: ((Class<*>?, Class<*>) -> Unit)? = null

    var onAppInFront: (() -> Unit)? = null

    var onAppInBackground: (() -> Unit)? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Held weakly so the previous activity can still be garbage collected; once the
            // reference is cleared, null is reported as the old class.
            private var oldActivity: WeakReference<Activity>? = null
            // Starts at -1 so the first start does not count as a return to the foreground;
            // onAppInFront fires only when a start follows a drop to 0.
            var activityCount = -1

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                val tmp = oldActivity?.get()
                oldActivity = WeakReference(activity)
                onActivityChangeListener?.invoke(tmp?.javaClass, activity.javaClass)
                if (activityCount == 0) {
                    //由不可见进入可见状态
                    onAppInFront?.invoke()
                }
                // Both -1 and 0 become 1. For example, the first start goes from -1 to 1, and a
                // restart after going to the background goes from 0 to 1.
                activityCount = if (activityCount > 0) {
                    activityCount + 1
                } else {
                    1
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    onAppInBackground?.invoke()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        })
    }
}
