/*
 * List adapter callback that reports check changes with an all-selected flag, and clicks with a
 * position and value.
 */
package com.qualador.opt.buyer.autobid.index.model

interface AbiListAdapterListener {
    fun onListItemCheck(isAll: Boolean)
    fun onListItemClick(position: Int, value: String)
}
