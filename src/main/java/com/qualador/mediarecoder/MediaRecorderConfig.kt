/*
 * Picks the folder for recordings, creating it when missing, and names each new recording after
 * the current time.
 */
package com.qualador.mediarecoder

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 视频保存位置
 */
object MediaRecorderConfig {

    /** 应用外部存储的 Movies 目录，外部存储不可用时为内部 files/Movies */
    fun getVideoSaveDirectory(context: Context): String {
        // A null external directory, as when shared storage is unavailable, falls back to the
        // internal files directory.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?: File(context.filesDir, Environment.DIRECTORY_MOVIES)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /** 每次录制一个新文件 */
    fun getVideoFile(context: Context): File {
        // The stamp runs to milliseconds, giving names of the form VID_yyyyMMdd_HHmmss_SSS.mp4.
        val name = "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date()) + ".mp4"
        return File(getVideoSaveDirectory(context), name)
    }
}
