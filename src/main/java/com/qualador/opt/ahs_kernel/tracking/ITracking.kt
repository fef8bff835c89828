package com.qualador.opt.ahs_kernel.tracking

/**
 * Tracking
 */
interface ITracking {

    /**
     * 记录自定义日志
     */
    fun log(message: String)

    /**
     * 表示用户对象
     */
    fun setUser(user: String)

    /**
     * 表示异常对象
     */
    fun recordException(exception: Exception)

    /**
     * 添加自定义参数
     */
    fun customKey(keyValue: Pair<String, String>)
}
