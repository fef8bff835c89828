/*
 * A text button for requesting verification codes. It runs a countdown with one-second ticks and
 * moves between original, counting and resend states. Clicks reach callback.onGenerateCaptchaClick
 * only in the original or resend state. startCountDown disables the button and starts the timer.
 * Each tick shows text from callback.onTimerTick, or a default seconds label. When the timer
 * finishes, the button switches to the resend text and is re-enabled; stopCountDown and detaching
 * from the window do the same and also cancel the timer.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.opt.optpublic.R

class CaptchaButton : AppCompatTextView {

    /**
     * 接口回调
     */
    interface GenerateCaptchaCallback {
        fun onTimerTick(
            millisTotalFuture: Long,
            millisRemainingFuture: Long
        ): String?

        fun onGenerateCaptchaClick()
    }

    /**
     * 接口实现类: 提供默认的接口实现,只需实现必要的点击事件回调
     */
    abstract class SimpleGenerateCaptchaCallback :
        GenerateCaptchaCallback {
        override fun onTimerTick(
            millisTotalFuture: Long,
            millisRemainingFuture: Long
        ): String {
            // Integer division gives whole seconds, so 59400 ms remaining puts 59 into the label.
            return "${(millisRemainingFuture / 1000).toString()}秒后重发"
        }
    }

    companion object {
        /**
         * 状态集合
         */
        private const val OriginalState = 0
        private const val GettingCaptcha = 1
        private const val ReSendCaptcha = 2
    }

    private var timer: CountDownTimer? = null

    /**
     * 原始文本
     */
    private var originalText: String = "获取验证码"

    /**
     * 重发文本
     */
    private var reSendText: String = "重新发送"

    /**
     * 倒计时长
     */
    private var countDownTime = 60

    /**
     * 当前状态
     */
    private var currentState = 0

    /**
     * 是否用过倒计时功能,如果用过至少是 1
     */
    private var change2countDownCount = 0

    /**
     * 点击事件
     */
    private val clickListener = OnClickListener {
        // Clicks in GettingCaptcha match no branch and are ignored, so taps during a countdown
        // never request another code.
        when (currentState) {
            ReSendCaptcha, OriginalState -> {
                callback?.onGenerateCaptchaClick()
            }
        }
    }

    var callback: GenerateCaptchaCallback? = null

    constructor(@NonNull context: Context) : this(context, null)

    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only the three-argument constructor calls init, and the other two delegate to it.
        init(context, attrs)
    }

    /**
     * 初始化
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        //属性获取
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CaptchaButton)
            originalText = a.getString(R.styleable.CaptchaButton_cptc_original_text) ?: originalText
            reSendText = a.getString(R.styleable.CaptchaButton_cptc_re_send_text) ?: reSendText
            // The attribute is in seconds; negative values are clamped to 0 just below.
            countDownTime =
                a.getInt(R.styleable.CaptchaButton_cptc_count_down_time_seconds, countDownTime)
            a.recycle()
        }

        //倒计时秒数小于0处理
        if (countDownTime < 0) {
            countDownTime = 0
        }

        text = originalText

        // 用户倒计时
        timer = object : CountDownTimer((countDownTime * 1000).toLong(), 1000) {
            // The timer is built once in init with countDownTime * 1000 ms and 1000 ms ticks, so
            // 60 seconds gives 60000 ms. Each countdown restarts this timer, so later changes to
            // countDownTime do not change its length.
            override fun onTick(millisUntilFinished: Long) {
                // If there is no callback, or it returns null, the default label with the
                // remaining whole seconds is used.
                val ticker = callback?.onTimerTick(
                    (countDownTime * 1000).toLong(),
                    millisUntilFinished
                ) ?: "${(millisUntilFinished / 1000).toString()}秒后重发"
                text = ticker
            }

            //倒计时结束后切换为可重发状态
            override fun onFinish() {
                // After a countdown has been used, this moves to ReSendCaptcha and re-enables the
                // button.
                changeStateByEnableValue(true)
            }
        }
        // This goes through the overridden setOnClickListener below, which always installs
        // clickListener.
        setOnClickListener(clickListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels the timer and leaves the button enabled in the resend state.
        stopCountDown()
    }

    override fun setEnabled(enabled: Boolean) {
        // While in GettingCaptcha, enable requests are dropped, so the button stays disabled for
        // the whole countdown.
        if (currentState != GettingCaptcha) {
            super.setEnabled(enabled)
        }
    }
    /**
     * 启动倒计时
     */
    fun startCountDown() {
        //根据状态变化修改UI状态展示
        ++change2countDownCount
        // On the first call the count goes from 0 to 1. changeState(GettingCaptcha) then raises it
        // to 2 and starts the timer.
        changeStateByEnableValue(false)
    }

    /**
     * 停止倒计时
     */
    fun stopCountDown() {
        timer?.cancel()
        // This must come before isEnabled = true: only once currentState has left GettingCaptcha
        // does setEnabled stop ignoring the request.
        changeState(ReSendCaptcha)
        isEnabled = true
    }

    /**
     * 只提供一个clickListener ,可以保证点击事件的可控
     * 如有特殊情况,请设置callback
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Whatever listener is passed in is discarded, and clickListener is installed instead.
        super.setOnClickListener(clickListener)
    }

    /**
     * 根据 state 修改UI状态展示
     */
    private fun changeState(state: Int) {
        // Repeating the current state does nothing, so calling startCountDown while already
        // counting does not restart the timer.
        if (state == currentState) return
        when (state) {
            OriginalState -> {
                text = originalText
            }
            GettingCaptcha -> {
                //倒计时的时候按钮是disable的,后台的计时也启动
                isEnabled = false
                ++change2countDownCount
                // Cancelling before start makes the countdown restart from the full duration.
                timer?.cancel()
                timer?.start()
            }
            ReSendCaptcha -> {
                text = reSendText
            }
            else -> {
                //异常设置都恢复原始文本
                text = originalText
            }
        }
        // The state is updated last, which is why the disable above is not blocked by the
        // GettingCaptcha check.
        currentState = state
    }

    /**
     * 根据 enable 值,修改当前状态
     * 如果用过倒计时功能,则需要精细调控状态
     * 否则只需设置原始状态
     * 简化可以永远只调用startCountDown 和 stopCountDown ,保证等等状态管理
     */
    private fun changeStateByEnableValue(enable: Boolean) {
        if (change2countDownCount == 0) {
            changeState(OriginalState)
            isEnabled = enable
        } else {
            // Passing true moves to the enabled resend state; passing false enters the counting
            // state. In the counting state the isEnabled assignment is then ignored by setEnabled,
            // and the button stays disabled.
            if (enable) {
                changeState(ReSendCaptcha)
                isEnabled = true
            } else {
                changeState(GettingCaptcha)
                isEnabled = enable
            }
        }
    }
}
