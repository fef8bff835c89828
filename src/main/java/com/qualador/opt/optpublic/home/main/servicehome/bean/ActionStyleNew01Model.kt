/*
 * Carries ActionStyleItem entries as home recycler action data; callers must supply items, which
 * has no default.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData

/**
 * 新活动01
 */
@Keep
data class ActionStyleNew01Model(
    override val items: List<ActionStyleItem>
) : RecyclerHomeActionData {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_STYLE_NEW_01.type

}
