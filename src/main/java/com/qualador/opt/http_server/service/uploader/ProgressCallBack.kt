/*
 * Reports upload progress as current size against total size, per tag.
 */
package com.qualador.opt.http_server.service.uploader

interface ProgressCallBack {
    fun onProgress(tag: Any?, currentSize: Long, totalSize: Long)
}
