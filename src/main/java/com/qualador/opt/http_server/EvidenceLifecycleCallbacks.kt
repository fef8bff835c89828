/*
 * Tracks the most recently resumed activity through a weak reference, so the tracker never keeps
 * it alive; only the resume callback changes state, and the other callbacks are empty.
 */
package com.qualador.opt.http_server

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class EvidenceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var topRef: WeakReference<Activity>? = null

    override fun onActivityResumed(activity: Activity) {
        topRef?.clear()
        topRef = null
        topRef = WeakReference(activity)
    }

    /**
     * Returns null before any activity has resumed, or once the last resumed one has been garbage
     * collected.
     */
    fun getTopActivity(): Activity? {
        return topRef?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
