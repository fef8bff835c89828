/*
 * Wraps a PlayerView so a URL can be played and its completion and fullscreen-change events passed
 * to an optional IVideoPlayer. playUrl registers a PlayerListener for audio focus and, by default,
 * for attach-state changes, starts playback and then installs the callback. onRelease stops the
 * player and removes the attach-state listener on a later pass of the view's queue. playCompleted
 * turns true on the first completion and is only writable inside this class, where nothing sets it
 * back.
 */
package com.qualador.opt.optpublic.home.studycenter.player

import com.qualador.luban.playerview.PlayerCallback
import com.qualador.luban.playerview.PlayerListener
import com.qualador.luban.playerview.ui.PlayerView

class ExoPlayerViewController(val player: PlayerView) {
    var iVideoPlayer: IVideoPlayer? = null
    private val playerListener = PlayerListener(player)
    private var url: String? = null
    var playCompleted = false
        private set

    fun onCreate() {

    }

    fun onRelease() {
        // Any exception from stopping is swallowed, so the listener removal below still runs.
        try {
            player.stop()
        } catch (e: Exception) {

        }
        // Removal is posted to the view's queue, so it happens after this method returns rather
        // than immediately.
        player.post {
            player.removeOnAttachStateChangeListener(playerListener)
        }
    }

    fun playUrl(url: String, attachListener: Boolean = true) {
        with(player) {
            setFullscreenButtonVisible(true)
            setOnAudioFocusChangeListener(playerListener)
            // When attachListener is false, the removal in onRelease has no registered listener to
            // remove.
            if (attachListener) {
                addOnAttachStateChangeListener(playerListener)
            }
            // Playback is requested before the callback is set, so the callback is installed only
            // after play has been called.
            play(url)
            setPlayerCallback(object : PlayerCallback {
                override fun onComplete() {
                    // Set before notifying, so an IVideoPlayer that reads playCompleted inside
                    // onComplete already sees true.
                    playCompleted = true
                    iVideoPlayer?.onComplete()
                }

                override fun onPause(view: PlayerView?) {
                }

                override fun onResume(view: PlayerView?) {
                }

                override fun onPlay(view: PlayerView?) {
                }

                override fun onMuteChange(muted: Boolean, view: PlayerView?) {
                }

                override fun onFullscreenChange(fullscreen: Boolean, view: PlayerView?) {
                    iVideoPlayer?.onFullscreenChange(fullscreen)
                }
            })
        }
    }
}
