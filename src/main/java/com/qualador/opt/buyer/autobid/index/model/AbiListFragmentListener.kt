/*
 * Single callback that reports a pick click along with a boolean picked flag.
 */
package com.qualador.opt.buyer.autobid.index.model

interface AbiListFragmentListener {
    fun onPickClick(picked: Boolean)
}
