/*
 * Keeps one floating debug view per activity class, driven by activity lifecycle events. Resume
 * creates and shows the view, or moves an existing one to the shared FloatPosition coordinates.
 * Pause writes the view's window position back to FloatPosition, so the next resumed activity
 * picks it up. Destroy removes the view.
 */
package com.qualador.debugtool.kit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArrayMap
import com.qualador.debugtool.widget.FloatPosition
import com.qualador.debugtool.widget.FloatingWindowView

internal class DebugKitActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by the activity class's canonical name, so all instances of one class share one entry.
     */
    private val weakMap = ArrayMap<String, FloatingWindowView>()

    override fun onActivityPaused(activity: Activity) {
        if (ignoreCurrentActivityDokitView(activity)) return
        //保存当前activity dokitView的位置
        val dokitView = weakMap[activity.javaClass.canonicalName]
        // A missing view gives null here and leaves FloatPosition unchanged.
        val x = dokitView?.wmParams?.takeIf { dokitView?.wmParams != null }?.x
        val y = dokitView?.wmParams?.takeIf { dokitView?.wmParams != null }?.y
        if (x != null)
            FloatPosition.x = x
        if (y != null)
            FloatPosition.y = y
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (ignoreCurrentActivityDokitView(activity)) return
    }

    override fun onActivityStarted(activity: Activity) {
        if (ignoreCurrentActivityDokitView(activity)) return
    }

    override fun onActivityResumed(activity: Activity) {
        if (ignoreCurrentActivityDokitView(activity)) return
        //每个activity对应的是一个dokitView
        var dokitView = weakMap[activity.javaClass.canonicalName]
        // First resume of this class builds the view, whose constructor leaves it hidden, so
        // show() is needed before storing it.
        if (dokitView == null) {
            dokitView = FloatingWindowView(activity)
            dokitView.show()
            weakMap[activity.javaClass.canonicalName] = dokitView
        } else {
            try {
                dokitView.updateViewPosition(FloatPosition.x, FloatPosition.y)
            } catch (e: Exception) {

            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (ignoreCurrentActivityDokitView(activity)) return
    }

    override fun onActivityStopped(activity: Activity) {
        if (ignoreCurrentActivityDokitView(activity)) return
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (ignoreCurrentActivityDokitView(activity)) return
        // Removing the entry lets a later activity of this class create a fresh view instead of
        // reusing one already taken out of the window manager.
        val dokitView = weakMap[activity.javaClass.canonicalName]
        if (dokitView != null) {
            dokitView.destory()
            weakMap.remove(activity.javaClass.canonicalName)
        }
    }

    companion object {

        private fun ignoreCurrentActivityDokitView(activity: Activity): Boolean {
            //调试页面本身不显示悬浮窗
            val ignoreList = arrayOf<String>("com.qualador.debugtool.activity.DebugActivity")
            for (s in ignoreList) {
                // Matches the binary class name, not the canonical name used as the map key; the
                // debug screen itself gets no floating view.
                if (activity.javaClass.name == s) {
                    return true
                }
            }
            return false
        }
    }
}
