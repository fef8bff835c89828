package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

/**
 * 商户入驻数据
 */
@Keep
data class NMerchantEntryRespData(
    //是否已经上传商户资质
    val qualifactionFlag: Boolean? = null,
    //回收商合同
    val recyclerContractFlag: Boolean? = null,
    //供货商合同
    val supplierContractFlag: Boolean? = null,
    //联营商户标
    val jointMerchant : Boolean? = null,
    //是否pop商户 true:是
    val pop: Boolean? = null
)
