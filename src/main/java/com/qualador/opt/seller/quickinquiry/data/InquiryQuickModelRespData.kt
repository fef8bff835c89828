/*
 * Holds the detail response for a quick-report model as nested immutable data classes: three
 * option lists share the InspectionInfo shape, and a fourth list holds version levels. Every field
 * has a default, so any omitted value becomes an empty list, zero, false or an empty string. @Keep
 * stops code shrinking from removing or renaming these classes and their members.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

/**
 *<p>types 快报型号详情信息</p>
 */
@Keep
data class InquiryQuickModelRespData(
    val functionInfos: List<InquiryQuickModelRespData.InspectionInfo> = emptyList(),/*功能信息配置选项*/
    val productInfos: List<InquiryQuickModelRespData.InspectionInfo> = emptyList(),/*维度信息配置选项*/
    val qualityInfos: List<InquiryQuickModelRespData.InspectionInfo> = emptyList(), /*新旧信息配置选项*/
    val productLevelVos: List<InquiryQuickModelRespData.InspectionLevel> = emptyList(), /*版本配置项*/
){
    /**
     * One configuration option; its String fields are nullable despite "" defaults, so callers
     * must still handle null.
     */
    @Keep
    data class InspectionInfo(
        val alias: String? = "",/*别名*/
        val id: Int = 0,/*id*/
        val illustration: InquiryQuickModelRespData.InspectionInfo.Illustration = Illustration(),
        val isSkuProperty: Boolean = false,
        val name: String? = "",/*名称*/
        val order: Int = 0,/*排序*/
        val pricePropertyValueVos: List<PricePropertyValueVo> = emptyList(),
        val skipInspectionType: Int = 0,
        val type: Int = 0,
        val typeName: String? = "",/*类型名称*/
        val newCreated:Boolean = false,/*是否新增*/
        val updated:Boolean = false/*是否更新了*/
    ){
        /**
         * Explanatory content for an option or value; updateDt is a Long that defaults to 0.
         */
        @Keep
        data class Illustration(
            val illustrationResources: List<InquiryQuickModelRespData.InspectionInfo.Illustration.IllustrationResource> = emptyList(),
            val illustrationText: String? = "",
            val illustrationType: Int = 0,
            val updateDt: Long = 0
        ){
            /**
             * Each resource pairs an integer type code with optional text and URL.
             */
            @Keep
            data class IllustrationResource(
                val resourceText: String? = "",
                val resourceType: Int = 0,
                val resourceUrl: String? = ""
            )
        }
        /**
         * One selectable value of an option; data class equality covers all fields, so copying
         * with a different isChoose gives an unequal object.
         */
        @Keep
        data class PricePropertyValueVo(
            val beUseToSku: Boolean = false,
            val id: Int = 0,/*id*/
            val illustration: InquiryQuickModelRespData.InspectionInfo.Illustration = Illustration(),
            val isChoose: Boolean = false,/*是否选中*/
            val isPreferred: Boolean = false,
            val isSkuProperty: Boolean = false,
            val order: Int = 0,/*排序*/
            val propertyName: String? = "",/*属性名称*/
            val rankOrder: Int = 0,
            val value: String? = "",/*值*/
            val propertyRemark:String? = "",  /*属性备注*/
            val newCreated:Boolean = false,/*是否新增*/
            val updated:Boolean = false /*是否更新了*/
        )
    }

    /**
     * Unlike the other name fields, levelName defaults to null, not "".
     */
    @Keep
    data class InspectionLevel(
        val levelId: Int = 0,/*id*/
        val levelName: String? = null   /*名称*/
    )
}
