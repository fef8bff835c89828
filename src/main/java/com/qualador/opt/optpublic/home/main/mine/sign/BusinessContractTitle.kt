/*
 * Wraps a section heading so the adapter renders it as a TITLE row.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import androidx.annotation.Keep

@Keep
data class BusinessContractTitle(val title: String): IBusinessContract {
    override val itemType: Int
       get() = IBusinessContract.TITLE

}
