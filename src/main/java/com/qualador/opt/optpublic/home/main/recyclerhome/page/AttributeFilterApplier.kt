/*
 * Applies the selections confirmed in the attribute filter to the list fragment. Each
 * AdvancedTabItem with selected entries becomes a PPnModel of its id and selected item ids, plus a
 * tracking pair of tab name and item names. The models replace fragment.mPPNList before tracking
 * and onFilterChanged run, and the bar then shows the selection count.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.opt.net.model.pop.PPnModel
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem

class AttributeFilterApplier(
    private val fragment: HomeListFragment,
    private val thisApply: FilterGroupStateBar,
    private val index: Int
) : (List<AdvancedTabData<*>>?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: List<AdvancedTabData<*>>?) {
        val ppnList = ArrayList<PPnModel>()
        val parameters = data?.mapNotNull {
            if (it is AdvancedTabItem) {
                val items = it.data?.filter { it.isSelect }
                // Tabs with nothing selected map to null, so mapNotNull drops them and no model is
                // added.
                if (!items.isNullOrEmpty()) {
                    val ppnModel = PPnModel(
                        it.getId().toInt(), items?.map { it.itemId.toInt() }
                            ?.toCollection(ArrayList())
                    )
                    ppnList.add(ppnModel)
                    // Item names are joined with a full-width semicolon, and a null itemName
                    // becomes an empty string.
                    Pair(it.name.toString(), items?.joinToString("；") {
                        it.itemName ?: ""
                    } ?: "")
                } else null
            } else null
        } ?: emptyList()
        fragment.mPPNList = ppnList
        fragment.trackAttributeConfirmClick(thisApply, parameters)
        fragment.onFilterChanged()
        // Counts selected ids across all tabs, e.g. tabs with 2 and 3 selections show 5.
        thisApply.setCount(index, ppnList.flatMap { it.ppvIds ?: emptyList() }.size)
    }
}
