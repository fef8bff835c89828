/*
 * Reports the free space in the app's external movies directory, using `StatFs` block counts, and
 * only while primary external storage is mounted. The result is converted with decimal factors of
 * 1000, not 1024.
 */
package com.qualador.opt.http_server.util

import android.os.Environment
import android.os.StatFs
import com.qualador.opt.http_server.EvidenceServerManager
import java.io.File

object SdCardUtil {

    /**
     * 视频目录剩余空间，外部存储器未挂载时为 null
     * @param unit 存储容量单位
     */
    fun getVideoRemainingSpace(unit: StorageSpaceUnit = StorageSpaceUnit.MB): Double? {
        if (!isExternalSdCardMounted()) return null

        // `getExternalFilesDir` may return null, in which case an empty path is passed to
        // `StatFs`.
        val videoPath = EvidenceServerManager.get().applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath ?: ""
        val stat = StatFs(videoPath)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Free bytes are available blocks times block size. For example, 250,000 blocks × 4096 =
        // 1,024,000,000 bytes, which in MB is 1024.0.
        var size = (availableBlocks * blockSize).toDouble()
        when (unit) {
            StorageSpaceUnit.BYTE -> {
            }
            StorageSpaceUnit.KB -> {
                size /= 1000L
            }
            StorageSpaceUnit.MB -> {
                size /= (1000L * 1000L)
            }
            StorageSpaceUnit.GB -> {
                size /= (1000L * 1000L * 1000L)
            }
        }
        return size
    }

    /**
     * 外部存储器是否挂载
     * @param file 外部存储器根目录
     */
    fun isExternalSdCardMounted(file: File? = null): Boolean {
        // With no argument this checks primary external storage. With a file it checks the storage
        // volume that holds that file.
        return if (file == null) Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        else Environment.getExternalStorageState(file) == Environment.MEDIA_MOUNTED
    }

    /**
     * 存储容量单位
     * @see StorageSpaceUnit.BYTE
     * @see StorageSpaceUnit.KB
     * @see StorageSpaceUnit.MB
     * @see StorageSpaceUnit.GB
     */
    enum class StorageSpaceUnit {
        /**
         * 字节
         */
        BYTE,

        /**
         * 千字节(KB)
         */
        KB,

        /**
         * 兆(MB)
         */
        MB,

        /**
         * 吉字节(GB）
         */
        GB
    }
}
