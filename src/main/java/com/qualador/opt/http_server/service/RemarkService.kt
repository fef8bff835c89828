/*
 * Handles POST /remark. It reads a RemarkReq from the body, works out how far into the recording
 * the remark falls, stores it as a RemarkInfo and answers with JSON. While the recorder is
 * recording, the offset is the time elapsed since the video's createStamp. Otherwise it comes from
 * the recorder's currentTimeStamp. Either way it is formatted by seconds2hour, and the two
 * companion helpers convert between whole seconds and HH:MM:SS text.
 */
package com.qualador.opt.http_server.service

import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.RemarkReq
import com.qualador.opt.http_server.util.getBody2req
import fi.iki.elonen.NanoHTTPD
import org.json.JSONException
import java.io.IOException

/**
 * 视频备注服务
 */
@WebService(path = "/remark")
class RemarkService : ApiServerWebService() {

    companion object {
        /**
         * Formats whole seconds as HH:MM:SS with fields padded to two digits, and zero or negative
         * input gives 00:00:00; for example, 3725 splits into 1 hour, 125 seconds left over, 2
         * minutes and 5 seconds, giving 01:02:05.
         */
        fun seconds2hour(seconds: Long): String {
            return if (seconds <= 0) "00:00:00" else {
                if (seconds < 3600) {
                    val minute = seconds / 60
                    val second = seconds % 60
                    "00:${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
                } else {
                    val hour = seconds / 3600
                    val min = seconds % 3600
                    val minute = min / 60
                    val second = min % 60
                    "${if (hour < 10) "0$hour" else hour}:${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
                }
            }
        }

        /**
         * Reverses seconds2hour: null, text shorter than 8 characters, or text without exactly
         * three colon-separated parts gives 0, and any part that is not an integer counts as 0.
         */
        fun text2seconds(timeText: String?): Long {
            timeText?.run {
                if (length < 8) return 0
                val list = split(":")
                if (list.size != 3) {
                    return 0
                }

                var temp = 0L
                list.forEachIndexed { index: Int, s: String ->
                    var base = s.toIntOrNull() ?: 0
                    // Each part is multiplied by 60 once for every part after it, so 01:02:05 sums
                    // 3600 + 120 + 5 = 3725.
                    for (i in 1 until list.size - index) {
                        base *= 60
                    }
                    temp += base
                }

                return temp
            }

            return 0
        }
    }

    @Throws(NanoHTTPD.ResponseException::class, IOException::class, JSONException::class)
    override fun doPost(session: NanoHTTPD.IHTTPSession?): String {
        //解析
        val req = session?.getBody2req(RemarkReq::class.java)
        return if (req == null) {
            JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM))
        } else {
            //查询对应的视频文件，
            val repo = EvidenceDBManager.get().repo

            // A missing video or a non-numeric createStamp leaves 0 here, and the value is used as
            // milliseconds because it is subtracted from currentTimeMillis and divided by 1000
            // below.
            val videoTimeStamp = repo.queryVideoByIdSync(req.videoId)?.createStamp?.toLongOrNull() ?: 0L

            //1.转换，时间戳转换为当前流程录像的格式化展示
            val stamp = System.currentTimeMillis()

            val timeStamp: String = MediaRecorderManager.currentStatus.let {
                if (it == RecorderStatus.RECORDING) {
                    seconds2hour((stamp - videoTimeStamp) / 1000)
                } else {
                    seconds2hour(MediaRecorderManager.currentTimeStamp / 1000)
                }
            }

            //2.保存
            val remark = RemarkInfo(videoId = req.videoId, remark = req.remark, stamp = timeStamp)
            // On success the saved RemarkInfo, including its formatted stamp, is sent back, so the
            // client sees the offset that was stored.
            if (repo.insertRemark(remark) > 0) {
                JsonProcessor.toJson(ResponseFactory.getSuccessResponse(remark))
            } else {
                JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.DB_OPERATE_FAILED))
            }
        }
    }
}
