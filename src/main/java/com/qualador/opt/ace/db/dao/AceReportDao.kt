/*
 * Room queries over ace_report that let callers read, insert, relabel and delete rows, either by
 * id or filtered by the integer upload_status.
 */
package com.qualador.opt.ace.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qualador.opt.ace.db.entity.AceReportEntity

@Dao
interface AceReportDao {

    @Query("SELECT * FROM ace_report ORDER BY time ASC")
    fun getAll(): List<AceReportEntity>

    /**
     * Returns the row with the largest time among matches, so the most recent one; null when none
     * match.
     */
    @Query("SELECT * FROM ace_report WHERE upload_status = :status ORDER BY time DESC LIMIT 1")
    fun getFirstByStatus(status: Int): AceReportEntity?

    @Query("SELECT * FROM ace_report WHERE upload_status = :status")
    fun getAllByStatus(status: Int): List<AceReportEntity>

    @Query("DELETE FROM ace_report WHERE id = :id")
    fun delete(id: String)

    /**
     * An entity whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AceReportEntity)

    @Query("UPDATE ace_report SET upload_status = :status WHERE id = :id")
    fun updateStatusById(id: String, status: Int)

    @Query("DELETE FROM ace_report")
    fun deleteAll()

    @Query("DELETE FROM ace_report WHERE upload_status = :status")
    fun deleteByStatus(status: Int)
}
