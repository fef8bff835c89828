/*
 * Declares the row-tap callback that MessageListActivity implements for its adapter.
 */
package com.qualador.opt.channelpackgage.channelhome.message

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
