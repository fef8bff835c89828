/*
 * Styles the secondary button as an outline in mainTextColorRed with matching text. Both stroke
 * and text switch to mainTextColorRedDisable when the button is disabled. The stroke swap is
 * handled by the state list background. Text color is set in apply for the current flag and again
 * in onEnableStatusChange. The order in apply is base style, text color, background, then common
 * style again.
 */
package com.qualador.luban.button.styleapplier

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr
import com.qualador.luban.button.getFinalRadius
import com.qualador.luban.button.R
import com.qualador.luban.kernel.utils.dp2px

class SecondaryButtonStyleApplier : DefaultButtonStyleApplier() {

    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        super.apply(attr, button)
        // Needed because the state list only swaps the stroke, not the text color.
        onEnableStatusChange(button.isEnabled, button)

        val stateListResId = StateListDrawable().apply {
            // No fill colors are given, so only the 0.7-based stroke shows. dp2px's result is
            // truncated by toInt().
            addState(
                intArrayOf(android.R.attr.state_enabled),
                GradientDrawable().apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                    setStroke(
                        dp2px(0.7, button.context).toInt(),
                        ContextCompat.getColor(button.context, R.color.mainTextColorRed)
                    )

                }
            )
            // Catches every state that is not enabled. It uses the same corners and width, with
            // the disabled red resource as the stroke color.
            addState(
                intArrayOf(
                    -android.R.attr.state_enabled
                ),
                GradientDrawable().apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                    setStroke(
                        dp2px(0.7, button.context).toInt(),
                        ContextCompat.getColor(button.context, R.color.mainTextColorRedDisable)
                    )

                }

            )
        }
        button.background = stateListResId

        setButtonCommonStyle(button)

    }

    /**
     * Uses the same two color resources as the stroke, so the outline and the text always change
     * together.
     */
    override fun onEnableStatusChange(isEnable: Boolean, button: LuBanButton) {
        if (isEnable) {
            button.setTextColor(
                ContextCompat.getColor(button.context, R.color.mainTextColorRed)
            )
        } else {
            button.setTextColor(
                ContextCompat.getColor(button.context, R.color.mainTextColorRedDisable)
            )
        }
    }
}
