/*
 * Floating-window view for the camera service. It inflates a small float layout, sizes it to the
 * configured width at the video's aspect ratio, and hands out its preview and timer views. It has
 * no focus view, and its message, flash, record-state and file-preview callbacks do nothing. close
 * dismisses the float window and finishes the context when that context is an Activity.
 */
package com.qualador.mediarecoder.camerax.service

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.rensalia.picture.widget.CameraFocusView
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.lzf.easyfloat.EasyFloat

class CameraXFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), IRecorderServiceView {

    companion object

    private val smallFloat: View = View.inflate(context, R.layout.layout_small_float, null)

    init {
        addView(smallFloat)
        // Size the floating preview to the configured width, keeping the video's aspect ratio
        val videoResolution = MediaRecorderManager.videoConfig.videoResolution
        // Width over height; for example, 1280x720 gives 1.78, and a float width of 360 then
        // yields a height of 202.
        val radio = videoResolution.width.toFloat() / videoResolution.height
        val layoutParams = smallFloat.layoutParams
        layoutParams.width = MediaRecorderManager.videoConfig.floatViewWidth
        layoutParams.height = (layoutParams.width / radio).toInt()
        smallFloat.layoutParams = layoutParams
    }

    override fun getPreviewView(): PreviewView {
        return findViewById(R.id.cameraViewFloat)
    }

    override fun getFocusView(): CameraFocusView? {
        return null
    }

    override fun getTimeTextView(): TextView {
        return findViewById(R.id.chronometerFloat)
    }

    override fun close() {
        // Dismisses only while the window with this tag is showing.
        if (EasyFloat.isShow("CameraXFloatViewTag")) {
            EasyFloat.dismiss("CameraXFloatViewTag")
        }
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    override fun refreshVideoMessage(msg: CharSequence) {

    }

    override fun changeFlashState(flashOn: Boolean) {

    }

    override fun changeRecordState(recording: Boolean) {

    }

    override fun videoFilePreview(videoPath: String) {
    }
}
