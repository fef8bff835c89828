package com.qualador.opt.http_server.db.model

/**
 * 视频类型
 */
enum class RecordType(val code:Int) {
    /** 本地视频* */
    LOCAL(0),

    /** 协同视频* */
    COOPERATE(1)
}
