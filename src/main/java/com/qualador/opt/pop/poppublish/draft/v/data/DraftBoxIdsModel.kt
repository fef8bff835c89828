/*
 * Request body listing the draft numbers to delete in one batch call.
 */
package com.qualador.opt.pop.poppublish.draft.v.data

import androidx.annotation.Keep

@Keep
data class DraftBoxIdsModel(val itemDraftsNos: List<String>? = null)
