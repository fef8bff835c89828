/*
 * Dismisses the popup window, if there is one, when the alert's confirm listener fires.
 */
package com.qualador.opt.pop.poppublish.batch

import android.widget.PopupWindow
import app.dialog.PopupAlert

class ShowDialogConfirmListener : PopupAlert.PopupConfirmListener {
    override fun onClick(window: PopupWindow?) {
        window?.dismiss()
    }
}
