/*
 * Drives a ProgressBar from the controller's CalcTime. onViewCreate keeps the view only if it is a
 * ProgressBar. setVisibility shows or hides the bar and then refreshes it. updateProgress copies
 * playback and buffer progress into the bar. Until a ProgressBar has been handed over, every
 * method that touches the bar does nothing and isVisible returns false.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

class BottomProgressControl(override val controller: Controller, override var visibilityListener: Control.VisibilityListener? = null) : Control {

    private var progressBar: ProgressBar? = null

    override fun onViewCreate(view: View) {
        if (view is ProgressBar) {
            progressBar = view
        }
    }

    override fun getContext(): Context = controller.context

    override fun getPlayerView(): SysVideoView = controller.playerView

    override fun setVisibility(visible: Boolean) {
        progressBar?.apply {
            setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
            updateProgress()
        }
    }

    override fun isVisible() = progressBar?.takeIf { it.visibility == View.VISIBLE } != null

    /**
     * 更新进度条
     */
    fun updateProgress() {
        val pb = progressBar ?: return
        val ct = controller.calcTime
        val p = ct.calcProgress(pb.max).let {
            // Clamped in case position runs past duration, so the bar never gets a value above its
            // max.
            if (it > pb.max) pb.max else it
        }
        pb.progress = p

        val sp = ct.calcSecondaryProgress().let {
            if (it > pb.max) pb.max else it
        }
        pb.secondaryProgress = sp
    }
}
