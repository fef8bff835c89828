/*
 * Exposes a view's layout width and height as int properties, so ObjectAnimator can animate
 * "trueWidth" or "trueHeight" through their setters.
 */
package com.qualador.pjt.biz_sort_menu.base

import android.annotation.SuppressLint
import android.view.View

class MyViewWrapper(val mTarget: View) {

    var trueWidth: Int
        get() {
            return mTarget.layoutParams.width
        }
        @SuppressLint("ObjectAnimatorBinding")
        set(width) {
            // Writing layoutParams alone does not resize the view; requestLayout applies the
            // change on the next layout pass.
            mTarget.layoutParams.width = width
            mTarget.requestLayout()
        }

    var trueHeight: Int
        get() {
            return mTarget.layoutParams.height
        }
        @SuppressLint("ObjectAnimatorBinding")
        set(height) {
            mTarget.layoutParams.height = height
            mTarget.requestLayout()
        }
}
