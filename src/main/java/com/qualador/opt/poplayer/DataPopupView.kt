/*
 * A FrameLayout that keeps its PopData in a mutable property.
 */
package com.qualador.opt.poplayer

import android.content.Context
import android.widget.FrameLayout

class DataPopupView(var data: PopData, context: Context) : FrameLayout(context) {
}
