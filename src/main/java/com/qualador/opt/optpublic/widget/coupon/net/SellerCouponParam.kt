package com.qualador.opt.optpublic.widget.coupon.net

import androidx.annotation.Keep

/**
 * @Description 获取商户创建的优惠券列表
 */
@Keep
data class SellerCouponParam(
    //品类
    val categoryId: Int? = null,
    //品牌
    val brandId: Int? = null,
    //商品
    val productId: Int? = null,
    //场景码
    val sceneTypes: MutableList<Int>? = null,
    //属性
    val ppvs: MutableList<Int>? = null,
    //仓库
    val warehouseId: Int? = null,
    //渠道类型
    val channelTypeList: List<Int>? = null,
    //类目
    val catalogIds: List<Int>? = null,
)
