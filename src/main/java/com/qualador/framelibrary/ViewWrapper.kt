/*
 * Exposes a view's layout-param height and width as read/write properties, so assigning either one
 * writes the param and requests a new layout.
 */
package com.qualador.framelibrary

import android.view.View

class ViewWrapper(private val mTarget: View) {
    var trueHeight: Int
        get() = mTarget.layoutParams.height
        set(height) {
            mTarget.layoutParams.height = height
            mTarget.requestLayout()
        }

    var trueWidth: Int
        get() = mTarget.layoutParams.width
        set(width) {
            mTarget.layoutParams.width = width
            mTarget.requestLayout()
        }

}
