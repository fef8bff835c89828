package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PaipaiHelpSellProductDocument(

    val productNo: String? = null,
    val baseInfo: ProductBaseInfo? = null,
    val skuInfo: ProductSkuInfo? = null,
    val returnInfo: ProductReturnInfo? = null,
    val amountInfo: ProductAmountInfo? = null
) : IOrderSelectDocument<PpHelpSellProductStatus> {

    override val statusEnum: PpHelpSellProductStatus get() {
        // Takes the first enum entry whose statusCode equals baseInfo.status. A null baseInfo, or
        // an unmatched code, yields ALL.
        return PpHelpSellProductStatus.values()
            .firstOrNull { status -> baseInfo?.let { status.statusCode == it.status } ?: false }
            ?: PpHelpSellProductStatus.ALL
    }

    override val documentNo: String get() {
        return productNo ?: ""
    }

    override val serverStatusCode: Int get() {
        return baseInfo?.status ?: PpHelpSellProductStatus.ALL.statusCode
    }

    override val serverStatusName: String get() {
        return baseInfo?.statusDesc ?: PpHelpSellProductStatus.ALL.statusName
    }
}
