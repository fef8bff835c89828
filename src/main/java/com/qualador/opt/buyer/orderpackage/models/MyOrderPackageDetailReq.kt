/*
 * Wraps a single packageNo; @Keep keeps shrinking from removing or renaming it.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class MyOrderPackageDetailReq(val packageNo: String)
