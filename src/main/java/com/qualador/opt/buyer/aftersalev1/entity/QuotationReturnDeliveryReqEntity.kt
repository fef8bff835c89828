/*
 * Carries the form for two return-shipment flows and turns it into a QuotationReturnDeliverReq.
 * isValid picks its rules by isPreInstallArea. toQuotationReturnDeliverReq passes every field
 * through unchanged, including the nullable values, without checking.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq

/**
 * 报价回寄+提交回寄信息Entity
 */
class QuotationReturnDeliveryReqEntity(
    var expressCompanyId: String? = null, //物流公司ID
    var expressNo: String? = null, //物流单号
    var expressCompanyName: String? = null, //物流公司名称
    var remark: String? = null, //备注
    var attachmentCodes: List<String>? = emptyList<String>(), //凭证图片
    var centerId: Int? = 0, //回收中心ID
    var returnOrderNos: List<String> = emptyList(), //回寄单No
    var deliverType: Int = 0, //回寄类型
    var shortPhoneNo: String? = null
) {
    /**
     * 校验字段是否合法
     * @param isPreInstallArea boolean
     * @return Boolean
     */
    fun isValid(isPreInstallArea: Boolean): Boolean {
        // Example: with isPreInstallArea true, centerId 5 and returnOrderNos ["A"] pass even if
        // every express field is null. With false, the same values fail until expressCompanyId,
        // expressNo and expressCompanyName are all non-blank.
        if (isPreInstallArea) {//预装区(提交回寄信息）
            // centerId counts as unset when it is null or 0, its default. remark, attachmentCodes,
            // deliverType and shortPhoneNo are checked in neither branch.
            return centerId != null && centerId != 0 && returnOrderNos.isNotEmpty()
        }

        //报价回寄
        return !expressCompanyId.isNullOrBlank() &&
                !expressNo.isNullOrBlank() &&
                !expressCompanyName.isNullOrBlank() &&
                (centerId != null && centerId != 0 && returnOrderNos.isNotEmpty())
    }

    /**
     * 实体转为网络请求实体
     * @return QuotationReturnDeliverReq
     */
    fun toQuotationReturnDeliverReq() =
        QuotationReturnDeliverReq(
            expressCompanyId,
            expressNo,
            expressCompanyName,
            remark,
            attachmentCodes,
            centerId,
            returnOrderNos,
            deliverType,
            shortPhoneNo
        )
}
