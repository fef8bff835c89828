/*
 * Styles the main action button with a left-to-right gradient between two brand colors. It uses a
 * separate gradient while pressed and another while disabled, and keeps white text in every state.
 * apply runs the base styling, sets the text color, installs the three-state background, and then
 * runs the common styling again. The pressed and disabled looks come entirely from the state list,
 * so onEnableStatusChange has nothing to do.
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
 *
 * 主操作按钮
 */
class MainButtonStyleApplier : DefaultButtonStyleApplier(){


    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        super.apply(attr, button)
        // Set once and never changed, so disabled buttons keep white text. Only the background
        // shows the disabled state.
        button.setTextColor(ContextCompat.getColor(button.context, R.color.white))

        // Entries are tried in order and the first match wins. The first entry requires not
        // pressed, so a pressed enabled button skips it and takes the second. Any disabled button
        // falls through to the third.
        val stateListDrawable = StateListDrawable().apply {
            //正常点状态
            addState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(button.context, R.color.brandColorStartRed),
                        ContextCompat.getColor(button.context, R.color.brandColorEndRed)
                    )
                ).apply {
                    // Each drawable gets its own corner array, computed from measuredHeight at the
                    // moment apply runs. A later change in height does not update these radii.
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                }
            )

            //点击状态
            addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
                ),
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(
                            button.context, R.color.brandColorStartRedClick
                        ),
                        ContextCompat.getColor(button.context, R.color.brandColorEndRedClick)
                    )
                ).apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                }
            )
            //没有正常点状态
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ContextCompat.getColor(button.context, R.color.brandColorStartRedDisable),
                        ContextCompat.getColor(button.context, R.color.brandColorEndRedDisable)
                    )
                ).apply {
                    cornerRadii = attr.getFinalRadius(button.measuredHeight)
                }
            )
        }
        button.background = stateListDrawable

        setButtonCommonStyle(button)
    }

    /**
     * Left empty because the state list already swaps the background, and the text stays white
     * whether enabled or not.
     */
    override fun onEnableStatusChange(isEnable: Boolean, button: LuBanButton) {

    }
}
