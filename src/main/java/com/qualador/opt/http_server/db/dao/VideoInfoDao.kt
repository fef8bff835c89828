/*
 * Room data access for VideoInfo rows, whose id the product and remark tables reference with
 * cascading deletes. Rows are found by path, id, inferResultId, status or operatorId prefix. Flow
 * variants re-emit when the table changes, while the Sync and List variants return once and block
 * the caller.
 */
package com.qualador.opt.http_server.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.model.api.VideoStatus
import kotlinx.coroutines.flow.Flow

/**
 * queryByPath keeps only the newest createStamp when several rows share a path. queryFilesByStatus
 * returns up to ten of the oldest rows with a status, and queryByStatus returns the single oldest.
 * queryByUrlSync compares its argument with inferResultId. updateReturnId returns the count of
 * rows changed, which is 0 when no row has the id. The operatorId query appends % to the argument,
 * so any % or _ inside it also acts as a wildcard.
 */
@Dao
interface VideoInfoDao {

    /**
     * 插入视频信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videos: VideoInfo): Long

    /**
     * 更新视频信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(video: VideoInfo)

    /**
     * 更新视频信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateReturnId(video: VideoInfo): Int


    /**
     * 根据视频路径查找视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE videoPath = :videoPath ORDER BY  createStamp DESC LIMIT 1")
    fun queryByPath(videoPath: String): Flow<VideoInfo?>


    /**
     * 根据id查询视频（同步）
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE id = :id LIMIT 1")
    fun queryByIDSync(id: String): VideoInfo?

    /**
     * 根据id查询视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE id = :id  LIMIT 1")

    fun queryByID(id: String): Flow<VideoInfo?>

    /**
     * 根据url查询视频（同步）
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE inferResultId = :url LIMIT 1")
    fun queryByUrlSync(url: String): VideoInfo?

    /**
     * 根据状态查询最早的10条视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE status = :status ORDER BY  createStamp ASC LIMIT 10")
    fun queryFilesByStatus(status: Int): List<VideoInfo>

    /**
     * 根据状态查询视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE status = :status ORDER BY  createStamp ASC LIMIT 1")
    fun queryByStatus(status: Int): Flow<VideoInfo?>

    /**
     * 查询最后视频记录视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo ORDER BY  createStamp DESC LIMIT 1")
    fun queryLatestRecord(): VideoInfo?

    /**
     * 重置所有视频状态
     */
    @Transaction
    @Query("UPDATE VideoInfo SET status = 0")
    fun resetAllStatus(status: Int = VideoStatus.NORMAL.status)

    /**
     * 根据id删除视频信息
     */
    @Transaction
    @Query("DELETE FROM VideoInfo WHERE id = :id")
    fun delete(id: String): Int

    /**
     * 查询所有视频文件
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo ")
    fun queryAllFile(): List<VideoInfo>

    /**
     * 根据操作人id查询视频
     */
    @Transaction
    @Query("SELECT * FROM VideoInfo WHERE operatorId LIKE :operatorId || '%'")
    fun queryAllFile(operatorId: String): List<VideoInfo>
}
