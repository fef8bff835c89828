/*
 * Adapts a product property and its values to the advanced-filter tab item: the property becomes
 * the tab, and each value becomes one item.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem

@Keep
data class ProductPropertyModel(
    val ppnId: Int,
    val ppnName: String?,
    val ppvModels: List<ProductPPVModel>?
) : AdvancedTabItem() {

    // Lazily built from ppvModels on first access
    private var items: List<AdvancedItemData>? = null

    @Keep
    data class ProductPPVModel(
        val ppvId: Int,
        val ppvName: String
    )

    override val data: List<AdvancedItemData>?
        get() {
            /**
             * The list is built once and then reused. If ppvModels is null, items stays null and
             * the mapping runs again on the next access.
             */
            if (items == null) {
                items = ppvModels?.map {
                    // Ids become strings; for example, ppvId 7 gives itemId "7".
                    AdvancedItemData(itemId = it.ppvId.toString(), itemName = it.ppvName)
                }
            }
            return items
        }

    override val name: String
        get() = ppnName.orEmpty()

    override fun getId(): String = ppnId.toString()
}
