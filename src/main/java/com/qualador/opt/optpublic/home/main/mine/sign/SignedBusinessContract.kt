/*
 * Wraps a contract model as a signed list item, exposing its signed period dates as strings.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import androidx.annotation.Keep
import com.qualador.opt.net.model.buyer.ContractInfoModel

@Keep
data class SignedBusinessContract(val data: ContractInfoModel) : IBusinessContract {
    /**
     * Both dates fall back to an empty string when signedInfo or its date is null.
     */
    val startTime: String
        get() = data.signedInfo?.startDt ?: ""

    val endTime: String
        get() = data.signedInfo?.endDt ?: ""

    override val itemType: Int
        get() = IBusinessContract.SIGNED
}
