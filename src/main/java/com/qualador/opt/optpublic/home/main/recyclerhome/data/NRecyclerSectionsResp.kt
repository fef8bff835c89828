/*
 * Pairs section entries with per-section business data, looked up by section type.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class NRecyclerSectionsResp(
    val sectionBusinessDataList: List<SectionBusinessData>?,
    val sections: List<NRecyclerActionResp>?
) {
    /**
     * Takes the first matching entry; a null list or no match gives 0.
     */
    fun getSoldQuantity(sectionType: Int): Int {
        return sectionBusinessDataList?.find { it.sectionType == sectionType }?.soldQuantity ?: 0
    }
}
