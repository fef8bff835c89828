/*
 * Holds a merchant's base account profile as immutable data, with identity documents and
 * settlement bank details nested as their own classes. Every property has a default, so a
 * no-argument constructor call yields empty strings, an empty type list, null pop flags and
 * default nested objects.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

/**
 * 商户基本信息
 */
@Keep
data class NAccountBaseInfoData(
    //商户名称
    val merchantName: String = "",
    //商户类型
    val merchantTypes: List<Int> = emptyList(),
    //头像
    val avatar: String = "",
    //是否pop
    val pop: Boolean? = null,
    //商户身份
    val qualification: Qualification = Qualification(),
    //结算设置
    val settleSetting: SettleSetting = SettleSetting(),
    //商户风险等级
    val recyclerRiskLevel: String = "",
    //是否展示自主声明标识
    val showSelfDeclarationFlag:Boolean = false,
    //pop身份标识
    val sellerPopIdentityType:Int? = null
){
    /**
     * Identity and licence details, where identityType defaults to 0 and every text field defaults
     * to an empty string.
     */
    @Keep
    data class Qualification(
        //经营地址
        val address: String = "",
        //反面
        val backIdCardUrl: String = "",
        //营业执照号
        val businessLicenceNo: String = "",
        //营业执照照片
        val businessLicenceUrl: String = "",
        //正面
        val frontIdCardUrl: String = "",
        //身份证号
        val idCardNo: String = "",
        //身份类型
        val identityType: Int = 0,
        //组织代码
        val organizationCodeNo: String = "",
        //实名手机号
        val residentMobile: String = "",
        //纳税号
        val taxRegistrationNo: String = ""
    )

    /**
     * Settlement bank details, each defaulting to an empty string.
     */
    @Keep
    data class SettleSetting(
        //收款银行账号
        val bankAccount: String = "",
        //开户名称
        val bankAccountName: String = "",
        //银行名称
        val bankName: String = ""
    )
}
