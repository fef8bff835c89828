/*
 * Signs in with a mobile number and an SMS code, in parallel with the account login fragment.
 * Every edit of the mobile field is written into the shared LoginViewModel through updateAccount.
 * getVerificationCode validates the number, disables the send button and requests an SMS. On
 * success a 60-second CountDownTimer runs, and on failure the button is re-enabled and handleError
 * is called. login() validates the input, checks privacy consent and calls loginByCaptcha, with
 * errors going first to businessScopeHelper. Success caches the mobile number under mode 0 and
 * finishes the host activity.
 */
package com.qualador.opt.optpublic.login.phonelogin

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.account.databinding.FragmentPhoneLoginBinding
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.DeepLinkPushRoute
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.login.BusinessScopeHelper
import com.qualador.opt.optpublic.login.LoginPanelBottomHelper
import com.qualador.opt.optpublic.login.LoginViewModel
import com.qualador.opt.optpublic.login.PreLoginCache
import com.qualador.opt.optpublic.login.PreLoginInfoModel
import com.qualador.opt.optpublic.login.PrivacyAgreeTool
import com.qualador.opt.optpublic.login.vivofake.VivoFakeSettingsActivity
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.RefreshTokenResp
import org.greenrobot.eventbus.EventBus

/**
 * 手机号 + 短信验证码登录
 */
class PhoneLoginFragment : BaseFragment() {

    /**
     * The password-login button calls this through a safe cast, so it does nothing if the host
     * does not implement it.
     */
    interface OnSwitchToAccountLoginListener {
        fun switchToAccountLogin()
    }

    companion object {
        /**
         * The account login fragment uses 1. The cached mode decides which fragment prefills its
         * field.
         */
        private const val LOGIN_MODE_PHONE = 0
        /**
         * With a 1,000 ms tick, the label counts whole seconds by integer division. For example,
         * 59,998 ms left shows 59.
         */
        private const val SMS_COUNT_DOWN_MILLIS = 60_000L

        @JvmStatic
        fun newInstance() = PhoneLoginFragment()
    }

    private var _binding: FragmentPhoneLoginBinding? = null
    /**
     * This accessor is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The view model is activity-scoped, so accountData written here is seen by
     * AccountLoginFragment's observer.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private var bottomHelper: LoginPanelBottomHelper? = null

    private val businessScopeHelper by lazy { BusinessScopeHelper(requireActivity() as BaseActivity) }

    /**
     * At most one timer runs at a time. startTimeDown cancels the previous one, and onDestroyView
     * cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomHelper = LoginPanelBottomHelper(requireActivity() as BaseActivity, view).apply {
            // The helper's callback logs in with the currently typed mobile number, trimmed.
            callback = { onLoginSuccess(binding.mobileContent.text.toString().trim()) }
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        val preLogin = PreLoginCache.getPreLoginInfo(requireContext())
        // The field is prefilled only when the last successful login used phone mode and left a
        // non-empty number.
        if (preLogin.loginMode == LOGIN_MODE_PHONE && !preLogin.loginAccount.isNullOrEmpty()) {
            binding.mobileContent.setText(preLogin.loginAccount)
        }

        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.passwordLogin.setOnClickListener {
            (activity as? OnSwitchToAccountLoginListener)?.switchToAccountLogin()
        }
        binding.btnGuestSettings.setOnClickListener {
            startActivity(Intent(requireContext(), VivoFakeSettingsActivity::class.java))
        }
        binding.mobileCleaner.setOnClickListener { binding.mobileContent.setText("") }
        binding.smsCodeCleaner.setOnClickListener { binding.smsCodeContent.setText("") }
        binding.mobileContent.doAfterTextChanged {
            binding.mobileCleaner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each edit, including clearing the field, is pushed to the shared account value, so
            // the account field picks it up.
            viewModel.updateAccount(it?.toString().orEmpty())
            refreshLoginButton()
        }
        binding.smsCodeContent.doAfterTextChanged {
            binding.smsCodeCleaner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            refreshLoginButton()
        }
        binding.getSmsCode.setOnClickListener { getVerificationCode() }
        binding.loginBtn.setOnClickListener { login() }
        refreshLoginButton()
    }

    private fun refreshLoginButton() {
        // Both fields must contain non-whitespace text.
        binding.loginBtn.isEnabled = binding.mobileContent.text.isNotBlank() && binding.smsCodeContent.text.isNotBlank()
    }

    /**
     * The method shows a toast and returns false for an empty or badly formatted number.
     */
    private fun checkMobile(mobile: String): Boolean {
        if (mobile.isEmpty()) {
            ToastUtils.showToast(getString(R.string.please_input_mobile_number))
            return false
        }
        if (!RegexUtils.checkMobile(mobile)) {
            ToastUtils.showToast(getString(R.string.mobile_number_formatting_error))
            return false
        }
        return true
    }

    private fun getVerificationCode() {
        val mobile = binding.mobileContent.text.toString().trim()
        if (!checkMobile(mobile)) return
        // The button is disabled before the request to block repeat taps. It comes back on an
        // error or when the countdown finishes.
        binding.getSmsCode.isEnabled = false
        viewModel.sendMobileLoginSms(mobile).observe(viewLifecycleOwner, safeResultObserver<BaseResponse<Boolean>>({
            binding.getSmsCode.isEnabled = true
            handleError(it)
        }) {
            startTimeDown()
            binding.smsCodeContent.requestFocus()
            // The server's message is shown only when it is not blank.
            it.resultMessage?.takeIf { msg -> msg.isNotBlank() }?.let { msg -> ToastUtils.showToast(msg) }
        })
    }

    private fun startTimeDown() {
        // A previous timer is cancelled, so two countdowns never write to the same label.
        countDownTimer?.cancel()
        binding.getSmsCode.isEnabled = false
        countDownTimer = object : CountDownTimer(SMS_COUNT_DOWN_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The safe calls skip label updates once the binding has been released.
                _binding?.getSmsCode?.text = "${millisUntilFinished / 1000}秒后重发"
            }

            override fun onFinish() {
                // When the countdown ends, the label reads 重新发送 and the button can be tapped
                // again.
                _binding?.getSmsCode?.run {
                    text = "重新发送"
                    isEnabled = true
                }
            }
        }.start()
    }

    /**
     * Both values are trimmed, and the mobile number is checked before the code.
     */
    private fun login() {
        val mobile = binding.mobileContent.text.toString().trim()
        val captcha = binding.smsCodeContent.text.toString().trim()
        if (!checkMobile(mobile)) return
        if (captcha.isEmpty()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        if (bottomHelper?.privacyAgreed() != true) {
            ToastUtils.showToast("请阅读并勾选页面协议")
            return
        }
        PrivacyAgreeTool.agreePrivacy {
            showProgressLoading()
            // Unlike account login, no password-reset handler is passed, only the H5 result and
            // the handleError fallback.
            viewModel.loginByCaptcha(CaptchaLoginReq(captcha = captcha, mobile = mobile))
                .observe(viewLifecycleOwner, safeResultObserver<BaseResponse<RefreshTokenResp>>({ error ->
                    businessScopeHelper.checkBusinessScopeByCode(
                        error.code,
                        onH5Result = { onLoginSuccess(mobile) }
                    ) { handleError(error) }
                }) {
                    onLoginSuccess(mobile)
                })
        }
    }

    private fun onLoginSuccess(mobile: String) {
        // If the fragment is already detached, nothing is cached or posted.
        val activity = activity ?: return
        PreLoginCache.cachePreLoginInfo(activity, PreLoginInfoModel(LOGIN_MODE_PHONE, mobile))
        EventBus.getDefault().post(LoginFinishEvent())
        // If the main screen is not alive, tab 0 is opened by deep link before this activity
        // finishes.
        if (!AppStatus.isMainAlive) {
            DeepLinkContract.mainTab(0).asUri()?.launch()
        }
        DeepLinkPushRoute.parseCacheUri()
        activity.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the bottom helper, and are dropped once the view is destroyed.
        bottomHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, so no tick runs on a released
        // view.
        countDownTimer?.cancel()
        countDownTimer = null
        bottomHelper = null
        _binding = null
        super.onDestroyView()
    }
}
