/*
 * Shows a recorded video in a fragment of the host activity's container and restores that preview
 * when the activity is recreated. change2videoPreview stores the path and confirm text and swaps
 * in the preview fragment. onSaveInstanceState writes both values into the state bundle, and
 * onCreate reads them back to show or rebuild the fragment.
 */
package com.qualador.mediarecoder.camerax.preview

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.qualador.mediarecoder.camerax.CameraPreviewFragment
import com.qualador.mediarecoder.utils.TrackUtils

class DefaultPreviewBehavior(private val activity: AppCompatActivity, @IdRes private val containerId: Int) : IPreviewBehavior {

    companion object

    /**
     * Bundle last handed to onSaveInstanceState; change2videoPreview also writes into it, so a
     * preview started after a save is still stored.
     */
    private var savedInstanceState: Bundle? = null

    private var videoPath: String? = null

    private var confirmText: String? = null

    override fun change2videoPreview(videoPath: String, confirmText: String?) {
        this.videoPath = videoPath
        this.confirmText = confirmText
        // A dying activity gets no transaction, but the path and text were already stored above
        // for saving.
        if (activity.isDestroyed || activity.isFinishing) {
            TrackUtils.recordMTLogan("预览视频失败，页面已经被杀死，$videoPath")
        } else {
            TrackUtils.recordMTLogan("开始预览视频,$videoPath")
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            // The fixed tag is what lets onCreate find this fragment again.
            ft.replace(containerId, CameraPreviewFragment.newInstance(videoPath, confirmText), "preview_frag")
            ft.commitAllowingStateLoss()
        }

        savedInstanceState?.putString("video_path", videoPath)
        savedInstanceState?.putString("confirm_text", confirmText)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        this.savedInstanceState = savedInstanceState
        videoPath?.let {
            savedInstanceState.putString("video_path", it)
        }
        confirmText?.let {
            savedInstanceState.putString("confirm_text", confirmText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        videoPath = savedInstanceState?.getString("video_path")
        confirmText = savedInstanceState?.getString("confirm_text")

        val fm = activity.supportFragmentManager
        val previewFragment = fm.findFragmentByTag("preview_frag")
        val ft = activity.supportFragmentManager.beginTransaction()
        videoPath?.let {
            if (it.isEmpty()) return@let
            // With no tagged fragment, this new instance is not yet added, so control falls to
            // change2videoPreview, which adds its own instance.
            val preview = previewFragment ?: CameraPreviewFragment.newInstance(it, confirmText)
            if (preview.isAdded) {
                ft.show(preview)
                ft.commitAllowingStateLoss()
            } else {
                change2videoPreview(it, confirmText)
            }
        }
    }
}
