/*
 * Response body that holds a list of remark records under remarks.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep
import com.qualador.opt.http_server.db.model.RemarkInfo

@Keep
data class RemarkListResp(val remarks: List<RemarkInfo>)
