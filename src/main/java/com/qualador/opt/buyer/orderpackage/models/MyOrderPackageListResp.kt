/*
 * Holds a mutable list that is empty by default, plus two nullable counts that stay null unless
 * set.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class MyOrderPackageListResp(
    val packageDetailApiModels: MutableList<PackageDetailApiModel> = mutableListOf(),
    val totalQuotationOrderCount: Int? = null,
    val totalRecyclerOrderCount: Int? = null
)
