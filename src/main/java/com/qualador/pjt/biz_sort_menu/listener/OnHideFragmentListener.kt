/*
 * Single-method callback contract with no arguments, invoked through onHide.
 */
package com.qualador.pjt.biz_sort_menu.listener

interface OnHideFragmentListener {
    fun onHide()
}
