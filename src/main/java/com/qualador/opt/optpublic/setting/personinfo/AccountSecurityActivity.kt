/*
 * Runs the account security screen. onCreate gives each settings row a click handler and a
 * SensorSet registration, fills the phone label from the resident mobile of OptUserService, and
 * watches the view model's password-set flag to fill the password tip. Each onResume shows a
 * loading indicator, asks the view model for the face verification status and stores the result in
 * isVerify. isVerify decides whether tapping the face liveness row opens the verification page.
 * onClick sends the other rows to activities, a web URI, an ARouter path or a React Native page.
 * EventBus is registered in onCreate and unregistered in onDestroy, and a phone or password change
 * event closes the screen.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.libservice.ServiceManager
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ChangPhoneEvent
import com.qualador.opt.optpublic.eventbus.PswChangedEvent
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.setting.password.PhoneVerificationCodeActivity
import com.qualador.opt.optpublic.setting.password.SettingPasswordActivity
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.user.OptUserService
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe

class AccountSecurityActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built lazily, straight from the factory's create rather than through a ViewModelProvider
     * bound to this activity, so no ViewModelStore holds it across configuration changes.
     */
    private val accountSecurityViewModel: AccountSecurityViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AccountSecurityViewModel::class.java)
    }

    /**
     * Stays false until a successful face check returns true, and goes back to false whenever that
     * check fails.
     */
    var isVerify = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        registerEventBus()
        findViewById<LinearLayout>(R.id.ll_setting_password).setOnClickListener(this)
        // The SensorSet register functions are called with SensorSet as the receiver, so they run
        // inside with.
        with(SensorSet) { registerAccountSecurityChangePassword(findViewById<LinearLayout>(R.id.ll_setting_password)) }
        findViewById<LinearLayout>(R.id.ll_change_phone_number).setOnClickListener(this)
        with(SensorSet) { registerAccountSecurityChangeMobile(findViewById<LinearLayout>(R.id.ll_change_phone_number)) }
        findViewById<LinearLayout>(R.id.ll_remove_account).setOnClickListener(this)
        with(SensorSet) { registerAccountSecurityClose(findViewById<LinearLayout>(R.id.ll_remove_account)) }
        findViewById<LinearLayout>(R.id.ll_relevance_account).setOnClickListener(this)
        // Both account rows share this click listener, but only ll_relevance_account is registered
        // with SensorSet below.
        findViewById<LinearLayout>(R.id.ll_related_account).setOnClickListener(this)
        with(SensorSet) { registerAccountSecurityRelated(findViewById<LinearLayout>(R.id.ll_relevance_account)) }
        findViewById<LinearLayout>(R.id.ll_face_liveness).setOnClickListener {
            it.preventDoubleClick {
                // Once the user is verified, a tap on this row does nothing.
                if (!isVerify) {
                    ExtensionUtil.goSign(this, ExtensionUtil.generateNativeUrl("user_center_face_verify"))
                }
            }
        }
        with(SensorSet) { registerAccountSecurityFaceLiveness(findViewById<LinearLayout>(R.id.ll_face_liveness)) }

        val service = ServiceManager.getService(OptUserService::class.java)
        val residentMobile = service.merchantBaseInfo.residentMobile
        // A null or empty mobile shows the contact-us string instead of a masked number.
        if (!residentMobile.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_change_phone).text = hidePhoneNumber(residentMobile)
        } else {
            findViewById<TextView>(R.id.tv_change_phone).text = getString(R.string.no_mobile_contact_us)
        }

        accountSecurityViewModel.passwordHasSet().observe(this, safeResultObserver {
            // data is asserted non-null here. True clears the tip text and false shows the unset
            // string.
            if (it.data!!) {
                findViewById<TextView>(R.id.tv_setting_password_tips).text = ""
            } else {
                findViewById<TextView>(R.id.tv_setting_password_tips).setText(R.string.unset)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the face verification page refreshes the label
        // and isVerify.
        checkFaceVerified()
    }

    private fun checkFaceVerified() {
        showProgressLoading()

        accountSecurityViewModel.checkFaceVerified().observe(this, safeResultObserver({
            hideProgressLoading()
            // Any failure is shown through handleError and then treated as not verified.
            handleError(it)
            verified(findViewById(R.id.tv_certification), false)
            isVerify = false
        }, {
            hideProgressLoading()
            verified(findViewById(R.id.tv_certification), it.data!!)
            isVerify = it.data!!
        }))
    }

    companion object {
        @JvmStatic
        fun setArguments(hasSetPassword: Boolean) = Bundle().apply {
            putBoolean("hasSetPassword", hasSetPassword)
        }
    }

    private fun hidePhoneNumber(phoneNumber: String): String {
        // Numbers shorter than 11 characters come back unchanged.
        if (phoneNumber.length < 11) {
            return phoneNumber
        }

        var star = ""
        repeat(4) {
            star += "*"
        }

        // Replaces indices 3 to 6, so "13812345678" becomes "138****5678". Characters after index
        // 10 are kept.
        val result = StringBuilder(phoneNumber).replace(3, 7, star)
        return result.toString()
    }

    /**
     * 根据是否已经认证，展示不同的文字，如果已经认证，去掉箭头
     */
    private fun verified(tv: TextView, isVerified: Boolean) {
        if (isVerified) {
            tv.text = "已认证"
            tv.setTextColor(Color.parseColor("#FF9E9E9E"))
            // The verified state removes all compound drawables, which hides the arrow. The
            // unverified state puts the arrow back at the end position.
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tv.text = "未认证"
            tv.setTextColor(Color.parseColor("#FF4A90E2"))
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_person_arrow_right, 0)
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.ll_setting_password -> {
                startActivity(Intent(this, SettingPasswordActivity::class.java))
            }
            R.id.ll_related_account -> {
                // If asUri returns null, nothing is launched.
                WebApi.relatedAccount.asUri()?.launch(this)
            }
            R.id.ll_relevance_account -> {
                ARouter.getInstance()
                        .build("/account/associated")
                        .navigation()
            }

            R.id.ll_remove_account -> {
                DeepLinkContract.toReactNativeMainWithBundle(
                        "LogoutDescription"
                )
            }
            R.id.ll_change_phone_number -> {
                changePhone()
            }
        }
    }

    private fun changePhone() {
        startActivity(Intent(this, PhoneVerificationCodeActivity::class.java))
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Both handlers have the same name, and EventBus tells them apart by their parameter types.
     * Either event finishes the screen.
     */
    @Subscribe
    fun onPswChangedEvent(event: ChangPhoneEvent) {
        finish()
    }

    @Subscribe
    fun onPswChangedEvent(event: PswChangedEvent) {
        finish()
    }
}
