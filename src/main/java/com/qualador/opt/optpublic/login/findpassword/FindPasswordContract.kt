/*
 * Sets the MVP contract for password recovery. The Presenter requests verification codes and
 * submits the reset. The View receives a success or failure callback for each request.
 */
package com.qualador.opt.optpublic.login.findpassword

import com.qualador.opt.net.model.FindPasswordReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface FindPasswordContract {

    interface Presenter : BasePresenter<View> {

        /**
         * The code arrives through getVerificationCodeSucceed or getVerificationCodeFailed on the
         * View.
         */
        fun getVerificationCodeByMobile(mobile: String, needCheckAuthCode: Int)

        fun getVerificationCodeByAccount(userName: String)

        fun findPassword(param: FindPasswordReq)
    }

    interface View : BaseView {

        /**
         * just success to flush
         */
        fun getVerificationCodeSucceed(mobile: String, displayMobile: String)

        /**
         * error msg to flush
         */
        fun getVerificationCodeFailed(throwable: Throwable)

        fun findPasswordSucceed()

        fun findPasswordFailed(throwable: Throwable)

    }

}
