/*
 * Mirrors recording events into the evidence database record for each video id. Start stores the
 * file path. Success fills in duration, size, path and a previewing status. Close resets the
 * status to normal and releases the recorder manager. The delete button removes the record and its
 * file. Each database step is launched as a coroutine in the database manager's scope, so the
 * callbacks return before the write is done.
 */
package com.qualador.mediarecoder.evidence

import android.media.MediaMetadataRetriever
import com.qualador.mediarecoder.MediaDeleteButton
import com.qualador.mediarecoder.MediaInfoModel
import com.qualador.mediarecoder.MediaRecorderButton
import com.qualador.mediarecoder.MediaRecorderListener
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.MTLoganType
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.api.VideoStatus
import java.io.File
import kotlinx.coroutines.launch

abstract class EvidenceRecorderListener : MediaRecorderListener {

    /**
     * Sends the event name to the tracking manager, with the custom type unless another is given.
     */
    private fun recordMTLogan(eventName: String, mtLoganType: MTLoganType = MTLoganType.CUSTOM) {
         TrackManager.track(MTLoganTrackData(eventName, mtLoganType))
    }

    override fun onRecorderStart(path: String, model: MediaInfoModel) {
        setVideoPath(model.videoId, path)
    }

    override fun onRecorderCancel(model: MediaInfoModel) {

    }

    override fun onRecorderSuccess(path: String, model: MediaInfoModel) {
        saveVideoInfo(model.videoId, path)
    }

    override fun onRecorderFail(error: String, model: MediaInfoModel) {

    }

    override fun onRecorderClose(model: MediaInfoModel) {
        setVideoNormal(model.videoId)
        MediaRecorderManager.release()
    }

    override fun onRecorderButtonClick(button: MediaRecorderButton, id: String) {
        // Only the delete button acts here; any other button is ignored.
        when (button) {
            MediaDeleteButton -> {
                deleteVideo(id)
            }
        }
    }

    /**
     * Looks up the record by id and deletes the row. The file is removed only when the delete
     * reports at least one row, so a failed row delete leaves the file in place.
     */
    private fun deleteVideo(videoId: String) {
        EvidenceDBManager.get().scope.launch {
            val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(videoId)
            TrackUtils.recordMTLogan("用户手动删除视频，视频信息${videoInfo}")
            if (videoInfo == null) return@launch
            val result = EvidenceDBManager.get().repo.deleteVideoInfo(videoInfo.id)
            if (result > 0) {
                videoInfo.path?.let {
                    val videoFile = File(it)
                    if (videoFile.exists()) {
                        videoFile.delete()
                    }
                }
            }
        }
    }

    private fun saveVideoInfo(videoId: String, videoPath: String) {
        EvidenceDBManager.get().scope.launch {
            val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(videoId)
            if (videoInfo != null) {
                val media = MediaMetadataRetriever()
                try {
                    media.apply {
                        setDataSource(videoPath)
                        val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)


                        // The duration text is kept only if it parses as a Long. For example,
                        // "15320" stays, while null or non-numeric text becomes "0".
                        videoInfo.duration = duration?.toLongOrNull()
                            ?.toString() ?: "0"
                    }
                } catch (e: Exception) {
                    // A source that cannot be opened also records a zero duration, and the save
                    // goes on.
                    videoInfo.duration = "0"
                } finally {
                    // Release errors are swallowed so the update below still runs.
                    runCatching { media.release() }
                }

                videoInfo.apply {
                    status = VideoStatus.PREVIEWING.status
                    path = videoPath
                }
                videoInfo.apply {
                    val f = File(videoPath)
                    // File.length returns 0 for a missing file, so the size is then "0".
                    videoSize = f.length().toString()
                }
                EvidenceDBManager.get().repo.updateVideo(videoInfo)
                recordMTLogan("保存视频数据成功，${videoInfo}")
            } else {
                recordMTLogan("保存视频数据失败，无法找到已经保存的信息")
            }
        }
    }

    private fun setVideoNormal(videoId: String) {
        EvidenceDBManager.get().scope.launch {
            val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(videoId)
            if (videoInfo != null) {
                videoInfo.status = VideoStatus.NORMAL.status
                EvidenceDBManager.get().repo.updateVideo(videoInfo)
            }
        }
    }

    private fun setVideoPath(videoId: String, videoPath: String) {
        EvidenceDBManager.get().scope.launch {
            // A missing record for this id is skipped silently, here and in setVideoNormal.
            val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(videoId)
            if (videoInfo != null) {
                videoInfo.path = videoPath
                EvidenceDBManager.get().repo.updateVideo(videoInfo)
            }
        }
    }
}
