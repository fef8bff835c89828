/*
 * Request that attaches remark text to a video id; both fields are non-null.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class RemarkReq(val videoId: String, val remark: String)
