/*
 * Callback that receives the position of a clicked item.
 */
package com.qualador.opt.optpublic.home.main.message

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
