/*
 * Keeps the attached view weakly; mViewReference throws if read before attachView.
 */
package com.qualador.opt.imeiscanner.base

import java.lang.ref.WeakReference

abstract class DefaultPresenterImpl<T : BaseView> : BasePresenter<T> {
    lateinit var mViewReference: WeakReference<T>

    override fun attachView(view: T) {
        mViewReference = WeakReference(view)
    }
}
