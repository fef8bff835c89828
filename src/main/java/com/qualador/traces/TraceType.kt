package com.qualador.traces

/**
 * @desc 物流类型
 */
enum class TraceType(val type: Int) {
    /** 普通 */
    NORMAL(1),
    /** 卖家/平台 */
    PLATFORM(2)
}
