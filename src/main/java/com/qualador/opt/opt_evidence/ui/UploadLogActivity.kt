/*
 * Collects a feedback message and at most one optional picture, then writes the message into the
 * app log and uploads today's log. Picking or capturing a picture starts its upload at once
 * through the shared VideoUploader. The upload callbacks record the returned URL in picUrl and set
 * uploadSuccess, which the submit button checks. The flags canSelect, uploadSuccess and imagePath
 * move together: picking sets them, the delete icon resets them, and submit reads them.
 */
package com.qualador.opt.opt_evidence.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import obnevio.ObneVio
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.lazyService
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.http_server.service.uploader.CompletedCallBack
import com.qualador.opt.http_server.service.uploader.VideoUploader
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.permissionCameraStorage
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.user.OptUserService
import com.qualador.picpicker.Config
import com.qualador.picpicker.MediaPicker
import com.qualador.picpicker.OnPickResultCallback
import com.luck.picture.lib.entity.LocalMedia
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.AfterPermissionGranted

class UploadLogActivity : BaseEvidenceActivity() {

    private var imagePath: String? = null
    /**
     * Created on first access, which is the addObserver call in onCreate. Only the first picked
     * item is used; its path is stored before the extension check runs.
     */
    private val mediaPicker by lazy {
        MediaPicker(this).setConfig(Config.ofSinglePickerConfig())
                .setCallback(object : OnPickResultCallback() {
                    override fun onResult(medias: List<LocalMedia>) {
                        super.onResult(medias)
                        val elements = medias.firstOrNull()
                        imagePath = elements?.path
                        val boolean = checkPicAndVideo(imagePath)
                        when (boolean) {
                            true -> {
                                canSelect = false //选择了图片或者视频
                                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE //显示删除图标
                                findViewById<TextView>(R.id.tv_upload_progress).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_upload_progress).text = "上传中..."
                                GlideLoader.loadRound(this@UploadLogActivity, findViewById(R.id.iv_picture), imagePath, R.drawable.ic_pic_mask, 2)
                                // checkPicAndVideo returns true only for a non-null, non-empty
                                // path, so the non-null assertion holds in this branch.
                                uploadWithImage(imagePath!!)
                            }
                            else -> ToastUtils.showToast("目前我们只支持jpg、jpeg、 png 、svg格式的图片上传")
                        }
                    }
                })
    }
    /**
     * Gates the picture click. It is false from a successful pick until the delete icon is
     * pressed, so a second picture cannot replace a pending one.
     */
    private var canSelect = true
    private val videoUploader: VideoUploader by lazy { VideoUploader(applicationContext) }
    /**
     * Filled only by a successful upload and appended to the log text on submit.
     */
    private var picUrl: String?=null
    /**
     * While a picture is chosen and this is false, submit is refused.
     */
    private var uploadSuccess = false
    /**
     * The match is a case-sensitive suffix check: "a.png" passes, "a.PNG" and "a.mp4" do not.
     * Despite the name, no video suffix is accepted.
     */
    private fun checkPicAndVideo(path: String?): Boolean {
        if (path == null || path.length == 0) {
            return false
        }
        val isPic = path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("svg")
        val isPicOrVideo = (isPic)
        return (isPicOrVideo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the picker with the activity lifecycle before any click can use it.
        this.lifecycle.addObserver(mediaPicker)
        setContentView(R.layout.evidence_activity_upload_log)
        findViewById<ImageView>(R.id.iv_picture).setOnClickListener {
            if (canSelect) {
                // Both options in the source dialog dismiss it after starting their
                // permission-checked action.
                val alert = ObneVio(this).also {
                    it.setTitle("请选择图片来源")
                }
                val childView = LayoutInflater.from(this)
                        .inflate(R.layout.item_select_photo, FrameLayout(this), false)
                childView.findViewById<TextView>(R.id.tv_take_pic)
                        .setOnClickListener {
                            imgVodChoiceCaptureWrapper()
                            alert.dismiss()
                        }
                childView.findViewById<TextView>(R.id.tv_pick_album)
                        .setOnClickListener {
                            imgVodChoiceSelectWrapper()
                            alert.dismiss()
                        }
                with(alert) {
                    setContentView(childView)
                    show(window.decorView)
                }
            }
        }
        // Cancels any in-flight upload of the current path and restores the empty-picture state,
        // so a new picture can be chosen.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            imagePath?.let { path ->

                videoUploader.cancel(path)
            }
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE //隐藏删除图标
            findViewById<TextView>(R.id.tv_upload_progress).visibility = View.GONE //隐藏上传进度
            findViewById<ImageView>(R.id.iv_picture).setImageResource(R.drawable.ic_pic_mask) //恢复图片掩码
            canSelect = true
            uploadSuccess = false
            imagePath = null

        }
        findViewById<EditText>(R.id.edit_problem).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against 150, for example 12 characters
                // gives "12/150".
                findViewById<TextView>(R.id.tv_number).text = "${s?.length ?: 0}/150"

            }
        })
        // The prefixed text is never empty, even with an empty message, so uploadLog always
        // reaches finish().
        findViewById<LuBanButton>(R.id.btn_submit).setOnClickListener {
            //用户输入的留言内容
            val text = findViewById<EditText>(R.id.edit_problem).text.toString()
            //如果选择了图片，并没上传成功，直接退出
            if (imagePath != null && !uploadSuccess) {
                showToast("请等待图片上传完毕")
                return@setOnClickListener
            }
            showProgressLoading()
            if (imagePath == null) {
                uploadLog("用户反馈内容：" + text)
            } else {
                uploadLog("用户反馈内容：" + text + "，用户反馈的图片的地址：" + picUrl)
            }
        }
    }

    /**
     * Hides the loading indicator on both paths. The log is tagged with the merchant id taken from
     * userService.
     */
    fun uploadLog(log: String?) {
        //日志内容为空时不进行上传
        if (log == null || (log.length == 0)) {
            hideProgressLoading()
            return
        }
        MTLogan.write(log)
        MTLogan.uploadTodayLog(userService.getMerchantId().toString())
        hideProgressLoading()
        finish()
    }


    /**
     * EasyPermissions re-invokes methods carrying this request code once the requested permissions
     * are granted.
     */
    @AfterPermissionGranted(12338)
    private fun imgVodChoiceCaptureWrapper() {
        // Capturing needs the camera and both storage permissions. Picking from the album checks
        // only storage.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已经拥有权限，去拍照
            mediaPicker.capturePhoto()
        } else {
            // 没有相关权限，申请权限
            EasyPermissions.requestPermissions(this,
                "拍照/拍视频需要以下权限：\n1、相机权限\n2、存储权限",
                12338, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    @AfterPermissionGranted(12338)
    private fun imgVodChoiceSelectWrapper() {
        // The permission helper runs first. The inner check then requests storage again if it is
        // still missing.
        getPermission(permissionCameraStorage, "为了正常使用相机功能\n易证通需要以下权限") {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mediaPicker.pickImage()
            } else {
                // 没有相关权限，申请权限
                EasyPermissions.requestPermissions(this,
                "选择图片/视频需要以下权限：\n存储权限",
                12338, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Resets the success flag before starting, so submit waits for this upload. The callback on
     * the shared uploader is replaced, so only the latest upload's result updates this screen.
     */
    fun uploadWithImage(path: String) {
        uploadSuccess = false
        videoUploader.completedCallBack = object : CompletedCallBack {
            override fun onSucceed(any: Any?, url: String) {
                // UI state is changed through runInMain so the views and flags are touched on the
                // main thread.
                runInMain {
                    picUrl = url
                    uploadSuccess = true
                    findViewById<TextView>(R.id.tv_upload_progress).visibility = View.GONE
                }
            }

            // The failure text stays visible and submit stays blocked until the picture is deleted
            // and picked again.
            override fun onFailed(any: Any?, exception: Exception) {
                runInMain {
                    picUrl = null
                    uploadSuccess = false
                    findViewById<TextView>(R.id.tv_upload_progress).text = "上传失败"
                }
            }
        }
        // The same path is passed as both arguments.
        videoUploader.uploadThumbnail(path, path)
    }

    /**
     * Resolved lazily through the service lookup and used only when the log is uploaded.
     */
    private val userService: OptUserService by lazyService(OptUserService::class.java)
}
