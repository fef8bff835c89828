/*
 * Lets the user photograph an identity card and returns the recognized name and id to the caller.
 * On creation it starts RecognitionHelper's setup behind a loading indicator and ties the camera
 * view to this activity's lifecycle. The shot button writes a snapshot JPEG to the app's external
 * pictures folder and hands its path to RecognitionHelper, which answers through a Result
 * callback. Only a success with non-empty name and id finishes with RESULT_OK and "name"/"id"
 * extras; every other outcome shows a toast and keeps the screen open.
 */
package com.qualador.opt.optpublic.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * 身份证识别界面
 */
class CardRecognitionActivity : BaseActivity() {

    private val recognition: RecognitionHelper by lazy {
        RecognitionHelper(this, uiScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "身份证识别"
        initRecognition()
        setContentView(R.layout.activity_card_recognition)
        // Binding the lifecycle lets the camera open and close along with this activity.
        findViewById<CameraView>(R.id.cameraView).setLifecycleOwner(this)
        findViewById<ImageView>(R.id.btn_shot).setOnClickListener {
            recognition()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Calls the inherited handler directly, so the overriding onBackPressed and its
            // setResult call are skipped.
            super.onBackPressed()
        }
    }

    private fun initRecognition() {
        uiScope.launch {
            showProgressLoading()
            recognition.initRecognition()
            hideProgressLoading()
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Suspends until the snapshot has been written, resuming with the file the write callback
     * hands back; the caller treats a null or missing file as a failed shot.
     */
    private suspend fun takePicture() = suspendCancellableCoroutine<File?> { cot ->
        findViewById<CameraView>(R.id.cameraView).addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Removing the listener on the first picture keeps repeated shots from stacking
                // listeners that would each react to later pictures.
                findViewById<CameraView>(R.id.cameraView).removeCameraListener(this)
                Timber.i("onPictureTaken ${result.size}")
                val file = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "pic_${System.currentTimeMillis()}.jpg"
                )
                result.toFile(file) {
                    // Resumes only while the waiting coroutine is still active.
                    if (cot.isActive) {
                        cot.resume(it)
                    }
                }
            }
        })
        // The listener is registered above before the snapshot is requested, so the picture result
        // is not missed.
        findViewById<CameraView>(R.id.cameraView).takePictureSnapshot()
    }

    private fun recognition() {
        uiScope.launch {
            val file = takePicture()
            if (file != null && file.exists()) {
                showProgressLoading()
                recognition.recognition(file.path) {
                    hideProgressLoading()
                    // A Result is either a failure or a success, so exactly one of the two
                    // branches below runs, always after the loading indicator is hidden.
                    if (it.isFailure) {
                        ToastUtils.showToast("识别失败，请重试或者手动输入")
                    }
                    if (it.isSuccess) {
                        val cardResult = it.getOrNull()
                        val data = Intent()
                        // A success whose result is null or has an empty field, for example name
                        // "" with any id, is handled like a failure and the screen stays open.
                        if (cardResult == null || cardResult.name.isEmpty() || cardResult.id.isEmpty()) {
                            ToastUtils.showToast("识别失败，请重试或者手动输入")
                        } else {
                            data.putExtras(
                                bundleOf(
                                    "name" to cardResult.name,
                                    "id" to cardResult.id
                                )
                            )
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    }
                }
            } else {
                ToastUtils.showToast("拍摄失败，请重新拍摄")
            }
        }
    }
}
