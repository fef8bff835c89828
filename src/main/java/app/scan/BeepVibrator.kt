/*
 * Gives scan feedback as a short sound, a vibration, or both. The constructor sends the activity's
 * volume keys to the music stream and keeps the application context. The two setters flip flags
 * that playFeedback reads on every call. A beep builds a fresh MediaPlayer each time, plays the
 * raw resource at a fixed low volume, and lets its own completion or error listener release it.
 */
package app.scan

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.raldabex.qrcodescanner.R
import java.io.IOException

class BeepVibrator(activity: FragmentActivity) {

    private val tag: String = BeepVibrator::class.java.simpleName
    // 是否伴随震动
    private var vibrateEnabled: Boolean = false
    // 是否伴随声音
    private var beepEnabled: Boolean = true
    // 声音音量
    private val beepVolume: Float = 0.1f
    // 震动时间
    private val vibrateDuration: Long = 200L
    // Android环境
    private var context: Context?

    init {
        // Volume keys then change the music stream, which is the same stream the player uses
        // below.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        context = activity.applicationContext
    }

    fun setBeepEnabled(enabled: Boolean) {
        beepEnabled = enabled
    }

    fun setVibrateEnabled(enabled: Boolean) {
        vibrateEnabled = enabled
    }

    // 关闭播放器
    private fun releasePlayer(player: MediaPlayer) {
        player.stop()
        player.release()
    }

    // 处理播放器错误
    private fun onPlayerError(
        player: MediaPlayer, what: Int, extra: Int
    ): Boolean {
        Log.w(tag, "Failed to beep $what, $extra")
        player.stop()
        player.release()
        // Returning true marks the error as handled, so the completion listener is not called and
        // does not release the player a second time.
        return true
    }

    // 创建提示音播放器
    fun createPlayer(): MediaPlayer? {
        val player = MediaPlayer()
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer) {
                return releasePlayer(player)
            }
        })
        player.setOnErrorListener(object : MediaPlayer.OnErrorListener{
            override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
                return onPlayerError(player!!, what, extra)
            }

        })

        try {
            val file = context!!.resources.openRawResourceFd(R.raw.scan_ding)
            // The descriptor may be closed as soon as setDataSource returns, so use closes it
            // right after.
            file.use {

                player.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            }
            player.setVolume(beepVolume, beepVolume)
            player.prepare()
            player.start()
            // The player is still playing when returned; the completion listener releases it, so
            // callers need not.
            return player
        } catch (ioe: IOException) {
            Log.w(tag, ioe)
            player.release()
            return null
        }
    }

    // 播放反馈
    @Synchronized
    @SuppressLint("MissingPermission")
    fun playFeedback() {
        if (beepEnabled) {
            // The returned player is not kept, since it releases itself.
            createPlayer()
        }
        if (vibrateEnabled) {
            val vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(vibrateDuration)
        }
    }
}
