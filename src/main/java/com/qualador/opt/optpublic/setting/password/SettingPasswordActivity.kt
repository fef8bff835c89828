/*
 * Drives a screen where the user sets a new password with an SMS verification code, with a
 * presenter behind ChangPasswordContract doing the requests. Pressing the code button asks the
 * presenter to send the SMS, and the presenter calls back startTimeDown or stopTimeDown to run a
 * 60-second countdown on that button. Each edit to the code or password field reruns changeStatus,
 * which enables submit only when both fields pass. Submit re-checks the inputs and sends a
 * ModifyPasswordModel. On success the user data is cleared and the app goes to login.
 */
package com.qualador.opt.optpublic.setting.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.account.R
import com.qualador.opt.net.model.ModifyPasswordModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.ClearUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.OptUserService
import kotlinx.android.synthetic.main.activity_set_new_password.*
import java.lang.ref.WeakReference

class SettingPasswordActivity : BaseActivity(), ChangPasswordContract.View {

    companion object {
        @JvmStatic
        fun setArguments(smsVerificationCode: String): Bundle {
            val arguments = Bundle()
            arguments.putString("SMS_CODE", smsVerificationCode)
            return arguments
        }
    }

    private val presenter by lazy { SetPasswordPresenter() }
    /**
     * Assigned in onCreate, so startTimeDown, stopTimeDown and onDestroy rely on onCreate having
     * run first.
     */
    private lateinit var timeDown: MyTimeDown
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Starts false, but the switchPasswordVisibility call at the end of onCreate flips it to true,
     * so the screen opens with the password shown.
     */
    private var isPasswordCanSee = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_new_password)

        presenter.attachView(this)

        timeDown = MyTimeDown(get_sms_code)

        password_indicator.setOnClickListener {
            switchPasswordVisibility()
        }

        sms_code_cleaner?.setOnClickListener {
            sms_code_content?.setText("")
        }

        // Shows the resident mobile number masked by hidePhoneNumber; a null number is shown as an
        // empty string.
        tv_mobile_content?.text = getString(R.string.change_phone_bind_number, ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.residentMobile?.let { hidePhoneNumber(it) } ?: "")

        // The cleaner shows only while the field has focus and holds text; the text watcher below
        // keeps the same rule while typing.
        sms_code_content?.setOnFocusChangeListener { _: View, isFocus: Boolean ->
            sms_code_cleaner?.visibility = if (isFocus && sms_code_content?.text?.toString()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        sms_code_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as zero length, so the cleaner is hidden.
                sms_code_cleaner?.visibility = if (s?.count()?:0 > 0 && sms_code_content?.hasFocus() == true) View.VISIBLE else View.GONE
                changeStatus()
            }
        })

        new_pass_cleaner?.setOnClickListener {
            new_pass_content?.setText("")
        }
        new_pass_content?.setOnFocusChangeListener { _: View, isFocus: Boolean ->
            new_pass_cleaner?.visibility = if (isFocus && new_pass_content?.text?.toString()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        new_pass_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                new_pass_cleaner?.visibility = if (s?.count()?:0 > 0 && new_pass_content?.hasFocus() == true) View.VISIBLE else View.GONE
                changeStatus()
            }
        })

        get_sms_code.setOnClickListener {
            // The presenter is expected to answer through startTimeDown or stopTimeDown, which
            // lock and unlock this button.
            presenter.changPasswordSendMessage()
        }

        // The checks run in order, and the first one that fails shows a toast and ends the handler
        // without calling the presenter.
        btn_submit.setOnClickListener {
            val smsVerificationCode = sms_code_content.text.toString()
            if (smsVerificationCode.isNullOrBlank()){
                toastMsg("验证码不能为空！")
                return@setOnClickListener
            }
            val newPassword = new_pass_content.text.toString()
            if (newPassword.isNullOrBlank()){
                toastMsg("密码的不能为空！")
                return@setOnClickListener
            }
            // Uses RegexUtils, a check separate from isLetterDigit, which changeStatus uses to
            // enable the button.
            if (!RegexUtils.checkPassword(newPassword)){
                toastMsg(getString(R.string.password_formatting_error))
                return@setOnClickListener
            }
            // The success and failure paths come back through modifyPasswordSuccess and
            // modifyPasswordFailed.
            presenter.modifyPassword(ModifyPasswordModel(smsVerificationCode, newPassword))
        }
        switchPasswordVisibility()
    }

    /**
     * Numbers shorter than 11 characters come back unchanged. Otherwise indices 3 to 6 become four
     * stars, for example "13812345678" becomes "138****5678".
     */
    private fun hidePhoneNumber(phoneNumber: String) : String {
        if (phoneNumber.length < 11) {
            return phoneNumber
        }
        val stars = StringBuilder()
        for ( i in 0 until 4) {
            stars.append("*")
        }
        return phoneNumber.replaceRange(3, 7, stars.toString())
    }

    /**
     * Submit is disabled if either field is blank or the new password fails isLetterDigit, so a
     * code entered without a valid password keeps it off.
     */
    private fun changeStatus(){
        if (sms_code_content.text.isBlank() || new_pass_content.text.isBlank() || !isLetterDigit(new_pass_content.text.toString())) {
            btn_submit.setButtonDisable(true)
        }else{
            btn_submit.setButtonDisable(false)
        }
    }

    override fun startTimeDown() {
        get_sms_code.isEnabled = false
        timeDown.start()
    }

    override fun stopTimeDown() {
        get_sms_code.isEnabled = true
        timeDown.cancel()
    }

    /**
     * Cancels the timer so its ticks stop writing to the button after the screen is gone.
     */
    override fun onDestroy() {
        timeDown.cancel()
        super.onDestroy()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun changPasswordSendMessageSuccess() {
    }

    override fun changPasswordSendMessageFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Swaps between masked and plain display of the new password and updates the eye icon to
     * match.
     */
    private fun switchPasswordVisibility(){
        //明文的状态
        if (isPasswordCanSee){
            isPasswordCanSee = false
            //切换成隐藏状态
            new_pass_content.transformationMethod = PasswordTransformationMethod.getInstance()
            password_indicator.setImageResource(R.drawable.ic_password_hide)
        }else{
            isPasswordCanSee = true
            new_pass_content.transformationMethod = HideReturnsTransformationMethod.getInstance()
            password_indicator.setImageResource(R.drawable.ic_password_show)
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        new_pass_content.setSelection(new_pass_content.text.toString().length)
    }

    override fun modifyPasswordSuccess() {
        ToastUtils.showToast(getString(R.string.setting_succeed))
        ClearUtil.clearUser()
        // Opens main tab 0 with NEW_TASK and CLEAR_TASK, which clears the back stack, then opens
        // the login screen on top of it.
        DeepLinkContract.mainTab(0, "phtapp://login").asUri()?.launch(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DeepLinkContract.loginUri().asUri()?.launch()
    }

    /*
     * 数字和字母密码校验，长度不小于 8 位
     * */
    private fun isLetterDigit(str: String): Boolean {
        // Allows 8 to 32 letters or digits and needs at least one of each: "abc12345" passes,
        // while "12345678", "abcdefgh", "ab1" and any text with a symbol fail.
        val regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,32}$"
        return regex.toRegex().matches(str)
    }

    override fun modifyPasswordFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Counts down 60 seconds in 1-second ticks by default and holds the button only through a
     * WeakReference.
     */
    private inner class MyTimeDown(view: TextView, millisInFuture: Long = 60 * 1000, countDownInterval: Long = 1000) : CountDownTimer(millisInFuture, countDownInterval) {

        private val weakView = WeakReference(view)
        /**
         * Takes the context from the view when it is still reachable and falls back to FrameCore's
         * context otherwise.
         */
        val context: Context = weakView.get()?.context ?: FrameCore.getContext() ?: FrameCore.getContext()

        /**
         * When the countdown ends, the button is unlocked and shows the resend text.
         */
        override fun onFinish() {
            weakView.get()?.isEnabled = true
            weakView.get()?.text = context.getString(R.string.send_again)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are truncated, so 59400 ms remaining shows 59 followed by the resend
            // suffix string, and the button stays disabled.
            weakView.get()?.text = "${millisUntilFinished / 1000}${context.getString(R.string.second_re_get)}"
            weakView.get()?.isEnabled = false
        }
    }
}
