/*
 * Opens a video URL in one of two player screens, chosen by the private useElderPlayer flag, which
 * starts as false.
 */
package com.qualador.opt.optpublic.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.qualador.luban.playerview.PlayerActivity
import com.qualador.picpicker.preview.VideoPreviewActivity

object VideoPlayerHelper {
    private var useElderPlayer: Boolean = false

    fun startPlayVideo(activity: AppCompatActivity, url: String, needTrack: Boolean = false) {
        if (useElderPlayer) {
            val intent = Intent(activity, VideoPreviewActivity::class.java)
            intent.putExtra("videoPath", url)
            activity.startActivity(intent)
        } else {
            // This path passes the URL, a fallback switch set to true and needTrack to
            // PlayerActivity as extras.
            val intent = Intent(activity, PlayerActivity::class.java)
            intent.putExtra("VIDEO_URL", url)
            intent.putExtra("VIDEO_USE_FALLBACK", true)
            intent.putExtra("NEED_TRACK", needTrack)
            activity.startActivity(intent)
        }
    }
}
