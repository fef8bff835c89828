package com.qualador.opt.imeiscanner.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DefaultDisposablePresenterImpl<T : BaseView> : DefaultPresenterImpl<T>() {
    val disposables = CompositeDisposable()

    /**
     * Shorthand for registering a Disposable into a container such as disposables.
     */
    fun Disposable.addTo(c: CompositeDisposable) {
        c.add(this)
    }

    override fun onStart() {
    }

    override fun onStop() {
        disposables.clear()
    }
}
