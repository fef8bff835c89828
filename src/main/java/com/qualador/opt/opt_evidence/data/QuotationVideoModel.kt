/*
 * Holds one evidence-video entry returned by QuotationVideoApi; every field is nullable and
 * defaults to null. @Keep stops R8 or ProGuard from renaming or removing the class.
 */
package com.qualador.opt.opt_evidence.data

import androidx.annotation.Keep

@Keep
data class QuotationVideoModel(
    /**
     * 描述
     */
    val description: String? = null,
    /**
     * 流转环节
     */
    val link: Int? = null,
    /**
     * 监控数据唯一键
     */
    val monitorDataUniqueKey: String? = null,
    /**
     * 操作开始时间
     */
    val operateBeginDt: String? = null,
    /**
     * 操作结束时间
     */
    val operateEndDt: String? = null,
    /**
     * 资源类型
     */
    val resourceType: Int? = null,
    /**
     * 资源地址
     */
    val resourceUrl: String? = null,
)
