/*
 * View contract a presenter calls to show messages and toggle loading.
 */
package com.qualador.opt.imeiscanner.base

interface BaseView {

    fun toastMsg(msg:String)

    fun showLoading()

    fun hideLoading()
}
