/*
 * Records a product remark against a video. It works out the point in the recording where the
 * remark was made and stores it as scanStamp in a ProductRemarkInfo row. It returns the saved
 * remark, or DB_OPERATE_FAILED when the insert returns no positive row id.
 */
package com.qualador.opt.http_server.service

import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.ProductRemarkReq
import com.qualador.opt.http_server.util.getBody2req

import fi.iki.elonen.NanoHTTPD.IHTTPSession

/**
 * 产品备注
 */
@WebService(path = "/productRemark")
class ProductRemarkService : ApiServerWebService() {

    override fun doPost(session: IHTTPSession?): String {

        // A missing session, or a body that parses to null, gives ILLEGAL_REQ_PARAM.
        val req = session?.getBody2req(ProductRemarkReq::class.java)
            ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM))

        // The video's createStamp is read as epoch milliseconds. A missing video, or a stamp that
        // is not a number, gives 0.
        val videoStartTime = EvidenceDBManager.get().repo.queryVideoByIdSync(req.videoId ?: "")?.createStamp?.toLongOrNull() ?: 0L
        val recNow = System.currentTimeMillis()
        // While recording, the offset is now minus the video start. For example, a start at
        // 1,000,000 ms and now at 1,090,000 ms gives 90 seconds for seconds2hour. Otherwise the
        // recorder's own currentTimeStamp is used.
        val recTime = if(MediaRecorderManager.currentStatus == RecorderStatus.RECORDING){
            RemarkService.seconds2hour((recNow - videoStartTime) / 1000)
        } else {
            RemarkService.seconds2hour(MediaRecorderManager.currentTimeStamp / 1000)
        }

        //向数据库插一条数据
        val remark = ProductRemarkInfo(
            videoId = req.videoId ?: "",
            productNo = req.productNo,
            productName = req.productName,
            levelName = req.levelName,
            skuName = req.skuName,
            qualityName = req.qualityName,
            scanStamp = recTime,
            createStamp = System.currentTimeMillis()
        )

        val insertRst = EvidenceDBManager.get().repo.insertProductRemarkInfo(remark)

        // The repo's insert result must be above 0 to count as success.
        return if(insertRst > 0L) {
            JsonProcessor.toJson(ResponseFactory.getSuccessResponse(remark))
        } else {
            JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.DB_OPERATE_FAILED))
        }
    }

}
