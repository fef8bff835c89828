/*
 * Shows the merchant's masked mobile number, collects a six-digit SMS code and passes it to a
 * presenter for checking. When the presenter reports success, it opens ChangePhoneActivity with
 * that code. User actions go from the views to PasswordPhoneVerificationCodePresenter, and results
 * come back through the PhoneVerificationCodeContract.View callbacks. A 60-second MyTimeDown keeps
 * the resend link disabled while it counts down, and a ChangPhoneEvent on the event bus closes the
 * screen.
 */
package com.qualador.opt.optpublic.setting.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.ChangPhoneEvent
import com.qualador.opt.optpublic.setting.personinfo.ChangePhoneActivity
import com.qualador.opt.user.OptUserService
import com.rensalia.button.widget.OptWrapperButton

import org.greenrobot.eventbus.Subscribe

import java.lang.ref.WeakReference

class PhoneVerificationCodeActivity : BaseActivity(), PhoneVerificationCodeContract.View {

    /**
     * Created lazily on first use, attached to this view in onCreate and told to stop in onStop.
     */
    private val presenter by lazy { PasswordPhoneVerificationCodePresenter() }
    private lateinit var timeDown: MyTimeDown

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onPswChangedEvent(event: ChangPhoneEvent) {
        finish()
    }

    /**
     * 隐藏手机号中间四位
     *
     * @param telPhone 电话号码
     * @return String
     */
    private fun hidePhoneNumber(telPhone: String): String {
        // Numbers shorter than 11 characters are shown unmasked. For "12345678901", indices 3 to 6
        // are replaced, giving "123****8901".
        return if (telPhone.length < 11) {
            telPhone
        } else {
            val sb = StringBuilder()
            for (i in 0..3) {
                sb.append("*")
            }
            telPhone.replaceRange(3, 7, sb.toString()).toString()
        }
    }


    private fun iniView() {
        // Without a resident mobile, the fallback string fills the same format string instead of a
        // number.
        findViewById<TextView>(R.id.mobile_content).text = getString(R.string.change_phone_bind_number, ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.residentMobile?.let { hidePhoneNumber(it) }?:getString(R.string.no_mobile_contact_us)
        )
        findViewById<TextView>(R.id.get_sms_code).isEnabled=true
        findViewById<ImageView>(R.id.sms_code_cleaner)?.setOnClickListener {
            findViewById<EditText>(R.id.sms_code_content)?.setText("")
        }
        // The clear icon shows only when the field has focus and holds text, and onTextChanged
        // applies the same rule as the text changes.
        findViewById<EditText>(R.id.sms_code_content)?.setOnFocusChangeListener { _, hasFocus ->
            findViewById<ImageView>(R.id.sms_code_cleaner)?.visibility =
                    if (hasFocus && findViewById<EditText>(R.id.sms_code_content)?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
        findViewById<EditText>(R.id.sms_code_content)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.sms_code_cleaner)?.visibility =
                        if (s != null && s.isNotEmpty() && findViewById<EditText>(R.id.sms_code_content)?.hasFocus() == true) View.VISIBLE else View.GONE
                // Next stays disabled unless exactly six characters are entered, so five or seven
                // characters disable it.
                findViewById<OptWrapperButton>(R.id.btn_next)?.setButtonDisable(s?.length!=6)
            }
        })
        findViewById<OptWrapperButton>(R.id.btn_next).setOnClickListener {
            hideKeyBoard()

            // The blank check still rejects six spaces, which the length rule alone would let
            // through.
            findViewById<EditText>(R.id.sms_code_content).text.toString().run {
                if (isBlank()) {
                    ToastUtils.showToast(R.string.please_input_verification_code)
                    return@setOnClickListener
                }

                presenter.verifySmsCode(this)
            }
        }
        // Only asks the presenter for a code; the countdown starts when startTimeDown is called
        // back, not here.
        findViewById<TextView>(R.id.get_sms_code).setOnClickListener {
            presenter.getPasswordPhoneVerification("")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_phone_code)
        registerEventBus()
        iniView()
        // Built after setContentView so the get_sms_code view exists. It runs for 60 000 ms with 1
        // 000 ms ticks, and onDestroy relies on it being set.
        timeDown = MyTimeDown(findViewById(R.id.get_sms_code), 60 * 1000L, 1000L)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Cancels the timer first so no later tick writes to this activity's view.
        stopTimeDown()
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onVerifySmsCodeFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * This screen stays open until a ChangPhoneEvent finishes it.
     */
    override fun onVerifySmsCodeSucceed(smsCode: String) {
        val intent= Intent(this, ChangePhoneActivity::class.java)
        intent.putExtras(ChangePhoneActivity.setArguments(smsCode))
        startActivity(intent)
    }

    override fun startTimeDown() {
        // Disables the link right away, without waiting for onTick to do the same.
        findViewById<TextView>(R.id.get_sms_code).isEnabled = false
        timeDown.start()
    }

    override fun stopTimeDown() {
        // Re-enables the link directly, because cancel() does not call onFinish.
        findViewById<TextView>(R.id.get_sms_code).isEnabled = true
        timeDown.cancel()
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun verificationCodeGetFailed(e: Throwable) {
        handleError(e)
    }

    override fun verificationCodeGot() {
    }

    /**
     * Holds the view weakly, and each callback does nothing once the view is gone.
     */
    private inner class MyTimeDown(view: TextView, millisInFuture: Long = 60 * 1000L, countDownInterval: Long = 1 * 1000L) : CountDownTimer(millisInFuture, countDownInterval) {

        private val weakView = WeakReference(view)
        /**
         * Read once at construction, falling back to FrameCore's context if the view is already
         * gone.
         */
        val context: Context = weakView.get()?.context ?: FrameCore.getContext()

        override fun onFinish() {
            weakView.get()?.run {
                isEnabled = true
                text = context.getString(R.string.send_again)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            weakView.get()?.run {
                // Integer division rounds down, so 59 999 ms left shows 59 followed by the
                // second_re_get text.
                text = (millisUntilFinished / 1000).toString() + context.getString(R.string.second_re_get)
                isEnabled = false
            }
        }
    }
}
