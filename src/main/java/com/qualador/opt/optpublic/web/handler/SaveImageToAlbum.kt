/*
 * Downloads an image from a web URL into the app's private files/download folder, then copies it
 * into the public DCIM album and shows a toast for success or failure. save checks the URL, asks
 * for storage write permission, picks a file name, stores the path in savePath and starts the
 * download on GlobalScope. A Success status then leads to scanFile, which uses MediaStore or a
 * direct DCIM copy depending on API level. onDownloadEvent does the same copy for an EventBus
 * Success event and reads the same savePath, so it relies on save having set it first.
 */
package com.qualador.opt.optpublic.web.handler

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam
import com.qualador.opt.optpublic.download.DownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID

class SaveImageToAlbum() {
    /**
     * Local path of the latest download, written by save before the download starts and read when
     * Success arrives; each save call overwrites it.
     */
    private var savePath: String? = null

    private fun getFileName(picturePath: String): String {
        var list: List<String> = picturePath.split("\\");
        return list[list.size - 1];
    }

    private fun getLocalPathMimeType(filePath: String): String? {
        var mimeType: String? = "image/jpeg"
        try {
            val options = BitmapFactory.Options()
            // Decoding bounds reads only the header, so no pixels are allocated; outMimeType is
            // null for a file that is not a decodable image, replacing the jpeg default, and only
            // a thrown exception keeps that default.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            mimeType = options.outMimeType
        } catch (e: java.lang.Exception) {
        }
        return mimeType
    }

    /**
     * callBack runs only from the granted callback; this method adds no handling for a denial, so
     * save does nothing further then.
     */
    private fun getPermission(activity: FragmentActivity, callBack: () -> Unit) {
        AhsPermission.from(activity)
            .param(
                PermissionRequestParam(
                    arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    rationale = "保存图片需要读取sd卡的权限",
                    topFloatModel = PermissionFloatModel("保存图片权限说明", "保存图片需要读取sd卡的权限")
                )
            )
            .grantedCallback {
                callBack()
            }
            .startRequest()
    }

    /**
     * 保存图片到系统相册
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun scanFile(context: Context, file: File) {
        var mimeType: String? = getLocalPathMimeType(file.absolutePath);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        // RELATIVE_PATH exists only from Android 10 (Q), so from Q the file is copied into
        // MediaStore under DCIM; older versions copy it into the public DCIM folder and scan it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val fileName = file.name
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            val cr = context.contentResolver
            val uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                ToastUtils.showToast("保存失败")
                return
            }
            // On a copy error the row is removed and a failure toast is shown.
            try {
                val outputStream = cr.openOutputStream(uri);
                // A null stream fails the !! check, and the generic Exception branch catches that
                // and deletes the inserted row.
                outputStream!!.use {
                    var fileInputStream = FileInputStream(file)
                    fileInputStream.use { FileUtils.copy(fileInputStream, outputStream) }
                }
                ToastUtils.showToast("保存成功")
            } catch (e: IOException) {
                LogUtils.e(e.message)
                cr.delete(uri, null, null)
                ToastUtils.showToast("保存失败")
            } catch (e: Exception) {
                LogUtils.e(e.message)
                cr.delete(uri, null, null)
                ToastUtils.showToast("保存失败")
            }
        } else {
            var dest = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), file.name)
            // If DCIM already holds that name, a random UUID name with no extension is used, so
            // copyTo, which does not overwrite, does not fail on it.
            if (dest.exists()) {
                dest = File(dest.parentFile, UUID.randomUUID().toString())
            }
            try {
                file.copyTo(dest)
            } catch (e: Exception) {
                LogUtils.e(e.message)
                ToastUtils.showToast("保存失败")
                return
            }
            // The success toast appears only when the scan completes, after the copy is in place.
            MediaScannerConnection.scanFile(
                context, arrayOf(dest.path), arrayOf(mimeType),
            ) { _, _ ->
                ToastUtils.showToast("保存成功")
            }
        }

    }

    /**
     * Only Success is acted on; other statuses, including errors, get no toast from this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(evt: DownloadManager.DownloadStatus) {

        if (evt is DownloadManager.DownloadStatus.Success) {
            if (savePath != null) {
                val file = File(savePath!!)
                if (file.exists()) {
                    val context = FrameCore.getContext()
                    scanFile(context, file)
                }
            }
        }
    }

    fun save(activity: FragmentActivity, url: String?) {
        if (url.isNullOrEmpty() || !url.contains("http")) {
            println("图片链接不对")
            ToastUtils.showToast("保存失败")
            return
        }

        getPermission(activity) {
            var path = File(activity.applicationContext.filesDir, "download/")
            if (!path.exists()) {
                path.mkdirs()
            }
            var fileName: String = getFileName(url)
            // 如果没取到文件名，或文件名中含有路径分隔符，就使用随机图片名
            if (fileName == url || fileName.contains('/') || fileName.contains(File.separatorChar)) {
                fileName = UUID.randomUUID().toString()
            }
            savePath = File(path, fileName).path
            // GlobalScope is not tied to the activity, so collection keeps running after the page
            // is destroyed.
            GlobalScope.launch {
                DownloadManager.download(url, savePath!!).asFlow().onEach { status ->
                    if (status is DownloadManager.DownloadStatus.Success) {
                        if (savePath != null) {
                            val file = File(savePath!!)
                            if (file.exists()) {
                                val context = FrameCore.getContext()
                                scanFile(context, file)
                            }
                        }
                    } else if (status is DownloadManager.DownloadStatus.Error) {
                        ToastUtils.showToast("保存失败")
                    }

                }.first {
                    // first ends collection at the first Success or Error, which onEach has
                    // already handled, so this flow triggers one copy or one failure toast per
                    // download.
                    it is DownloadManager.DownloadStatus.Success || it is DownloadManager.DownloadStatus.Error
                }
            }
        }
    }

}
