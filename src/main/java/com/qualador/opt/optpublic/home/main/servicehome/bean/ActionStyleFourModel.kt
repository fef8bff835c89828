/*
 * Packs ActionStyleItem entries into a home recycler row typed ACTION_STYLE_04; with no argument
 * the items list is empty.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData

@Keep
data class ActionStyleFourModel(
    override val items: List<ActionStyleItem> = arrayListOf()
) : RecyclerHomeActionData {

    /**
     * Fixed per class and ignored by equals and hashCode.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_STYLE_04.type
}
