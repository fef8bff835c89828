/*
 * Holds the state of one after-sale application as a single Parcelable data class: product detail,
 * return reasons, order and product ids, the request being filled in, and several flags. Every
 * property is mutable and has a default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import android.os.Parcelable

import com.qualador.opt.net.model.aftersale.ApplyAfterSaleProductDetailResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonResp
import com.qualador.opt.net.model.aftersale.ChildReason

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyAfterSaleShareViewModel(
    var productDetail: ApplyAfterSaleProductDetailResp = ApplyAfterSaleProductDetailResp(),
    var reasonList: List<ApplyAfterSaleReturnReasonResp> = emptyList(),
    var orderNo: String? = null,
    var productId: Int = 0,
    var isBjkOrder: Boolean = false,
    var applyAfterSaleReq: ApplyAfterSaleReq = ApplyAfterSaleReq(),
    var isNoWorryReturnGoods: Boolean = false,
    var isModelMisMatch: Boolean = false,//型号不符
    var selectReasonType: Int? = null,
    var showCompensationExcept: Boolean = true,//显示补偿例外与否
    var childReason: ChildReason? = null
) : Parcelable
