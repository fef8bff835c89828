/*
 * Describes one report badge with its text, a default image and a lit-up image; checked says
 * whether it is lit, and it and fromJdx can change after construction.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReportBadge(
        val description: String? = null,
        val instructions: String? = null,
        /**
         * 默认的徽章图片
         */
        val defaultImage: Any? = null,

        /**
         * 亮起来的徽章图片
         */
        val lightUpImage: Any? = null,

        val inspectionDepartment: Int? = null,
        var fromJdx: Boolean = false,

        /**
         * 是否点亮
         */
        var checked: Boolean = false
)
