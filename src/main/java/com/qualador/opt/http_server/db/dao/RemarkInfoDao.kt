/*
 * Room data access for RemarkInfo rows: insert replaces any row sharing the primary key, and both
 * queries return one video's remarks newest first, as a re-emitting Flow or a blocking list.
 */
package com.qualador.opt.http_server.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.qualador.opt.http_server.db.model.RemarkInfo
import kotlinx.coroutines.flow.Flow

/**
 * stamp is a text column, so DESC order is lexical; equal-length millisecond strings, such as 13
 * digits each, still sort by time.
 */
@Dao
interface RemarkInfoDao {
    /**
     * 新增备注
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: RemarkInfo): Long

    /**
     * 根据视频Id查询备注
     */
    @Transaction
    @Query("SELECT * FROM RemarkInfo WHERE videoId = :videoId ORDER BY stamp DESC")
    fun queryByVideoId(videoId: String): Flow<List<RemarkInfo>>

    /**
     * 根据视频Id查询备注（同步）
     */
    @Transaction
    @Query("SELECT * FROM RemarkInfo WHERE videoId = :videoId ORDER BY stamp DESC")
    fun queryByVideoIdSync(videoId: String): List<RemarkInfo>
}
