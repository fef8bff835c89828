/*
 * Reports the newest record of the video that the media recorder currently holds. It returns that
 * record only while its status is RECORDING or PREVIEWING. Otherwise it returns
 * RECORD_NOT_RECORDING, or RECORD_NULL when the record has no video info.
 */
package com.qualador.opt.http_server.service

import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.VideoStatus

import fi.iki.elonen.NanoHTTPD.IHTTPSession

/**
 * 录像控制类
 */
@WebService(path = "/record")
class RecordService : ApiServerWebService() {

    override fun doGet(session: IHTTPSession?): String {

        // The video id comes from the recorder's current state, not from the request, so this
        // endpoint reads no request fields.
        val videoId = MediaRecorderManager.videoInfo.videoId
        val videoRecord = EvidenceDBManager.get().repo.getLatestRecord(videoId)

        // Any other status, such as a finished video, gives RECORD_NOT_RECORDING. A null videoInfo
        // goes to the run branch and gives RECORD_NULL.
        return videoRecord.videoInfo?.let { videoInfo ->
            if (videoInfo.status == VideoStatus.RECORDING.status ||
                videoInfo.status == VideoStatus.PREVIEWING.status) {
                JsonProcessor.toJson(ResponseFactory.getSuccessResponse(videoRecord))
            } else {
                JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.RECORD_NOT_RECORDING))
            }
        } ?: run {
            JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.RECORD_NULL))
        }
    }

}
