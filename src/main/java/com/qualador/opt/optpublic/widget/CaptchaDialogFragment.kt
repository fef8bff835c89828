/*
 * Shows a dialog where the user enters a verification code sent to a phone number; it cannot be
 * dismissed by back or outside touch. Subclasses override the open hooks to send the request,
 * check the entered code and react to closing. They report the outcome through
 * requestCaptchaSuccess or requestCaptchaFailed. Success starts a 60-second countdown that hides
 * the resend button until it finishes. The countdown is cancelled in onDestroyView, so its
 * callbacks stop writing to the views.
 */
package com.qualador.opt.optpublic.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.utils.PhoneNoUtil
import com.qualador.luban.kernel.utils.dp2px
import kotlinx.android.synthetic.main.dialog_input_captcha.*

open class CaptchaDialogFragment : DialogFragment() {

    // These are assigned in onViewCreated so subclasses can reach the views; reading them earlier
    // throws UninitializedPropertyAccessException.
    protected lateinit var btnResend: TextView
    protected lateinit var editCaptcha: TextView
    protected lateinit var tvErrorTips: TextView
    protected lateinit var tvTimer: TextView
    protected lateinit var tvTips: TextView
    protected lateinit var tvTitle: TextView

    // Reads the key written by initArgs and falls back to an empty string when no arguments were
    // set.
    private val phoneNo: String by lazy {
        arguments?.getString("extra_phone_no") ?: ""
    }

    // Lasts 60 seconds and ticks every second; onFinish brings back resend and the error tips.
    private val timer = object : CountDownTimer(60_000, 1_000) {
        override fun onFinish() {
            tv_timer.gone()
            btn_resend.visible()
            tv_error_tips.visible()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 42,500 ms left shows 42.
            val ms = millisUntilFinished / 1000
            tv_timer.text = getString(R.string.time_seconds, ms.toString())
        }

    }

    companion object {
        /**
         * Put the result into the fragment's arguments so phoneNo can read it back under the same
         * key.
         */
        fun initArgs(phoneNumber: String): Bundle {
            val bundle = Bundle()
            bundle.putString("extra_phone_no", phoneNumber)
            return bundle
        }
    }

    private fun setUpWindow() {
        val window = dialog?.window
        val params = window?.attributes
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With centered gravity, subtracting 32dp leaves a 16dp margin on each side.
        params?.width = (ScreenUtils.getScreenWidth() - dp2px(32f)).toInt()
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_input_captcha, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window attributes are set here, after the dialog is created, so dialog?.window is
        // available.
        setUpWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomInputDialog)
    }

    override fun onDestroyView() {
        stopCountdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing this blocks back and outside-touch dismissal, so only iv_close closes the
        // dialog.
        isCancelable = false
        tvErrorTips = tv_error_tips
        btnResend = btn_resend
        tvTimer = tv_timer
        tvTips = tv_tips
        editCaptcha = captchaEditText
        tvTitle = tv_title
        // The base requestCaptcha only disables this button; it is re-enabled by
        // requestCaptchaSuccess or requestCaptchaFailed.
        btn_resend.setOnClickListener {
            requestCaptcha()
        }
        iv_close.setOnClickListener {
            // The hook runs before dismiss, while the views still exist.
            closeByUser()
            dismiss()
        }
        captchaEditText.onCaptchaInputListener = (object : CaptchaEditText.OnCaptchaInputListener {
            override fun onCaptchaInputFinish(captcha: String) {
                afterCaptchaInput(captcha)
            }
        })
    }

    open fun closeByUser() {

    }

    open fun requestCaptcha() {
        // Hides the error tips while a request is pending and stops repeated taps.
        tv_error_tips.invisible()
        btn_resend.isClickable = false
    }

    open fun requestCaptchaFailed(ex: Throwable) {
        captchaEditText.setText("")
        captchaEditText.requestFocus()
        btnResend.isClickable = true
        tvErrorTips.visible()
        // A message "timeout" is appended as "：timeout"; a null or empty message adds no
        // separator.
        tvErrorTips.text = getString(
            R.string.request_captcha_failed,
            "${if (ex.message.isNullOrEmpty()) "" else "："}${ex.message.orEmpty()}"
        )
        btnResend.visible()
        tvTimer.gone()
        // Clears the masked phone tips, because no code was sent.
        tvTips.text = null
    }

    open fun requestCaptchaSuccess() {
        startCountdown()
        btnResend.isClickable = true
    }

    open fun afterCaptchaInput(captcha: String) {

    }

    protected fun showTips() {
        tv_tips.text = getString(R.string.dialog_input_captcha_tips, PhoneNoUtil.blurPhone(phoneNo))
    }

    protected fun startCountdown() {
        showTips()
        captchaEditText.setText("")
        captchaEditText.requestFocus()
        btn_resend.isClickable = true
        btn_resend.gone()
        tv_timer.visible()
        tv_error_tips.invisible()
        // Cancelling first restarts a running countdown from the full 60 seconds instead of
        // leaving it to carry on.
        timer.cancel()
        timer.start()
    }

    protected fun stopCountdown() {
        // Shows resend right away instead of waiting for onFinish, which cancel prevents from
        // running.
        btn_resend.visible()
        tv_timer.gone()
        timer.cancel()
    }


}
