/*
 * Holds one coupon row for the coupon list, built by two factories that map buyer models and
 * seller models into the same display fields. Both factories turn a null coupon or instance number
 * into an empty string, join scene names with an enumeration comma, format validity as begin-end
 * and leave sceneType null. They differ in the amount source, the tag text and the prompt.
 */
package com.qualador.opt.optpublic.widget.coupon

import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponModel

data class CouponItem(
    val itemType: CouponItemType,
    val couponNo: String,
    val instanceNo: String,

    val amount: Number? = null, // 减免 | 增加 的金额
    val minLimit: Number? = null, // 消费满
    val name: String? = null, // 优惠券名称
    val tagText: String? = null, // 标签：券张数 / 卖家

    val sceneText: String? = null, // 使用场景
    val sceneType: Int? = null, // 使用场景类型
    val timeText: String? = null, // 使用有效期
    val remark: String? = null, // 备注
    val prompt: String? = null // 提示

) : CouponData {

    /**
     * Reports the row's own itemType, so buyer, seller and service-fee rows share one class, while
     * CouponLabel always reports LABEL.
     */
    override val type: CouponItemType
        get() = itemType

    /**
     * Declared in the body, so it stays mutable and is left out of the data-class equals, hashCode
     * and copy.
     */
    var isChecked: Boolean? = null

    companion object {

        fun pauseBuyerModel(model: CouponModel, itemType: CouponItemType): CouponItem {
            val couponNo = model.couponNo ?: ""
            val instanceNo = model.instanceNo ?: ""
            val couponName = model.name
            val couponAmt = model.subtractAmount
            val minLimit = model.minAmount
            // The tag shows the count only when it is positive: count 3 gives "3张", while count 0
            // gives no tag.
            val tagTitle = if (model.count > 0) "${model.count}张" else null
            val useRangeText =
                model.sceneTypeName?.joinToString(separator = "、")
            val validDateText = "${model.useBeginDt}-${model.useEndDt}"
            val useRemark = model.remark
            return CouponItem(itemType, couponNo, instanceNo, couponAmt, minLimit, couponName, tagTitle, useRangeText, null, validDateText, useRemark, null)
        }

        fun pauseSellerModel(item: SellerCouponModel, itemType: CouponItemType): CouponItem {
            val couponNo = item.couponNo ?: ""
            val instanceNo = item.instanceNo ?: ""
            val couponAmt = item.addAmount
            val minLimit = item.minAmount
            val couponName = item.couponName
            val tagText = "卖家"
            val sceneText =
                item.sceneTypes?.joinToString(separator = "、")?.toString()
            val validDateText = "${item.useBeginDt}-${item.useEndDt}"
            // The prompt is set only when consignmentDtType is 2; every other value leaves it
            // null.
            val useTipText =
                if (item.consignmentDtType == 2) { // 代拍单提交时间，需要在有效期内
                    "*代拍单提交时间需要在有效期内"
                } else null
            val useRemark = item.remark
            return CouponItem(itemType, couponNo, instanceNo, couponAmt, minLimit, couponName, tagText, sceneText, null, validDateText, useRemark, useTipText)
        }
    }
}
