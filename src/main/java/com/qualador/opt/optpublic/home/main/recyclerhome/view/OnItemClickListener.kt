/*
 * A callback with no arguments for reporting that an item was clicked.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

interface OnItemClickListener {
    fun onClickItem()
}
