/*
 * Lets the user replace the account's mobile number. A number that starts with "1" and is 11
 * characters long enables requesting an SMS code through the presenter. A 6-character code entered
 * alongside such a number enables submitting the change. The presenter calls back through the view
 * methods to start or stop the resend countdown, move focus, toggle loading and report success or
 * errors. On success a ChangPhoneEvent is posted on the default EventBus before the screen closes.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.lazyService
import com.qualador.opt.account.R
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.ChangPhoneEvent
import com.qualador.opt.optpublic.userinfo.MerchantDetailViewModel
import com.qualador.opt.user.OptUserService
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_change_phone.*
import org.greenrobot.eventbus.EventBus

class ChangePhoneActivity : BaseActivity(),ChangePhoneContract.View {
    private val userService by lazyService(OptUserService::class.java)

    /**
     * Created on first use, which is the first button click, and attached to this activity there,
     * so presenter callbacks always have a view.
     */
    private val presenter by lazy {
        val presenter = ChangePhonePresenter()
        presenter.attachView(this@ChangePhoneActivity)
        presenter
    }
    /**
     * Read from the extras under the same key that setArguments writes, falling back to an empty
     * string when the extra or intent is absent.
     */
    private val token by lazy {
        intent?.extras?.getString("token") ?: ""
    }

    private val merchantDetailViewModel by lazy {
        ViewModelProvider(this).get(MerchantDetailViewModel::class.java)
    }

    private var changePhoneModel = ChangePhoneModel()

    companion object {
        fun setArguments(token: String): Bundle {
            val bundle = Bundle()
            bundle.putString("token", token)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        get_sms_code.setOnClickListener {
            presenter.getVerificationCode(mobile_content.text.toString())
        }
        btn_next.setOnClickListener {
            // The launch token travels in the model's code field, while the SMS code typed by the
            // user goes into the nested Model.
            changePhoneModel.code = token
            changePhoneModel.model = ChangePhoneModel.Model(sms_code_content.text.toString(), TokenSpUtils.getMerchantId(), mobile_content.text.toString())
            presenter.changePhone(changePhoneModel)
        }
        mobile_cleaner.setOnClickListener {
            mobile_content.text.clear()
        }
        watchEmpty()
        showMobilePrompt()
    }

    /**
     * Hides the tip first, so it shows only when the detail has data and its first entryStatus
     * value is neither 2 nor 0; empty data or an empty status list leaves it hidden.
     */
    private fun showMobilePrompt(){
        tv_person_tips.gone()
        merchantDetailViewModel.getMerchantEntryDetail().observe(this, safeResultObserver {
            if (it.dataIsEmpty) {
            } else {
                val entryStatus = it.data.entryStatus
                if (entryStatus.isNotEmpty()) {
                    val status = entryStatus.toList()[0]
                    if (status != 2 && status != 0) {
                        tv_person_tips.visible()
                        tv_person_tips.text = "新手机号需为 ${userService.merchantBaseInfo.merchantName} 实名登记的号码"
                    }
                }
            }
        })
    }

    private fun watchEmpty() {
        mobile_content.addTextChangedListener(object:TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A null timer counts as not running, so the button enables as soon as the number
                // is valid, for example "1" followed by ten more digits, and stays disabled during
                // a countdown.
                get_sms_code.isEnabled = s.startsWith("1") && s.length == 11 && myCountDownTimer?.running != true

                // The clear icon shows only while the field is focused and non-empty; the focus
                // listener below applies the same rule when focus moves.
                mobile_cleaner.visibility = if (s.isNotEmpty()) {
                    if (mobile_content.hasFocus()) {
                        View.VISIBLE
                    } else{
                        View.GONE
                    }
                } else {
                    View.GONE
                }

                val smsCode = sms_code_content.text.toString().trim()

                // Both watchers re-check the number and the code, because a change to either field
                // can make the pair valid or invalid.
                btn_next.setButtonDisable(!s.startsWith("1") || s.length != 11 || smsCode.length != 6)
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        mobile_content.setOnFocusChangeListener{ _, hasFocus ->
            mobile_cleaner.visibility = if (!hasFocus || mobile_content.text.toString().trim().isEmpty()) {
                View.GONE
            } else{
                View.VISIBLE
            }
        }

        sms_code_content.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                sms_code_cleaner.visibility = if (s.isNotEmpty()) {
                    if (sms_code_content.hasFocus()) {
                        View.VISIBLE
                    } else{
                        View.GONE
                    }
                } else {
                    View.GONE
                }
                val mobile = mobile_content.text.toString().trim()
                btn_next.setButtonDisable(!(mobile.startsWith("1") && mobile.length == 11 && s.length == 6))
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        sms_code_content.setOnFocusChangeListener{ _, hasFocus ->
            sms_code_cleaner.visibility = if (!hasFocus || sms_code_content.text.toString().trim().isEmpty()) {
                View.GONE
            } else{
                View.VISIBLE
            }
        }
        sms_code_cleaner.setOnClickListener {
            sms_code_content.setText("")
        }
    }
    private var myCountDownTimer:MyCountDownTimer?= null

    /**
     * Holds the button and context only weakly, so a pending countdown does not keep a finished
     * activity's views alive.
     */
    private class  MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, textView: TextView, context: Context) :
            CountDownTimer(millisInFuture, countDownInterval){
        private val textViewWeakReference  = WeakReference<TextView>(textView)
        private val weakReference= WeakReference<Context>(context)
        /**
         * Set on every tick and cleared on finish; the number watcher reads it to keep the send
         * button disabled while counting.
         */
        var running = false

        override fun onFinish() {
            running = false
            textViewWeakReference.get()?.isEnabled = true
            textViewWeakReference.get()?.setText(R.string.send_again)
        }

        override fun onTick(millisUntilFinished: Long) {
            running = true
            textViewWeakReference.get()?.isEnabled = false
            // Shows whole seconds left, so 59500 ms remaining displays 59 followed by the resend
            // suffix.
            textViewWeakReference.get()?.text = (millisUntilFinished/1000).toString() + weakReference.get()?.getString(R.string.second_re_get)
        }
    }
    override fun changeFocus(){
        sms_code_content.requestFocus()
    }
    override fun startTimeDown(){
        // Builds one 60-second timer with 1-second ticks and reuses it, so start() restarts the
        // same countdown on each later request.
        if (myCountDownTimer==null){
            myCountDownTimer = MyCountDownTimer(60*1000, 1000, get_sms_code, this)
        }
        myCountDownTimer!!.start()
    }
    override fun stopTimeDown(){
        myCountDownTimer?.let {
            // CountDownTimer.cancel() does not call onFinish, so it is called by hand to clear
            // running and re-enable the button with the resend text.
            it.cancel()
            it.onFinish()
        }

    }

    override fun changePhoneSucceed() {
        toastMsg("更改成功")
        // Posted before finish() so listeners learn of the new number while this screen is
        // closing.
        EventBus.getDefault().post(ChangPhoneEvent())
        finish()
    }

    override fun showLoading() {
        showProgressLoading()
    }
    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun onErrorHappens(error: Throwable) {
        handleError(error)
    }

    override fun showUnCheckInView(message: String) {
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }
}
