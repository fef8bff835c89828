/*
 * Holds a base address that can be reassigned, and dubaiHost reads it again on each access.
 */
package com.velsavik.rn.sdk.net

object DominConfig {

    var DUBAI_BASE_URL: String = "https://dubai-app.example/dubai-gateway/"

    /**
     * 获取dubai环境地址
     */
    val dubaiHost: String get() = DUBAI_BASE_URL
}
