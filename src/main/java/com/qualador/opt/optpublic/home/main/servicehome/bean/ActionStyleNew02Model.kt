/*
 * Carries ActionStyleItem entries tagged ACTION_STYLE_NEW_02; items defaults to an empty list when
 * omitted.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData

@Keep
data class ActionStyleNew02Model(
    override val items: List<ActionStyleItem> = ArrayList()
) : RecyclerHomeActionData {

    /**
     * Declared in the body, so it stays out of equals, hashCode and copy.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_STYLE_NEW_02.type

}
