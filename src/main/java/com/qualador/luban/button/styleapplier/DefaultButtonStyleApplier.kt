/*
 * Base for the style appliers. Here apply only sets the shared look, and subclasses call it before
 * adding their own colors and backgrounds. setButtonCommonStyle sets horizontal padding, bold
 * centered single-line text, and makes the button clickable.
 */
package com.qualador.luban.button.styleapplier

import android.graphics.Typeface
import android.view.Gravity

import com.qualador.luban.button.IButtonStyleApplier
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr

/**
 * 按钮默认样式的特性应用具体；
 */

abstract class DefaultButtonStyleApplier : IButtonStyleApplier {

    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        setButtonCommonStyle(button)
    }

    fun setButtonCommonStyle(button: LuBanButton) {
        // Padding set by the caller is kept. Only when both sides are zero is half the height
        // used: for example, minimumHeight 40 and measuredHeight 0 give 20 on each side, with
        // integer division.
        if (button.paddingLeft == 0 && button.paddingRight == 0) {
            val halfPadding =
                Math.max(button.minimumHeight, button.measuredHeight) / 2
            button.setPadding(
                halfPadding,
                button.paddingTop,
                halfPadding,
                button.paddingBottom
            )
        }
        //按钮默认可以点击，禁用需要开发者在代码里面主动setEnabled
        button.isClickable = true
        button.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        button.gravity = Gravity.CENTER
        button.setSingleLine()

    }

}
