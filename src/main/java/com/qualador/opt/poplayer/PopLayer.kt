/*
 * Shows data-driven pop views over an activity's content area, one route per page. The host calls
 * onPageCreate when a page opens; the pops for that route come from cacheMap, or else from the
 * onRouteArrive callback run on a thread pool. Either way, the first entry goes to showPopLayer,
 * which builds the view through an IPop style and attaches or reveals it after a delay. Shared
 * sets track which routes are showing or temporarily hidden, and onPageDestroy or the dismiss
 * calls clear that state.
 */
package com.qualador.opt.poplayer

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qualador.opt.poplayer.pop.FeedbackPop
import com.qualador.opt.poplayer.pop.IPop
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PopLayer {

    internal var onPopClickListener: ((View, PopClickPosition, PopData) -> Unit)? = null

    /**
     * 路由到达回调
     */
    private var onRouteArrive: ((String) -> MutableList<PopData>?)? = null

    /**
     * Stored here for other classes in the module; no method shown here calls it.
     */
    internal var onPopTrigger: ((String) -> Unit)? = null

    /**
     * Example: 4 processors give 5 core threads, at most 9 threads and a 3-second keep-alive, with
     * an unbounded task queue.
     */
    private val threadPool: ThreadPoolExecutor by lazy {
        val processorCount = Runtime.getRuntime().availableProcessors()

        ThreadPoolExecutor(processorCount + 1, processorCount * 2 + 1, 3L, TimeUnit.SECONDS, LinkedBlockingQueue())

    }

    /**
     * Maps a positionStyle to the IPop that renders it; setCustomPopType can add or replace
     * entries, including key 1.
     */
    private val styleMap = ConcurrentHashMap<Int, IPop>().apply {
        put(1, FeedbackPop())
    }

    /**
     * Holds the pending fetch task per route; its presence tells the UI-thread step that the page
     * has not been destroyed.
     */
    private val taskMap = ConcurrentHashMap<String, Runnable>()
    /**
     * Holds the per-route pops not yet consumed; the head of each list is the next one to show.
     */
    private val cacheMap = ConcurrentHashMap<String, MutableList<PopData>>()
    internal val popShowingMap = CopyOnWriteArraySet<String>()
    /**
     * Routes hidden by dismissWithoutDecreaseTimes; the next onPageCreate shows without delay, and
     * a still-pending delayed show is cancelled.
     */
    private val tempHiddenMap = CopyOnWriteArraySet<String>()
    private val popViewMap = ConcurrentHashMap<String, View>()

    fun setOffset(offsetX: Int = 0, offsetY: Int = 0) {

    }

    private fun cacheData(key: String, list: MutableList<PopData>?) {
        // Skipping empty lists keeps an empty callback result from overwriting anything already
        // cached.
        if (list.isNullOrEmpty())
            return
        cacheMap[key] = list
    }

    internal fun removeFirstData(popList: MutableList<PopData>): PopData? {
        if (popList.isNullOrEmpty()) {
            return null
        }
        return popList.removeAt(0)
    }

    private fun showPopLayer(
        activity: Activity,
        data: PopData,
        shouldHide: Boolean = false,
        dismiss: (() -> Unit)? = null
    ) {
        val existView = popViewMap[data.appPageRoute]
        // Unknown position styles fall back to the feedback pop
        val pop = styleMap[data.positionStyle] ?: FeedbackPop()
        // The close callback always clears the showing flag, but it runs dismiss, which consumes
        // the entry, only when a button was clicked.
        val newView = pop.pop(activity, existView, data) { hasClickBtn, data ->
            popShowingMap.remove(data.appPageRoute)
            if (hasClickBtn)
                dismiss?.invoke()
        }
        popViewMap[data.appPageRoute] = newView
        // Records the route on the intent so getPopRoute can read it back from the activity.
        activity.intent.putExtra(KEY_POP_ROUTE, data.appPageRoute)

        var delayTime = 0L
        if (data.trigger == null || data.trigger.type == 1) {
            // A negative or missing operateValue counts as 0 seconds; for example, operateValue 3
            // gives a 3000 ms delay unless shouldHide forces 0.
            val delayed = if (data.trigger?.operateValue ?: 0 >= 0) data.trigger?.operateValue ?: 0 else 0
            delayTime = if (shouldHide) 0 else delayed * 1000L
        }

        popShowingMap.add(data.appPageRoute)
        activity.window.decorView.postDelayed({
            // Checked when the delay ends, because the route may have been hidden or the activity
            // closed while waiting.
            if (tempHiddenMap.contains(data.appPageRoute) || activity.isFinishing || activity.isDestroyed) {
                popShowingMap.remove(data.appPageRoute)
                tempHiddenMap.remove(data.appPageRoute)
            } else {
                data.showTimeStamp = System.currentTimeMillis()

                if (existView == null) {
                    // A new view is attached to the android.R.id.content FrameLayout, while a
                    // reused one is only made visible again.
                    val decorView = activity.window.decorView.findViewById<View>(android.R.id.content)
                    decorView as FrameLayout
                    if (data.positionType == 1) {
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.BOTTOM
                        // For bottom placement the offsetY from onPageCreate becomes the bottom
                        // margin; centred placement ignores it.
                        params.bottomMargin = data.offsetY
                        decorView.addView(newView, params)
                    } else {
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.CENTER
                        decorView.addView(newView, params)
                    }
                } else {
                    existView.visibility = View.VISIBLE
                }

            }
        }, delayTime)
    }


    /**
     * Hides and forgets the view but leaves popShowingMap and tempHiddenMap unchanged.
     */
    fun dismiss(route: String) {
        val view = popViewMap[route]
        if (view != null) {
            view.visibility = View.GONE
        }

        popViewMap.remove(route)
    }

    fun dismissWithoutDecreaseTimes(route: String) {
        if (popViewMap[route]?.visibility == View.VISIBLE) {
            popViewMap[route]?.run {
                // Only fadeType 1 pops are put back at the head of the cache, because onPageCreate
                // removes them as soon as they are shown.
                if (this is DataPopupView && data.fadeType == 1) {
                    val lastCachePopList = cacheMap[route]
                    // Times of 1 or less stay at 1; for example, times 3 becomes 4.
                    data.times =  if (data.times <= 1) 1 else data.times + 1
                    lastCachePopList?.add(0, data) ?: run {
                        cacheMap[route] = mutableListOf(data)
                    }
                }
                visibility = View.GONE
            }
            popViewMap.remove(route)
            popShowingMap.remove(route)
            tempHiddenMap.add(route)
        }
    }

    fun onPageCreate(
        activity: Activity,
        route: String,
        sensorPageName: String? = null,
        offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        // Stops the same route from stacking a second pop while one is pending or visible.
        if (popShowingMap.contains(route))
            return

        val hideImmediately = tempHiddenMap.contains(route)
        tempHiddenMap.remove(route)

        val knownPopList = cacheMap[route]
        knownPopList?.forEach { data ->
            data.sensorPageName = sensorPageName
            data.offsetX = offsetX
            // A negative offsetY is clamped to 0; offsetX is stored as given.
            if (offsetY < 0)
                data.offsetY = 0
            else
                data.offsetY = offsetY
        }
        if (!knownPopList.isNullOrEmpty()) {
            val target = knownPopList[0]

            // fadeType 1 consumes the entry right away; other types are consumed only when the
            // close callback reports a button click.
            if (target.fadeType == 1) {
                showPopLayer(activity, target, hideImmediately)
                removeFirstData(knownPopList)
            } else {
                showPopLayer(activity, target, hideImmediately) {
                    removeFirstData(knownPopList)
                }
            }
        } else {
            val task = Runnable {
                // Runs on the pool thread, so onRouteArrive must not touch views.
                val unknownPopList = onRouteArrive?.invoke(route)
                unknownPopList?.forEach {
                    it.sensorPageName = sensorPageName
                    it.offsetX = offsetX
                    if (offsetY < 0)
                        it.offsetY = 0
                    else
                        it.offsetY = offsetY
                }
                activity.runOnUiThread {
                // A missing task means onPageDestroy ran first, so the result is only cached for
                // the next visit.
                if (taskMap.containsKey(route)) {
                    if (!unknownPopList.isNullOrEmpty()) {
                        val target = unknownPopList[0]

                        if (target.fadeType == 1) {
                            showPopLayer(activity, target, hideImmediately)
                            removeFirstData(unknownPopList)
                        } else {
                            showPopLayer(activity, target, hideImmediately) {
                                removeFirstData(unknownPopList)
                            }
                        }
                        cacheData(route, unknownPopList)
                    }
                    taskMap.remove(route)
                } else {
                    cacheData(route, unknownPopList)
                }
                }
            }

            taskMap[route] = task
            threadPool.execute(task)
        }
    }

    /**
     * activity 页面销毁时的回调
     * @param route String 注册路由
     */
    fun onPageDestroy(route: String) {

        if (route.isBlank())
            return

        dismiss(route)
        taskMap[route]?.let { task ->
            threadPool.queue?.remove(task)
            taskMap.remove(route)
        }
        popShowingMap.remove(route)
    }

    fun getPopRoute(activity: Activity): String {
        // Returns an empty string when no pop has been shown on this activity.
        return activity.intent.getStringExtra(KEY_POP_ROUTE) ?: ""
    }

    fun initClickListener(onPopClickListener: (View, PopClickPosition, PopData) -> Unit) {
        this.onPopClickListener = onPopClickListener
    }

    fun initExplorer(onRouteArrive: (String) -> MutableList<PopData>?) {
        this.onRouteArrive = onRouteArrive
    }

    fun initTrigger(onPopTrigger: (String) -> Unit) {
        this.onPopTrigger = onPopTrigger
    }


    fun clean() {
    }

    fun setCustomPopType(popType: Int, pop: IPop) {
        styleMap[popType] = pop
    }
}
