/*
 * Hosts step 2 of the pricing flow as a single GradingFragment in a frame built in code. When the
 * activity is recreated, the frame takes the restored fragment's id and no second fragment is
 * added. It logs a page view and closes on the same three event-bus events as PickInfoActivity.
 */
package com.qualador.opt.p.accurategrading

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.qualador.opt.gradingv2.GradingFragment
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.p.accurategrading.event.AccurateFinishEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  精准定价
 */
class PickStateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments restored from saved state already exist after super.onCreate, so finding one
        // here means this is a recreation.
        val restored = supportFragmentManager.fragments.firstOrNull { it is GradingFragment }
        val frame = FrameLayout(this).apply {
            id = restored?.id ?: View.generateViewId()
        }
        setContentView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Adding only when nothing was restored avoids stacking a duplicate on top of the restored
        // fragment. Unlike step 1, no productId is passed.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(frame.id, GradingFragment().apply {
                    arguments = bundleOf("step" to 2)
                })
                .commit()
        }
        trackSensor()
        registerEventBus()
    }

    private fun trackSensor() {
        // Logs a page view with all intent extras as properties on every onCreate, recreation
        // included.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            screenUrl,
            *SensorsPublishExt.createSensorPublishExt(allExtras = true, intent = intent).toTypedArray()
        )
    }

    /**
     * Runs on the posting thread. Only these two strings close the screen.
     */
    @Subscribe
    fun popPublishFinishEvent(string: String) {
        when (string) {
            "PopProductEditFinishEvent",
            "PopProductPublishFinishEvent" -> {
                finish()
            }
        }
    }

    @Subscribe
    fun onOptFinish(evt: AccurateFinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseEvent(event: PublishCloseEvent) {
        finish()
    }
}
