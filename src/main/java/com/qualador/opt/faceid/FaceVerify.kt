/*
 * Runs a face liveness check in a fixed order: it asks for camera permission, fetches a biz token
 * through VerifyApi, copies the detection model from assets into app storage, and then starts
 * MegLiveManager detection. Each stage starts only from the previous stage's success callback. The
 * lazily built progress dialog is shared by these stages. It is shown before the token request and
 * again before detection starts, and it is hidden when the token result arrives and when
 * pre-detection finishes. Result codes from the SDK are mapped onto the caller's onSuccess,
 * onCancel and onFail callbacks.
 */
package com.qualador.opt.faceid

import android.Manifest
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam
import com.qualador.opt.faceid.net.VerifyApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.pjt.loading.MyProgressDialog
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig
import com.megvii.lv5.sdk.manager.MegLiveDetectListener
import com.megvii.lv5.sdk.manager.MegLiveManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FaceVerify(val context: FragmentActivity) {
    /**
     * Created on first use, so the Retrofit client is not built until a token is requested.
     */
    private val api by lazy {
        MyRetrofit.getClient().create(VerifyApi::class.java)
    }

    private val progressDialog by lazy {
        MyProgressDialog(context)
    }

    private fun getBizToken(onSuccess: (String) -> Unit, onFail: (FaceError.Pjt) -> Unit) {
        showProgressLoading()
        // The request flow becomes LiveData, which is observed on the process lifecycle rather
        // than the activity's. Delivery therefore does not depend on this activity's own lifecycle
        // state.
        val live = flowOfResult {
            api.getBizToken()
        }.asLiveData()
        live.observe(ProcessLifecycleOwner.get()) {
            when (it) {
                is Result.Success -> {
                    val res = it.data
                    onSuccess(res.data!!.bizToken)
                }
                is Result.Error -> {
                    onFail(FaceError.Pjt(it.code, it.msg))
                }
                else -> {}
            }
            hideProgressLoading()
            // The observer detaches itself after the first value it receives.
            live.removeObservers(ProcessLifecycleOwner.get())
        }
    }

    private fun hideProgressLoading() {
        // Both the token step and pre-detection call this, so dismiss runs only while the dialog
        // is visible.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun requestCameraPermission(success: () -> Unit) {
        // Only a granted callback is registered, so on denial none of startDetect's callbacks
        // fire.
        AhsPermission.from(context)
            .param(
                PermissionRequestParam(
                    permissions = arrayListOf(Manifest.permission.CAMERA),
                    rationale = "为了正常使用人脸验证功能，示例应用需要相机权限",
                    topFloatModel = PermissionFloatModel("权限提示", "为了正常使用人脸验证功能，示例应用需要相机权限")
                )
            )
            .grantedCallback {
                success()
            }
            .startRequest()
    }

    /**
     * 保存assets中的文件
     *
     * @param fileName 要保存的文件名
     * @param filePath 保存到某个文件夹下，例如:"abc"
     * @return 保存后的文件路径
     */
    private fun saveAssets(fileName: String, filePath: String): String? {
        // The target path is the external files dir, then megvii, then filePath, then fileName.
        // For example, ("faceidmodel.bin", "face_model") gives
        // …/megvii/face_model/faceidmodel.bin. The method returns null if the folder cannot be
        // created.
        val dir = File(context.getExternalFilesDir("megvii"), filePath)
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null
            }
        }
        val file = File(dir, fileName)
        var bis: InputStream? = null
        var fos: FileOutputStream? = null
        return try {
            val buffer = ByteArray(1024)
            // The output is opened before the asset, so any earlier copy is truncated and
            // overwritten.
            fos = FileOutputStream(file)
            bis = context.assets.open(fileName)
            var len = 0
            // The file is copied in 1 KB chunks, and len holds the byte count of each read until
            // read returns -1.
            while (bis.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Close failures are only logged and do not change the path already returned.
            try {
                fos?.close()
                bis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showProgressLoading() {
        with(progressDialog) {
            // Settings are reapplied on every call, and the early return keeps an already visible
            // dialog from being shown twice.
            setCancelable(true)
            setMsg("加载中...")
            window?.setGravity(Gravity.CENTER)
            if (isShowing) return@with
            show()
        }
    }

    fun startDetect(
        onCancel: (() -> Unit)? = null,
        onFail: ((FaceError) -> Unit)? = null,
        onSuccess: (bizToken: String) -> Unit
    ) {
        requestCameraPermission {
            // A token failure reaches the caller as FaceError.Pjt.
            getBizToken({ bizToken ->

                showProgressLoading()

                //2.构建MegLiveDetectConfig对象
                val megLiveDetectConfig = MegLiveDetectConfig()
                // 设置bizToken，Face++活体检测服务端生成
                megLiveDetectConfig.setBizToken(bizToken)
                megLiveDetectConfig.setHost("https://api.megvii.com")
                // If the copy fails, null is passed as the model path.
                megLiveDetectConfig.setModelPath(saveAssets("faceidmodel.bin", "face_model"))

                //3.启动活体检测
                MegLiveManager.getInstance().startDetect(context, megLiveDetectConfig, object :
                    MegLiveDetectListener {
                    // This flag is set only when pre-detection reports 1000. Without it,
                    // onDetectFinish ignores every result, so a pre-detection failure is reported
                    // once, through onPreDetectFinish.
                    var preDetect = false
                    override fun onDetectFinish(
                        code: Int,
                        message: String,
                        bizToken: String
                    ) {
                        // Code 1000 passes the SDK's bizToken to onSuccess, 1011 calls onCancel,
                        // and any other code becomes FaceError.Megvii carrying the SDK message.
                        if (preDetect) {
                            //4.接收活检结果
                            when (code) {
                                1000 -> {
                                    onSuccess(bizToken)
                                }

                                1011 -> {
                                    onCancel?.invoke()
                                }

                                else -> {
                                    onFail?.invoke(FaceError.Megvii(code, message))
                                }
                            }
                        }
                    }

                    override fun onPreDetectFinish(code: Int, message: String) {
                        // Hides the dialog shown just before the config was built, whatever the
                        // code.
                        hideProgressLoading()
                        if (code == 1000) {
                            preDetect = true
                        } else {
                            onFail?.invoke(FaceError.Megvii(code, message))
                        }
                    }

                    // Liveness file callbacks are received but not used.
                    override fun onLivenessFileCallback(s: String) {}
                    override fun onLivenessLocalFileCallBack(megliveLocalFileInfo: MegliveLocalFileInfo) {}
                })
            }, { pjt ->
                onFail?.invoke(pjt)
            })
        }
    }

    companion object {
    }
}
