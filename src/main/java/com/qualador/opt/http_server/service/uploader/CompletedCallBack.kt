/*
 * Reports an upload outcome: a failure exception or the success URL.
 */
package com.qualador.opt.http_server.service.uploader

interface CompletedCallBack {
    fun onFailed(tag: Any?, exception: Exception)

    fun onSucceed(tag: Any?, url: String)
}
