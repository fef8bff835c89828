/*
 * Runs a video recording screen on top of a bound CameraXService. The activity binds to the
 * service and registers itself as the IRecorderServiceView, through which the service reaches the
 * preview, focus view, timer and buttons; user taps are forwarded back to the recorder. Every
 * control call goes through the nullable binder, so before onServiceConnected, or after a
 * disconnect, they do nothing. If the screen stops mid-recording and overlay permission is
 * granted, the service's view is handed to a CameraXFloatView in a floating window tagged
 * "CameraXFloatViewTag". onStart hands the view back and hides that window, and onDestroy
 * dismisses it, so the tag string must match in all three places.
 */
package com.qualador.mediarecoder.camerax

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import app.dialog.PopupAlert
import com.rensalia.picture.widget.CameraFocusView
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.qualador.mediarecoder.VideoReminder
import com.qualador.mediarecoder.camerax.preview.DefaultPreviewBehavior
import com.qualador.mediarecoder.camerax.preview.IPreviewBehavior
import com.qualador.mediarecoder.camerax.service.CameraXFloatView
import com.qualador.mediarecoder.camerax.service.CameraXService
import com.qualador.mediarecoder.camerax.service.ICameraXBinder
import com.qualador.mediarecoder.camerax.service.IRecorderServiceView
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.mediarecoder.utils.TrackUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils

class CameraXRecorderV2Activity : AppCompatActivity(), IRecorderServiceView {

    /**
     * Assigned in onCreate; onSaveInstanceState and videoFilePreview use it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var previewPageBehavior: IPreviewBehavior
    /**
     * True between onPause and onResume; only this class can change it.
     */
    var isPause = false
        private set

    /**
     * Lazy, so the reminder is built on first use in onStop, when the activity context is fully
     * available.
     */
    private val reminder: VideoReminder by lazy {
        VideoReminder(this, false)
    }

    /**
     * Kept so onDestroy can unbind with the same connection object that was bound.
     */
    private var connection: ServiceConnection? = null
    /**
     * Null until the service connects and again after a disconnect; callers reach the recorder
     * only through safe calls.
     */
    private var service: ICameraXBinder? = null

    /**
     * Each call builds a new connection and overwrites the field, so only the latest one is
     * unbound in onDestroy. BIND_AUTO_CREATE creates the service if it is not already running.
     */
    fun bindService() {
        connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // A binder that does not implement ICameraXBinder is ignored, and service stays
                // null.
                if (binder is ICameraXBinder) {
                    // The view is registered before the binder is published, so the service
                    // already has a view to call back into when the first tap reaches it.
                    binder.recorderService.setRecorderServiceView(this@CameraXRecorderV2Activity)
                    service = binder
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
            }

        }
        val intent = Intent(this, CameraXService::class.java)
        bindService(intent, connection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * Fills the labels from MediaRecorderManager.videoInfo and wires the action, back and
     * flashlight buttons. Each listener reads the recording state when it is tapped, not when it
     * is wired.
     */
    private fun initView() {
        val tvProductNo: TextView = findViewById(R.id.tv_product_no)
        tvProductNo.text = MediaRecorderManager.videoInfo.productNo
        val tvVideoType: TextView = findViewById(R.id.tv_video_type)
        tvVideoType.text = MediaRecorderManager.videoInfo.videoType

        val ivAction = findViewById<ImageView>(R.id.iv_action)
        ivAction.setOnClickListener {
            // The "== true" comparison treats a missing service as not recording; the else
            // branch's safe calls then do nothing.
            if (service?.recorderService?.isRecording() == true) {
                showStopAlert()
            } else {
                service?.recorderService?.startVideoRecorder()
            }
        }

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            // Back while recording asks for confirmation first; otherwise the screen closes at
            // once.
            if (service?.recorderService?.isRecording() == true) {
                showBackAlert()
            } else {
                finish()
            }
        }

        val ivFlashlight = findViewById<ImageView>(R.id.iv_flashlight)
        ivFlashlight.setOnClickListener {
            service?.recorderService?.toggleFlashLight()
        }
    }

    private fun showPermissionAlert() {
        val alert = PopupAlert(this)
        alert.setMessage("检测到系统支持后台录制，但后台录制需要悬浮窗权限，是否授权？")
        alert.setConfirm("去授权", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                PermissionUtils.requestPermission(
                    this@CameraXRecorderV2Activity,
                    object : OnPermissionResult {
                        override fun permissionResult(result: Boolean) {
                            if (result) {
                                window?.dismiss()
                                bindService()
                            }
                        }
                    })
            }
        })
        alert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                bindService()
            }
        })
        alert.showAtCenter(findViewById<PreviewView>(R.id.cameraView))
    }

    /**
     * The confirm handler checks the recording state again, because recording may have ended while
     * the alert was open. If it is still recording, the recording is cancelled; otherwise the
     * activity finishes.
     */
    private fun showBackAlert() {
        val alert = PopupAlert(this)
        alert.setMessage("视频录制中，退出无法保存正在录制的视频，您确定要退出吗？")
        alert.setConfirm("退出", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                if (service?.recorderService?.isRecording() == true) {
                    service?.recorderService?.cancelVideoRecorder()
                } else {
                    finish()
                }
            }
        })
        alert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        alert.showAtCenter(findViewById<PreviewView>(R.id.cameraView))
    }

    /**
     * Like showBackAlert, but confirming logs the video ID and product number and then stops the
     * recording rather than cancelling it.
     */
    private fun showStopAlert() {
        val alert = PopupAlert(this)
        alert.setMessage("是否结束视频录制")
        alert.setConfirm("结束录制", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                if (service?.recorderService?.isRecording() == true) {
                    TrackUtils.recordMTLogan("用户操作停止录制，视频ID：${MediaRecorderManager.videoInfo.videoId}，物品编号：${MediaRecorderManager.videoInfo.productNo}")
                    service?.recorderService?.stopVideoRecorder()
                } else {
                    finish()
                }
            }
        })
        alert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        alert.showAtCenter(findViewById<PreviewView>(R.id.cameraView))
    }

    /**
     * This and the other overrides below are the IRecorderServiceView callbacks that the service
     * uses to drive this screen.
     */
    override fun getFocusView(): CameraFocusView {
        return findViewById<CameraFocusView>(R.id.rect_focus)
    }

    /**
     * Called by the service when recording starts or stops. It swaps the timer background and the
     * action icon.
     */
    override fun changeRecordState(isRecording: Boolean) {
        if (isRecording) {
            findViewById<Chronometer>(R.id.chronometer).setBackgroundResource(R.drawable.bg_ticker)
            findViewById<ImageView>(R.id.iv_action).setImageResource(R.drawable.icon_action_down)
        } else {
            findViewById<Chronometer>(R.id.chronometer).background = null
            findViewById<ImageView>(R.id.iv_action).setImageResource(R.drawable.icon_action)
        }

    }

    /**
     * The system back key behaves like the action button: while recording it offers to stop rather
     * than leave.
     */
    override fun onBackPressed() {
        if (service?.recorderService?.isRecording() == true) {
            showStopAlert()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The layout must be set first, because both the preview behavior (given a container id) and
     * initView look up views. Binding comes last, once the views the service will ask for exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        setContentView(R.layout.activity_media_recorder_camerax_v2)
        previewPageBehavior = DefaultPreviewBehavior(this, R.id.fl_container_preview)
        previewPageBehavior.onCreate(savedInstanceState)
        initView()
        bindService()
    }

    /**
     * The stop is issued while the binder is still held, then the floating window is removed, and
     * the service is unbound last.
     */
    override fun onDestroy() {
        service?.recorderService?.stopVideoRecorder()
        EasyFloat.dismiss("CameraXFloatViewTag")
        connection?.let { unbindService(it) }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        TrackUtils.recordLog("Activity Pause")
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        TrackUtils.recordLog("Activity Resume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        previewPageBehavior.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        TrackUtils.recordLog("Activity Start")
        // A float view with this tag exists only if an earlier onStop moved the recording into the
        // background.
        if (EasyFloat.getFloatView("CameraXFloatViewTag") != null) {
            // Takes the service's view back from the floating view, so the service's callbacks
            // update this screen again.
            service?.recorderService?.setRecorderServiceView(this@CameraXRecorderV2Activity)
            EasyFloat.hide("CameraXFloatViewTag")
        }
    }

    override fun onStop() {
        super.onStop()
        TrackUtils.recordLog("Activity Stop")
        // Read once, so both branches below act on the same state.
        val recording = service?.recorderService?.isRecording() == true
        if (recording && PermissionUtils.checkPermission(this)) {
            // If a floating window is already showing, control falls through to the interruption
            // branch below.
            if (!EasyFloat.isShow()) {
                TrackUtils.recordMTLogan("后台录制启动")
                reminder.reminderVideoBackground()
                val view = CameraXFloatView(this@CameraXRecorderV2Activity)
                view.setOnClickListener {
                    MediaRecorderManager.startRecorderPage(view.context)
                }
                Toast.makeText(this@CameraXRecorderV2Activity, "后台录制中", Toast.LENGTH_SHORT)
                    .show()
                EasyFloat.with(this@CameraXRecorderV2Activity)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setShowPattern(ShowPattern.BACKGROUND)
                    .setTag("CameraXFloatViewTag")
                    .setLayout(view) {
                        // Once the layout is attached, the service is pointed at the floating view
                        // for its callbacks.
                        service?.recorderService?.setRecorderServiceView(view)
                    }
                    .show()
                // Returning skips the interruption branch, so recording continues in the
                // background.
                return
            }
        }
        // Recording could not move to the floating window, so it is stopped
        if (recording) {
            TrackUtils.reportInterruptedEvent("视频录制被打断，原因不明（onStop）")
            TrackUtils.recordMTLogan("视频录制被打断，视频id：${MediaRecorderManager.videoInfo.videoId}，物品编号：${MediaRecorderManager.videoInfo.productNo}")
            reminder.reminderVideoInterrupted()
            // Stops through MediaRecorderManager rather than through the bound service.
            MediaRecorderManager.stopVideoRecording()
        }
    }

    override fun getPreviewView(): PreviewView {
        return findViewById(R.id.cameraView)
    }

    override fun refreshVideoMessage(voiceMessage: CharSequence) {
        findViewById<TextView>(R.id.tvVideoMsg).text = voiceMessage
    }

    override fun getTimeTextView(): TextView {
        return findViewById<Chronometer>(R.id.chronometer)
    }

    /**
     * Replaces the camera with playback of the recorded file, using the confirm text from
     * MediaRecorderManager, and hides the camera controls.
     */
    override fun videoFilePreview(filePath: String) {
        previewPageBehavior.change2videoPreview(filePath, MediaRecorderManager.previewConfirmText)
        val cameraPreview = findViewById<LinearLayoutCompat>(R.id.ll_camera_preview)
        cameraPreview.visibility = View.GONE
    }

    override fun close() {
        finish()
    }

    /**
     * Shows whether the torch is on, as reported by the service after toggleFlashLight.
     */
    override fun changeFlashState(isTorchOn: Boolean) {
        val ivFlashlight = findViewById<ImageView>(R.id.iv_flashlight)
        if (isTorchOn) {
            ivFlashlight.setImageResource(R.drawable.ic_open_flashlight)
        } else {
            ivFlashlight.setImageResource(R.drawable.ic_close_flashlight)
        }
    }
}
