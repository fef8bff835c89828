/*
 * Single-method contract with no arguments, invoked through onDismissCall.
 */
package com.qualador.pjt.biz_sort_menu.listener

interface OnDismissListenter {
    fun onDismissCall()
}
