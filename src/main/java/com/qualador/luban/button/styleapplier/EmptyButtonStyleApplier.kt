/*
 * Leaves the button exactly as it is. Both methods do nothing, so no padding, background or text
 * color is set.
 */
package com.qualador.luban.button.styleapplier

import com.qualador.luban.button.IButtonStyleApplier
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LuBanButtonAttr

/**
 * 和默认按钮一样
 *
 */
class EmptyButtonStyleApplier : IButtonStyleApplier{

    override fun apply(attr: LuBanButtonAttr?, button: LuBanButton) {
        //不做任何修改
    }

    override fun onEnableStatusChange(isEnable: Boolean, button: LuBanButton) {
        //不做任何修改
    }
}
