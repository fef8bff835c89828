/*
 * Declares what the presenter accepts from the phone verification screen and which results and
 * countdown changes it reports back to the view.
 */
package com.qualador.opt.optpublic.setting.password

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PhoneVerificationCodeContract {

    interface View : BaseView {

        fun verificationCodeGot()

        fun verificationCodeGetFailed(throwable: Throwable)

        fun onVerifySmsCodeSucceed(smsCode:String)

        fun onVerifySmsCodeFailed(throwable: Throwable)

        fun startTimeDown()

        fun stopTimeDown()
    }

    interface Presenter : BasePresenter<View> {

        fun getPasswordPhoneVerification(encryptedMobile: String)

        fun verifySmsCode(smsCode: String)

    }
}
