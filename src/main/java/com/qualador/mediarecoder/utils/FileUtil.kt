/*
 * Deletes recording files and turns a recorder result uri into a path.
 */
package com.qualador.mediarecoder.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtil {

    /** 删除文件或目录（含其内容），返回是否删除成功 */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // A missing path gives false, the same as a failed delete; a directory may be partly
        // removed when deleteRecursively fails.
        if (!file.exists()) return false
        return file.deleteRecursively()
    }

    /**
     * 录制结果的 uri 转为文件路径：file 为其路径，content 为其 _data 列，查不到时为 uri 原文。
     */
    fun getFilePathByUri(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        // A uri without a scheme is taken as a plain path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path ?: ""
        }
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index >= 0) {
                            // Returning inside use still closes the cursor; a null value or
                            // missing column falls through to uri.toString().
                            cursor.getString(index)?.let { return it }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uri.toString()
    }
}
