/*
 * Styles a button with a solid mainTextColor33 fill when enabled and a mainTextColorDisable fill
 * when disabled, with text colors to match. apply first runs the base styling and sets the text
 * color for the current enabled flag. It then installs a two-state background whose corners come
 * from getFinalRadius, and runs the common styling again. onEnableStatusChange only swaps the text
 * color, because the background follows the enabled state through the state list.
 */
package com.qualador.luban.button.styleapplier

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr
import com.qualador.luban.button.getFinalRadius
import com.qualador.luban.button.R

/**
 * 黑色按钮
 */
class BlackButtonStyleApplier : DefaultButtonStyleApplier() {

    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        super.apply(attr, button)
        // Text color is not part of the state list, so it is set here from the current flag. Later
        // enabled changes reach the text only through onEnableStatusChange.
        onEnableStatusChange(button.isEnabled, button)

        // The state list takes the first entry whose states match. Enabled buttons get the first
        // drawable and all others get the second. Each gradient uses the same color twice, so it
        // draws as a solid fill.
        val stateListResId = StateListDrawable().apply {
            //可用状态
            addState(
                intArrayOf(android.R.attr.state_enabled),
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(button.context, R.color.mainTextColor33),
                        ContextCompat.getColor(button.context, R.color.mainTextColor33)
                    )
                ).apply {
                    // Radii are computed from measuredHeight when apply runs. A button that has
                    // not been measured yet reports height 0, so with a null attr it gets square
                    // corners.
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                }
            )
            //没有正常点状态
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(button.context, R.color.mainTextColorDisable),
                        ContextCompat.getColor(button.context, R.color.mainTextColorDisable)
                    )
                ).apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                }
            )
        }
        button.background = stateListResId

        // Runs the common style again after the background is set. Padding is only touched if both
        // sides are still zero at this point.
        setButtonCommonStyle(button)
    }

    override fun onEnableStatusChange(isEnable: Boolean, button: LuBanButton) {
        if (isEnable) {
            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
        } else {
            button.setTextColor(
                ContextCompat.getColor(button.context, R.color.mainTextColorWhiteDisable)
            )
        }
    }
}
