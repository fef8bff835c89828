package com.qualador.opt.net.model.address

import androidx.annotation.Keep

/**
 * 地址是否需要补充接口返回值
 *
 * @param needSupplyOverview 是否需要补充概览地址
 * @param needSupplyRecyclerAddress 是否需要补充回收地址
 * @param needSupplySupplierAddress 是否需要补充供应商地址
 * */
@Keep
data class AddressIsNeedSupplyModel(
    val needSupplyOverview: Boolean = false,
    val needSupplyRecyclerAddress: Boolean = false,
    val needSupplySupplierAddress: Boolean = false
)
