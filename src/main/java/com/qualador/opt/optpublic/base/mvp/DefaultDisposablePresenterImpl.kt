package com.qualador.opt.optpublic.base.mvp

import qk.a_2
import qk.b_2

abstract class DefaultDisposablePresenterImpl<T : BaseView> : DefaultPresenterImpl<T>() {

    val disposables = a_2()

    /**
     * Extension so a b_2 can be chained into a_2; it only calls c.
     */
    fun b_2.addTo(c: a_2) {
        c.c(this)
    }

    override fun onStart() {
    }

    /**
     * Nothing is set up on start; disposables are only handled here.
     */
    override fun onStop() {
        disposables.d()
    }

}
