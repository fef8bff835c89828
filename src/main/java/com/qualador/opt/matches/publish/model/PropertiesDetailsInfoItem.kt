package com.qualador.opt.matches.publish.model

import androidx.annotation.Keep

@Keep
data class PropertiesDetailsInfoItem constructor(
    val itemType: PropertiesDetailsItemEnum,
    val id: Int,
    val name: String,
    val classification: String,
    val ppvUpdateFlag: Int,
    val ppvSelectedFlag: Int,
) {
    // Grid columns occupied by this item: values take one, everything else spans the full row
    val spanSize: Int

    init {
        // The when has no else branch, so adding an enum entry fails compilation until that entry
        // is given a span here.
        spanSize = when (itemType) {
            PropertiesDetailsItemEnum.ClASSIFICATION,
            PropertiesDetailsItemEnum.PPN,
            PropertiesDetailsItemEnum.DIVIDER_DASH_LINE,
            PropertiesDetailsItemEnum.DIVIDER_WHITE,
            PropertiesDetailsItemEnum.DIVIDER_GRAY_LINE -> 2
            PropertiesDetailsItemEnum.PPV -> 1
        }
    }
}
