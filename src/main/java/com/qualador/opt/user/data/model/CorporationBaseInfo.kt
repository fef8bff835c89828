package com.qualador.opt.user.data.model

import androidx.annotation.Keep

/**
 * Every field is nullable with no default, so readers must null-check each one. A null
 * qualificationExpiringSoon means unknown, not false.
 */
@Keep
/**
 * 企业认证基础信息
 * @param corporationName: String? - 公司名称
 * @param organizationCode: String? - 组织机构代码
 * @param taxRegistration: String? - 税务登记证号
 * @param businessLicence: String? - 营业执照号
 * @param businessLicenceUrl: String? - 营业执照图片链接
 * @param address: String? - 公司地址
 * @param qualificationExpiringSoon: Boolean? - 资质是否即将过期
 */
data class CorporationBaseInfo(
    val corporationName: String?,
    val organizationCode: String?,
    val taxRegistration: String?,
    val businessLicence: String?,
    val businessLicenceUrl: String?,
    val address: String?,
    val qualificationExpiringSoon: Boolean?,
)
