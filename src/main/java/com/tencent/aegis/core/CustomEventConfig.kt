/*
 * Event upload strategy plus cached event count, default five.
 */
package com.tencent.aegis.core

data class CustomEventConfig(
    /**
     * 上报策略
     */
    val uploadStrategy: AegisUploadStrategy,
    /**
     * 缓存事件个数 默认5
     */
    val cacheCount: Int = 5
)
