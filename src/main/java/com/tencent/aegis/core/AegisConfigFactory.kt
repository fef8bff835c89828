package com.tencent.aegis.core

/**
 * Default configs for Aegis. Upload strategy values: 1 uploads at once, 2 caches until a flush.
 */
object AegisConfigFactory {

    /**
     * No executor of its own.
     */
    fun defaultUploadConfig(): UploadConfig = UploadConfig(null)

    /**
     * Debug logs go only to whitelisted users and wait for a flush; info waits for a flush; error
     * and fatal are sent at once and kept when sending fails.
     */
    fun defaultLogConfig(): LogConfig = LogConfig(
        debug = AegisUploadStrategy(2, isWhiteOnly = true, needStorage = false),
        info = AegisUploadStrategy(2, isWhiteOnly = false, needStorage = false),
        error = AegisUploadStrategy(1, isWhiteOnly = false, needStorage = true),
        fatal = AegisUploadStrategy(1, isWhiteOnly = false, needStorage = true)
    )

    /**
     * Custom events are sent at once and kept when sending fails.
     */
    fun defaultCustomEventConfig(): CustomEventConfig = CustomEventConfig(
        AegisUploadStrategy(1, isWhiteOnly = false, needStorage = true)
    )
}
