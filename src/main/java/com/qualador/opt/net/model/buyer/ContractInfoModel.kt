/*
 * Models a partner contract as a name, expiry info, signing info, a numeric status and a partner
 * type, with nested OverDueInfo and SignedInfo types. canAdd2UnSigned combines the status with
 * signedInfo.forceSign to decide whether the contract belongs in the unsigned group.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

/**
 * 合作伙伴合同相关模型类
 */


@Keep
data class ContractInfoModel(
    /**
     * 合同名称
     */
    val name: String? = "",
    /**
     * 过期信息
     */
    val overDueInfo: OverDueInfo? = null,
    /**
     * 已签约信息
     */
    val signedInfo: SignedInfo? = null,
    /**
     * 合同状态
     * # 合同状态
     *   - 1: 否，需要立即提交
     *   - 2: 否，可以延迟提交
     *   - 3: 是，未到期
     *   - 4: 不需要签署
     * 签署状态 3 和 4 认为是已签署，否则为需要签署
     */
    val status: Int = 0,
    /**
     * 合作伙伴类型
     *  0-黄牛，1-估价工程师，2-买手
     */
    val type : Int = 0,
) {

    /**
     * The empty companion object lets extension functions be declared on
     * ContractInfoModel.Companion.
     */
    companion object

    /**
     * 是否可以归入未签署
     */
    fun canAdd2UnSigned(): Boolean {
        // Status 1 or 2 alone is enough, and forceSign can pull in any other status. For example,
        // status 3 with forceSign true gives true, while status 4 with a null signedInfo gives
        // false. The default status 0 also gives false unless forceSign is set.
        return status == 1 || status == 2 || signedInfo?.forceSign == true
    }

    /**
     * 过期信息模型
     */
    @Keep
    data class OverDueInfo(
        /**
         * 合作伙伴类型 0-黄牛，1-估价工程师，2-买手
         */
        val merchantType: Int = 0,
    )

    /**
     * 已签约信息模型
     */
    @Keep
    data class SignedInfo(
        /**
         *合同签署时间
         */
        val createDt: String? = "",
        /**
         * 合同截止时间，可空
         */
        val endDt: String? = "",
        /**
         * 补签或者修改签署状态需要强制签署
         * 在合同未签署并不能再补充二次签署，强制签署这里设置为false
         */
        val forceSign: Boolean = false,
        /**
         * 签署合作协议url
         */
        val downloadUrl: String? = "",
        /**
         * 合同生效时间，可空
         */
        val startDt: String? = "",
        /**
         *自动续约开关，仅买手合同有开关，
         */
        val automaticRenewalSwitch: Boolean = false,

        /**
         * 协议ID，用于自动续约切换
         */
        val agreementId: String = "",
    )
}
