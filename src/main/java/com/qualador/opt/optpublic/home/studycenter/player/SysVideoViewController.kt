/*
 * Starts a URL on a SysVideoView and passes its completion and fullscreen events on to an optional
 * IVideoPlayer. Unlike the ExoPlayer controller, it keeps no completion flag and registers no
 * listeners.
 */
package com.qualador.opt.optpublic.home.studycenter.player

import com.qualador.luban.playerview.PlayerCallback
import com.qualador.luban.playerview.ui.PlayerView
import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView

class SysVideoViewController(val videoView: SysVideoView) {
    var iVideoPlayer: IVideoPlayer? = null
    private var url: String? = null


    fun playUrl(url: String) {
        with(videoView) {
            playUrl(url)
            // Assigned after playUrl has started playback, replacing any earlier callback;
            // iVideoPlayer is read when each event fires, so a later reassignment takes effect.
            mPlayerCallback = object : PlayerCallback {
                override fun onComplete() {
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
            }
        }
    }
}
