/*
 * Classifies an after-sale list response as a sale failure when its showStatus equals the type
 * code of one of five SALE_FAILED values in ReturnItemShowStatus.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import com.qualador.opt.optpublic.ReturnItemShowStatus

/**
 * 展示状态是否为销售失败
 */
fun AfterSaleListResp.isRealFail() : Boolean{
    // Any other showStatus value falls through to false.
    return when(showStatus){
        ReturnItemShowStatus.SALE_FAILED_MANUAL.type -> true
        ReturnItemShowStatus.SALE_FAILED_TIMEOUT.type -> true
        ReturnItemShowStatus.SALE_FAILED_ONLINE.type -> true
        ReturnItemShowStatus.SALE_FAILED_ENTITY.type -> true
        ReturnItemShowStatus.SALE_FAILED_INTERCEPT_FAILED.type -> true
        else -> false
    }
}
