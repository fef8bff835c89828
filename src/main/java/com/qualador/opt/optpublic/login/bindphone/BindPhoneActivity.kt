/*
 * Binds a mobile number to a third-party union id after authorization, through
 * ThirdPartyLoginViewModel. getCaptcha and bind both validate the number with inputMobile, show a
 * loading indicator and observe the request's LiveData with safeResultObserver. A successful bind
 * clears the stored union id, sets RESULT_OK and finishes. When the activity was opened with the
 * tourists flag, it also posts LoginFinishEvent and opens the main tab if the main screen is not
 * alive.
 */
package com.qualador.opt.optpublic.login.bindphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.account.R
import com.qualador.opt.account.databinding.ActivityBindPhoneBinding
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.ThirdPartyLoginViewModel
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.CaptchaButton
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import org.greenrobot.eventbus.EventBus

/**
 * 第三方授权后绑定手机号。started by [start] for a result, or through the bind-phone route
 * (extras of AccountBindPhoneModel), in which case a successful bind also finishes the login.
 */
class BindPhoneActivity : BaseActivity() {

    companion object {
        /**
         * The extras are read back with these same constants. start never writes KEY_TOURISTS, so
         * only other launchers turn on the login-finishing path.
         */
        private const val KEY_UNION_ID = "third_party_resp"
        private const val KEY_PLATFORM = "third_platform"
        private const val KEY_TOURISTS = "tourists_bind_phone"

        @JvmStatic
        fun start(activity: Activity, unionId: String?, platform: String?, requestCode: Int) {
            val intent = Intent(activity, BindPhoneActivity::class.java)
            intent.putExtra(KEY_UNION_ID, unionId)
            intent.putExtra(KEY_PLATFORM, platform)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityBindPhoneBinding

    /**
     * The view model is created on first access and bound to this activity's ViewModelStore.
     */
    private val viewModel: ThirdPartyLoginViewModel by lazy {
        ViewModelProvider(this)[ThirdPartyLoginViewModel::class.java]
    }

    /**
     * Falls back to the union id stored after third-party authorization.
     */
    private val unionId: String by lazy {
        // A missing or empty extra counts as absent. For example, start(activity, "", platform,
        // code) binds with TokenSpUtils.getThirdPartyUnionId().
        intent?.getStringExtra(KEY_UNION_ID).takeUnless { it.isNullOrEmpty() }
            ?: TokenSpUtils.getThirdPartyUnionId()
    }

    private val platform: String by lazy { intent?.getStringExtra(KEY_PLATFORM).orEmpty() }

    /**
     * This is false for every launch made through start, which never sets the extra.
     */
    private val fromRoute: Boolean by lazy { intent?.getBooleanExtra(KEY_TOURISTS, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the WeChat and Alipay platform names produce a hint. Any other value, including the
        // empty default, hides the third-party row.
        val platformName = when (platform) {
            ThirdPartyPlatform.WECHAT.platformName -> "微信"
            ThirdPartyPlatform.ALIPAY.platformName -> "支付宝"
            else -> ""
        }
        if (platformName.isEmpty()) {
            binding.llThird.visibility = View.GONE
        } else {
            binding.tvThirdPlatformHint.text = "您已通过${platformName}授权，请绑定手机号"
        }

        binding.smsCodeCleaner.setOnClickListener { binding.smsCodeContent.setText("") }
        binding.smsCodeContent.doAfterTextChanged {
            binding.smsCodeCleaner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            refreshBindButton()
        }
        binding.mobileContent.doAfterTextChanged { refreshBindButton() }
        binding.btnGetSmsCode.callback = object : CaptchaButton.SimpleGenerateCaptchaCallback() {
            override fun onGenerateCaptchaClick() {
                getCaptcha()
            }
        }
        binding.btnBind.setOnClickListener { bind() }
        refreshBindButton()
    }

    private fun refreshBindButton() {
        // The bind button needs non-blank text in both fields. Format checks happen only when a
        // button is pressed.
        binding.btnBind.isEnabled = !binding.mobileContent.text.isNullOrBlank() && binding.smsCodeContent.text.isNotBlank()
    }

    private fun inputMobile(): String? {
        // The method returns the trimmed number, or null after a toast. Empty input and a bad
        // format get different messages.
        val mobile = binding.mobileContent.text?.toString()?.trim().orEmpty()
        if (mobile.isEmpty()) {
            ToastUtils.showToast(getString(R.string.please_input_mobile_number))
            return null
        }
        if (!RegexUtils.checkMobile(mobile)) {
            ToastUtils.showToast(getString(R.string.mobile_number_formatting_error))
            return null
        }
        return mobile
    }

    private fun getCaptcha() {
        val mobile = inputMobile() ?: return
        showProgressLoading()
        viewModel.thirdPartyGetCaptcha(mobile).observe(this, safeResultObserver<BaseResponse<Boolean>> {
            // The countdown starts only after the send request succeeds, and focus then moves to
            // the code field.
            binding.btnGetSmsCode.startCountDown()
            binding.smsCodeContent.requestFocus()
        })
    }

    private fun bind() {
        val mobile = inputMobile() ?: return
        // The code is trimmed and checked only after the mobile number has passed.
        val captcha = binding.smsCodeContent.text.toString().trim()
        if (captcha.isEmpty()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        showProgressLoading()
        viewModel.thirdPartyLoginBind(ThirdPartyLoginBindReq(captcha, mobile, unionId))
            .observe(this, safeResultObserver<BaseResponse<RefreshTokenResp>> {
                // The stored union id is cleared only after success, so a failed bind can still
                // fall back to it on retry.
                TokenSpUtils.clearThirdPartyUnionId()
                if (fromRoute) {
                    EventBus.getDefault().post(LoginFinishEvent())
                    if (!AppStatus.isMainAlive) {
                        DeepLinkContract.mainTab(0).asUri()?.launch()
                    }
                }
                // RESULT_OK is set on both paths, so a caller that used start also learns of the
                // bind.
                setResult(Activity.RESULT_OK)
                finish()
            })
    }
}
