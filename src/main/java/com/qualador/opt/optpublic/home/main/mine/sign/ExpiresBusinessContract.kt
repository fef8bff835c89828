/*
 * Holds an expired contract's heading, sign type and details, and reports itself as an EXPIRES row
 * for the contract list.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import androidx.annotation.Keep
import com.qualador.opt.net.model.buyer.ContractInfoModel

@Keep
data class ExpiresBusinessContract(
    val title: String,
    val signType: Int,
    val data: ContractInfoModel
    ) : IBusinessContract {

    override val itemType: Int
        get() = IBusinessContract.EXPIRES

}
