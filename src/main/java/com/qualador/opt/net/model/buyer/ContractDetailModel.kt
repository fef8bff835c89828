/*
 * Holds a contract's detail fields, all nullable except the status, and maps them into a
 * ContractInfoModel. Long timestamps become date strings via formatToDate, and values absent here
 * are filled with that model's defaults.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep
import com.qualador.framelibrary.extension.formatToDate

/**
 * Every property has a default, so an instance can be built with any subset of fields;
 * contractStatus falls back to 0.
 */
@Keep
data class ContractDetailModel(
    val agreementDeadline: Long? = null,
    val agreementDt: Long? = null,
    val agreementTitle: String? = null,
    val contractStatus: Int = 0,
    val merchantType: Int? = null,
    val downloadUrl: String? = null,
    val agreementId: String? = null
) {
    /**
     * 转换为合同模型
     */
    fun asContractModel(): ContractInfoModel {
        // agreementDt feeds both startDt and createDt, and a null timestamp stays null through the
        // safe call. A null merchantType becomes 0 and a null agreementId becomes "", because
        // SignedInfo.agreementId is non-nullable. forceSign, automaticRenewalSwitch and type keep
        // their false or 0 defaults.
        return ContractInfoModel(
            // 使用现有的 agreementTitle 字段
            name = agreementTitle,
            // 配置过期信息
            overDueInfo = ContractInfoModel.OverDueInfo(
                merchantType = merchantType ?: 0,
            ),
            // 配置签署信息
            signedInfo = ContractInfoModel.SignedInfo(
                startDt = agreementDt?.formatToDate(),
                endDt = agreementDeadline?.formatToDate(),
                downloadUrl = downloadUrl,
                createDt = agreementDt?.formatToDate(),
                agreementId = agreementId ?: ""
            ),
            // 设置合同状态
            status = contractStatus
        )
    }
}
