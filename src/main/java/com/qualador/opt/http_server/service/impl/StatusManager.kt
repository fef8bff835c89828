/*
 * Reports recorder and server state as one JSON success response: the recorder status is mapped to
 * a video status, server failure is folded in, and the recording start timestamp, upload state,
 * server step code and current business type are added.
 */
package com.qualador.opt.http_server.service.impl

import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.UploadStatus
import com.qualador.opt.http_server.service.model.api.VideoStatus

/**
 * <p>描    述：回调处理视频状态请求工具类</p>
 */
object StatusManager {

    /**
     * 获取视频录制状态
     */
    fun getStatus(): String {
        // 录制状态
        val status = when (MediaRecorderManager.currentStatus) {
            RecorderStatus.RECORDING -> VideoStatus.RECORDING.status
            RecorderStatus.PREVIEWING -> VideoStatus.PREVIEWING.status
            else -> VideoStatus.NORMAL.status
        }
        // 服务状态为 NONE 时视为失败
        val videoStatus = if (status == VideoStatus.NORMAL.status) {
            // Only an idle recorder can be reported as FAILED; while recording or previewing, the
            // recorder status wins even when the server status is NONE.
            if (EvidenceServerManager.get().getServerStatus() == EvidenceServerStatus.NONE)
                VideoStatus.FAILED.status
            else
                status
        } else {
            status
        }
        // 开始录制的时间戳
        val time = MediaRecorderManager.currentTimeStamp
        // 上传状态
        val uploadStatus = if (FileManager.isUploading()) {
            UploadStatus.UPLOADING.status
        } else {
            UploadStatus.NO_TASK.status
        }
        // getServerStatus is called again here, so the step code comes from a later read than the
        // NONE check above.
        val response = StatusResp(
            videoStatus = videoStatus, currentTime = time, uploadStatus = uploadStatus,
            currentStep = EvidenceServerManager.get().getServerStatus().stepCode,
            bizType = EvidenceServerManager.get().currentRecordBizType)
        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(response))
    }
}
