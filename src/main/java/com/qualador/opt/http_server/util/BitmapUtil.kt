/*
 * Grabs a video's first frame, saves it as a JPEG under the app's external evidence_snapshot
 * folder, and uploads that file. getSnapshotSync chains these steps and returns null if extraction
 * or saving fails.
 */
package com.qualador.opt.http_server.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.qualador.opt.http_server.EvidenceServerManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    /**
     * 将bitmap图片写入指定的文件中
     */
    fun bitmap2file(bmp: Bitmap?, filePath: String): Boolean {
        if (bmp != null && SdCardUtil.isExternalSdCardMounted()) {
            val file = File(filePath)
            // Only a newly created file is written; an existing path returns false.
            if (!file.exists() && file.createNewFile()) {
                val bos = BufferedOutputStream(FileOutputStream(file))
                // use closes the stream; the result is compress's success flag, at full JPEG
                // quality.
                return bos.use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
        }
        return false
    }

    fun getFirstFrameImage(videoPath: String): Bitmap? {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoPath)
            return mmr.getFrameAtTime()
        } finally {
            // Released even when setDataSource or frame extraction throws.
            mmr.release()
        }
    }

    fun getSnapshotSync(videoPath: String?, videoId: String?): String? {
        if (videoPath.isNullOrEmpty()) {
            return null
        }
        val localSnapshotPath = saveSnapShot(videoPath)
        if (localSnapshotPath != null) {
            // Returns whatever uploadSync gives for the saved file and videoId.
            return UploadUtil.get().uploadSync(localSnapshotPath, videoId)
        }
        return null
    }

    fun saveSnapShot(videoPath: String): String? {
        if (SdCardUtil.isExternalSdCardMounted()) {
            val bmp = getFirstFrameImage(videoPath)
            if (null != bmp) {
                val snapshotDir =
                    EvidenceServerManager.get().applicationContext.getExternalFilesDir("evidence_snapshot")
                        ?.absolutePath
                // getExternalFilesDir can return null when storage is unavailable.
                if (snapshotDir != null && snapshotDir.isNotEmpty()) {
                    val saveDir = File(snapshotDir)
                    if (saveDir.exists() || saveDir.mkdirs()) {
                        val saveFile =
                            snapshotDir + File.separator + System.currentTimeMillis() + ".jpg"
                        if (bitmap2file(bmp, saveFile)) {
                            return saveFile
                        }
                    }
                }
            }
        }
        return null
    }
}
