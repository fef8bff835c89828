/*
 * Holds one after-sale product record and exposes it through two interfaces, order selection and
 * product display; each overridden property is recomputed on every read from the fields, with
 * nulls replaced by defaults.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem
import com.qualador.opt.udesk.model.delegate.ProductUIData
import java.math.BigDecimal

@Keep
data class PopAfterSaleProdDocument(
    var itemNo: String? = null,
    val productName: String? = null,
    var skuName: String? = null,
    var levelName: String? = null,
    var status: Int? = null,
    var afterSaleStatus: Int? = null,
    val statusDesc: String? = null,
    val soldAmount: BigDecimal? = null
) : IOrderSelectDocument<PopAfterSaleProdStatus>, IProductDocumentUIItem {

    override val statusEnum: PopAfterSaleProdStatus get() {
        // An unknown or null status, such as 7, falls back to WAIT_PROCESS, whose code is 6.
        return PopAfterSaleProdStatus.values().firstOrNull { it.statusCode == status }
            ?: PopAfterSaleProdStatus.WAIT_PROCESS
    }

    override val uiData: ProductUIData get() {
        // The flag passed before soldAmount is true only when an amount is present.
        return ProductUIData(itemNo, statusDesc, levelName, productName, skuName,
            soldAmount != null, soldAmount)
    }

    override val documentNo: String get() = itemNo ?: ""

    override val serverStatusCode: Int get() = status ?: 0

    override val serverStatusName: String get() = statusDesc ?: ""

}
