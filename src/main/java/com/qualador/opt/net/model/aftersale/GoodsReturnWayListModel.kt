package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * 退货方式及对应的运营中心
 */
@Keep
data class GoodsReturnWayListModel(
    val returnMethod: Int = 0,
    val returnMethodDesc: String = "",
    var deliverOperationalCentre: DeliverOperationalCentre? = null
)
