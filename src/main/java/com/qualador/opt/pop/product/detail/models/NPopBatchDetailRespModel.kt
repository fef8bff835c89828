/*
 * Holds the response data for one batch detail: an inspection report, the batch record and an
 * optional list of trace entries reused from ProductDetailRspModel. Every nested class carries
 * @Keep, so code shrinking does not remove or rename these classes. The nested classes nest three
 * deep, from batch record to picture requirement to placeholder.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.InspectionReport
import java.math.BigDecimal

/**
 * Only inspectionReport has no default, so it must always be supplied; itemBatchR falls back to an
 * all-default ItemBatchR and the trace list to null.
 */
@Keep
data class NPopBatchDetailRespModel(
    val inspectionReport: InspectionReport,
    val itemBatchR: ItemBatchR = ItemBatchR(),
    val itemBatchTraceRs: List<ProductDetailRspModel.Trace>? = null
) {
    /**
     * Price fields are nullable, so null means no price, unlike counts and ids, which default to
     * zero.
     */
    @Keep
    data class ItemBatchR(
        val batchCount: Int = 0,
        val batchPromopt: String = "",
        val categoryId: Int = 0,
        val fixedPrice: BigDecimal? = null,
        val id: Long = 0,
        val inspectionRemark: String = "",
        val inspectionReportKey: String = "",
        val isBidding: Boolean = false,
        val isChangeable: Boolean = false,
        val isFixedSale: Boolean = false,
        val isOpenPrice: Boolean = false,
        val isPhone: Boolean = false,
        val itemCode: String = "",
        val itemPicture: String = "",
        val levelId: Int = 0,
        val levelName: String = "",
        val merchantId: Int = 0,
        val onSaleCount: Int = 0,
        val p2Price: Double? = null,
        val pictureRequirements: List<PictureRequirement>? = null,
        val platformReferencePrice: Double? = null,
        val priceSourceType: Int = 0,
        val productId: Int = 0,
        val productName: String = "",
        val referencePrice: BigDecimal? = null,
        val skuId: Int = 0,
        val skuName: String = "",
        val startPrice: BigDecimal? = null,
        val status: Int = 0,
        val statusDesc: String = "",
        val isUnSaleThree: Boolean = false,
        val upAuctionPrice: BigDecimal? = null
    ) {
        /**
         * A null placeholders list is kept distinct from an empty one.
         */
        @Keep
        data class PictureRequirement(
            val name: String = "",
            val placeholders: List<Placeholder>? = null,
            val ppvId: Int = 0,
            val type: Int = 0
        ) {
            /**
             * All four fields default to empty strings when absent.
             */
            @Keep
            data class Placeholder(
                val desc: String = "",
                val name: String = "",
                val picture: String = "",
                val samplePicture: String = ""
            )
        }
    }
}
