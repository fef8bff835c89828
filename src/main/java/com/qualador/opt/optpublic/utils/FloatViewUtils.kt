/*
 * Moves the first child view between two containers as the user scrolls, so the child can float in
 * a fixed container. floatViewOnScroll compares both containers' screen Y positions: a source
 * above the target floats the child, otherwise the child sinks back. Floating pins the source
 * height first so its space stays reserved; sinking resets that height to wrap-content.
 */
package com.qualador.opt.optpublic.utils

import android.view.ViewGroup

object FloatViewUtils {

    fun fixLayoutHeight(layout: ViewGroup, height: Int = -1) {
        layout.layoutParams.let {
            // A negative height pins the current measured height, e.g. a 300px-tall layout stays
            // at 300px.
            it.height = if (height < 0) layout.height else height
            layout.layoutParams = it
        }
    }

    fun wrapLayoutHeight(layout: ViewGroup) {
        layout.layoutParams.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = it
        }
    }

    /**
     * 将view从fromLayout浮动到toLayout上
     */
    fun floatView(fromLayout: ViewGroup, toLayout: ViewGroup) {
        val view = fromLayout.getChildAt(0)
        if (view != null) {
            fixLayoutHeight(fromLayout)
            fromLayout.removeView(view)
            toLayout.addView(view)
        }
    }

    /**
     * 将view从toLayout浮动回fromLayout上
     */
    fun sinkView(fromLayout: ViewGroup, toLayout: ViewGroup) {
        val view = toLayout.getChildAt(0)
        if (view != null) {
            wrapLayoutHeight(fromLayout)
            toLayout.removeView(view)
            fromLayout.addView(view)
        }
    }

    fun floatViewOnScroll(fromLayout: ViewGroup, toLayout: ViewGroup) {
        val location = IntArray(2)
        toLayout.getLocationOnScreen(location)
        val locationFromLayout = IntArray(2)
        fromLayout.getLocationOnScreen(locationFromLayout)


        val originY = location[1]
        val thisY = locationFromLayout[1]
        // A source at screen Y 0 changes nothing.
        if (thisY == 0) return

        if (thisY < originY) {
            floatView(fromLayout, toLayout)
        } else {
            sinkView(fromLayout, toLayout)
        }
    }
}
