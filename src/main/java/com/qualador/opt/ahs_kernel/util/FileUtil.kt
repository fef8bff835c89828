/*
 * Provides file helpers: an MD5 hex digest of a file read in chunks, and a file length that falls
 * back to zero. The digest needs read-external-storage permission and returns null on any failure.
 */
package com.qualador.opt.ahs_kernel.util

import android.Manifest
import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import pub.devrel.easypermissions.EasyPermissions

/**
 * @Description:    文件工具
 */
object FileUtil {
    /**
     * 获取文件的MD5值
     */
    fun fileMD5(context: Context, path: String?): String? {
        // A null or empty path, or missing permission, returns null early without touching the
        // file.
        if (path.isNullOrEmpty()) {
            return null
        }
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return null
        }
        var inputStream: FileInputStream? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(File(path))
            val buffer = ByteArray(8192)
            var len: Int
            // Reads up to 8192 bytes per pass and feeds only the len bytes actually read into the
            // digest, stopping when read returns -1 at end of file.
            while (inputStream.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            // The 16-byte MD5 result becomes 32 uppercase hex characters through byteArray2hex.
            return digest.digest().byteArray2hex()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both the success and exception paths; the stream is still null if opening
            // the file failed.
            inputStream?.close()
        }
        return null
    }

    /**
     * A null path or a path that does not exist gives 0, so an empty file and a missing one look
     * the same.
     */
    fun getFileLength(path: String?): Long {
        if (path == null) {
            return 0L
        }
        val file = File(path)
        return if (file.exists()) {
            file.length()
        } else 0L
    }
}
