/*
 * Opens the pricing flow for one product and sends it to the right step. Launch options come from
 * the intent extras. Unless this is a re-edit, grading data is loaded through GradingScope, and
 * the first entry's step type then chooses one of three routes: show a GradingFragment here at
 * step 1, or hand off to PickStateActivity or PickFuctionActivity with the same extras. When there
 * is no grading data, one is created from the intent and the user goes to the confirm screen.
 * Three event-bus subscribers close the screen when the wider publish flow ends.
 */
package com.qualador.opt.p.accurategrading

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.PickInfoTracker
import com.qualador.opt.gradingv2.GradingFragment
import com.qualador.opt.gradingv2.viewmodel.GradingScope
import com.qualador.opt.gradingv2.viewmodel.GradingScopeHolder
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.p.accurategrading.event.AccurateFinishEvent
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  精准定价
 */
class PickInfoActivity : BaseActivity() {

    companion object

    /**
     * A missing key and missing extras both give 0, since getInt already returns 0 for an absent
     * key.
     */
    private val productId: Int by lazy { intent?.extras?.getInt("product_id") ?: 0 }
    private val productName: String by lazy { intent?.extras?.getString("product_name") ?: "" }
    private val isReeditPPV: Boolean by lazy {
        intent?.extras?.getBoolean("isReeditPPV") ?: false
    }
    private val fromJdxApp: Boolean by lazy { intent?.extras?.getBoolean("fromJdxApp") ?: false }
    private val draftId: String? by lazy { intent?.extras?.getString("draftId") }
    private val categoryId: Int by lazy { intent?.extras?.getInt("product_category_id") ?: 0 }
    /**
     * The "dp" default covers an absent key, and the elvis covers an intent with no extras at all.
     */
    private val currentType: SensorBusinessType by lazy {
        SensorBusinessType.fromValue(
            intent?.extras?.getString(
                "pick_type",
                "dp"
            )
                ?: "dp"
        )
    }

    private val frame: FrameLayout by lazy {
        FrameLayout(this).apply {
            // The fragment transactions below need a container id, so the code-built frame gets a
            // generated one, or after recreation the id the restored fragment looks for.
            id = supportFragmentManager.fragments.firstOrNull { it is GradingFragment }?.id ?: View.generateViewId()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frame is built here on first access, so its id is settled before initByData runs any
        // fragment transaction.
        setContentView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        PickInfoTracker.getInstance().markFirstStepCreate(isReeditPPV)
        initGradingValue()
        registerEventBus()
    }

    private fun initGradingValue() {
        // A re-edit reuses the list GradingScope already holds and does no fetch, so it relies on
        // an earlier load having filled originAccurateList. A null value falls through to the
        // create path in initByData.
        if (isReeditPPV) {
            initByData(GradingScope.originAccurateList.value)
        } else {
            showProgressLoading()
            // The loading spinner stays up until the first emission. An error shows a dialog whose
            // confirm closes the screen, success passes the inner list on, and other Result kinds
            // are ignored.
            GradingScope.initGradingData(
                productId,
                productName,
                categoryId,
                currentType,
                draftId,
                isFromReport = fromJdxApp
            ).asLiveData().observe(this) {
                hideProgressLoading()
                when (it) {
                    is Result.Error -> {
                        this@PickInfoActivity.showAskDialog(
                            msg = it.msg,
                            clickConfirm = {
                                finish()
                            }
                        )
                    }
                    is Result.Success -> {
                        initByData(it.data.data)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initByData(data: List<AccurateGradingResp>?) {
        val isNullOrEmpty = data.isNullOrEmpty()
        // Only the first entry's stepType is read. For example, a first entry with stepType 2
        // opens PickStateActivity. A stepType outside 1 to 3, or a null first entry, matches no
        // branch, so nothing is shown.
        if (isNullOrEmpty.not()) {
            val resp = data?.firstOrNull()
            when (resp?.stepType) {
                1 -> {
                    trackSensor()
                    // Step 1 stays in this activity. Using replace swaps out whatever fragment is
                    // already in the frame.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            frame.id,
                            GradingFragment().apply {
                                arguments = bundleOf("step" to 1, "productId" to productId)
                            })
                        .commit()
                }
                2 -> {
                    // All the extras are copied, so the next screen reads the same product id,
                    // type and flags. This activity then finishes, so back does not return here.
                    Intent(this, PickStateActivity::class.java).apply {
                        putExtras(this@PickInfoActivity.intent)
                    }.apply {
                        startActivity(this)
                        finish()
                    }
                }
                3 -> {
                    // Same hand-off as step 2, but to the step 3 screen.
                    Intent(this, PickFuctionActivity::class.java).apply {
                        putExtras(this@PickInfoActivity.intent)
                    }.apply {
                        startActivity(this)
                        finish()
                    }
                }
            }
        } else {
            // Empty or null data means no grading exists yet, so one is created from the window
            // and the intent.
            trackSensor()
            showProgressLoading()
            GradingScope.createByPpv(window.decorView, intent)
                .asLiveData(timeoutInMs = Long.MAX_VALUE)
                .observe(this) {
                    hideProgressLoading()
                    // On success, the scope held by GradingScopeHolder opens the confirm screen.
                    // It passes the order number (empty if absent), the extras (an empty Bundle if
                    // none), the created data and the report flag. This activity is not finished
                    // here.
                    when (it) {
                        is Result.Error -> {
                            ToastUtils.showToast(it.msg)
                        }
                        is Result.Success -> GradingScopeHolder.requireScope()
                            .jumpToConfirmGrade(
                                this,
                                intent.getStringExtra("supplyOrderNo")
                                    ?: "",
                                intent.extras
                                    ?: Bundle(),
                                it.data,
                                fromJdxApp
                            )
                        else -> {}
                    }
                }
        }
    }

    private fun trackSensor() {
        // Logs a page view under screenUrl with every intent extra as a property.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            screenUrl,
            *SensorsPublishExt.createSensorPublishExt(allExtras = true, intent = intent).toTypedArray()
        )
    }

    /**
     * No threadMode is set, so this runs on the posting thread. Any other string is ignored.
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

    /**
     * Delivered on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseEvent(event: PublishCloseEvent) {
        finish()
    }
}
