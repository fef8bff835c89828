package com.qualador.luban.kernel

/**
 * Common contract of LuBan components: [initView] reads the view's attributes and builds its
 * children; each component calls it once from its constructor.
 */
interface ILuBanView {
    fun initView()
}
