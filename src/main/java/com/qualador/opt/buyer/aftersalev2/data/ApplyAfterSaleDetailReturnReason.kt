/*
 * Holds the return-reason section of an after-sale detail: reason name and description, photo and
 * video URLs, monitoring video models and optional excess compensation. Every parameter has a
 * default, so a no-argument instance has empty strings and lists, null models, and both flags
 * true.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep
import com.qualador.opt.opt_evidence.data.QuotationVideoModel

@Keep
data class ApplyAfterSaleDetailReturnReason(
        val status: Int = 0,
        /**
         * 超出部分补偿
         */
        val compensationExcept: ExpectPrice? = null,
        /**
         * 是否有关联订单上配送状态
         */
        val hasPackageStatus: Boolean = true,
        val lastSelected: QuotationReturnLastSelectedModel? = null,
        /**
         * 退货原因
         */
        val returnReasonName: String = "",
        /**
         * 退货描述
         */
        val reasonDesc: String = "",
        /**
         * 照片列表(url)
         */
        val picAttachments: List<String> = mutableListOf(),
        /**
         * 视频列表（url）
         */
        val videoAttachments: List<String> = mutableListOf(),
        val monitorDataModels: List<QuotationVideoModel> = mutableListOf(),
        /**
         * 原因类型
         */
        val reasonType: Int=0,
        /**
         * 是否显示超出部分补偿
         */
        val showCompensationExcept: Boolean = true

) : ApplyAfterSaleDetail {

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString, and every instance reports the return-reason type.
     */
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_REASON.type
}
