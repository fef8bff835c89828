/*
 * Captures the activity's web view as a JPEG, stores it in webview_cache under the app's external
 * files, and offers it in a share sheet. handle runs view2Bitmap, save2Local and getFileUri in
 * turn, then replies with success or error code -1. Any exception along the way is logged and
 * reported through the same callback. The companion supplies the cache folder path and a recursive
 * delete.
 */
package com.qualador.opt.optpublic.web.handler

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.share.ShareBottomSheetV2
import com.qualador.opt.optpublic.share.ShareImageBottomSheet
import com.qualador.opt.optpublic.share.ShareModel
import com.qualador.opt.optpublic.utils.BitmapUtils
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.handler.model.BridgeResponse
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import java.io.File

/**
 * Description    : 生成截图发给native
 */
internal class PrintViewHandler : AbsBridgeHandler("openShareURLv2") {

    /**
     * Returns a FileProvider content URI for an existing file, or null when the file is null or
     * missing. The authority must match a provider declared as packageName + ".provider". A file
     * outside that provider's configured paths throws, and handle catches the exception.
     */
    private fun getFileUri(context: Context, file: File?): String? {
        if (file?.exists() == true) {
            val authority = context.packageName + ".provider"

            val uri = FileProvider.getUriForFile(context, authority, file)
            // Grants read access on this URI to the com.tencent.mm package so it can open the
            // image.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uri.toString()
        }
        return null
    }

    private fun save2Local(context: Context, bitmap: Bitmap): String {
        val filesPath = getFilesPath(context)
        if (!File(filesPath).exists()) {
            File(filesPath).mkdirs()
        }
        // The file name carries the current time in milliseconds, so captures taken in different
        // milliseconds don't overwrite each other.
        val bitmapPath = "$filesPath${File.separator}webview_${System.currentTimeMillis()}.jpg"
        BitmapUtils.bitmap2file(bitmap, bitmapPath, Bitmap.CompressFormat.JPEG, 100)
        return bitmapPath
    }

    private fun view2Bitmap(view: View): Bitmap {
        // A view with zero width or height makes createBitmap throw, and handle reports this as an
        // error.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // JPEG has no alpha channel, so painting white first gives transparent parts of the page a
        // white background.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        value: String?,
        callback: OnBridgeCallback
    ) {
        try {
            // Only a PjtWebActivity is captured; for any other activity no reply is sent.
            if (activity is PjtWebActivity) {
                val bitmap = view2Bitmap(activity.webView)
                val bitmapPath = save2Local(activity, bitmap)
                val existsFile = File(bitmapPath)
                if (existsFile.exists()) {
                    val sheet = ShareImageBottomSheet()
                    val imgObj = WXImageObject()
                    imgObj.imagePath = getFileUri(activity, File(bitmapPath))
                    sheet.arguments = ShareBottomSheetV2.newBundle(
                        shareModel = ShareModel(
                            shareObj = imgObj,
                            chanel = "1,2"
                        )
                    )
                    sheet.show(activity.supportFragmentManager, "share")
                    callback.onCallBack(BridgeResponse.success(true).json())
                } else {
                    callback.onCallBack(BridgeResponse.error(-1).json())
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
            callback.onCallBack(BridgeResponse.error(-1, e.message).json())
        }
    }

    companion object {

        fun getFilesPath(context: Context): String {
            return "${context.getExternalFilesDir(null)?.absolutePath}${File.separator}webview_cache"
        }

        // 删除文件夹和文件夹里面的文件
        fun deleteDirWithFile(dir: File?) {
            if (dir == null || !dir.exists() || !dir.isDirectory) return
            if (dir.listFiles() == null) return
            dir.listFiles()?.forEach { file ->
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirWithFile(file) // 递规的方式删除文件夹
                }
            }
            // This runs after the children are removed, because delete does not remove a directory
            // that still has files in it.
            dir.delete()// 删除目录本身
        }
    }
}
