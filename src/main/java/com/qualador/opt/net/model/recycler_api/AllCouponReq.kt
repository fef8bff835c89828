/*
 * Holds optional category and top-category id lists plus a scene type; the fields are var, so
 * callers can set them after construction.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
data class AllCouponReq(
    var categoryIds: List<Int>? = null,

    /**
     * 场景类型，默认 0
     */
    var sceneType: Int? = 0,

    var topCategoryIds: List<Int>? = null
)
