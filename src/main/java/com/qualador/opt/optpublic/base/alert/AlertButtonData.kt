/*
 * The base for alert buttons, combining a fixed text color with subclass-supplied text and
 * callback.
 */
package com.qualador.opt.optpublic.base.alert

import androidx.annotation.Keep

@Keep
abstract class AlertButtonData(val textColor: Int) {
    abstract val buttonText: String?
    abstract val callback: (() -> Unit)?
}
