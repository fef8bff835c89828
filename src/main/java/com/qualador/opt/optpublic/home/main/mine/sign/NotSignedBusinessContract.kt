/*
 * Represents a contract row still awaiting signing. Both checks read the optional contract data
 * and return false whenever data, or signedInfo for force-sign, is null.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import androidx.annotation.Keep
import com.qualador.opt.net.model.buyer.ContractInfoModel

@Keep
data class NotSignedBusinessContract(
    val existStatus: Boolean,
    val signType: Int,
    val data: ContractInfoModel? = null
): IBusinessContract {
    override val itemType: Int
        get() = IBusinessContract.NOT_SIGNED

    //合同过期
    fun isOutTime(): Boolean {
        return data?.status == 2
    }

    fun isForceSign(): Boolean {
       return data?.signedInfo?.forceSign ?: false
    }

}
