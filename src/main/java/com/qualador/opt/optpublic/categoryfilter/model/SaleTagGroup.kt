/*
 * Adapts a sale tag group to AdvancedTabItem: name and id both give the group name or empty, and
 * data maps each tag to AdvancedItemData, with a null code or name becoming empty.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem

@Keep
data class SaleTagGroup(
    val groupName: String? = null,
    val tagList: List<SaleTag>? = null
) : AdvancedTabItem() {

    @Keep
    data class SaleTag(
        val code: String? = null,
        val name: String? = null
    )

    private var items: List<AdvancedItemData>? = null

    override val data: List<AdvancedItemData>? get() {
        // Cached after the first build; a null tagList keeps items null, so each read tries the
        // mapping again.
        if (items == null) {
            items = tagList?.map {
                AdvancedItemData(it.code.orEmpty(), it.name.orEmpty())
            }
        }
        return items
    }

    override val name get() = groupName.orEmpty()
    override fun getId() = groupName.orEmpty()
}
