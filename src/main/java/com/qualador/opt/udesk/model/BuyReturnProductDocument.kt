/*
 * Wraps one after-sale return record so it can serve both as a selectable order document and as a
 * product list row. Every derived property re-reads the nullable baseQuotationReturnModel on each
 * access, so reassigning that model changes documentNo, the status values and uiData together.
 * Missing data falls back to an empty string, 0 or CAN_SALE rather than null. isChecked is mutable
 * selection state that no getter here reads.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem
import com.qualador.opt.udesk.model.delegate.ProductItemBottomTip
import com.qualador.opt.udesk.model.delegate.ProductUIData

import java.math.BigDecimal

@Keep
data class BuyReturnProductDocument(
    var baseQuotationReturnModel: BuyProdBaseModel? = null,
    /** 补差详情 */
    val compensationDetailModel: CompensationDetailModel? = null,
    /** 售后失败原因id */
    val failReason: Int? = null,
    val isCanBeAppeal: Boolean? = null,
    val leftMinute: Long? = null,
    /** 失败原因名称 */
    val reasonName: String? = null,
    val returnAmount: BigDecimal? = null,
    /** 回收类型 */
    val returnRefundType: Int? = null,
    val isCanbeCompensation: Boolean? = null,
    /** 扩展属性、是否需要选中 */
    var isChecked: Boolean = false,
    /** 最后一条回收渠道 */
    val lastReverseLogistics: String? = null
) : IOrderSelectDocument<BuyReturnProdStatus>, IProductDocumentUIItem {

    /**
     * Returns an empty string when either the base model or its productNo is null.
     */
    override val documentNo: String get() {
        return baseQuotationReturnModel?.productNo ?: ""
    }

    override val serverStatusCode: Int
        get() = baseQuotationReturnModel?.status ?: 0

    /**
     * Only a null statusName falls back here, so an empty name is returned as it is; uiData also
     * replaces empty names.
     */
    override val serverStatusName: String get() = if(baseQuotationReturnModel?.status == 60) {
        baseQuotationReturnModel?.statusName ?: "售后失败"
    }else {
        baseQuotationReturnModel?.statusName ?: ""
    }

    /**
     * Linear search over all enum constants, where any status with no matching statusCode yields
     * CAN_SALE.
     */
    override val statusEnum: BuyReturnProdStatus
        get() = BuyReturnProdStatus.values().find {
            it.statusCode == this.baseQuotationReturnModel?.status
        } ?: BuyReturnProdStatus.CAN_SALE

    override val uiData: ProductUIData
        get() {
            // The tip appears whenever failReason is non-null, whatever its value, and its text
            // may be a null reasonName.
            val tip = failReason?.let {
                ProductItemBottomTip("失败原因", reasonName, canClick = false)
            }

            val isCompensationText = if (isCanbeCompensation == true) {
                "(待接受补差)"
            } else {
                ""
            }
            val isCanBeAppealText = if (isCanBeAppeal == true) {
                "(可申诉)"
            } else {
                ""
            }
            // 状态名称: 后台返回或 根据状态码展示
            val statusName = baseQuotationReturnModel?.statusName?.takeIf { it.isNotEmpty() } ?: when (baseQuotationReturnModel?.status) {
                50 -> "售后成功"
                60 -> "售后失败"
                else -> ""
            }

            // The appeal suffix comes before the compensation suffix. For example, status 60 with
            // no name, appealable and compensable, gives 售后失败(可申诉)(待接受补差). showPrice is true only
            // when price is non-null.
            return ProductUIData(
                productNo = baseQuotationReturnModel?.productNo,
                statusName = statusName + isCanBeAppealText + isCompensationText,
                levelName = baseQuotationReturnModel?.levelName,
                productName = baseQuotationReturnModel?.productName,
                skuName = baseQuotationReturnModel?.skuName,
                showPrice = baseQuotationReturnModel?.price != null,
                sumPrice = baseQuotationReturnModel?.price,
                bottomTip1 = tip,
                mainTitle = baseQuotationReturnModel?.mainTitle,
                viceTitle = baseQuotationReturnModel?.viceTitle,
                qualityName = baseQuotationReturnModel?.qualityName,
                showQualityName = baseQuotationReturnModel?.showQualityName ?: false,
                saleStandard = baseQuotationReturnModel?.saleStandard
            )
        }
}
