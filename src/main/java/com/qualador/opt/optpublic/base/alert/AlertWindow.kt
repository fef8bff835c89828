/*
 * Renders AlertWindowData or CustomAlertWindowData into a PopupAlert and shows it over the
 * activity's decor view. Both functions skip a finishing or destroyed activity and set the title
 * only when it is non-empty. They add each button only when its text is non-empty. A button click
 * runs its callback first and then dismisses the popup, so a throwing callback leaves it shown.
 */
package com.qualador.opt.optpublic.base.alert

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.PopupWindow
import app.dialog.PopupAlert

fun AlertWindowData.show(activity: Activity, gravity: Int = Gravity.CENTER) {
    // Showing on a finishing or destroyed activity is skipped, so the call does nothing.
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    val alert = PopupAlert.Factory.create(activity)
    title.takeIf {
        !it.isNullOrEmpty()
    }?.let {
        alert.setTitle(it)
    }
    message.takeIf {
        !it.isNullOrEmpty()
    }?.let {
        alert.setMessage(it)
    }
    // A button with null or empty text is left out entirely, so the "确定" text fallback is not
    // reached here.
    positiveButton?.let {
        if (!it.buttonText.isNullOrEmpty()) {
            alert.setConfirmColor(positiveButton?.textColor ?: Color.parseColor("#1DB6F0"))
            alert.setConfirm(
                positiveButton?.buttonText ?: "确定",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        positiveButton?.callback?.invoke()
                        popupWindow?.dismiss()
                    }
                })
        }
    }
    negativeButton?.let {
        if (!it.buttonText.isNullOrEmpty()) {
            alert.setCancelColor(negativeButton?.textColor ?: Color.parseColor("#9E9E9E"))
            alert.setCancel(negativeButton?.buttonText ?: "取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(popupWindow: PopupWindow?) {
                    negativeButton?.callback?.invoke()
                    popupWindow?.dismiss()
                }
            })
        }
    }
    // The dismiss listener is attached before showing, so it also fires for dismissals caused by
    // button clicks.
    onDismissCallback?.let {
        alert.setOnDismissListener(it)
    }
    // Gravity defaults to CENTER, placing the popup relative to the decor view.
    alert.showAtLocation(activity.window.decorView, gravity)
}

/**
 * This follows the same flow as above, but the body is the caller's view set through setContent
 * instead of a message. Button colors come straight from textColor, with no fallback.
 */
fun CustomAlertWindowData.show(activity: Activity, gravity: Int = Gravity.CENTER) {
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    val alert = PopupAlert.Factory.create(activity)
    title.takeIf {
        !it.isNullOrEmpty()
    }?.let {
        alert.setTitle(it)
    }
    alert.setContent(view)
    positiveButton?.let {
        if (!it.buttonText.isNullOrEmpty()) {
            alert.setConfirmColor(it.textColor)
            alert.setConfirm(
                it.buttonText ?: "确定",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        positiveButton?.callback?.invoke()
                        popupWindow?.dismiss()
                    }
                })
        }
    }
    negativeButton?.let {
        if (!it.buttonText.isNullOrEmpty()) {
            alert.setCancelColor(it.textColor)
            alert.setCancel(it.buttonText ?: "取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(popupWindow: PopupWindow?) {
                    negativeButton?.callback?.invoke()
                    popupWindow?.dismiss()
                }
            })
        }
    }
    onDismissCallback?.let {
        alert.setOnDismissListener(it)
    }
    alert.showAtLocation(activity.window.decorView, gravity)
}
