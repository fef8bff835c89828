/*
 * Signs in with an account name and password through the activity-scoped LoginViewModel.
 * onViewCreated sets up the bottom helper, fills the account field from the cached pre-login info
 * when the last login used account mode, and keeps the login button enabled only while both fields
 * hold text. login() checks the input and the privacy consent, then observes loginByAccount. An
 * error goes to businessScopeHelper with handlers for password reset and an H5 result, and with
 * handleError as its fallback. Both success paths end in onLoginSuccess, which caches the account,
 * posts LoginFinishEvent and finishes the host activity.
 */
package com.qualador.opt.optpublic.login.accountlogin

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.databinding.FragmentAccountLoginBinding
import com.qualador.opt.net.core.ApiConstant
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
import com.qualador.opt.optpublic.login.accountlogin.test.TestAccountAdapter
import com.qualador.opt.optpublic.login.accountlogin.test.TestAccountLoader
import com.qualador.opt.optpublic.login.findpassword.FindPasswordByUserNameActivity
import com.qualador.opt.optpublic.login.vivofake.VivoFakeSettingsActivity
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.data.model.RefreshTokenResp
import org.greenrobot.eventbus.EventBus

/**
 * 帐号 + 密码登录
 */
class AccountLoginFragment : BaseFragment() {

    /**
     * The host activity implements this. The quick-login button reaches it through a safe cast, so
     * with a host that does not implement it the button does nothing.
     */
    interface OnSwitchToPhoneLoginListener {
        fun switchToPhoneLogin()
    }

    companion object {
        /**
         * This value is stored in PreLoginInfoModel, and prefilling happens only when the cached
         * mode equals it. PhoneLoginFragment uses 0 for its own mode.
         */
        private const val LOGIN_MODE_ACCOUNT = 1

        @JvmStatic
        fun newInstance() = AccountLoginFragment()
    }

    private var _binding: FragmentAccountLoginBinding? = null
    /**
     * This accessor is non-null only between onCreateView and onDestroyView, because onDestroyView
     * sets _binding to null.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the activity, so accountData is shared with the other login
     * fragment. PhoneLoginFragment writes to it through updateAccount.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private var bottomHelper: LoginPanelBottomHelper? = null

    /**
     * The helper is created lazily, so requireActivity is first called after the fragment is
     * attached. The cast requires a BaseActivity host.
     */
    private val businessScopeHelper by lazy { BusinessScopeHelper(requireActivity() as BaseActivity) }

    /**
     * The loader gets the application context, so it does not hold the activity.
     */
    private val testAccountLoader by lazy { TestAccountLoader(requireContext().applicationContext) }

    private var passwordVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper observes the view lifecycle. Its callback logs in with whatever account is
        // typed at that moment, trimmed.
        bottomHelper = LoginPanelBottomHelper(requireActivity() as BaseActivity, view).apply {
            callback = { onLoginSuccess(binding.accountContent.text.toString().trim()) }
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        val preLogin = PreLoginCache.getPreLoginInfo(requireContext())
        // A cache left by a phone-mode login (mode 0) or an empty account leaves the field empty.
        if (preLogin.loginMode == LOGIN_MODE_ACCOUNT && !preLogin.loginAccount.isNullOrEmpty()) {
            binding.accountContent.setText(preLogin.loginAccount)
        }

        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.quickLogin.setOnClickListener {
            (activity as? OnSwitchToPhoneLoginListener)?.switchToPhoneLogin()
        }
        binding.btnGuestSettings.setOnClickListener {
            startActivity(Intent(requireContext(), VivoFakeSettingsActivity::class.java))
        }
        binding.forgetPassword.setOnClickListener {
            startActivity(Intent(requireContext(), FindPasswordByUserNameActivity::class.java))
        }
        binding.accountCleaner.setOnClickListener { binding.accountContent.setText("") }
        binding.passwordCleaner.setOnClickListener { binding.passwordContent.setText("") }
        // This toggles between plain and masked text. Moving the selection to the text length
        // keeps the cursor after the last character once the transformation changes.
        binding.passwordIndicator.setOnClickListener {
            passwordVisible = !passwordVisible
            binding.passwordContent.transformationMethod = if (passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.passwordContent.setSelection(binding.passwordContent.text.length)
        }
        // Each cleaner icon is shown only while its field has text, and every edit re-evaluates
        // the login button.
        binding.accountContent.doAfterTextChanged {
            binding.accountCleaner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            refreshLoginButton()
        }
        binding.passwordContent.doAfterTextChanged {
            binding.passwordCleaner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            refreshLoginButton()
        }
        // The shared account value is copied in only when it differs. Setting identical text would
        // fire the text watcher again and move the cursor.
        viewModel.accountData.observe(viewLifecycleOwner) { account ->
            if (account != binding.accountContent.text.toString()) {
                binding.accountContent.setText(account)
            }
        }
        initTestAccounts()
        binding.loginBtn.setOnClickListener { login() }
        // The text watchers fire only on changes, and the prefill above ran before they were
        // added, so the initial state is set here.
        refreshLoginButton()
    }

    /**
     * 测试环境下提供测试帐号下拉选择
     */
    private fun initTestAccounts() {
        // Outside test mode, the dropdown button is hidden and no suggestion adapter is attached.
        if (!ApiConstant.isTestMode()) {
            binding.btnTestAccount.visibility = View.GONE
            return
        }
        val adapter = TestAccountAdapter(testAccountLoader.getAllAccounts().toList())
        binding.accountContent.setAdapter(adapter)
        // Picking a suggestion also fills in the password stored with that entry.
        binding.accountContent.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { binding.passwordContent.setText(it.password) }
        }
        binding.btnTestAccount.visibility = View.VISIBLE
        binding.btnTestAccount.setOnClickListener { binding.accountContent.showDropDown() }
    }

    private fun refreshLoginButton() {
        // The account needs at least one non-whitespace character, but the password only needs to
        // be non-empty. For example, a password of three spaces enables the button.
        binding.loginBtn.isEnabled = binding.accountContent.text.isNotBlank() && binding.passwordContent.text.isNotEmpty()
    }

    private fun login() {
        val account = binding.accountContent.text.toString().trim()
        // The password is not trimmed, unlike the account, so leading and trailing spaces are sent
        // as part of it.
        val password = binding.passwordContent.text.toString()
        if (account.isEmpty()) {
            ToastUtils.showToast("请输入帐号")
            return
        }
        if (password.isEmpty()) {
            ToastUtils.showToast("请输入密码")
            return
        }
        // If the helper is null, this counts as not agreed, the same as an unchecked box.
        if (bottomHelper?.privacyAgreed() != true) {
            ToastUtils.showToast("请阅读并勾选页面协议")
            return
        }
        PrivacyAgreeTool.agreePrivacy {
            showProgressLoading()
            viewModel.loginByAccount(account, password)
                .observe(viewLifecycleOwner, safeResultObserver<BaseResponse<RefreshTokenResp>>({ error ->
                    businessScopeHelper.checkBusinessScopeByCode(
                        error.code,
                        onPasswordNeedReset = {
                            startActivity(Intent(requireContext(), FindPasswordByUserNameActivity::class.java))
                        },
                        onH5Result = { onLoginSuccess(account) }
                    ) { handleError(error) }
                }) {
                    // On success, the account, the password and the returned merchant name are
                    // passed to the test account loader before the login completes.
                    testAccountLoader.saveNewAccount(account, password, it.data.merchantName.orEmpty())
                    onLoginSuccess(account)
                })
        }
    }

    private fun onLoginSuccess(account: String) {
        // If the fragment is already detached, nothing is cached or posted.
        val activity = activity ?: return
        PreLoginCache.cachePreLoginInfo(activity, PreLoginInfoModel(LOGIN_MODE_ACCOUNT, account))
        EventBus.getDefault().post(LoginFinishEvent())
        // When the main screen is not alive, tab 0 is opened by deep link, so something is shown
        // once this activity finishes.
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
        // Results are forwarded to the bottom helper. After onDestroyView the helper is null and
        // results are dropped.
        bottomHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        bottomHelper = null
        _binding = null
        super.onDestroyView()
    }
}
