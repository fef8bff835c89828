package com.qualador.opt.optpublic.mgr.user

/**
 * Contract state of a merchant, from the entry flags of NMerchantEntryRespData (null = false).
 */

/**
 * The merchant has uploaded its qualification but signed neither the recycler (buyer) nor the
 * supplier (seller) contract, so it still has to sign.
 */
fun isMerchantNeedSign(
    qualifactionFlag: Boolean?,
    recyclerContractFlag: Boolean?,
    supplierContractFlag: Boolean?
): Boolean = qualifactionFlag == true && recyclerContractFlag != true && supplierContractFlag != true

/**
 * The merchant is qualified and has signed at least one of the supplier / recycler contracts.
 */
fun isHasContract(
    qualifactionFlag: Boolean?,
    supplierContractFlag: Boolean?,
    recyclerContractFlag: Boolean?
): Boolean = qualifactionFlag == true && (supplierContractFlag == true || recyclerContractFlag == true)
