/*
 * Holds the scene, business type and info sent as a VideoReq's remark. sceneType and bizType are
 * raw Int codes, and recordType defaults to the code of RecordType.LOCAL.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RecordType

@Keep
data class VideoReqRemark(
    // 业务场景
    val sceneType: Int,
    val bizType: Int,
    // 业务信息
    val bizInfo: String = "",
    val productList: List<ProductRemarkInfo>? = null,
    // 录制类型
    val recordType: Int = RecordType.LOCAL.code,
)
