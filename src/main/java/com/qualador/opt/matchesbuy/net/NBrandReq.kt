/*
 * Request body naming the category whose brands are fetched.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class NBrandReq(val categoryId:Int)
