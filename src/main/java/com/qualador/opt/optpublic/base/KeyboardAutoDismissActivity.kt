/*
 * A base activity that hides the soft keyboard when a touch starts outside the focused EditText,
 * then calls the afterHideKeyBoard hook.
 */
package com.qualador.opt.optpublic.base

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.qualador.framelibrary.extension.hideKeyBoard

/**
 * @description 支持点击当前输入控件以外的区域收起键盘
 * 收起键盘后会调用 afterHideKeyBoard
 *
 */
abstract class KeyboardAutoDismissActivity : BaseActivity() {

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Edges count as outside. For example, with left 100 and width 200, x=150 is inside
     * and x=300 is outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and every event still goes to super, so the touch still
        // reaches its target.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyBoard()
                afterHideKeyBoard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun afterHideKeyBoard() {}
}
