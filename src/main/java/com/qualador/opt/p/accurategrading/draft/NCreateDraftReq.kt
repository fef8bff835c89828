/*
 * Kept from code shrinking; productId is required, while itemNo is optional and defaults to null.
 */
package com.qualador.opt.p.accurategrading.draft

import androidx.annotation.Keep

@Keep
data class NCreateDraftReq(val productId: Int, val itemNo: String? = null)
