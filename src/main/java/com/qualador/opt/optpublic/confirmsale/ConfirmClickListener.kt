/*
 * PopupAlert confirm handler that closes the popup, then runs the supplied callback.
 */
package com.qualador.opt.optpublic.confirmsale

import android.widget.PopupWindow
import app.dialog.PopupAlert

class ConfirmClickListener(
    private val onConfirm: () -> Unit
) : PopupAlert.PopupConfirmListener {
    override fun onClick(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
        // Runs even when popupWindow is null.
        onConfirm.invoke()
    }
}
