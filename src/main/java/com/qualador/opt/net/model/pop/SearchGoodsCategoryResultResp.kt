/*
 * Carries three integer ids and a name, each with a zero or empty default.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class SearchGoodsCategoryResultResp(
        val brandId: Int = 0,
        val categoryId: Int = 0,
        val id: Int = 0,
        val name: String = "")
