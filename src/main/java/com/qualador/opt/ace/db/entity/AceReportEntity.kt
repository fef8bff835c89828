/*
 * Room row for one stored report, with properties kept as a single string and time setting the
 * query order.
 */
package com.qualador.opt.ace.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Keep
@Entity(tableName = "ace_report")
data class AceReportEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String = UUID.randomUUID().toString(),
    val time: Long,
    @ColumnInfo(name = "upload_status")
    val uploadStatus: Int,
    val type: Int,
    val properties: String,
    val lib: String,
    val event: String,
    val summary: String?,
    val logan: String?,
)
