package com.qualador.opt.optpublic.base.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DefaultDisposablePresenterImpl<T : BaseView> : DefaultPresenterImpl<T>() {

    val disposables = CompositeDisposable()

    /**
     * Extension so a Disposable can be chained into a CompositeDisposable; it only calls c.
     */
    fun Disposable.addTo(c: CompositeDisposable) {
        c.add(this)
    }

    override fun onStart() {
    }

    /**
     * Nothing is set up on start; disposables are only handled here.
     */
    override fun onStop() {
        disposables.clear()
    }

}
