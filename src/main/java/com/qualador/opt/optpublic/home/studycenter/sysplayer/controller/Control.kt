/*
 * Contract for player control plugins: each receives its view through onViewCreate, reaches
 * context and player via its controller, and exposes visibility, with VisibilityListener as the
 * callback taking the plugin and its new state.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.content.Context
import android.view.View

import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

/**
 * control 插件
 * 根据 player 控制状态变换
 *
 * 工作时，会提供相应的 view
 */
interface Control {
    val controller: Controller
    fun getContext(): Context
    fun getPlayerView(): SysVideoView
    fun onViewCreate(view: View)
    /**
     * 需要重写其中的动态逻辑
     */
    fun setVisibility(visible: Boolean)
    fun isVisible(): Boolean
    val visibilityListener: Control.VisibilityListener?

    interface VisibilityListener {
        fun onVisibilityChange(c: Control, visible: Boolean)
    }
}
