/*
 * Holds one product in a delivery detail: brand, category, identifiers, status, bagging flags and
 * an optional DeliveryAccessoryInfo list. Every string and the list are nullable, so callers must
 * null-check them.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class DeliveryDetailProductsRspModel(
    val brandId: Int,
    val categoryId: Int,
    val createTimestamp: Long,
    val businessTagCode: Int,
    val businessTagName: String?,
    val itemNo: String?,
    val levelName: String?,
    val skuName: String?,
    val productName: String?,
    val status: Int,
    val statusName: String?,
    val prompt: String?,
    val sealingBagNo: String?,
    val isBatch: Boolean,
    //是否需要封装
    val needBagging: Boolean,
    //是否自行封存  true自行封存
    val onlyNeedSelfBagging: Boolean,
    //配件入库中的配件list
    val accessoryInfoList: List<DeliveryAccessoryInfo>?
)
