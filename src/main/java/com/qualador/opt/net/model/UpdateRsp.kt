/*
 * Holds the result of an app update check; whether to update depends only on updatedUrl, not on
 * any version field.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 检测App更新的返回数据
 */
@Keep
data class UpdateRsp(val code: String = "",
                     val appType: String = "",
                     val appVersion: String = "",
                     val updatedRemark: String = "",
                     val updatedRemarkUrl: String = "",
                     val updatedUrl: String = "",
                     val updatedMd5: String = "",
                     var updatedType: Int,
                     // 最小可用版本号
                     val usedMinAppVersion: String = "") {

    /**
     * With the default updatedUrl, or one holding only whitespace such as "  ", this returns
     * false.
     */
    fun needUpdate(): Boolean {
        return !updatedUrl.isNullOrBlank()
    }
}
