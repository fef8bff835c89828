/*
 * Nests an after-sale return reason: the reason holds price-property groups, each group holds
 * ppns, and each ppn holds selectable ppvs. Every constructor parameter has a default, so each
 * class also gets a no-argument constructor.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep
import kotlin.collections.emptyList

/**
 * childReasons is nullable even though it defaults to an empty list, so callers must handle null.
 */
@Keep
data class AfterSalePpnGroupResp(
    val groupPpns: List<QuotationReturnReasonPpvGroupResponseModel> = emptyList(),
    val reasonId: Int = 0,
    val reasonName: String = "",
    val childReasons: List<ChildReason>? = emptyList()
) {
    @Keep
    data class QuotationReturnReasonPpvGroupResponseModel(
        var ppns: List<AfterSalePpn> = emptyList(),
        var pricePropertyGroupId: Int = 0,
        var pricePropertyGroupName: String? = null,
    )

    /**
     * ppvs is a MutableList so values can be added or removed in place.
     */
    @Keep
    data class AfterSalePpn(
        var ppnId: String = "",
        var ppnName: String = "",
        var ppvs: MutableList<AfterSalePpv> = ArrayList(),
        val description: String? = "",
        val lastSelected: Boolean = false,
        val showPpnDes: Boolean = false,
        var isFirstShowPpnDesItem: Boolean = false,// 是否是第一个展示描述的item
        )

    /**
     * Each ppv repeats its parent ppnId and ppnName, and its selection flags are vars so they can
     * be updated after creation.
     */
    @Keep
    data class AfterSalePpv(
        val ppvId: String = "",
        val ppvName: String = "",
        val onlineAuditSelected: Boolean = false,
        var originSelected: Boolean = false,
        var lastSelected: Boolean = false,
        var onlyCompensation: Boolean = false, // 是否是只能选择赔偿
        val ppnId: String = "",
        val ppnName: String = "",
        val disableProp: Boolean = false,
        val disableRuleName: String? = null,
        var pricePropertyGroupInfo: PricePropertyGroupModel? = null,
        var description: String? = null,
        val showPpvDes: Boolean = false,
        var isFirstShowPpvDesItem: Boolean = false,
        val showPpnDes: Boolean = false,
        var isFirstShowPpnDesItem: Boolean = false,
        var jinBuChaBuTuiHuo: Boolean = false,
        )

    /**
     * Group id and name attached to a ppv through pricePropertyGroupInfo.
     */
    @Keep
    data class PricePropertyGroupModel(
        val pricePropertyGroupId: Int = 0,
        val pricePropertyGroupName: String = "",
        )
}
