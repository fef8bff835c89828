/*
 * Holds a product tag's icon URL and its optional code and name.
 */
package com.qualador.opt.optpublic.home.main.publish.viewmodel

import androidx.annotation.Keep

@Keep
data class ProductTagResp(
    val iconUrl: String = "",
    val tagCode: String? = null,
    val tagName: String? = null
)
