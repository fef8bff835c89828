/*
 * Carries ActionStyleItem entries as home recycler data of type ACTION_STYLE_10, with an empty
 * list by default.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData

@Keep
data class ActionStyleTenModel(override val items: List<ActionStyleItem> = mutableListOf()) : RecyclerHomeActionData {
    /**
     * Declared outside the constructor, so copy cannot change it and equals skips it.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_STYLE_10.type
}
