/*
 * Holds one notification setting row, and value is mutable so that toggles can write back into it.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import androidx.annotation.Keep

@Keep
data class AflMsgSystemRespModel(
    val ext: String,
    val desc: String,
    var value: Int,
    val grp: Int,
)
