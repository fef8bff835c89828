/*
 * Contract for requesting a fragment visibility change and reporting a completed hide.
 */
package com.qualador.pjt.biz_sort_menu.listener

interface OnFragmentStatusChangeListener {
    fun showFragment(isShow: Boolean)
    fun hideFragmentSucc()
}
