/*
 * Holds a single search keyword, which defaults to an empty string.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class NSearchByFixedReq(
    val keyword: String = ""
)
