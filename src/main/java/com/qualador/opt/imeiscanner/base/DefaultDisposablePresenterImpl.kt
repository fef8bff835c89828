package com.qualador.opt.imeiscanner.base

import qk.a_2
import qk.b_2

abstract class DefaultDisposablePresenterImpl<T : BaseView> : DefaultPresenterImpl<T>() {
    val disposables = a_2()

    /**
     * Shorthand for registering a b_2 into a container such as disposables.
     */
    fun b_2.addTo(c: a_2) {
        c.c(this)
    }

    override fun onStart() {
    }

    override fun onStop() {
        disposables.d()
    }
}
