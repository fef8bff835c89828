/*
 * Holds a report as a four-level tree of report, groups, subgroups, properties and images. Every
 * field has a default, so any level can be built with nothing set.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class SaleReport(
    val reportNo: String? = "",//质检报告编号
    val groupAList: List<GroupA> = emptyList()
) {
    @Keep
    data class GroupA(
        val document: Int = 0,//质检项编号
        val name: String = "",//质检项分组名称
        val groupBList: List<GroupB> = emptyList()
    ) {
        /**
         * Unlike the other levels, every field here is nullable, so a null name or list must be
         * handled.
         */
        @Keep
        data class GroupB(
            val description: String? = "",//说明
            val name: String? = "",//二级分类名称
            val propertyList: List<Property>? = emptyList()
        ) {
            /**
             * Only propertyName is nullable here; inspectionToolsFlag is an Int, not a Boolean.
             */
            @Keep
            data class Property(
                val illustrationText: String = "",//定语
                val imageList: List<ImageList> = emptyList(),//配图
                val inspectionToolsFlag: Int = 0,//是否是质检工具项
                val propertyId: Int = 0,//质检项标准id
                val propertyName: String? = "",//质检项名称
                val propertyValueId: Int = 0,//验机值标准id
                val propertyValueName: String = ""//验机值标准
            ) {
                /**
                 * Each image carries only a url.
                 */
                @Keep
                data class ImageList(
                    val url: String = ""//图片url
                )
            }
        }
    }
}
