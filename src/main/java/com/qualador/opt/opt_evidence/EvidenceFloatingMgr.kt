/*
 * Shows and hides a floating shortcut button that follows the evidence recording status. It
 * observes results published by EvidenceClient: an error removes the button, and a success while
 * the app is in front and in client mode adds it only when the status is recording or previewing.
 * An inner lifecycle callback attaches the view to each started activity except evidence screens
 * and CaptureActivity, detaches it on stop, and counts visible activities. init(app) must run
 * first so the callbacks are registered and the custom layout is set before show adds the view.
 */
package com.qualador.opt.opt_evidence

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.opt_evidence.ui.BaseEvidenceActivity
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.evidence.EvidenceApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.FloatingView
import com.imuxuan.floatingview.MagnetViewListener
import com.journeyapps.barcodescanner.CaptureActivity
import java.util.Observable
import java.util.Observer

class EvidenceFloatingMgr private constructor() : Observer {

  /**
   * Inner class instance, so it can reach this manager's attach and detach.
   */
  private var lifeCycleCallback: EvidenceLifeCycleCallback
  /**
   * Updated only on a success that arrives while the app is in front and in client mode.
   */
  private var statusResp: StatusResp? = null

  /**
   * Runs on the first get(), so updates are observed even before init(app) is called.
   */
  init {
    EvidenceClient.get().addObserver(this)
    lifeCycleCallback = EvidenceLifeCycleCallback()
  }

  fun init(app: Application) {
    app.registerActivityLifecycleCallbacks(lifeCycleCallback)
    FloatingView.get().customView(R.layout.evidence_float_layout)
  }

  fun show() {
    // Only client mode shows the button; isClient treats a null flag as false.
    if (!isClient()) {
      return
    }
    FloatingView.get().layoutParams(FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      // Pinned bottom-start, 88dp above the bottom edge; top and right margins keep the values the
      // new params already have.
      gravity = Gravity.BOTTOM or Gravity.START
      setMargins(
          0,
          topMargin,
          rightMargin,
          88f.dp2px().toInt()
      )
    })
    FloatingView.get().add()
    FloatingView.get()
        .listener(object : MagnetViewListener {
          override fun onClick(view: FloatingMagnetView?) {
            // Switches the generator to a RouterExecutor before building EvidenceApi, then
            // launches the preview route it returns.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(EvidenceApi::class.java)
                .getClientRecordPreviewRouter()
                .launch()
          }

          override fun onRemove(view: FloatingMagnetView?) {
          }

        })
  }

  override fun update(
      o: Observable?,
      arg: Any?
  ) {
    // Notifications that are not HttpResult are ignored.
    if (arg !is HttpResult<*>) {
      return
    }
    arg.error {
      hide()
    }.success {
      // In the background or outside client mode a success changes nothing, and statusResp keeps
      // its old value.
      if (lifeCycleCallback.isAppInFront() && isClient()) {
        // A payload of another type becomes null, its videoStatus is null, both checks below pass,
        // and the button is hidden.
        statusResp = it as? StatusResp
        if (statusResp?.videoStatus != VideoStatus.RECORDING.status &&
            statusResp?.videoStatus != VideoStatus.PREVIEWING.status
        ) {
          hide()
        } else {
          show()
        }
      }
    }
  }

  private fun attach(activity: Activity) {
    FloatingView.get().attach(activity)
  }

  private fun detach(activity: Activity) {
    FloatingView.get().detach(activity)
  }

  private fun isClient() = (EvidenceKit.get().isClient == true)

  fun hide() {
    FloatingView.get().remove()
  }

  inner class EvidenceLifeCycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities, counting excluded screens too.
     */
    private var visibleCount: Int = 0

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
      // The floating view is never attached to BaseEvidenceActivity subclasses or CaptureActivity.
      if (activity !is BaseEvidenceActivity && activity !is CaptureActivity) {
        EvidenceFloatingMgr.get()
            .attach(activity)
      }
      visibleCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
      if (activity !is BaseEvidenceActivity && activity !is CaptureActivity) {
        EvidenceFloatingMgr.get()
            .detach(activity)
      }
      visibleCount--
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Example: A starts (1), B starts (2), A stops (1), so the app counts as in front.
     */
    fun isAppInFront() = visibleCount > 0

  }

  companion object {
    /**
     * Lazy and synchronized, so concurrent first calls share one instance.
     */
    private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EvidenceFloatingMgr() }

    fun get(): EvidenceFloatingMgr {
      return INSTANCE
    }
  }
}
