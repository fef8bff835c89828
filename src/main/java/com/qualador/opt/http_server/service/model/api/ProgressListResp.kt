/*
 * Response body that wraps a list of per-file progress entries under fileList.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class ProgressListResp(
    val fileList: List<ProgressResp>
)
