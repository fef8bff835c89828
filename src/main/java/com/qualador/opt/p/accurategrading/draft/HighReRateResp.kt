/*
 * Kept from code shrinking; message and ppvIds default to empty values.
 */
package com.qualador.opt.p.accurategrading.draft

import androidx.annotation.Keep

@Keep
data class HighReRateResp(val message: String = "", val ppvIds: List<Int> = emptyList())
