/*
 * Adapts a return record to the order-select document and product UI item interfaces, computing
 * every value from the nullable baseInfo and skuInfo on each read. The return status code drives
 * three outputs: the status number and name, the PpHelpSellAfterSaleProdStatus match, and the
 * status color chosen in uiData.
 */
package com.qualador.opt.udesk.model

import android.graphics.Color
import androidx.annotation.Keep
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem
import com.qualador.opt.udesk.model.delegate.ProductUIData

@Keep
data class PpHelpSellReturnProdDocument(
    var baseInfo: BaseInfo? = null,
    var productNo: String? = null,
    val skuInfo: SkuInfo? = null
) : IOrderSelectDocument<PpHelpSellAfterSaleProdStatus>, IProductDocumentUIItem {
    /**
     * A null productNo becomes an empty string, because the interface property is non-null.
     */
    override val documentNo: String get() = productNo.orEmpty()

    /**
     * A missing baseInfo or returnStatus reports 0, which matches no PpHelpSellAfterSaleProdStatus
     * code.
     */
    override val serverStatusCode: Int get() = baseInfo?.returnStatus ?: 0

    override val serverStatusName: String get() = baseInfo?.returnStatusDesc.orEmpty()

    override val statusEnum: PpHelpSellAfterSaleProdStatus
        get() {
            val returnStatusCode = baseInfo?.returnStatus
            // Linear search over the entries: returnStatus 20 gives RETURNING, while null or an
            // unknown code such as 25 falls back to ALL.
            return PpHelpSellAfterSaleProdStatus.values().firstOrNull { it.statusCode == returnStatusCode }
                ?: PpHelpSellAfterSaleProdStatus.ALL
        }

    /**
     * Rebuilt on every access, so changes to the var fields show up. The canceled check compares
     * the raw code with 40, the CANCELED code, rather than using statusEnum.
     */
    override val uiData: ProductUIData get() {
        val title = baseInfo?.returnStatusDesc
        val subTitle = skuInfo?.levelName
        val skuName = skuInfo?.skuName
        // 已取消的退货单显示为灰色
        val isCanceled = baseInfo?.returnStatus == 40
        // The arguments are positional. levelName is named in its own slot, so reordering would
        // shift the values into the wrong fields.
        return ProductUIData(
            productNo,
            title,
            levelName = subTitle,
            null,
            skuName,
            false,
            null,
            statusColor = Color.parseColor(
                if (isCanceled) "#9E9E9E" else "#FF9634"
            ),
        )
    }
}
