/*
 * Room data access for ProductRemarkInfo rows: insert replaces any row with the same primary key
 * and returns its row id, and lookup returns every row for one video id.
 */
package com.qualador.opt.http_server.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.qualador.opt.http_server.db.model.ProductRemarkInfo

@Dao
interface ProductRemarkInfoDao {
    /**
     * 新增商品信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: ProductRemarkInfo): Long

    /**
     * 根据视频Id查询商品信息
     */
    @Transaction
    @Query("SELECT * FROM ProductRemarkInfo WHERE videoId = :videoId")
    fun queryByVideoId(videoId: String): List<ProductRemarkInfo>
}
