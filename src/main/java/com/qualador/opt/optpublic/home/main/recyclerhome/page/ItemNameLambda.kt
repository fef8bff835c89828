/*
 * Stateless singleton function that returns an AdvancedItemData's itemName as a CharSequence.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData

object ItemNameLambda : (AdvancedItemData) -> CharSequence {

    override operator fun invoke(it: AdvancedItemData): CharSequence {
        return it.itemName
    }
}
