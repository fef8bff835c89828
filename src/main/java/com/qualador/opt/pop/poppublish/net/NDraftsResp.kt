/*
 * Draft item data with defaults on every field, so omitted constructor arguments become zero,
 * empty strings, false or empty lists. Picture requirements nest placeholder lists, and elements
 * of both lists are nullable, so readers must null-check them.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class NDraftsResp(
    val categoryId: Int = 0,
    val itemDraftsNo: String = "",
    val isPhone: Boolean = false,
    val itemPicture: String = "",
    val levelId: Int = 0,
    val levelName: String = "",
    val p2Price: Int = 0,
    val pictureRequirements: List<PictureRequirement?> = emptyList(),
    val productId: Int = 0,
    val productName: String = "",
    val referencePrice: Int = 0,
    val skuId: Int = 0,
    val skuName: String = "",
    val skuPage: Boolean = false
) {
    /**
     * Each requirement groups its placeholder slots under a name, type and ppvId.
     */
    @Keep
    data class PictureRequirement(
        val name: String = "",
        val placeholders: List<Placeholder?> = emptyList(),
        val ppvId: Int = 0,
        val type: Int = 0
    ) {
        @Keep
        data class Placeholder(
            val desc: String = "",
            val name: String = "",
            val picture: String = "",
            val samplePicture: String = ""
        )
    }
}
