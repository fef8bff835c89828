package com.qualador.opt.net.model.opt_privilege

import androidx.annotation.Keep

/**
 * 售后货品弹窗模型
 */
@Keep
data class PopAfterSaleGoodRecentResp  (
    /**
     * 货品单号
     */
    val itemNo: String = "",

    /**
     * 货品串号
     */
    val imei: String = "",

    /**
     * 	商品图片	String
     */
    val picture: String = "",

    /**
     * 成色
     */
    val levelName: String = "",

    /**
     * 型号	String
     */
    val productName: String = "",

    /**
     *  存储容量	String
     */
    val skuName: String = "",

    /**
     *  状态	int
     */
    val status: Int = 0,

    /**
     * 完成时间	long
     */
    val completeTime: Long? = null,

    /**
     * 是否云仓	int
     */
    val isCloudStore: Int = 0,
)
