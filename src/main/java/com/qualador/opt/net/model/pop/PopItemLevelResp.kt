/*
 * Response pairing a key string with a name string, both defaulting to empty.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PopItemLevelResp(
    val key: String = "",
    val name: String = ""
)
