/*
 * Wraps the evidence DAOs behind one class, looking up the database from EvidenceDBManager on
 * every call, so init must have run first. Most methods are blocking one-line pass-throughs to the
 * video, remark or product remark DAO. The Flow queries pass DAO flows through flowDBReq, which
 * wraps each emission in Success and turns a thrown error into one Error. getLastRecording chains
 * the video flow into a remark flow, and getLatestRecord chooses remark or product remark rows by
 * the video's business type.
 */
package com.qualador.opt.http_server.db

import com.qualador.opt.http_server.db.model.DBResult
import com.qualador.opt.http_server.db.model.Error
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.db.model.Success
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.VideoBizType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class EvidenceRepo {


    /**
     * 插入视频数据
     * @param videoInfo 视频数据
     */
    fun insertVideoInfo(videoInfo: VideoInfo): Long {
        return EvidenceDBManager.get().database.videoInfoDao().insert(videoInfo)
    }


    /**
     * 更新视频数据
     * @param video 视频模型对象
     */
    fun updateVideo(video: VideoInfo) {
        return EvidenceDBManager.get().database.videoInfoDao().update(video)
    }


    /**
     * 更新视频数据并且返回更新行数
     * @param video 视频模型对象
     */
    fun updateVideoReturnId(video: VideoInfo): Int {
        return EvidenceDBManager.get().database.videoInfoDao().updateReturnId(video)
    }

    /**
     * 删除对应的视频信息
     */
    fun deleteVideoInfo(id: String): Int {
        val deleteRow = EvidenceDBManager.get().database.videoInfoDao().delete(id)
        return deleteRow
    }

    fun queryFilesByStatus(status: Int): List<VideoInfo> {
        return EvidenceDBManager.get().database.videoInfoDao().queryFilesByStatus(status)
    }

    /**
     * 查询所有的视频数据
     */
    fun queryAllFile(): List<VideoInfo> {
        return EvidenceDBManager.get().database.videoInfoDao().queryAllFile()
    }

    /**
     * 查询对应条件的数据
     */
    fun queryVideoByIdSync(id: String): VideoInfo? {
        return EvidenceDBManager.get().database.videoInfoDao().queryByIDSync(id)
    }

    /**
     * 查询对应条件的数据
     */
    fun queryVideoByUrlSync(url: String): VideoInfo? {
        return EvidenceDBManager.get().database.videoInfoDao().queryByUrlSync(url)
    }

    fun queryVideoById(id: String): Flow<DBResult<VideoInfo?>> {
        // Because getDbResult never checks for null, a missing row reaches the collector as
        // Success(null), not as Error.
        return EvidenceDBManager.get().database.videoInfoDao().queryByID(id).flowOn(Dispatchers.IO).flowDBReq()
    }


    /**
     * 获取当前的录制状态
     * @param status 录制信息状态
     * 返回录制信息 RecordingResp
     */
    @Suppress("UNCHECKED_CAST")
    fun getLastRecording(status: Int): Flow<DBResult<RecordingResp>> {
        //视频状态
        val videoFlow = EvidenceDBManager.get()
            .database.videoInfoDao().queryByStatus(status)
            .flowDBReq()
        // flatMapLatest cancels the previous video's remark query whenever the status query emits
        // again, so only the newest video's remarks come out; the cast below is needed because the
        // branches yield DBResult of different types.
        return videoFlow.flatMapLatest { video ->
            return@flatMapLatest if (video is Success) {
                // When no video has the status, the chain emits an Error carrying a
                // NullPointerException instead of an empty RecordingResp.
                val remarkFlow = if (video.data != null) {
                    EvidenceDBManager.get().database.remarkInfoDao()
                        .queryByVideoId(video.data.id)
                        .flowDBReq()
                } else {
                    flowOf(Error(error = NullPointerException()))
                }

                // A remark Success is merged with the video into one RecordingResp, while a remark
                // Error is forwarded as is.
                remarkFlow.flatMapLatest { remarks ->
                    if (remarks is Success<*>) {
                        val recordingResp =
                            RecordingResp(videoInfo = video.data, remarks = remarks.data as List<RemarkInfo>)
                        flowOf(getDbResult(recordingResp))
                    } else {
                        flowOf(remarks)
                    }
                }
            } else {
                // A video-side Error skips the remark query entirely.
                flowOf(video)
            }

        } as Flow<DBResult<RecordingResp>>
    }


    /**
     * 查询最新录制信息
     * @param videoId 视频信息ID
     */
    fun getLatestRecord(videoId: String): RecordingResp {
        // An unknown id gives null here, its null bizType matches neither buyer code, and the else
        // branch then returns remarks with a null videoInfo.
        val videoInfo = EvidenceDBManager.get()
            .database.videoInfoDao().
            queryByIDSync(videoId)
        // 查询出来的类型
        val bizType = videoInfo?.bizType
        // Buyer product and buyer express videos fill only productRemarks; every other type fills
        // only remarks.
        if (bizType==VideoBizType.BUYER_PRODUCT.code||bizType==VideoBizType.BUYER_EXPRESS.code){

            //取最后一个视频录制对应的商品信息
            val productRemarkInfos= EvidenceDBManager.get()
                .database.productRemarkInfoDao()
                .queryByVideoId(videoId)
            return RecordingResp(videoInfo = videoInfo, productRemarks = productRemarkInfos)
        }else{
            //取最后一个视频录制对应的备注信息
            val remarkInfos = EvidenceDBManager.get().database.remarkInfoDao()
                .queryByVideoIdSync(videoId)
            return RecordingResp(videoInfo = videoInfo, remarks = remarkInfos)
        }
    }

    /**
     * 插入备注信息
     * @param remarkInfo 备注信息
     */
    fun insertRemark(remarkInfo: RemarkInfo): Long {
        return EvidenceDBManager.get().database.remarkInfoDao()
            .insert(remarkInfo)
    }

    /**
     * 查询对应条件的数据
     */
    fun queryAllFile(operatorId: String): List<VideoInfo> {
        return EvidenceDBManager.get().database.videoInfoDao()
            .queryAllFile(operatorId)
    }

    /**
     * 重置全部状态
     */
    fun resetAllStatus() {
        return EvidenceDBManager.get().database.videoInfoDao()
            .resetAllStatus()
    }

    /**
     * 插入新品录制记录
     */
    fun insertProductRemarkInfo(remarkInfo: ProductRemarkInfo): Long {
        return EvidenceDBManager.get().database
            .productRemarkInfoDao().insert(remarkInfo)
    }
}

/**
 * 将查询结果包装为 DBResult，异常时发出 Error
 */
private fun <T> Flow<T>.flowDBReq(): Flow<DBResult<T>> {
    // catch sits after map, so it traps failures from the DAO flow and from wrapping, and after it
    // emits Error the flow ends. flowOn runs everything above it on the IO dispatcher while the
    // collector stays on its own context.
    return map { getDbResult(it) }
        .catch { emit(Error(it)) }
        .flowOn(Dispatchers.IO)
}

/**
 * Always yields Success; failures become Error only through the catch in flowDBReq.
 */
private fun <T> getDbResult(data: T): DBResult<T> {
    return Success(data)
}
