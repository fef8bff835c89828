package com.qualador.opt.optpublic.home.studycenter.sysplayer.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

/**
 * Drives the overlay controls of a SysVideoView: the pause marker, the bottom progress bar and the
 * mobile network prompt, all taken from module_player_layout_controller.
 */
class Controller(val playerView: SysVideoView) {

    val context: Context
        get() = playerView.context

    val calcTime = CalcTime(playerView.player())

    private val pauseControl = PauseControl(this)
    private val bottomProgressControl = BottomProgressControl(this)
    private val mobileControl = MobileNetControl(this)

    private val updateProgressAction = object : Runnable {
        override fun run() {
            calcTime.position = playerView.currentPosition()
            bottomProgressControl.updateProgress()
            playerView.removeCallbacks(this)
            // Polls only while playing; pause, completion and errors stop it.
            if (!playerView.isPause()) {
                playerView.postDelayed(this, calcTime.calcSyncPeriod().toLong())
            }
        }
    }

    /**
     * Inflates the control layout into the player once (a later Controller reuses it) and binds
     * each control to its view.
     */
    fun onViewCreate() {
        if (playerView.findViewById<View>(R.id.player_play_pause_marked) == null) {
            LayoutInflater.from(context).inflate(R.layout.module_player_layout_controller, playerView, true)
        }
        pauseControl.onViewCreate(playerView.findViewById(R.id.player_play_pause_marked))
        bottomProgressControl.onViewCreate(playerView.findViewById(R.id.player_bottom_progress_bar))
        playerView.findViewById<View>(R.id.player_stub_mobile_network)?.let { mobileControl.onViewCreate(it) }
    }

    fun setFullscreenButtonVisible(visible: Boolean) {
        playerView.findViewById<View>(R.id.player_fullscreen)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Marks the fullscreen button as selected while the player is in fullscreen.
     */
    fun updateIcFullscreen() {
        playerView.findViewById<View>(R.id.player_fullscreen)?.isSelected = playerView.fullscreen
    }

    fun showMobileNetwork() {
        pauseControl.setVisibility(false)
        mobileControl.setVisibility(true)
    }

    fun onPrepare() {
        calcTime.prepared()
        bottomProgressControl.setVisibility(true)
        startUpdateProgress()
    }

    fun onPlay() {
        mobileControl.setVisibility(false)
        pauseControl.setVisibility(false)
        startUpdateProgress()
    }

    fun onPause() {
        stopUpdateProgress()
        pauseControl.setVisibility(true)
    }

    fun onComplete() {
        stopUpdateProgress()
        calcTime.position = calcTime.duration
        bottomProgressControl.updateProgress()
        pauseControl.setVisibility(true)
    }

    fun onError() {
        stopUpdateProgress()
        pauseControl.setVisibility(true)
    }

    private fun startUpdateProgress() {
        playerView.removeCallbacks(updateProgressAction)
        playerView.post(updateProgressAction)
    }

    private fun stopUpdateProgress() {
        playerView.removeCallbacks(updateProgressAction)
    }
}
