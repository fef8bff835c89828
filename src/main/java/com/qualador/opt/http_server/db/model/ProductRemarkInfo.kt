package com.qualador.opt.http_server.db.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 商品信息表
 *
 * @property id 主键id
 * @property videoId 视频id
 * @property productNo 商品条码
 * @property productName 商品名称
 * @property levelName 一级品类
 * @property skuName 二级品类
 * @property qualityName 商品成色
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
 * videoId must match an existing VideoInfo id, or the insert fails the foreign key. Deleting that
 * video deletes this row. Each new instance gets a fresh UUID id.
 */
data class ProductRemarkInfo(
    /** 主键id */
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    /** 视频id */
    var videoId: String,
    /** 商品条码 */
    var productNo: String? = null,
    /** 商品名称 */
    var productName: String? = null,
    /** 一级品类 */
    var levelName: String? = null,
    /** 二级品类 */
    var skuName: String? = null,
    /** 商品成色 */
    var qualityName: String? = null,
    /** 备注扫描时间 */
    var scanStamp: String? = null,
    /** 创建时间 */
    var createStamp: Long? = null
)
