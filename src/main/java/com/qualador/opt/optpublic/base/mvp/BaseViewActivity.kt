/*
 * Base activity that satisfies BaseView through the progress and toast helpers, and registers with
 * the event bus between create and destroy when a subclass opts in.
 */
package com.qualador.opt.optpublic.base.mvp

import android.os.Bundle
import androidx.annotation.CallSuper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseActivity

open class BaseViewActivity : BaseActivity(), BaseView {

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    @CallSuper
    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    fun toastMsg(resId: Int) {
        ToastUtils.showToast(resId)
    }

    /**
     * Open, so subclasses may return true to register with the event bus; false by default.
     */
    open fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterEventBus()) {
            registerEventBus()
        }
    }

    /**
     * The activity unregisters before super.onDestroy, mirroring onCreate. The pairing holds only
     * if isRegisterEventBus returns the same value both times.
     */
    override fun onDestroy() {
        if (isRegisterEventBus()) {
            unregisterEventBus()
        }
        super.onDestroy()
    }

    /**
     * This is true from onResume until onStop, so it stays true while the activity is paused but
     * still visible.
     */
    var isTop: Boolean = false
        private set

    override fun onResume() {
        super.onResume()
        isTop = true
    }

    override fun onStop() {
        super.onStop()
        isTop = false
    }

}
