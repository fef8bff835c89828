/*
 * Lets a user reset a forgotten password by phone: they enter a mobile number, request an SMS
 * code, then type the code and a new password and submit. Three text watchers enable the next
 * button only while all three fields look complete, and each clear icon follows its field's focus
 * and content. Clicks go through onClick to the presenter, which reports back through the contract
 * callbacks. A successful code request starts a countdown on the send button, and a successful
 * reset posts an event, opens login and closes this screen.
 */
package com.qualador.opt.optpublic.login.findpassword

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.model.FindPasswordReq
import com.qualador.opt.net.model.ForgetPwdType
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.login.LoginActivity
import com.qualador.opt.optpublic.login.PreLoginCache
import kotlinx.android.synthetic.main.activity_find_password.*
import java.lang.ref.WeakReference

/**
 * 通过手机号找回密码
 */

class FindPasswordByPhoneNumActivity : BaseActivity(), View.OnClickListener, FindPasswordContract.View {

    /**
     * Created on the first successful code request and reused after that; null until then.
     */
    private var myCountDownTimer: MyTimeDown? = null
    /**
     * Built lazily on first use, and attaches this activity as the view so the presenter's results
     * arrive in the callbacks below.
     */
    private val presenter: FindPasswordContract.Presenter by lazy {
        FindPasswordPresenter().apply { attachView(this@FindPasswordByPhoneNumActivity) }
    }
    /**
     * Whether the password is shown in plain text; only switchPasswordVisibility flips it.
     */
    private var isPasswordCanSee: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_password)
        btn_next.setOnClickListener(this)
        password_cleaner.setOnClickListener(this)
        tv_find_by_user_name.setOnClickListener(this)
        mobile_cleaner.setOnClickListener(this)
        password_indicator.setOnClickListener(this)
        get_sms_code.setOnClickListener(this)


        // Shows the clear icon only while the field has focus and is non-empty; the text watcher
        // below uses the same rule, so focus changes and typing both keep it in sync.
        mobile_content?.setOnFocusChangeListener { _, hasFocus ->
            mobile_cleaner?.visibility = if (hasFocus && !mobile_content?.text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        mobile_content?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                mobile_cleaner?.visibility = if (!text.isNullOrEmpty() && mobile_content?.hasFocus() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val textPhone = text?.toString() ?: ""
                // The send-code button depends only on the mobile check, so it can be enabled
                // before the other fields are filled.
                val isMobile = RegexUtils.checkMobile(textPhone)
                get_sms_code?.isEnabled = isMobile
                val sms = sms_code_content?.text?.toString() ?: ""
                val password = password_content?.text?.toString() ?: ""
                // All three watchers use the same rule: next is enabled only with a valid mobile,
                // a code of exactly 6 characters and a password of at least 8. For example, a
                // 5-character code keeps it disabled. Each watcher reads the other two fields
                // because a change to any one can flip the result.
                btn_next?.isEnabled = isMobile && sms.length == 6 && password.length >= 8
            }
        })
        // Clearing the code also fires its watcher, which hides this icon and disables next.
        sms_code_cleaner?.setOnClickListener { sms_code_content?.setText("") }
        sms_code_content?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                sms_code_cleaner?.visibility = if (!text.isNullOrEmpty() && sms_code_content?.hasFocus() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val textPhone = mobile_content?.text?.toString() ?: ""
                val isMobile = RegexUtils.checkMobile(textPhone)

                val password = password_content?.text?.toString() ?: ""
                btn_next?.isEnabled = isMobile && text?.length == 6 && password.length >= 8
            }

        })
        sms_code_content?.setOnFocusChangeListener { _, hasFocus ->
            sms_code_cleaner?.visibility = if (hasFocus && !sms_code_content?.text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        password_content?.setOnFocusChangeListener { _, hasFocus ->
            password_cleaner?.visibility = if (hasFocus && !password_content?.text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        password_content?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                password_cleaner?.visibility = if (!text.isNullOrEmpty() && password_content?.hasFocus() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val mobile = mobile_content?.text?.toString() ?: ""
                val isMobile = RegexUtils.checkMobile(mobile)
                val sms = sms_code_content?.text?.toString() ?: ""
                btn_next?.isEnabled = (text?.length ?: 0) >= 8 && isMobile && sms.length == 6
            }
        })
        // isPasswordCanSee starts false, so this first toggle sets it to true and shows the
        // password in plain text.
        switchPasswordVisibility()

        // Fills in the mobile field from the cached login info only when its login mode is 0, and
        // puts the cursor at the end; setText runs the mobile watcher, which updates the button
        // states.
        val preLoginInfo = PreLoginCache.getPreLoginInfo(this)
        if (preLoginInfo.loginMode == 0) {
            mobile_content?.run {
                setText(preLoginInfo.loginAccount ?: "")
                setSelection(preLoginInfo.loginAccount?.length ?: 0)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the countdown before teardown so its ticks stop writing to the button.
        stopTimeDown()
        super.onDestroy()
    }

    /**
     * Checks fields in order and shows only the first failure: phone via checkPhone, non-blank
     * code, non-blank password, then checkPassword.
     */
    private fun finishClick() {
        val phone = mobile_content.text.toString()// 电话号码
        val verifyCode = sms_code_content.text.toString()// 验证码
        val password = password_content.text.toString()//密码
        when {
            !RegexUtils.checkPhone(phone) -> ToastUtils.showToast(R.string.mobile_number_formatting_error)
            verifyCode.isBlank() -> ToastUtils.showToast(R.string.verification_code_error)
            password.isBlank() -> ToastUtils.showToast(R.string.password_not_empty)
            !RegexUtils.checkPassword(password) -> ToastUtils.showToast(R.string.password_formatting_error)
            else -> {
                // Disabled while the request runs to block repeat submits; findPasswordFailed
                // turns it back on.
                btn_next.isEnabled = false
                presenter.findPassword(FindPasswordReq(verifyCode, phone, password, 2))
            }
        }
    }

    /**
     * Counts down from m milliseconds in steps of i (60 s by 1 s by default). It writes the
     * seconds left into the view and keeps it disabled until the end.
     */
    private inner class MyTimeDown(view: TextView, m: Long = 60000, i: Long = 1000) : CountDownTimer(m, i) {
        /**
         * Holds the view weakly so a pending timer does not keep it alive; every access checks for
         * null.
         */
        private val weakView = WeakReference(view)
        /**
         * Resolved once at construction; falls back to the framework context if the view is
         * already gone.
         */
        private val context = weakView.get()?.context ?: FrameCore.getContext()
        override fun onFinish() {
            weakView.get()?.isEnabled = true
            weakView.get()?.text = context.getString(R.string.send_again)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction: with 45300 ms left it shows 45 followed by the
            // second_re_get string.
            weakView.get()?.text = (millisUntilFinished / 1000).toString() + context.getString(R.string.second_re_get)
            weakView.get()?.isEnabled = false
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> finishClick()
            R.id.get_sms_code -> {
                val phone = mobile_content.text.toString()
                // The countdown starts later, in getVerificationCodeSucceed, not when the request
                // is sent.
                if (RegexUtils.checkMobile(phone)) {
                    presenter.getVerificationCodeByMobile(phone, ForgetPwdType.MOBILE.value)
                } else {
                    ToastUtils.showToast(R.string.mobile_number_formatting_error)
                }
            }
            R.id.password_indicator -> {
                switchPasswordVisibility()
            }
            R.id.mobile_cleaner -> {
                mobile_content.setText("")
            }
            R.id.password_cleaner -> {
                password_content.setText("")
            }
            R.id.tv_find_by_user_name -> {
                val intent = Intent(this, FindPasswordByUserNameActivity::class.java)
                // With CLEAR_TOP, if the user-name screen is already in the task, the activities
                // above it are finished rather than a new copy being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    override fun hideLoading() {
        super.hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun getVerificationCodeSucceed(displayMobile: String, string: String) {
        startTimeDown()
    }

    override fun getVerificationCodeFailed(t: Throwable) {
        super.handleError(t)
    }

    override fun findPasswordSucceed() {
        // 禁用"下一步"按钮
        btn_next.isEnabled = true
        // The button stays enabled but is not clickable, so no second submit can run before
        // finish.
        btn_next.isClickable = false
        ToastUtils.showToast(getString(R.string.setting_succeed))
        // Posts the "PASSWORD_CLEAR" string on the default EventBus for any subscriber before
        // opening login.
        org.greenrobot.eventbus.EventBus.getDefault().post("PASSWORD_CLEAR")
        LoginActivity.open(this)
        finish()
    }

    override fun findPasswordFailed(t: Throwable) {
        // 启用"下一步"按钮
        btn_next.isEnabled = true
        super.handleError(t)
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    private fun startTimeDown() {
        if (myCountDownTimer == null) {
            // Bound to get_sms_code once; later calls restart the same timer from its full
            // duration.
            myCountDownTimer = MyTimeDown(get_sms_code)
        }
        // Disabled at once instead of waiting for the first tick.
        get_sms_code.isEnabled = false
        myCountDownTimer?.start()
    }

    private fun stopTimeDown() {
        // Re-enables the send button as if the countdown had ended, then cancels the timer if
        // there is one.
        get_sms_code.isEnabled = true
        myCountDownTimer?.cancel()
    }

    private fun switchPasswordVisibility() {
        if (isPasswordCanSee) {
            isPasswordCanSee = false
            password_content.transformationMethod = PasswordTransformationMethod.getInstance()
            password_indicator.setImageResource(R.drawable.ic_password_hide)
        } else {
            isPasswordCanSee = true
            password_content.transformationMethod = HideReturnsTransformationMethod.getInstance()
            password_indicator.setImageResource(R.drawable.ic_password_show)
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        password_content.setSelection(password_content.text.toString().length)
    }
}
