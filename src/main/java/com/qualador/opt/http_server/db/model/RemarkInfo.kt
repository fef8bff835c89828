package com.qualador.opt.http_server.db.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 备注信息
 *
 * 一个视频多个备注
 *
 * @property id 主键id
 * @property videoId 视频id
 * @property remark 备注内容
 *
 * */
@Keep
@Entity(
    foreignKeys = [ForeignKey(
        entity = VideoInfo::class,
        parentColumns = ["id"],
        childColumns = ["videoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * stamp defaults to the creation time in milliseconds as text, e.g. "1700000000000". Remarks are
 * deleted with their video.
 */
data class RemarkInfo(
    /** 主键id */
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    /** 视频id */
    val videoId: String,
    /** 备注内容 */
    var remark: String? = null,
    /** 备注时间戳 */
    var stamp: String = System.currentTimeMillis().toString()
)
