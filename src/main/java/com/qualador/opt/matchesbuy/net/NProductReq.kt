/*
 * Request body selecting products by category id and brand id.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class NProductReq(val categoryId:Int,val brandId:Int)
