/*
 * Declares the MVP contract for account login. The presenter takes a LoginReq and reports back to
 * the view with success and a LoginModel, a failure, or an unknown or unregistered account.
 */
package com.qualador.opt.optpublic.login.accountlogin

import com.qualador.opt.net.model.LoginReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.login.LoginModel

interface AccountLoginContract {
    interface View : BaseView {
        fun loginSucceed(data: LoginModel)

        fun loginFailed(throwable: Throwable)

        fun showUserDoNotExist(phone: String)

        fun showUnregisteredView(account: String)
    }

    interface Presenter : BasePresenter<View> {
        fun login(loginReq: LoginReq)
    }
}
