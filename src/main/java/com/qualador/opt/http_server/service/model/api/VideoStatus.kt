package com.qualador.opt.http_server.service.model.api

/**
 * Status values run from 0 to 3, with FAILED as 3 and NORMAL as 0.
 */
enum class VideoStatus(val status: Int) {
    // 正常
    NORMAL(0),
    // 录制中
    RECORDING(1),
    // 预览中
    PREVIEWING(2),
    // 录像失败
    FAILED(3)
}
