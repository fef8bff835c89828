package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

/**
 * POP展示弹窗参数
 */
@Keep
data class PopConfirmShowParam (

    /**
     * 草稿箱单号
     */
    val itemDraftsNo: String? = null,

    /**
     * SKU编号，可以不传
     */
    val productNo: String? = null,
    /**
     *扫码场景：10：POP
     */
    val scene: Int = 10
)
