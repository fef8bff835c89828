/*
 * Frame that plays a URL through the inflated VideoView and reports prepare, play, pause,
 * completion and error to a Controller. Remote http or https URLs are played through the
 * PlayerCacheServer proxy address, and uncached ones can be held back on mobile data. Fullscreen
 * is a flag toggled here and shown by the Controller. playUrl must run before exitFullscreen or
 * startFullScreen, which dereference the controller with !!. Attaching and detaching re-register
 * the video lifecycle and restore or cache the fullscreen state.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.VideoView

import com.qualador.framelibrary.extension.visible
import com.qualador.luban.playerview.PlayerCacheServer
import com.qualador.luban.playerview.PlayerCallback
import com.qualador.luban.playerview.lifecycle.LifecycleUtils
import com.qualador.luban.playerview.utils.VideoUtils
import com.qualador.opt.optpublic.databinding.SysVideoViewBinding
import com.qualador.opt.optpublic.home.studycenter.sysplayer.controller.Controller

class SysVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val viewBinding: SysVideoViewBinding
    var url: String? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the completion listener; start reads it to choose resume over a plain start.
     */
    private var isComplete = false
    /**
     * Starts false, so the first remote URL skips the mobile check and sets it true. A later
     * uncached remote URL on mobile data then stops at the prompt.
     */
    var mobileAlert = false
    private var playerLifecycle: PlayerLifecycleImpl? = null
    private var controller: Controller? = null
    private var fullScreenCache = false //脱离窗口时缓存全屏状态

    /**
     * 是否全屏
     */
    var fullscreen = false

    /**
     * 是否自己处理全屏：取代默认全屏逻辑
     */
    private val mHookFullScreenClick = true
    /**
     * Within this class, only switchFullScreen invokes it, and only with onFullscreenChange.
     */
    var mPlayerCallback: PlayerCallback? = null

    init {
        playerLifecycle = PlayerLifecycleImpl(this@SysVideoView)
        // The binding's layout is inflated straight into this frame.
        viewBinding = SysVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //恢复全屏状态，并重新注册生命周期
        fullscreen = fullScreenCache
        playerLifecycle?.changeParent = true
        LifecycleUtils.addVideoLifecycle(this@SysVideoView, playerLifecycle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 被移除的时候处理，缓存全屏状态并注销生命周期
        fullScreenCache = fullscreen
        fullscreen = false
        playerLifecycle?.changeParent = true
        LifecycleUtils.removeVideoLifecycle(this@SysVideoView, playerLifecycle)
    }

    fun exitFullscreen() {
        fullscreen = false
        // Throws if playUrl has not yet created the controller.
        controller!!.updateIcFullscreen()
    }

    fun playUrl(url: String) {
        this.url = url
        viewBinding.videoView.visible()
        // Cleared until the prepared listener hands over the new MediaPlayer.
        mediaPlayer = null

        setBackgroundColor(Color.BLACK)
        // Each call builds a fresh Controller, replacing the previous one.
        controller = Controller(this)
        controller!!.onViewCreate()
        controller?.setFullscreenButtonVisible(true)
        // Only http and https go through the proxy; any other URI is parsed and played directly.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            //初始化代理服务器
            val proxy = PlayerCacheServer.get(context)
            if (!proxy.isCached(url) && VideoUtils.isMobile(context) && mobileAlert) {
                controller!!.showMobileNetwork()
                // Returning here sets no listeners and does not start, so playback waits until
                // playUrl is called again.
                return
            }
            mobileAlert = true
            //获取代理地址
            val proxyUrl = proxy.getCacheUrl(url)
            //使用代理地址播放
            viewBinding.videoView.setVideoURI(Uri.parse(proxyUrl))
        } else {
            viewBinding.videoView.setVideoURI(Uri.parse(url))
        }
        viewBinding.videoView.setOnPreparedListener {
            mediaPlayer = it
            controller?.onPrepare()
        }
        viewBinding.videoView.setOnCompletionListener {
            controller?.onComplete()
            isComplete = true
        }

        viewBinding.videoView.setOnErrorListener { mediaPlayer, what, extra ->
            controller?.onError()
            // Returning true marks the error handled, so VideoView does not go on to call the
            // completion listener.
            true
        }
        start()
    }

    fun pause() {
        viewBinding.videoView.pause()
        controller?.onPause()
    }

    fun resume() {
        isComplete = false
        // Clears the completion flag and calls resume, then start.
        viewBinding.videoView.resume()
        viewBinding.videoView.start()
    }

    fun start() {
        // After a completion, the resume path is taken; otherwise a plain start. Either way the
        // controller is told playback began.
        if (isComplete) {
            resume()
        } else {
            viewBinding.videoView.start()
        }
        controller?.onPlay()
        isComplete = false
    }

    fun startFullScreen() {
        fullscreen = true
        controller!!.updateIcFullscreen()
    }

    fun stop() {
        controller?.onPause()
        viewBinding.videoView.stopPlayback()
    }

    fun switchFullScreen() {
        if (mHookFullScreenClick) {
            // With the hook on, a click does nothing unless a callback is set; otherwise it flips
            // the flag, reports it, then refreshes the icon.
            if (mPlayerCallback != null) {
                fullscreen = !fullscreen
                mPlayerCallback?.onFullscreenChange(fullscreen, null)
                controller?.updateIcFullscreen()
            }
        } else {
            if (fullscreen) {
                exitFullscreen()
            } else {
                startFullScreen()
            }

        }
    }


    fun currentPosition(): Int {
        return viewBinding.videoView.currentPosition
    }

    fun isPause(): Boolean {
        // Also true when playback is stopped or not yet started, since only isPlaying is checked.
        return !viewBinding.videoView.isPlaying
    }

    fun player(): VideoView {
        return viewBinding.videoView
    }

    fun seekTo(milliSeconds: Int) {
        viewBinding.videoView.seekTo(milliSeconds)
    }

    fun setPauseView() {
        // Only updates the controller's view; the video keeps its current play state.
        controller?.onPause()
    }

}
