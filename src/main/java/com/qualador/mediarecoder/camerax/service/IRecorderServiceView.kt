/*
 * Views and callbacks a recorder service uses to show preview, timer, flash and record state, and
 * to close or preview a file.
 */
package com.qualador.mediarecoder.camerax.service

import android.widget.TextView
import androidx.camera.view.PreviewView
import com.rensalia.picture.widget.CameraFocusView

interface IRecorderServiceView {
    /**
     * 初始化信息
     */
    fun getPreviewView(): PreviewView
    fun getFocusView(): CameraFocusView?
    fun getTimeTextView(): TextView
    fun refreshVideoMessage(msg: CharSequence)

    fun close()

    fun changeFlashState(flashOn: Boolean)

    fun changeRecordState(recording: Boolean)

    fun videoFilePreview(videoPath: String)
}
