/*
 * Shows an AlertData as a centred PopupAlert over an activity, with optional confirm and cancel
 * buttons. Nothing is shown if the activity is finishing or destroyed, both when this is called
 * and when the posted block runs. A button is added only when its text is non-null and non-empty.
 * Each button runs its callback and then dismisses the window, and the data's dismiss listener, if
 * set, is attached to the popup.
 */
package com.qualador.opt.opt_evidence.util

import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PopupAlert

fun AlertData.showCenterAlert(
    activity: AppCompatActivity,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClick: () -> Unit
) {
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    if (activity.isDestroyed) {
        return
    }
    // Deferred to the decor view's queue, and the activity state is rechecked when it runs.
    activity.window.decorView.post {
        if (activity.isFinishing || activity.isDestroyed) return@post
        val popupAlert = PopupAlert(activity).setMessage(message)
        onDismissListener?.let {
            popupAlert.setOnDismissListener { it() }
        }
        if (!positiveActionText.isNullOrEmpty()) {
            popupAlert.setConfirm(positiveActionText, object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    onPositiveClick()
                    window?.dismiss()
                }
            })
        }
        if (!negativeActionText.isNullOrEmpty()) {
            popupAlert.setCancel(negativeActionText, object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    // The negative callback is optional, so the cancel button may only dismiss the
                    // popup.
                    onNegativeClick?.invoke()
                    window?.dismiss()
                }
            })
        }
        // The popup is anchored to the decor view, so it is centred over the whole window.
        popupAlert.showAtCenter(activity.window.decorView)
    }
}
