/*
 * Keeps, for each contract kind, a nullable existence flag paired with a nullable
 * ContractRecycler, and decides from each pair whether that contract still has to be signed.
 * canAdd2UnSigned judges a single pair. needSign ORs that judgement over eight pairs, and the
 * three NotAvailable methods each return it for one pair.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class BusinessContractModel(
    val contractDetailModels: MutableList<ContractDetailModel> = ArrayList(),

    val paiPaiDmExistStatus: Boolean? = null,
    val recycler: ContractRecycler? = null,

    val recyclerExistStatus: Boolean? = null,
    val recyclerIfExpiredContract: Boolean = false,

    val supplier: ContractRecycler? = null,
    val supplierExistStatus: Boolean? = null,
    val supplierIfExpiredContract: Boolean = false,

    val supplierPaiPaiDm: ContractRecycler? = null,
    val paiPaiDmExtExistStatus: Boolean? = null,
    val supplierPaiPaiDmExt: ContractRecycler? = null,
    val cloudStoreExistStatus: Boolean? = null,
    val cloudStore: ContractRecycler? = null,
    val popExistStatus: Boolean? = null,
    val pop: ContractRecycler? = null,
    val hasHuaweiSparePartsLibraryContract: Boolean? = null,
    val huaweiSparePartsLibraryContract: ContractRecycler? = null,
    val hasSellerPartnerContract: Boolean? = null,
    val sellerPartnerContract: ContractRecycler? = null

) {
    /**
     * A null existStatus always gives false. When existStatus is true, the pair counts only if
     * contractInfo is present and either dueStatus is 2 or forceSign is set; for example,
     * dueStatus 1 with forceSign false gives false. When existStatus is false, any non-null
     * contractInfo gives true.
     */
    fun canAdd2UnSigned(existStatus: Boolean?, contractInfo: ContractRecycler?): Boolean {
        if (existStatus == null) {
            return false
        }

        if (existStatus) {
            if (contractInfo == null) return false
            if (contractInfo.dueStatus != 2 && !contractInfo.forceSign) {
                return false
            }
        } else {
            if (contractInfo == null) return false
        }
        return true
    }

    fun needSign(): Boolean {
        // Stops at the first pair that qualifies. paiPaiDmExistStatus is checked against
        // supplierPaiPaiDm, and the two recycler expiry flags and contractDetailModels play no
        // part here.
        return canAdd2UnSigned(supplierExistStatus, supplier)
                || canAdd2UnSigned(recyclerExistStatus, recycler)
                || canAdd2UnSigned(paiPaiDmExistStatus, supplierPaiPaiDm)
                || canAdd2UnSigned(paiPaiDmExtExistStatus, supplierPaiPaiDmExt)
                || canAdd2UnSigned(cloudStoreExistStatus, cloudStore)
                || canAdd2UnSigned(popExistStatus, pop)
                || canAdd2UnSigned(hasHuaweiSparePartsLibraryContract, huaweiSparePartsLibraryContract)
                || canAdd2UnSigned(hasSellerPartnerContract, sellerPartnerContract)
    }

    /**
     * Applies the same rule as needSign to the cloudStore pair alone, so true means that contract
     * still needs signing.
     */
    fun cloudNotAvailable(): Boolean {
        return canAdd2UnSigned(cloudStoreExistStatus, cloudStore)
    }

    fun popNotAvailable(): Boolean {
        return canAdd2UnSigned(popExistStatus, pop)
    }

    fun supplierNotAvailable(): Boolean {
        return canAdd2UnSigned(supplierExistStatus, supplier)
    }
}
