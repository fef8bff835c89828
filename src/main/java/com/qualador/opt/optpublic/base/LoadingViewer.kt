/*
 * A contract for showing and hiding a progress loading indicator.
 */
package com.qualador.opt.optpublic.base

interface LoadingViewer {
    fun showProgressLoading(message: CharSequence = "加载中...", cancelable: Boolean = true)
    fun hideProgressLoading()
}
