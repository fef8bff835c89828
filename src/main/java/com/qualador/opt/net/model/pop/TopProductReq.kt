/*
 * Holds one nullable integer field that defaults to 1004 when omitted.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class TopProductReq(
        val gameRoundDocument: Int? = 1004)
