/*
 * Styles a LuBanButton for text with an icon: it sets a 4dp gap between the compound drawable and
 * the text, pins content to the top, and ignores changes to the enabled state.
 */
package com.qualador.luban.button.styleapplier

import android.view.Gravity
import com.qualador.luban.button.IButtonStyleApplier
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr
import com.qualador.luban.kernel.utils.dp2px

class TextIconButtonStyleApplier : IButtonStyleApplier {
    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        button.compoundDrawablePadding = dp2px(4.0, button.context).toInt()
        button.gravity = Gravity.TOP
    }

    override fun onEnableStatusChange(enabled: Boolean, button: LuBanButton) {
        // do nothing
    }

}
