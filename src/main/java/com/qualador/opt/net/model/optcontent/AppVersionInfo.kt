package com.qualador.opt.net.model.optcontent

import androidx.annotation.Keep

/**
 * 获取服务端升级信息
 */
@Keep
data class AppVersionInfo(
        val appType: Int = 0, //平台
        val date: Long = 0,
        val desc: String = "",
        val downloadAddress: String = "", //下载地址
        val id: Int = 0,  //升级信息id
        val semVersion: String = "", //版本号
        val type: Int = 0, //升级类型
        val updateType: Int = 0,
        val updateDescriptionLink: String = "",
        val version: String = ""
)
