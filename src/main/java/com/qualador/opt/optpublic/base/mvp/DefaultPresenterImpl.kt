/*
 * Presenter base that holds its view weakly; attachView must run before mViewReference is read.
 */
package com.qualador.opt.optpublic.base.mvp

import java.lang.ref.WeakReference

/**
 * @Description : 默认的presenterImpl
 */
abstract class DefaultPresenterImpl<T : BaseView> : BasePresenter<T> {

    lateinit var mViewReference: WeakReference<T>

    override fun attachView(view: T) {
        mViewReference = WeakReference(view)
    }
}
