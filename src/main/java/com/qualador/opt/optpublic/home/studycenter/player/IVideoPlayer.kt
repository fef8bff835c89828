/*
 * Receives fullscreen toggles and playback completion forwarded by the player controllers.
 */
package com.qualador.opt.optpublic.home.studycenter.player

interface IVideoPlayer {
    fun onFullscreenChange(select: Boolean)
    fun onComplete()
}
