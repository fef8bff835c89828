/*
 * Shows a confirmation popup for the grey-product privacy notice and reports the choice through a
 * callback. The prefix text and the linked privacy entry are read from OptCaseManager once, when
 * the object is first used. The linked part opens the entry's keyValue as a URI. Confirm dismisses
 * the popup and calls back with true; cancel only dismisses.
 */
package com.qualador.opt.optpublic.common.bidding

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import app.dialog.PopupAlert
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.optcase.impl.CaseContentData

object ShowGreyProductPrivacyDialog {
    /**
     * Loaded once at object initialization, so these values stay as first read for every later
     * show().
     */
    val prefix = OptCaseManager.getKeyValue("confirm_sale_privacy_prefix_android")?.value ?: ""
    val privacy = OptCaseManager.getContent("confirm_sale_privacy_name_android") ?: createEmptyContent()

    fun show(activity: BaseActivity, type: Int, callback: (agreePrivacy: Boolean) -> Unit) {
        // type 0 needs no confirmation
        if (type == 0) {
            // The callback fires synchronously with false and no popup is shown.
            callback(false)
            return
        }
        val containerView = LayoutInflater.from(activity).inflate(R.layout.alert_message, null)
        val tvMsg = containerView.findViewById<TextView>(R.id.tv_message)
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val sb = SpannableStringBuilder().apply {
            append(prefix)
            // Only the direction text is clickable; SPAN_INCLUSIVE_EXCLUSIVE covers it from the
            // end of the prefix to the end of the builder.
            append(privacy.direction.orEmpty(), object : android.text.style.ClickableSpan() {

                override fun updateDrawState(ds: android.text.TextPaint) {
                    ds.color = Color.parseColor("#1DB6F0")
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: android.view.View) {
                    privacy.keyValue?.asUri()?.launch()
                }
            }, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvMsg.text = SpannedString(sb)
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        tvMsg.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        // A finishing or destroyed activity gets no popup, and the callback is never called.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val popup = PopupAlert(activity)
            activity.setFinishOnTouchOutside(false)
            popup.setTitle("提示")
            popup.setContent(containerView)
            popup.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            popup.setConfirm("确定", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    callback(true)
                }
            })
            val decor = activity.window.decorView
            // Without a window token the decor view isn't attached yet, so showing waits for a
            // posted run.
            if (decor.windowToken != null) popup.showAtCenter(decor) else decor.post {
                popup.showAtCenter(
                    activity.window.decorView
                )
            }
        }
    }

    /**
     * Fallback with zero and empty fields, used when no configured entry exists.
     */
    fun createEmptyContent() :CaseContentData = CaseContentData(
        id = 0,
        keyName = "",
        caseType = 0,
        isShow = 0,
        name = "",
        textContent = "",
        code = "",
        keyValue = "",
        url = "",
        urlName = "",
        direction = "",
    )
}
