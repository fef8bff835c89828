package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 *Description:仓库地址
 */
@Keep
data class WarehouseInfoRespModel(
    val addressDetail: String,
    val addressName: String,
    val addressStatus: Int,
    val addressType: Int,
    val channelNo: String,
    val cityId: Int,
    val countryId: Int,
    val createBy: Int,
    val createDt: String,
    val districtId: Int,
    val id: Int,
    val isDeleted: Int,
    val mobile: String,
    val operationalCentreId: Int,
    val operationalCentreName: String,
    val postcode: String,
    val provinceId: Int,
    val recipient: String,
    val telephone: String,
    val updateBy: Int,
    val updateDt: String,
    val warehouseId: Int,
    val isEpidemicCloseWarehouse: Boolean,
    val transferDeliver: TransferDeliverModel? = null,
)
