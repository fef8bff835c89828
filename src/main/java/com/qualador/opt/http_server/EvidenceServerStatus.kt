package com.qualador.opt.http_server

/**
 *    desc   : 视频取证服务状态
 */
enum class EvidenceServerStatus(val stepCode: Int) {
    /**
     * stepCode follows declaration order, from 0 through 6.
     */
    NONE(0), //空

    CONNECTED(1), //连接服务器成功

    VIDEO_RECORD_START(2), //视频请求录制

    VIDEO_RECORD_STOP(3), //视频停止录制

    DISCONNECTED(4), //手动断开连接（点击电脑端断开）

    VIDEO_UPLOAD(5), //视频上传中

    VIDEO_SAVE(6) //视频保存本地中
}
