/*
 * Fragment counterpart of the base activity: loading and toast calls go to the shared helpers, and
 * event bus registration is optional.
 */
package com.qualador.opt.optpublic.base.mvp

import android.os.Bundle
import androidx.annotation.CallSuper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseFragment

/**
 * @Description : 基础fragment
 */
open class BaseViewFragment : BaseFragment(), BaseView {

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
     * Return true in a subclass to register in onCreate and unregister in onDestroy. It is read
     * again at destroy, so it should not change in between.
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

    override fun onDestroy() {
        if (isRegisterEventBus()) {
            unregisterEventBus()
        }
        super.onDestroy()
    }

}
