/*
 * Wraps a reassignable, mutable list of FileRsp entries.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class FileListRsp(
    var fileList: MutableList<FileRsp>
)
