/*
 * Models the property detail response: for one brand, category and product, a single ppn and its
 * list of ppv values. Defaults of -1 for ids and empty text or list let a response with missing
 * fields still build.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

/**
 * 获取属性详情(取值)
 */
@Keep
data class PropertyDetailResp(
    /**
     * 品牌ID
     */
    val brandId: Int = -1,
    /**
     * 品类ID
     */
    val categoryId: Int = -1,
    /**
     * ppnId
     */
    val ppnId: Int = -1,
    /**
     * ppn名称
     */
    val ppnName: String? = "",
    /**
     * 属性值模型列表，参考PpvModel
     */
    val ppvModels: List<PpvModel> = emptyList(),

    /**
     * 机型ID
     */
    val productId: Int = -1,

    /**
     * 机型名称
     */
    val productName: String? = "",
) {

    /**
     * Each value carries Int flags that default to -1.
     */
    @Keep
    data class PpvModel(
        /**
         * 属性值
         */
        val ppvId: Int = -1,
        /**
         * ppv名称
         */
        val ppvName: String? = "",

        /**
         * 是否选中
         */
        val selectedFlag: Int = -1,
        /**
         * 更新标识
         */
        val updatedFlag: Int = -1
    )
}
