/*
 * Hosts a FunctionGradingFragment started at step 3 in a full-screen container built in code, with
 * no layout file. It records a page-view analytics event and then registers for EventBus. It
 * closes itself on any of three EventBus signals: two specific String events, an
 * AccurateFinishEvent, or a PublishCloseEvent.
 */
package com.qualador.opt.p.accurategrading

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.qualador.opt.gradingv2.FunctionGradingFragment
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.p.accurategrading.event.AccurateFinishEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能检测
 * 只是套了一层容器
 */
class PickFuctionActivity : BaseActivity() {
    private fun trackSensor() {
        // Expands the list built from the launching intent into the varargs of the tracking call.
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenUrl,
            *(SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray()))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // A generated id lets the fragment transaction target this container, which has no layout
        // file. After recreation it is the restored fragment's id, so that fragment finds it.
        container.id = supportFragmentManager.fragments.firstOrNull { it is FunctionGradingFragment }?.id
            ?: View.generateViewId()
        setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The transaction runs on every onCreate, including after recreation, so a restored
        // fragment is replaced by a fresh one starting again at step 3.
        supportFragmentManager.beginTransaction().replace(container.id, FunctionGradingFragment().apply {
            arguments = bundleOf("step" to 3)
        }).commit()

        trackSensor()
        registerEventBus()
    }

    /**
     * With the default POSTING mode this runs on the posting thread; any String other than the two
     * names checked is ignored.
     */
    @Subscribe
    fun popPublishFinishEvent(string: String) {
        if (string == "PopProductEditFinishEvent" || string == "PopProductPublishFinishEvent") {
            finish()
        }
    }

    @Subscribe
    fun onOptFinish(evt: AccurateFinishEvent) {
        finish()
    }

    /**
     * Unlike the other two subscribers, this one is always delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseEvent(event: PublishCloseEvent) {
        finish()
    }
}
