/*
 * Forwards a custom click event to SensorsDataTrackUtils2 and passes the page name only when one
 * is given; with a null view nothing is tracked.
 */
package com.qualador.opt.optpublic.utils

import android.view.View
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

fun trackCustomDefineClick(
    view: View?,
    clickName: String,
    pageName: String? = null,
    vararg params: Pair<String, String>
) {
    view ?: return
    if (pageName.isNullOrBlank()) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf<Pair<String, Any?>>(*params), clickName)
    } else {
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, pageName, arrayOf<Pair<String, Any?>>(*params), clickName)
    }
}
