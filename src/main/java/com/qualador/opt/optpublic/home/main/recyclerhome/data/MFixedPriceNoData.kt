/*
 * Fixed-price no-data row that may carry search-helper goods, a can-search-more flag and a grade
 * string. As a plain class, it compares by identity.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
class MFixedPriceNoData(val searchHelperGoods: SearchHelperGoods? = null,
                        val canSearchMore: Boolean = false,
                        val showGrade: String? = "") : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type

}
