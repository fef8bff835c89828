/*
 * Wraps a nullable list of InnerMatch items and a scene type; with no defaults, both must be
 * passed, even as null.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class AvailableCouponsReq(
    val innerMatchList: List<InnerMatch>?, // 内部商品信息集合
    val sceneType: Int? // 场景类型
)
