/*
 * Resets a password with an SMS code sent to a mobile number given in the fragment arguments. When
 * the view is ready, the screen treats a code as already sent: it starts a 60-second resend
 * countdown and shows a hint built from the display number. Two text watchers enable the next
 * button only while the code has exactly 6 characters and the password at least 8. A tap on the
 * button checks the input and hands the request to the presenter, which calls back into the View
 * methods to show the result. The countdown timer is shared by the start, stop and view-teardown
 * steps.
 */
package com.qualador.opt.optpublic.login.findpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.model.FindPasswordReq
import com.qualador.opt.net.model.ForgetPwdType
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.login.LoginActivity
import com.qualador.opt.optpublic.tools.consult.ConsultTool

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_find_password_by_user_name.*

import org.greenrobot.eventbus.EventBus

class FindUserNameByUserNameFragment : BaseFragment(), View.OnClickListener,
        FindPasswordContract.View {

    companion object {
        /**
         * Only the display number goes into the hint text; the raw mobile is sent with every
         * request.
         */
        fun newInstance(displayMobile: String, mobile: String) = FindUserNameByUserNameFragment().apply {
            val bundle = Bundle()
            bundle.putString("KEY_ART_DISPLAY_MOBILE", displayMobile)
            bundle.putString("KEY_ART_MOBILE", mobile)
            arguments = bundle
        }
    }

    /**
     * Drives the resend label. With the default 60,000 ms at 1,000 ms steps, a tick at 59,400 ms
     * left shows 59 plus the suffix, because of integer division. The label is disabled while the
     * timer runs and enabled again in onFinish.
     */
    private inner class MyTimeDown(view: TextView,
                                   millisInFuture: Long = 60 * 1000,
                                   countDownInterval: Long = 1000) :
            CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The view is held weakly so a running timer does not keep a destroyed view alive, and
         * every access to it is null-safe.
         */
        private val weakView: WeakReference<TextView> = WeakReference(view)
        /**
         * The context is read once, when the timer is built, and falls back to the FrameCore
         * context if the view is already gone.
         */
        private val context: Context = weakView.get()?.context ?: FrameCore.getContext()
        override fun onFinish() {
            weakView.get()?.isEnabled = true
            weakView.get()?.text =
                    context.getString(R.string.send_again)
        }

        override fun onTick(millisUntilFinished: Long) {
            weakView.get()?.text =
                    "${millisUntilFinished / 1000}${context.getString(R.string.second_re_get)}"
            weakView.get()?.isEnabled = false
        }
    }

    /**
     * This is an empty string when no arguments or no mobile key were given.
     */
    private val mobile: String by lazy {
        arguments?.getString("KEY_ART_MOBILE") ?: ""
    }
    private var myCountDownTimer: MyTimeDown? = null
    private var isPasswordCanSee = false
    /**
     * The setter hides the link at once if the view already exists. onActivityCreated applies the
     * flag again for values set before the view existed. Setting the flag to false never shows the
     * link again.
     */
    var hideFindPwdByPhoneNo = false
        set(value) {
            field = value
            if (value) {
                tv_find_by_mobile_phone?.visibility = View.INVISIBLE
            }
        }
    /**
     * Built and attached to this View on first use, so the first click or callback that needs it
     * creates it.
     */
    private val presenter: FindPasswordContract.Presenter by lazy {
        val presenter = FindPasswordPresenter()
        presenter.attachView(this)
        presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_find_password_by_user_name, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_contract_us.text = getString(R.string.has_problem_contract_us)
        tv_contract_us.setOnClickListener(this)
        tv_find_by_mobile_phone.setOnClickListener(this)
        if (hideFindPwdByPhoneNo) {
            tv_find_by_mobile_phone.visibility = View.INVISIBLE
        }
        password_cleaner.setOnClickListener(this)
        password_indicator.setOnClickListener(this)
        get_sms_code.setOnClickListener(this)
        btn_next.setOnClickListener(this)
        val displayMobile = arguments?.getString("KEY_ART_DISPLAY_MOBILE") ?: ""
        // Calls the success callback directly, because the previous screen is taken to have sent
        // the code already.
        getVerificationCodeSucceed(displayMobile, mobile)
        val smsCodeClearer = view?.findViewById<ImageView>(R.id.sms_code_cleaner)
        smsCodeClearer?.setOnClickListener {
            view?.findViewById<EditText>(R.id.sms_code_content)?.setText("")
        }
        view?.findViewById<EditText>(R.id.sms_code_content)?.requestFocus()
        // The clear icon shows only while the field has focus and is not empty.
        view?.findViewById<EditText>(R.id.sms_code_content)
                ?.setOnFocusChangeListener { _, hasFocus ->
                    smsCodeClearer?.visibility = if (hasFocus) {
                        if (view?.findViewById<EditText>(R.id.sms_code_content)?.text?.toString()?.length ?: 0 > 0) View.VISIBLE else View.GONE
                    } else {
                        View.GONE
                    }
                }
        view?.findViewById<EditText>(R.id.sms_code_content)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                smsCodeClearer?.visibility = if (s?.length ?: 0 > 0 && view?.findViewById<EditText>(R.id.sms_code_content)?.hasFocus() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val password = view?.findViewById<EditText>(R.id.password_content)?.text?.toString() ?: ""
                // Both watchers apply the same rule, so an edit to either field updates the
                // button. For example, a code of "123456" with the password "abcd1234" (8
                // characters) enables it, while a 5-character code disables it.
                btn_next?.isEnabled = s?.length == 6 && password.length >= 8
            }
        })

        view?.findViewById<EditText>(R.id.password_content)
                ?.setOnFocusChangeListener { _, hasFocus ->
                    password_cleaner?.visibility = if (hasFocus) {
                        if (view?.findViewById<EditText>(R.id.password_content)?.text?.toString()?.length ?: 0 > 0) View.VISIBLE else View.GONE
                    } else {
                        View.GONE
                    }
                }
        password_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                password_cleaner?.visibility = if (s?.length ?: 0 > 0 && view?.findViewById<EditText>(R.id.password_content)?.hasFocus() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val smsCode = view?.findViewById<EditText>(R.id.sms_code_content)?.text?.toString() ?: ""
                // This mirrors the rule in the SMS watcher, seen from the password side.
                btn_next?.isEnabled = s?.length ?: 0 >= 8 && smsCode.length == 6
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.password_cleaner -> password_content.setText("")
            R.id.btn_next -> {
                finishClick()
            }
            R.id.tv_find_by_mobile_phone -> {
                val intent = Intent(activity, FindPasswordByPhoneNumActivity::class.java)
                // Clears any activities above an existing instance of the phone-number screen, or
                // starts it in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            R.id.tv_contract_us -> {
                ConsultTool.doConsult(requireContext())
            }
            // Asks for a new code for the raw mobile. The presenter reports back through
            // getVerificationCodeSucceed or getVerificationCodeFailed.
            R.id.get_sms_code -> presenter.getVerificationCodeByMobile(mobile, ForgetPwdType.MOBILE.value)
            R.id.password_indicator -> switchPasswordVisibility()
        }
    }

    /**
     * Checks run in order: empty code, then empty password, then password format, and only the
     * first failure shows a toast. The button is disabled before the request so it cannot be sent
     * twice; the result callbacks enable it again.
     */
    private fun finishClick() {
        val authCode = sms_code_content.text.toString()
        val password = password_content.text.toString()

        if (authCode.isBlank()) {
            ToastUtils.showToast(R.string.verification_code_error)
        } else if (password.isBlank()) {
            ToastUtils.showToast(R.string.password_not_empty)
        } else if (!RegexUtils.checkPassword(password)) {
            ToastUtils.showToast(R.string.password_formatting_error)
        } else {
            btn_next.isEnabled = false;
            presenter.findPassword(FindPasswordReq(authCode, mobile, password, 2, null))
        }
    }

    /**
     * The timer is created once and reused, so a second call restarts the same countdown on the
     * same label.
     */
    private fun startTimeDown() {
        if (null == myCountDownTimer) {
            myCountDownTimer = MyTimeDown(get_sms_code)
        }
        get_sms_code.isEnabled = false
        myCountDownTimer?.start()
    }

    /**
     * Cancelling does not call onFinish, so callers set the label text themselves, as
     * getVerificationCodeFailed does.
     */
    private fun stopTimeDown() {
        get_sms_code.isEnabled = true
        myCountDownTimer?.cancel()
    }

    /**
     * The timer is cancelled before the view goes away. Setting it to null makes the next start
     * build a new timer bound to the new view.
     */
    override fun onDestroyView() {
        myCountDownTimer?.cancel()
        myCountDownTimer = null
        super.onDestroyView()
    }

    /**
     * Switches between hidden and plain text and swaps the icon to match. The cursor is then put
     * back at the end of the text.
     */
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
        password_content.setSelection(password_content.text.toString().length)
    }

    /**
     * Also reached through the presenter after a successful resend, which restarts the countdown
     * and refreshes the hint.
     */
    override fun getVerificationCodeSucceed(displayMobile: String, mobile: String) {
        startTimeDown()
        tv_phone_num_tips.text = String.format(Locale.getDefault(),
                getString(R.string.verification_has_send_s, displayMobile))
    }

    override fun getVerificationCodeFailed(t: Throwable) {
        handleError(t)
        stopTimeDown()
        // Safe calls are used because this callback can arrive after the view is gone.
        get_sms_code?.text = context?.getString(R.string.send_again)
    }

    /**
     * The button stays enabled but is made unclickable, so it cannot send again. The
     * "PASSWORD_CLEAR" string is posted on the default EventBus. The login screen is then opened
     * and the host activity finished.
     */
    override fun findPasswordSucceed() {
        btn_next.isEnabled = true
        btn_next.isClickable = false
        ToastUtils.showToast(getString(R.string.setting_succeed))
        EventBus.getDefault().post("PASSWORD_CLEAR")
        activity?.let {
            LoginActivity.open(it)
            it.finish()
        }
    }

    /**
     * Enables the button again so the user can fix the input and retry.
     */
    override fun findPasswordFailed(t: Throwable) {
        btn_next.isEnabled = true
        handleError(t)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(error: String) {
        ToastUtils.showToast(error)
    }
}
