/*
 * Pairs the settings presenter with its view: the presenter loads the password status and logs
 * out, and reports results through the view's three callbacks.
 */
package com.qualador.opt.optpublic.setting.personinfo

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface SettingContract {
    interface Presenter : BasePresenter<View> {
        fun loadMerchantHasSetPassword()
        fun logOut()
    }

    interface View : BaseView {
        fun merchantHasSetPasswordLoaded(hasSetPassword: Boolean)
        fun logoutSucceed(succeed: Boolean)
        fun showThrowable(throwable: Throwable)
    }
}
