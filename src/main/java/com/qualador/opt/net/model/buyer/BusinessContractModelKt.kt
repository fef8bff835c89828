/*
 * Answers the same signing questions over a nullable list of ContractInfoModel entries matched by
 * numeric type. A null list always yields false, and most checks leave the decision to each
 * entry's own canAdd2UnSigned.
 */
@file:JvmName("BusinessContractModelKt")

package com.qualador.opt.net.model.buyer

fun List<ContractInfoModel>?.needSign(): Boolean {
    if (this == null) return false
    return any { it.canAdd2UnSigned() }
}

/**
 * Returns true only if some entry has the given type and qualifies on its own.
 */
fun List<ContractInfoModel>?.canAdd2UnSigned(type: Int) =
    this?.any { it.type == type && it.canAdd2UnSigned() } ?: false

fun List<ContractInfoModel>?.popNotAvailable(): Boolean {
    return canAdd2UnSigned(8)
}

fun List<ContractInfoModel>?.cloudNotAvailable(): Boolean {
    // Only the first type-7 entry is inspected. It qualifies on status 1 or 4 or a forced sign,
    // not through canAdd2UnSigned.
    val cloudContract = this?.firstOrNull { it.type == 7 }
                            ?: return false
    return cloudContract.status == 1
            || cloudContract.status == 4
            || cloudContract.signedInfo?.forceSign == true
}

fun List<ContractInfoModel>?.supplierNotAvailable(): Boolean {
    return canAdd2UnSigned(2)
}

/**
 * Returns null for a null list or when no entry has that type.
 */
fun List<ContractInfoModel>?.getContractInfoModel(type: Int): ContractInfoModel? {
    return this?.firstOrNull { it.type == type }
}
