/*
 * Shows a dialog that sends a text-message code to the merchant's resident mobile number and
 * checks the code the user types. Showing it starts the first send, which runs in the background;
 * on success a 60-second countdown locks the resend button. Typing exactly six characters enables
 * confirm, which sends the code for checking. On success the returned data goes to
 * mOnResultsListener and the dialog closes. All UI updates after a response go through a shared
 * main-looper handler, and the latest network subscription is disposed when the window detaches.
 */
package com.qualador.opt.optpublic.captcha.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.login.findpassword.EmptyTextWatcher
import com.qualador.opt.optpublic.captcha.network.Configuration
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.resource.extension.dip2px
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import java.lang.ref.WeakReference

// themeResId is ignored; the dialog style is always used
class InquirySmsVerifyDialog(mContext: Context, themeResId: Int, errorCode: Int) : Dialog(mContext, R.style.dialog) {

    /**
     * Passes 0 as the theme, so callers only supply the context and the error code.
     */
    constructor(mContext: Context, errorCode: Int) : this(mContext, 0, errorCode)

    private var mContext: Context? = null
    private lateinit var sendConfirm: TextView
    private lateinit var smsCodeContent: EditText
    private lateinit var tvSmsSendtoTitle: TextView
    private lateinit var getSmsCode: TextView
    private lateinit var btnCancel: Button
    private lateinit var tvWarning: TextView

    private var myCountDownTimer: MyTimeDown? = null
    private var infoComplete = false
    private var mobileNo: String = ""
    /**
     * The supervisor job keeps one failed child from cancelling the other coroutines in this
     * scope.
     */
    var uiScope: CoroutineScope = MainScope() + SupervisorJob()
    /**
     * Holds only the most recent request, either a send or a check, so a new request replaces the
     * earlier one here.
     */
    private var result: Disposable? = null
    var mOnResultsListener: ((String) -> Boolean)? = null
    var handler: Handler? = null

    var errorCode = 0

    init {
        this.mContext = mContext
        this.errorCode = errorCode

        val dialogWidth: Int
        window!!.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Leaves 32dp of margin across the screen, for example 1080px minus 96px at density 3
            // gives 984px.
            dialogWidth = ScreenUtils.getScreenWidth() - dip2px(32f, mContext)
            attributes = attributes.apply { width = dialogWidth }
        }

        setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sms_verify, null, false)
        // The content root is resized to the same width so the layout matches the window width
        // instead of the full screen.
        view.findViewById<View>(R.id.sms_send_content).let {
            (it as LinearLayout).layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        setContentView(view)

        getSmsCode = findViewById(R.id.get_sms_code)
        btnCancel = findViewById(R.id.btn_cancel)
        tvWarning = findViewById(R.id.tv_warning)
        sendConfirm = findViewById(R.id.send_confirm)
        smsCodeContent = findViewById(R.id.sms_code_content)
        tvSmsSendtoTitle = findViewById(R.id.tv_sms_sendto_title)

    }

    // Masks the middle four digits of the phone number
    private fun hidePhoneNumber(phoneNumber: String) = when (phoneNumber.length < 11) {
        true -> phoneNumber
        false -> {
            StringBuilder().apply { repeat(4) { append("*") } }.let {
                phoneNumber.replaceRange(3, 7, it.toString())
            }
        }
    }

    private fun runUIDelayed(runnable: Runnable, delayMillis: Int) {
        // Creates the main-looper handler on first use and posts inside that branch, then returns
        // so the runnable is not posted twice.
        handler ?: run {
            handler = Handler(Looper.getMainLooper()).apply { this.postDelayed(runnable, delayMillis.toLong()) }
            return
        }
        handler?.postDelayed(runnable, delayMillis.toLong())
    }

    private fun startTimeDown() {
        // Keeps an existing timer, normally the one made in onCreate, so restarts reuse the same
        // instance.
        myCountDownTimer ?: run {
            myCountDownTimer = MyTimeDown(getSmsCode)
        }
        getSmsCode.isEnabled = false
        myCountDownTimer?.start()
    }

    private fun stopTimeDown() {
        getSmsCode.isEnabled = true
        myCountDownTimer?.cancel()
    }


    /**
     * Counts down 60 seconds in one-second steps, and the button label shows the whole seconds
     * left.
     */
    private inner class MyTimeDown(view: TextView, millisInFuture: Long = (60 * 1000).toLong(),
                                   countDownInterval: Long = 1000) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Holds the button weakly so a pending tick does not keep the view alive.
         */
        private val weakView = WeakReference(view)
        /**
         * Falls back to the library's global context if the view is already gone when the timer is
         * built.
         */
        private val context: Context = weakView.get()?.context ?: FrameCore.getContext()


        override fun onFinish() {
            weakView.get()?.isEnabled = true
            weakView.get()?.text = context.getString(R.string.send_again)
        }

        override fun onTick(millisUntilFinished: Long) {
            // For example, 59500 ms left gives 59 followed by the re-get suffix text.
            weakView.get()?.text = "${millisUntilFinished / 1000}${context.getString(R.string.second_re_get)}"
            weakView.get()?.isEnabled = false
        }

    }

    fun getSmsVerifyCode() {
        this.result = flowAsRxjava(false) { Configuration.server.getSmsCode() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when {
                        // Any other code is thrown inside the success callback, which RxJava
                        // routes to the error callback below.
                        it?.code == 200 -> runUIDelayed(Runnable {
                            // The dialog may have been closed while the request ran, so the title
                            // and timer change only while it is showing.
                            if (this.isShowing) {
                                this.tvSmsSendtoTitle.text = mContext?.getString(R.string.inquiry_send_code_to, hidePhoneNumber(mobileNo))
                                startTimeDown()
                            }
                        }, 0)
                        else -> throw Throwable(it?.resultMessage)
                    }
                }, {
                    runUIDelayed(Runnable {
                        if (this.isShowing) {
                            this.tvSmsSendtoTitle.text = "发送失败，请重试"
                            ToastUtils.showToast(it.message)
                            stopTimeDown()
                        }
                    }, 0)
                })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the timer before any send can finish; super.show() runs onCreate before show()
        // starts the first request.
        myCountDownTimer = MyTimeDown(getSmsCode, 60 * 1000L, 1000L)

        btnCancel.setOnClickListener {
            stopTimeDown()
            if (isShowing) dismiss()
        }

        getSmsCode.setOnClickListener {
            tvWarning.gone()
            getSmsVerifyCode()
        }

        sendConfirm.setOnClickListener {
            val code = smsCodeContent.text?.toString() ?: ""
            // The confirm flag is set only by the text watcher below, which requires exactly six
            // characters.
            if (!infoComplete) {
                ToastUtils.showToast("请输入六位验证码")
            } else {
                sendSmsCode(code)
                // Disabling confirm stops a second check while this one is pending.
                sendConfirm.isEnabled = false
            }
        }

        smsCodeContent.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = smsCodeContent.text?.toString() ?: ""
                infoComplete = content.length == 6
                sendConfirm.isEnabled = infoComplete
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the countdown and drops the pending response so no callback touches the views
        // after detach.
        stopTimeDown()
        result?.dispose()
    }

    fun sendSmsCode(code: String) {
        this.result = flowAsRxjava(false) { Configuration.server.verifySmsCode(code) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when {
                        // A failed status and a blank data value both go to the error callback,
                        // which shows the warning.
                        it.code != 200 -> throw Throwable(it.resultMessage)
                        it.data.isNullOrBlank() -> throw Throwable(it.resultMessage)
                        else -> runUIDelayed(Runnable {
                            stopTimeDown()
                            ToastUtils.showToast("验证成功")
                            tvWarning.gone()
                            if (this.isShowing) dismiss()
                        }, 0).apply {
                            // runUIDelayed returns Unit, so this apply block runs right away,
                            // before the posted runnable closes the dialog.
                            mOnResultsListener?.let { listener -> listener(it.data!!) }
                        }
                    }
                }, {
                    runUIDelayed(Runnable {
                        tvWarning.visible()
                        ToastUtils.showToast(it?.message)
                    }, 0)
                })
    }

    override fun show() {
        super.show()
        // If no resident mobile number is set, the dialog opens without sending; the user must
        // press the get-code button.
        mobileNo = ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.residentMobile ?: ""
        if (mobileNo.isNotEmpty()) getSmsVerifyCode()
    }

}
