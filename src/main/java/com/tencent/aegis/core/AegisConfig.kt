/*
 * Groups the session id, user data and three configs that init passes to both upload chains;
 * platform is fixed at "1".
 */
package com.tencent.aegis.core

data class AegisConfig(
    /**
     * session id
     */
    val sessionId: String,

    /**
     * 用户相关信息
     */
    val userConfig: AegisUserConfig,

    /**
     * 日志配置
     */
    val logConfig: LogConfig,

    /**
     * 自定义事件上报配置
     */
    val customEventConfig: CustomEventConfig,

    /**
     * 上报配置
     */
    val uploadConfig: UploadConfig
) {
    val platform: String = "1"
}
