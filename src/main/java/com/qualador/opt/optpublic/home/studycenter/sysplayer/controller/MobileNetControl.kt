/*
 * Shows a network-change hint overlay on the video player, with a retry button. The host passes a
 * ViewStub through onViewCreate, and the first show inflates the mobile-network layout from it,
 * then wires up the retry click and the hint text. setVisibility switches the layer on or off and
 * tells the listener only when the visible state changes. Retry either resumes playback or replays
 * the player's URL, then hides the layer.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

/**
 * @describe 网络发生变化的UI提示层
 *
 */
class MobileNetControl(controller: Controller, listener: Control.VisibilityListener? = null) : Control,
    View.OnClickListener {
    private var rootView: View? = null
    /**
     * Set by onViewCreate and cleared after inflation, since a ViewStub can be inflated only once.
     * Later shows reuse rootView.
     */
    private var viewStub: ViewStub? = null
    /**
     * Stays null until the first show, so setTextHint called before then does nothing.
     */
    private var tvHint: TextView? = null

    override val controller: Controller = controller

    /**
     * 是否已显示
     * Returns whether visible or not.
     * @return `true` if it is visible or else `false`.
     */
    override fun isVisible(): Boolean = rootView != null && rootView!!.visibility == View.VISIBLE

    private var mVisibilityListener: Control.VisibilityListener? = listener
    override val visibilityListener: Control.VisibilityListener?
        get() = mVisibilityListener

    fun setVisibilityListener(visibilityListener: Control.VisibilityListener?) {
        this.mVisibilityListener = visibilityListener
    }

    override fun getContext(): Context {
        return controller.context
    }

    override fun getPlayerView(): SysVideoView {
        return controller.playerView
    }

    private fun hide() {
        if (rootView != null) {
            rootView!!.visibility = View.GONE
        }
    }

    private fun show() {
        // Inflates only on the first show that has a stub. Later calls only change visibility.
        if (rootView == null && viewStub != null) {
            rootView = viewStub!!.inflate()
            viewStub = null

            rootView!!.findViewById<View>(R.id.player_click_retry).setOnClickListener(this)
            tvHint = rootView!!.findViewById<TextView>(R.id.player_tv_hint)
        }
        if (rootView != null) {
            rootView!!.visibility = View.VISIBLE
        }
    }

    override fun onViewCreate(child: View) {
        if (child is ViewStub) {
            viewStub = child
            viewStub!!.layoutResource = R.layout.module_player_layout_mobile_network
        }
    }


    /**
     * 设置自定义的提示的字符串文字ID
     */
    fun setTextHint(resId: Int) {
        tvHint?.setText(resId)
    }

    override fun setVisibility(visible: Boolean) {
        // Read before the change, so the listener fires only on a transition. For example,
        // setVisibility(true) while already visible gives preV true, which equals visible, so
        // there is no callback.
        val preV = isVisible()
        if (visible) {
            show()
        } else {
            hide()
        }
        if (preV != visible && visibilityListener != null) {
            visibilityListener!!.onVisibilityChange(this, visible)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.player_click_retry) {
            val playerView = getPlayerView()
            if (playerView != null) {
                // Playback that is running and past position 0 just resumes. Otherwise the URL is
                // played again.
                if (!playerView.isPause() && playerView.player().getCurrentPosition() > 0) {
                    playerView.start()
                } else {
                    // Clears mobileAlert before replaying.
                    playerView.mobileAlert = false
                    val url = playerView.url
                    if (url != null) {
                        playerView.playUrl(url)
                    }
                }
            }

            // Uses setVisibility rather than hide, so the listener hears that the layer closed.
            setVisibility(false)
        }
    }
}
