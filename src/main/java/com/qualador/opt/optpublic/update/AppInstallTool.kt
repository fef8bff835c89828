/*
 * Maps a version string to its APK in the app's external private Downloads folder, and opens such
 * a file in the system installer with the APK MIME type.
 */
package com.qualador.opt.optpublic.update

import android.content.Context
import android.content.Intent
import android.os.Environment
import com.qualador.opt.optpublic.utils.file2uri
import java.io.File

object AppInstallTool {

    /**
     * 某个版本安装包的存放位置：应用外部私有下载目录下的 <version>.apk
     */
    fun getApkFile(context: Context, version: String): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$version.apk")
    }

    /**
     * 调起系统安装器安装 [file]
     */
    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK allows starting from a non-activity context, and the read grant lets the
            // installer open the URI that file2uri builds.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(file.path.file2uri(context, file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
}
