/*
 * Wraps a whole list of novice hot-sell items as one home-list row of the novice type. As a plain
 * class, equality is by identity.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.NoviceHotItemModel
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
class MNoviceHotSellData(val data: List<NoviceHotItemModel>) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NOVICE.type
}
