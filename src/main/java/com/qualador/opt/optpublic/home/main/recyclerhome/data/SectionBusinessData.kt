/*
 * Sold quantity for one section type, read by NRecyclerSectionsResp.getSoldQuantity.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class SectionBusinessData(
    val sectionType: Int,
    val soldQuantity: Int
)
