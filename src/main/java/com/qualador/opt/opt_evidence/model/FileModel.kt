/*
 * Holds one recorded file's upload state, its local path or url, its metadata and an optional dot
 * list, where status, thumbnail and progress are the only fields that can change.
 */
package com.qualador.opt.opt_evidence.model

import androidx.annotation.Keep

import com.qualador.opt.http_server.service.model.api.DotList

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class FileModel(
    val uploaded: Boolean,
    val id: String,
    val path: String?,
    var status: Int,
    val url: String?,
    val remark: String?,
    val biz_type: Int?,
    val biz_info: String?,
    //创建时间
    val createStamp: String,
    val duration: String?,
    var thumbnail: String?,
    var progress: Double,
    val videoSize: String?,
    val recordType: Int,
    //预览时是否有效
    val effective: Boolean? = null,
    val dotList: List<DotList>?=null
)
