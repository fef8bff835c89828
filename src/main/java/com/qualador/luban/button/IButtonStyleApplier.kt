/*
 * Styles a LuBanButton from its attributes and reacts to enabled-state changes.
 */
package com.qualador.luban.button

/**
 * 按钮样式应用器
 */
interface IButtonStyleApplier {

    fun apply(attr: LuBanButtonAttr?, button: LuBanButton)

    /**
     * 响应区分可点击/不可点击的情况
     */
    fun onEnableStatusChange(enabled: Boolean, button: LuBanButton)
}
