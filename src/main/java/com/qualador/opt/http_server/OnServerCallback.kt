package com.qualador.opt.http_server

/**
 *    desc   : 视频取证服务回调
 */
interface OnServerCallback {

    /**
     * 结束录制
     */
    fun onFinishVideoRecord(path: String, isSuccess: Boolean = false)

    /**
     * 网络异常
     */
    fun onNetworkError(e: Exception)

}
