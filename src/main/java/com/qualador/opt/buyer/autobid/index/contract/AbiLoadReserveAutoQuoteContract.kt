/*
 * Covers two switches. Reserved auto-quoting is opened or closed with a captcha string obtained
 * after generateCaptcha. The advise status is exchanged with the server as an Int but reported to
 * the view as a Boolean.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AbiLoadReserveAutoQuoteContract {
    interface View : BaseView {
        fun loadReserveAutoQuoteSuccess(isReserved: Boolean)
        fun loadReserveAutoQuoFail(error: Throwable)

        fun loadDarkStateSuccess(isDark: Boolean)
        fun loadDarkStateFail(error: Throwable)

        /**
         * Both update callbacks echo the requested status, so the view knows which value it tried
         * to set even when the call fails.
         */
        fun updateDarkStateSuccess(isDark: Boolean, status: Int)
        fun updateDarkStateFail(error: Throwable, status: Int)

        fun loadOpenReserveAutoQuoteSuccess()
        fun loadOpenReserveAutoQuoteFail(error: Throwable)

        fun loadCloseReserveAutoQuoteSuccess()
        fun loadCloseReserveAutoQuoteFail(error: Throwable)

        fun generateCaptchaSuccess(captcha: String)
        fun generateCaptchaFailed(error: Throwable)

        fun loadReserveAutoQuoteMoreThanTwice(captcha: String)
    }

    interface Presenter : BasePresenter<View> {
        fun loadReserveAutoQuoteStatus()
        fun loadDarkState()
        fun updateDarkState(status: Int)

        fun generateCaptcha()
        fun openReserveAutoQuote(captcha: String)
        fun closeReserveAutoQuote(captcha: String)
    }
}
