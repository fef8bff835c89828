/*
 * Holds a supply order number plus optional category, brand, product and level IDs and level name,
 * parcelable through the code that @Parcelize generates.
 */
package com.qualador.opt.net.model.supplyorder

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductConfirmRangesReq(
    var supplyOrderNo: String = "",
    var categoryId: Int? = null,
    var brandId: Int? = null,
    var productId: Int? = null,
    var levelId: Int? = null,
    var levelName: String? = null
): Parcelable
