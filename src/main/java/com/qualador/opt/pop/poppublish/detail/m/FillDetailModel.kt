/*
 * Holds the data for the product-detail form. It checks that the IMEI or serial number is long
 * enough and that every photo is uploaded and, where needed, marked. It also turns magic-cube
 * photos into MagicCubePicture records and rewrites uploaded photo URLs to a resized form.
 * limitImageSize changes childProperty.httpUrl in place, so calling it before getMagicPictures
 * changes the URLs those records carry.
 */
package com.qualador.opt.pop.poppublish.detail.m

import com.qualador.imageloader.util.OSSUtils
import com.qualador.opt.net.model.pop.MagicCubePicture
import com.qualador.opt.pop.poppublish.category.model.PopPublishProductModel
import com.qualador.opt.pop.poppublish.net.PictureStrategyType

/**
 * 填写商品页面数据集合
 */
class FillDetailModel(
        val inquiryKey: String?,
        val inspectionReportNo: String,//检测报告号
        val qualityReportNo: String,//质检报告号
        val productInfoModel: PopPublishProductModel,
        val photoProperty: List<PhotoProperty>?,
        var qualityInspectionDescription: String = "", // 质检描述
        val canSetPriceBySelf: Boolean = false, // 是否可以自主定价
        val guaranteedSaleResult: Int? = null,
        var imeiInfo: FillDetailImei? = null
) {
    /**
     * 填写数据完成不完成
     * @return string message otherwise return null
     */
    fun getContentValidTips(imeiMinLength: Int, serialNoMinLength: Int): String? {
        /**
         * 填写的商品imei不足
         */
        val imei = imeiInfo?.imei
        // A null imeiInfo or imei counts as length 0, so it fails any positive minimum.
        val imeiLength = imei?.length ?: 0
        // Phones are checked against imeiMinLength and other products against serialNoMinLength;
        // for example, a 14-character IMEI with a minimum of 15 fails.
        val isImeiValid = if (productInfoModel.isPhone) imeiLength >= imeiMinLength else (imeiLength >= serialNoMinLength)
        if (!isImeiValid) {
            // The tip names an IMEI for phones and a serial number for other products.
            return if (productInfoModel.isPhone) "请填写正确的IMEI号" else "请填写正确的序列号"
        }

        /**
         * 拍模照片必填的 未完成
         */
        val isPhotoPicValid = photoProperty?.all { photoProperty ->
            photoProperty.childProperties.all { It ->
                It.httpUrl.isNotBlank() && (!It.needMark || It.marked)
            }
        } ?: true
        // A child passes only if it has a non-blank uploaded URL and, when needMark is set, is
        // marked; a null photoProperty passes.
        if (!isPhotoPicValid) return "请拍摄所有照片并完成标记"
        // A null result means the form has no problems left.
        return null
    }

    /**
     * 获取魔方类型的图片集合
     */
    fun getMagicPictures(): List<MagicCubePicture> =
            arrayListOf<MagicCubePicture>().apply {
                // Only MAGIC_CUBE groups add records; all other groups are skipped.
                photoProperty?.forEach { groupProperty ->
                    if (groupProperty.parentProperty.pictureStrategyType == PictureStrategyType.MAGIC_CUBE) {
                        // The index is the child's position within its own group, so it restarts
                        // at 0 for each group.
                        groupProperty.childProperties.forEachIndexed { index, childProperty ->
                            add(MagicCubePicture(childProperty.ppDescription, childProperty.name, index, childProperty.httpUrl, groupProperty.parentProperty.ruleId))
                        }
                    }
                }
            }

    /**
     * 限制图片大小
     */
    fun limitImageSize() {
        photoProperty?.forEach { groupProperty ->
            groupProperty.childProperties.forEach { childProperty ->
                val httpUrl = childProperty.httpUrl
                // Empty URLs and URLs that already carry an OSS image-process parameter are left
                // as they are, so calling this again does not resize twice.
                if (httpUrl.isNotEmpty() && !httpUrl.contains("x-oss-process=image")) {
                    // Replaces the URL with the one OSSUtils resizes to 1920 by 1920.
                    childProperty.httpUrl = OSSUtils.ossUrlResize(httpUrl, 1920, 1920)
                }
            }
        }
    }
}
