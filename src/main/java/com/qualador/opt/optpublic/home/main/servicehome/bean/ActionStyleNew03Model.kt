/*
 * Carries ActionStyleItem entries as home recycler data of type ACTION_STYLE_NEW_03, with an empty
 * list by default.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData

@Keep
data class ActionStyleNew03Model(override val items: List<ActionStyleItem> = mutableListOf()) : RecyclerHomeActionData {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_STYLE_NEW_03.type
}
