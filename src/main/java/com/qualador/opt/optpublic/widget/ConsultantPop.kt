/*
 * Shows a consultant card pinned near the bottom of the activity's content area when a given path
 * appears in a configured list. checkPop matches the path, then asks UdeskService for a
 * consultant. When one comes back, buildView inflates and fills the card and popView attaches it
 * to the content FrameLayout. The card removes itself when closed, or after it opens the share
 * dialog.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualador.imageloader.loadCircleImage
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.pjt.bubbleview.dp2px

class ConsultantPop(val activity: Activity) {

    /**
     * Read once per instance, the first time it is used. It is null when the key or its value is
     * missing, otherwise one entry per newline-separated line. checkPop requires an exact string
     * match.
     */
    private val urlList: List<String>? by lazy {
        OptCaseManager.getKeyValue("pjt_webview_show_adviser_host_android")?.value?.split("\n")
    }

    private val decorView: FrameLayout by lazy {
        activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
    }

    private fun buildView(consultant: UdeskConsultant): View {
        val view = View.inflate(activity, R.layout.layout_consultant_pop, null)
        val closeView = view.findViewById<View>(R.id.iv_close)
        val iconView = view.findViewById<ImageView>(R.id.iv_icon)
        val nameView = view.findViewById<TextView>(R.id.tv_tip_title)
        val enterView = view.findViewById<View>(R.id.tv_enter)
        // Removing the card only detaches this view. Repeated matching checkPop calls can stack
        // several cards.
        closeView.setOnClickListener { decorView.removeView(view) }
        enterView.setOnClickListener {
            ShareConsultantDialog(activity).setConsultant(consultant).show()
            decorView.removeView(view)
        }
        // The advisor info may be null, so avatar and name are read with safe calls.
        with(consultant.sfeAdvisorInfoDTO) {
            iconView.loadCircleImage(this?.avatar)
            nameView.text = "专属顾问-${this?.name}"
        }
        return view

    }

    private fun popView(view: View) {
        decorView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.BOTTOM
            // dp2px turns 60dp into pixels, lifting the full-width card above the bottom edge.
            it.bottomMargin = dp2px(60)
        })
    }

    fun checkPop(path: String) {
        // The callback's consultant may be null, and then nothing is shown.
        if (urlList?.contains(path) == true) ServiceManager.getService(UdeskService::class.java).getConsultant(2, false) {
            it?.run {
                popView(buildView(this))
            }
        }
    }
}
