/*
 * Popup cancel handler that only dismisses the given popup, tolerating null.
 */
package com.qualador.opt.buyer.aftersalev2

import android.widget.PopupWindow

import app.dialog.PopupAlert

class EndSaleCancelListener : PopupAlert.PopupCancelListener {
    override fun onClick(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
    }

}
