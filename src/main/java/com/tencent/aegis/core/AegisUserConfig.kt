package com.tencent.aegis.core

/**
 * appid and aid are fixed. The other fields stay mutable so setUin can change them after init.
 */
data class AegisUserConfig(
    /**
     * 项目id，保证不同app数据不同 必须
     */
    val appid: String,

    /**
     * 用户上报标识，用来区分不同用户 必须
     */
    val aid: String,

    /**
     * 用户id 默认为空
     */
    var uin: String = "",

    /**
     * 版本号 默认为空
     */
    var version: String = "",

    /**
     * 是否为debug模式 默认为false
     */
    var isDebug: Boolean = false,

    /**
     * 网络类型
     */
    var netType: NetType = NetType.other
)
