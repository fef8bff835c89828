/*
 * Sends recorded-video metadata to a remote service through a Retrofit-created BindApi and blocks
 * the calling thread with runBlocking until the first result arrives. bindVideoSync first checks
 * the VideoInfo fields. It then reads timestamp marks from the local database, choosing the table
 * by business type, and builds the product list and a single resource entry. After posting these
 * it turns the Result into a BaseApiResponse and logs both. A shared flag rejects a new bind while
 * another is waiting on the network. The two other entry points either check whether a URL is
 * among the videos returned for an IMEI, or post one flat storage record; small helpers turn type
 * codes into request fields.
 */
package com.qualador.opt.http_server.util

import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.RemarkService
import com.qualador.opt.http_server.service.api.BindApi
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.BindReqLink
import com.qualador.opt.http_server.service.model.api.BindReqSource
import com.qualador.opt.http_server.service.model.api.BindReqSubLink
import com.qualador.opt.http_server.service.model.api.DataProductSaveDTOS
import com.qualador.opt.http_server.service.model.api.DataResourceSaveDTOS
import com.qualador.opt.http_server.service.model.api.SaveDTOBody
import com.qualador.opt.http_server.service.model.api.StorageSaveBody
import com.qualador.opt.http_server.service.model.api.StorageSaveListBody
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoDotSaveDTOS
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

object VideoBinder {

    /**
     * Created on first use from the shared Retrofit client, so the client is not touched until a
     * request is made.
     */
    private val api: BindApi by lazy { MyRetrofit.client.create(BindApi::class.java) }

    /**
     * Shared by all callers of this object: while true, bindVideoSync returns an error response at
     * once without sending anything.
     */
    private var bindWaitCallback = false

    /**
     * Every error response built here uses UNKNOWN_ERROR; only the message varies.
     */
    private fun getErrorResp(msg: String): BaseApiResponse<Any?> {
        return ResponseFactory.getErrorResponse(ResponseCode.UNKNOWN_ERROR, msg)
    }

    /**
     * A null or unrecognized scene type yields null, so the request then carries no sub link.
     */
    private fun getSubLink(sceneType: Int?): String? {
        return when (sceneType) {
            VideoBizScene.OPT.code -> BindReqSubLink.OPT.source
            VideoBizScene.POP.code -> BindReqSubLink.POP.source
            else -> null
        }
    }

    /**
     * Only BUYER_EXPRESS maps to the open-package link; every other code, including unknown ones,
     * gets the quality-check link.
     */
    private fun getLink(bizType: Int): Int {
        return if (bizType == VideoBizType.BUYER_EXPRESS.code)
            BindReqLink.OPEN_PACKAGE.source else BindReqLink.QUALITY_CHECK.source
    }

    /**
     * The two buyer types map to the buyer source; every other code, including unknown ones, is
     * treated as seller.
     */
    private fun getSource(bizType: Int): Int {
        return if (bizType == VideoBizType.BUYER_EXPRESS.code || bizType == VideoBizType.BUYER_PRODUCT.code)
            BindReqSource.PJT_BUYER.getLink() else BindReqSource.PJT_SELLER.getLink()
    }

    /**
     * Unknown codes fall back to the same label as BUYER_PRODUCT.
     */
    private fun getRegionName(bizType: Int): String {
        return when (bizType) {
            VideoBizType.SELLER_PRODUCT.code -> { "卖家质检-物品编号" }
            VideoBizType.SELLER_EXPRESS.code -> { "卖家质检-物流编号" }
            VideoBizType.SELLER_IMEI.code -> { "卖家质检-IMEI" }
            VideoBizType.BUYER_EXPRESS.code -> { "买家开箱-快递单号" }
            VideoBizType.BUYER_PRODUCT.code -> { "买家质检-物品编号" }
            else -> "买家质检-物品编号"
        }
    }

    /**
     * 通过[BindApi.saveMonitorData]关联视频
     */
    @Throws(InterruptedException::class)
    fun bindVideoSync(videoInfo: VideoInfo, vararg productArray: String): BaseApiResponse<Any?> = runBlocking {
        // Checked before any validation, so a call made while another bind is in flight fails
        // fast.
        if (bindWaitCallback) {
            return@runBlocking getErrorResp("上传中，请勿重复操作!")
        }
        // Null or unparseable size and duration become 0; with duration 0 the end stamp equals the
        // start stamp.
        val videoSize = videoInfo.videoSize?.toLongOrNull() ?: 0
        val duration = videoInfo.duration.toLongOrNull() ?: 0
        val bizInfo =
            videoInfo.bizInfo ?: return@runBlocking getErrorResp("bizInfo为空")
        val bizType =
            videoInfo.bizType ?: return@runBlocking getErrorResp("bizType为空")
        val url =
            videoInfo.url ?: return@runBlocking getErrorResp("url为空")
        val operatorId =
            videoInfo.operatorId ?: return@runBlocking getErrorResp("operatorId为空")
        val operatorName =
            videoInfo.operatorName ?: return@runBlocking getErrorResp("operatorName为空")
        // Only videos whose operatorId equals the cached merchantId may be bound.
        if (operatorId != EvidenceServerCache.get().merchantId) {
            return@runBlocking getErrorResp("非本用户视频无法上传")
        }
        // BUYER_EXPRESS may arrive with no products; every other type needs at least one, which
        // guarantees productArray[0] exists in the branches below.
        if (bizType != VideoBizType.BUYER_EXPRESS.code && productArray.isEmpty()) {
            return@runBlocking getErrorResp("productNo为空")
        }
        val recordType = videoInfo.recordType ?: 0
        val remarkInfos: MutableList<VideoDotSaveDTOS> = mutableListOf()
        // Maps each key to all timestamps seen for it, in row order; it stays empty unless the
        // type is BUYER_PRODUCT or BUYER_EXPRESS.
        val productNoInfos = mutableMapOf<String?, ArrayList<String>?>() //执行的物品编号与视频时间点
        val regionName: String = getRegionName(bizType)
        val source = getSource(bizType)

        //只有识别物品编号需要打点归属物品编号
        if (bizType == VideoBizType.BUYER_PRODUCT.code) {
            // Every row adds a dot, but only rows with both a product number and a stamp enter the
            // map. Example: rows (P1,s1), (P1,s2), (P2,s3) give P1→[s1,s2], P2→[s3] and three
            // dots.
            EvidenceDBManager.get().database.productRemarkInfoDao()
                .queryByVideoId(videoInfo.id)
                ?.forEach {
                    val videoStamp = it.scanStamp
                    val realProductNo = it.productNo
                    val stamps = productNoInfos[realProductNo]
                    if (realProductNo != null && videoStamp != null) {
                        when {
                            stamps != null -> stamps.add(videoStamp)
                            else -> {
                                productNoInfos[realProductNo] = arrayListOf(videoStamp)
                            }
                        }
                    }
                    // The converted value is passed in both the first and third positions, and a
                    // null product number becomes an empty string in the dot.
                    val stamp = RemarkService.text2seconds(it.scanStamp)
                    remarkInfos.add(
                        VideoDotSaveDTOS(
                            stamp,
                            it.productNo ?: "",
                            stamp
                        )
                    )
                }
        }
        //只有快递开箱需要打点信息
        if (bizType == VideoBizType.BUYER_EXPRESS.code) {
            // Remark rows are keyed by their remark text; a row with a null remark still adds a
            // dot with empty text but never enters the map.
            EvidenceDBManager.get().database.remarkInfoDao()
                .queryByVideoIdSync(videoInfo.id)
                ?.forEach {
                    val stamp = it.stamp
                    val remark = it.remark
                    val stamps = productNoInfos[remark]
                    if (remark != null) {
                        when {
                            stamps != null -> stamps.add(stamp)
                            else -> {
                                productNoInfos[remark] = arrayListOf(stamp)
                            }
                        }
                    }

                    remarkInfos.add(
                        RemarkService.text2seconds(it.stamp).let {
                            VideoDotSaveDTOS(
                                it,
                                remark ?: "",
                                it
                            )
                        }
                    )
                }
        }
        // Builds the product entries; how many depends on the type, as each branch shows.
        val dataInfos: ArrayList<DataProductSaveDTOS> = arrayListOf()
        when {
            // Only this branch passes bizInfo as the first field; the other branches pass null.
            bizType == VideoBizType.SELLER_IMEI.code -> {
                productArray.forEach {
                    dataInfos.add(DataProductSaveDTOS(bizInfo, it))
                }
            }
            bizType == VideoBizType.BUYER_PRODUCT.code -> {
                /**
                 * 卖家-物品编号一对一
                 * 买家质检-物品编号暂时允许一对多
                 *
                 * 使用合并时间点后的物品编号
                 */
                if (productNoInfos.keys.isNotEmpty()) {
                    // Keys are never null because only non-null product numbers were inserted.
                    // Each distinct number appears once, in first-seen order, since mutableMapOf
                    // keeps insertion order; if there were no marks, only the first passed product
                    // is used.
                    productNoInfos.keys.forEach {
                        dataInfos.add(
                            DataProductSaveDTOS(
                                null,
                                it!!
                            )
                        )
                    }
                } else {
                    dataInfos.add(
                        DataProductSaveDTOS(
                            null,
                            productArray[0]
                        )
                    )
                }
            }
            // One entry per passed value; for BUYER_EXPRESS with an empty array this leaves
            // dataInfos empty.
            bizType == VideoBizType.BUYER_EXPRESS.code || bizType == VideoBizType.SELLER_EXPRESS.code -> {
                /**
                 * 买家开箱-快递单号先允许一对多
                 * 卖家质检-物流编号一对多
                 */
                productArray.forEach {
                    dataInfos.add(
                        DataProductSaveDTOS(
                            null,
                            it
                        )
                    )
                }
            }
            else -> {
                // SELLER_PRODUCT and unknown codes use only the first product number; any extra
                // ones are ignored.
                dataInfos.add(
                    DataProductSaveDTOS(
                        null,
                        productArray[0]
                    )
                )
            }
        }
        // One resource entry wraps the video URL together with all collected dots.
        val storageSaveDTOS: ArrayList<DataResourceSaveDTOS> = arrayListOf()
        DataResourceSaveDTOS(
            "",
            2,
            url,
            remarkInfos
        ).let {
            storageSaveDTOS.add(
                it
            )
        }
        // The end time is createStamp plus duration, e.g. 1000 and 30 give 1030, in whatever unit
        // those fields hold.
        val param = SaveDTOBody(
            "your-app-id",
            source,
            bizType,
            regionName,
            bizInfo,
            dataInfos,
            storageSaveDTOS,
            videoInfo.createStamp.toLong(),
            (videoInfo.createStamp.toLong() + duration),
            operatorId,
            operatorName,
            getLink(bizType),
            getSubLink(videoInfo.sceneType),
            videoSize,
            duration,
            recordType
        )
        // Set only after every validation return, so an early error never leaves the flag raised;
        // the finally block below always clears it.
        bindWaitCallback = true
        try {
            // first() takes the first emitted Result; runBlocking holds the caller's thread until
            // it arrives, and an interruption surfaces as the declared InterruptedException.
            val result = flowOfResult {
                api.saveMonitorData(param)
            }.first()
            val resp: BaseApiResponse<Any?> = when (result) {
                is Result.Success -> {
                    ResponseFactory.getSuccessResponse(null)
                }
                is Result.Error -> {
                    // An ApiException passes the server's message through; any other error or
                    // result kind becomes the generic network message.
                    if (result.exception is ApiException) {
                        getErrorResp(result.msg)
                    } else {
                        getErrorResp("请检查网络连接")
                    }
                }
                else -> getErrorResp("请检查网络连接")
            }
            // Logs the full request and the resulting message for both success and failure.
            MTLogan.writeByType(
                "sj-api/business-monitor/monitor-data/save，请求参数：$param，返回结果：${resp.resultMessage}",
                MTLogan.LogRowType.NETWORK
            )
            resp
        } finally {
            // The flag is cleared after the response is built and logged, and also when the call
            // fails or is interrupted.
            bindWaitCallback = false
        }
    }

    /**
     * 根据[imei]匹配到[url]
     */
    @Throws(InterruptedException::class)
    fun matchVideoByIMEISync(imei: String, url: String): Boolean = runBlocking {
        // Any result other than Success yields false.
        val result = flowOfResult {
            api.matchVideosByIMEI(imei)
        }.first()
        if (result is Result.Success) {
            // True only when some returned item's resourceUrl is exactly equal to the given url.
            return@runBlocking result.data.data.firstOrNull { it.resourceUrl == url } != null
        }
        false
    }

    /**
     * 仅关联IMEI至数据中心
     */
    @Throws(InterruptedException::class)
    fun storageSaveIMEISync(
        videoInfo: VideoInfo,
        bizInfo: String
    ): BaseApiResponse<Any?> = runBlocking {
        // Only these four fields are checked, and bizInfo comes from the parameter rather than
        // from videoInfo.
        val bizType =
            videoInfo.bizType ?: return@runBlocking getErrorResp("bizType为空")
        val url =
            videoInfo.url ?: return@runBlocking getErrorResp("url为空")
        val operatorId =
            videoInfo.operatorId ?: return@runBlocking getErrorResp("operatorId为空")
        val operatorName =
            videoInfo.operatorName ?: return@runBlocking getErrorResp("operatorName为空")
        val regionName: String = getRegionName(bizType)
        val source = getSource(bizType)
        val video_size = videoInfo.videoSize?.toLongOrNull() ?: 0
        val video_duration = videoInfo.duration.toLongOrNull() ?: 0
        val recordType = videoInfo.recordType ?: 0
        // One flat record carries the values that bindVideoSync splits between its body and its
        // resource entry, with no dots and no product list.
        val storageSaveBody = StorageSaveBody(
            source,
            bizType,
            regionName,
            bizInfo,
            "",
            2,
            url,
            videoInfo.createStamp.toLong(),
            (videoInfo.createStamp.toLong() + video_duration),
            operatorId,
            operatorName,
            video_size,
            video_duration,
            recordType
        )
        val list = arrayListOf(storageSaveBody)
        val param = StorageSaveListBody(list)
        val result =
            flowOfResult {
                api.storageSaveData(param)
            }.first()
        val resp: BaseApiResponse<Any?> = when (result) {
            is Result.Success -> {
                getErrorResp("未查到已发布的物品")
            }
            is Result.Error -> {
                // Uses the exception's own message and falls back to the network message when it
                // has none.
                if (result.exception is ApiException) {
                    getErrorResp(result.exception?.message ?: "请检查网络连接")
                } else {
                    getErrorResp("请检查网络连接")
                }
            }
            else -> getErrorResp("请检查网络连接")
        }
        // Logs the request body and the response message without passing a log type.
        MTLogan.writeByType(
            "sj-api/business-monitor/business-monitor-data/storageSave," + "请求参数：$storageSaveBody" + "," + "返回结果：${resp.resultMessage}"
        )
        resp
    }
}
