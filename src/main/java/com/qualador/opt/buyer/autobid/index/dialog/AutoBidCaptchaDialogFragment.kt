/*
 * Shows a captcha dialog for switching automatic quoting on or off, with the "extra_open" argument
 * choosing the direction, the title and the presenter call. On start, and whenever the user asks
 * again, the presenter generates a captcha and the result goes to both the callback and the base
 * dialog. After input, the callback hears that a request began, then the presenter opens or closes
 * with the captcha. Success tells the callback the direction and dismisses; every failure shows
 * its message and clears the input.
 */
package com.qualador.opt.buyer.autobid.index.dialog

import android.os.Bundle
import android.view.View
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.index.contract.AbiLoadReserveAutoQuoteContract
import com.qualador.opt.buyer.autobid.index.present.AbiLoadReserveAutoQuotePresenter
import com.qualador.opt.optpublic.widget.CaptchaDialogFragment

/**
 * 每次自动竞价进行开启和关闭的时候，都要进行验证码获取验证，且，需要使用[AbiLoadReserveAutoQuotePresenter]进行验证码的二次判断
 */
class AutoBidCaptchaDialogFragment : CaptchaDialogFragment(), AbiLoadReserveAutoQuoteContract.View {

    /**
     * Lazy read of the direction flag; without arguments or the key it is false, so the dialog
     * acts as a close dialog.
     */
    private val isOpen: Boolean by lazy {
        arguments?.getBoolean("extra_open", false) ?: false
    }

    var callback: Callback? = null

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun toastMsg(msg: String?) {
    }

    /**
     * Created and attached to this fragment only on first use, which is normally onStart.
     */
    private val mAutoStatusPresenter: AbiLoadReserveAutoQuoteContract.Presenter by lazy {
        AbiLoadReserveAutoQuotePresenter().apply { attachView(this@AutoBidCaptchaDialogFragment) }
    }

    /**
     * Shared failure path: the callback hears first, then the message shows in the tip view and
     * the captcha field is emptied so the user must type it again.
     */
    private fun openOrCloseFailed(e: Throwable) {
        callback?.openOrCloseFailed(e)
        tvErrorTips.visible()
        tvErrorTips.text = e.message
        editCaptcha.setText("")
    }

    override fun afterCaptchaInput(captcha: String) {
        super.afterCaptchaInput(captcha)
        // The callback is told before the request goes out, so it can react while the call is
        // running.
        this.callback?.startRequestOpenOrClose()
        if (isOpen) {
            mAutoStatusPresenter.openReserveAutoQuote(captcha)
        } else {
            mAutoStatusPresenter.closeReserveAutoQuote(captcha)
        }
    }

    override fun closeByUser() {
        super.closeByUser()
        this.callback?.dismissByUser(isOpen)
    }

    override fun generateCaptchaFailed(ex: Throwable) {
        this.callback?.generateCaptchaResult(false, ex)
        requestCaptchaFailed(ex)
    }

    override fun generateCaptchaSuccess(expireTime: String) {
        this.callback?.generateCaptchaResult(true)
        requestCaptchaSuccess()
    }

    override fun loadCloseReserveAutoQuoteFail(ex: Throwable) {
        openOrCloseFailed(ex)
    }

    /**
     * Tells the callback that closing succeeded, then dismisses the dialog.
     */
    override fun loadCloseReserveAutoQuoteSuccess() {
        this.callback?.openOrCloseSuccess(false)
        dismiss()
    }

    override fun loadDarkStateFail(ex: Throwable) {
    }

    override fun loadDarkStateSuccess(isDark: Boolean) {

    }

    override fun loadOpenReserveAutoQuoteFail(ex: Throwable) {
        openOrCloseFailed(ex)
    }

    override fun loadOpenReserveAutoQuoteSuccess() {
        this.callback?.openOrCloseSuccess(true)
        dismiss()
    }

    override fun loadReserveAutoQuoFail(ex: Throwable) {
        openOrCloseFailed(ex)
    }

    /**
     * Wraps the over-limit text in an exception so it takes the same failure path and shows as the
     * error tip.
     */
    override fun loadReserveAutoQuoteMoreThanTwice(moreTwiceMessage: String) {
        openOrCloseFailed(RuntimeException(moreTwiceMessage))
    }

    override fun loadReserveAutoQuoteSuccess(show: Boolean) {}

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a fragment that starts again requests a new captcha.
        mAutoStatusPresenter.generateCaptcha()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.setText(if (isOpen) R.string.title_dialog_open_autobix else R.string.title_dialog_close_autobix)
    }

    override fun requestCaptcha() {
        super.requestCaptcha()
        mAutoStatusPresenter.generateCaptcha()
    }

    override fun updateDarkStateFail(ex: Throwable, isDark: Int) {

    }

    override fun updateDarkStateSuccess(isDark: Boolean, darkState: Int) {

    }

    interface Callback {
        fun dismissByUser(open: Boolean)
        fun generateCaptchaResult(success: Boolean, ex: Throwable? = null)
        fun openOrCloseFailed(e: Throwable)
        fun openOrCloseSuccess(open: Boolean)
        fun startRequestOpenOrClose()
    }

    companion object {
        /**
         * Adds the open flag to the base arguments built from the phone number; isOpen reads it
         * back later.
         */
        fun newInstance(phoneNumber: String, open: Boolean): AutoBidCaptchaDialogFragment {
            return AutoBidCaptchaDialogFragment().apply {
                arguments = initArgs(phoneNumber).apply {
                    putBoolean("extra_open", open)
                }
            }
        }
    }

}
