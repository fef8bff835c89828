/*
 * Styles a low-emphasis button as an outline: a thin rounded stroke with no fill color, in one
 * fixed color when enabled and another when disabled. Text color follows the enabled flag: apply
 * sets it once for the current state, and onEnableStatusChange updates it. apply runs the base
 * style, the text color, the outline background, then the common style again.
 */
package com.qualador.luban.button.styleapplier

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr
import com.qualador.luban.button.getFinalRadius
import com.qualador.luban.button.R
import com.qualador.luban.kernel.utils.dp2px

/**
 * 非鼓励按钮样式
 */
class NotEncourageButtonStyleApplier : DefaultButtonStyleApplier() {

    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        super.apply(attr, button)
        // Sets the text color for the current flag, because the state list below changes only the
        // outline.
        onEnableStatusChange(button.isEnabled, button)

        val stateListResId = StateListDrawable().apply {
            // GradientDrawable() is built without colors, so only the stroke is drawn. The width
            // comes from dp2px(0.7), truncated toward zero by toInt().
            addState(
                intArrayOf(android.R.attr.state_enabled),
                GradientDrawable().apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                    setStroke(
                        dp2px(0.7, button.context).toInt(),
                        Color.parseColor("#b0b0b0")
                    )

                }
            )
            // Every state that is not enabled lands here. The corner array and stroke width are
            // the same as above; only the stroke color differs.
            addState(
                intArrayOf(
                    -android.R.attr.state_enabled
                ),
                GradientDrawable().apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                    setStroke(
                        dp2px(0.7, button.context).toInt(),
                        Color.parseColor("#e0e0e0")
                    )
                }

            )
        }
        button.background = stateListResId

        setButtonCommonStyle(button)

    }

    /**
     * Disabled text uses a fixed hex color rather than a color resource.
     */
    override fun onEnableStatusChange(isEnable: Boolean, button: LuBanButton) {
        if (isEnable) {
            button.setTextColor(
                ContextCompat.getColor(button.context, R.color.mainTextColor33)
            )
        } else {
            button.setTextColor(Color.parseColor("#C0C0C0"))
        }
    }

}
