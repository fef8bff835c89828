/*
 * Holds an optional request code, the same shape as RequestCodeModel, and is bundled through
 * IParam's default.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class WareHouseModel(
    val requestCode: Int? = null,
) : IParam
