/*
 * Describes an alert: an optional title, message, positive and negative buttons, and a dismiss
 * listener. Null or empty parts are left out when shown.
 */
package com.qualador.opt.optpublic.base.alert

import android.widget.PopupWindow
import androidx.annotation.Keep

@Keep
open class AlertWindowData(
    open val title: String? = null,
    val message: CharSequence? = null,
    open val positiveButton: AlertButtonData? = null,
    open val negativeButton: AlertButtonData? = null,
    val onDismissCallback: PopupWindow.OnDismissListener? = null
)
