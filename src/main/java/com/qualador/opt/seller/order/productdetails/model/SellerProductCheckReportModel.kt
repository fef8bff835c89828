/*
 * Wraps a list of check report items as a seller product detail entry whose item type is fixed at
 * 2.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep

import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem

/**
 * Description:  检测报告（卖家版）
 */
@Keep
data class SellerProductCheckReportModel(
    val checkReport:List<ProductDetailItem>,
):BaseSellerroductDetailModel(){
    override fun getItemType(): Int {
        return 2;
    }
}
