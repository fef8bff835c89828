/*
 * Mutable response carrying a success flag, a current price defaulting to 0, and an optional
 * extension that wraps one string.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class HandleMatchResp(
    var confirmSuccess: Boolean = false, var currentPrice: Int = 0,
    var extension: Extension?
) {
    data class Extension(var str: String)
}
