/*
 * A joinToString transform that renders each selected AdvancedItemData by its itemName when
 * building the sale tag tracking text.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData

object SaleTagNameMapper : (AdvancedItemData)->CharSequence{
    override fun invoke(it: AdvancedItemData): CharSequence {
        return it.itemName
    }
}
