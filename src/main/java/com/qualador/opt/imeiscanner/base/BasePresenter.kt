/*
 * Presenter contract: receive a view through attachView, then onStart/onStop hooks.
 */
package com.qualador.opt.imeiscanner.base

interface BasePresenter<in T : BaseView> {
    fun attachView(view: T)
    fun onStart()
    fun onStop()
}
