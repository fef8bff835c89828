/*
 * Holds one page of wait-confirmation results built by getConfirmItems: batch-confirm flag,
 * prompt, item number lists, total count, items, and whether paging is done.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.annotation.Keep

import com.qualador.opt.net.model.pop.PopWaitConfirmResp

@Keep
data class PopItemRespView(
    val isBindingBatchConfirm: Boolean? = null,
    val prompt: String? = null,
    val itemNos: List<String>? = null,
    val bsItemNos: List<String>? = null,
    val totalCount: Int = 0,
    val items: List<PopWaitConfirmResp.Item> = emptyList(),
    val isDone: Boolean = false
)
