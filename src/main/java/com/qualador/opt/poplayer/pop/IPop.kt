/*
 * Contract for popup builders: build from PopData, optionally reuse rootView, report dismissal
 * through the callback.
 */
package com.qualador.opt.poplayer.pop

import android.app.Activity
import android.view.View
import com.qualador.opt.poplayer.PopData

interface IPop {
    fun pop(
        activity: Activity,
        rootView: View?,
        cache: PopData,
        onDismissListener: (Boolean, PopData) -> Unit
    ): View
}
