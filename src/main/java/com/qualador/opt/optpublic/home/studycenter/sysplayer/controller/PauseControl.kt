/*
 * Wraps one pause overlay view for the video player. After onViewCreate binds the view, a click on
 * it starts playback, and callers can resize it, show or hide it, or remove it from layout when
 * playback completes. The view reference is the only state, so every method does nothing, or
 * reports not visible, until onViewCreate has run. Only setVisibility notifies the listener, and
 * only when the state actually flips.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.qualador.luban.playerview.R
import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

class PauseControl constructor(
    override val controller: Controller,
    override var visibilityListener: Control.VisibilityListener? = null,
) : Control {

    override fun getContext(): Context = controller.context

    override fun getPlayerView(): SysVideoView = controller.playerView

    private var pauseView: View? = null // 暂停

    /**
     * The click starts playback only when the bound view's id is player_play_pause_marked; a view
     * with any other id gets a listener that does nothing.
     */
    override fun onViewCreate(controllerView: View) {
        pauseView = controllerView
        controllerView?.apply {
            setOnClickListener {
                val player = getPlayerView()
                when (it.id) {
                    R.id.player_play_pause_marked -> {
                        player.start()

                    }

                }
            }
        }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return Math.round(dp * scale)
    }

    /**
     * Takes size in dp and applies it as both width and height in pixels, so 40 dp at density 2.0
     * becomes 80 px.
     */
    fun setPlayButtonSize(size: Int){
        pauseView?.apply {
            val params: ViewGroup.LayoutParams = layoutParams
            val sizeDP = dpToPx(context, size)
            params.height = sizeDP
            params.width= sizeDP
            layoutParams = params
        }
    }

    override fun setVisibility(isVisible: Boolean) {
        pauseView?.apply {
            // The old state is read before visibility is changed, so the listener fires only on a
            // real change: two calls with true notify once.
            val oldVisible: Boolean = this@PauseControl.isVisible()
            if (isVisible) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }

            // notify listener
            if (oldVisible != isVisible) {
                visibilityListener?.onVisibilityChange(this@PauseControl, isVisible)
            }
        }
    }

    override fun isVisible(): Boolean =
        pauseView?.visibility == View.VISIBLE

    /**
     * Uses GONE instead of INVISIBLE and skips the listener, so completion removes the view from
     * layout without any notification.
     */
    fun updateIcPlayPause(isComplete:Boolean) {
        pauseView?.visibility = if (isComplete) View.GONE else View.VISIBLE
    }

}
