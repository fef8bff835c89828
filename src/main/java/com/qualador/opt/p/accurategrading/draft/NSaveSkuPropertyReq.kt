/*
 * Holds one optional reportNo, null by default; @Keep exempts it from shrinking.
 */
package com.qualador.opt.p.accurategrading.draft

import androidx.annotation.Keep

@Keep
data class NSaveSkuPropertyReq(
    val reportNo: String? = null
)
