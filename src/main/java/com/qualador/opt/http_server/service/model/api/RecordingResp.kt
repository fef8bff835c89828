/*
 * Recording response that combines optional video info with optional remark and product remark
 * lists.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.db.model.VideoInfo

/**
 * A caller must pass videoInfo, which may be null; both remark lists default to null when left
 * out.
 */
@Keep
data class RecordingResp(val videoInfo: VideoInfo?, val remarks: List<RemarkInfo>? = null, val productRemarks: List<ProductRemarkInfo>? = null)
