/*
 * Shows a non-cancelable announcement dialog whose body is a rich-text page loaded in a WebView
 * and whose buttons are set up from an AnnouncementContentModel. Construction sizes the views,
 * wires the buttons according to buttonNum, optionally starts a countdown that keeps the buttons
 * disabled or hidden, and then starts loading the page. Through create, the dialog is handed to
 * observers only once the page first renders, so callers can show it after its content is ready.
 * Button taps send analytics and pass a ButtonInfo to buttonClickListener, while a link tapped
 * inside the page opens PjtWebActivity and closes the dialog. All countdown paths share one timer,
 * which dismiss cancels.
 */
package com.qualador.opt.optpublic.home.notice.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.view.HeightWebView
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.notice.model.AnnouncementContentModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.pjt.resource.extension.formatSpannableString
import java.util.Timer
import java.util.TimerTask

class AnnouncementDialog2(
    context: Context,
    private val contentModel: AnnouncementContentModel
) :
    Dialog(context, R.style.dialogTransparent) {

    private lateinit var container: RelativeLayout
    private lateinit var webView: HeightWebView
    private lateinit var twoButtonLayout: RelativeLayout
    private lateinit var singleBtn: LuBanButton
    private lateinit var btnOne: Button
    private lateinit var btnTwo: Button
    private lateinit var countDownLayout: RelativeLayout
    private lateinit var twoButtonController: RelativeLayout
    private lateinit var countDownTv: TextView
    /**
     * Every countdown branch uses this one timer; startCountdown replaces it, and dismiss cancels
     * it and clears it.
     */
    private var timer: Timer? = null
    /**
     * Stays null until the page first commits or finishes, then holds this dialog, so an observer
     * of create gets nothing before the content has loaded.
     */
    private val onLoadingLiveDialog = MutableLiveData<AnnouncementDialog2>()

    companion object {
        // liveData runs this block when the result gains an active observer, which builds the
        // dialog and starts its page load; emitSource then forwards the dialog once
        // onLoadingLiveDialog is set.
        fun create(context: Context, model: AnnouncementContentModel): LiveData<AnnouncementDialog2> = liveData {
            emitSource(
                AnnouncementDialog2(context, model)
                    .onLoadingLiveDialog
            )
        }
    }


    /**
     * initView has to run before loadUrl, because loadUrl uses webView, which is only assigned in
     * initView; swapping them would throw on the uninitialized lateinit.
     */
    init {
        initView(contentModel)
        loadUrl(contentModel)
    }

    private fun initView(model: AnnouncementContentModel) {
        setContentView(R.layout.home_announcement_dialog_layout)
        container = findViewById(R.id.container)
        webView = findViewById(R.id.web_view)
        twoButtonLayout = findViewById(R.id.two_button_layout)
        singleBtn = findViewById(R.id.single_btn)
        btnOne = findViewById(R.id.btn_one)
        btnTwo = findViewById(R.id.btn_two)
        countDownLayout = findViewById(R.id.count_down_layout)
        twoButtonController = findViewById(R.id.two_button_controller)
        countDownTv = findViewById(R.id.count_down_tv)

        //公告文本框的高度
        val containerHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(160f)
        //公告文本框的宽度
        val containerWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(50f)
        // For example, on a 1080x2340 px screen where dip2px(160f) returns 480 and dip2px(50f)
        // returns 150, the container becomes 930 px wide and 1860 px high.
        val layoutParams = container.layoutParams
        layoutParams.height= containerHeight
        layoutParams.width = containerWidth
        container.layoutParams = layoutParams


        webView.settings.javaScriptEnabled = false
        webView.clearCache(true)
        // On a 2340 px screen, the cap passed here is 2340 / 3 + 60 = 840 px.
        webView.setMaxHeight(ScreenUtils.getScreenHeight() / 3 + 60)
        // buttonNum picks the layout: 1 shows a single button labelled by the model, 2 shows two
        // buttons, and any other value (0, negative or above 2) shows a single button with a fixed
        // agreement label.
        when (model.buttonNum) {
            1 -> { // 一个按钮情况 文字响应后台返回
                gone(twoButtonLayout)
                visible(singleBtn)
                singleBtn.setOnClickListener {
                    trackClick(singleBtn)
                    SensorSet.trackDialog(
                        "确定",
                        "push_type" to "弹窗",
                        "push_id" to model.id,
                        "push_name" to model.title
                    )
                    buttonClickListener?.onclick(
                        ButtonInfo(
                            buttonNum = model.buttonNum,
                            buttonIndex = 1,
                            linkText = model.firstButtonContent,
                            linkType = model.firstButtonType,
                            linkUrl = model.firstButtonUrl
                        )
                    )
                }

                // With countdown 3, the label reads "text(3s)", then "text(2s)" and "text(1s)" a
                // second apart; on the third tick the counter hits 0, so the label becomes plain
                // text, the button is enabled and the timer stops.
                if (model.countdown <= 0) {
                    singleBtn.isEnabled = true
                    singleBtn.text = model.firstButtonContent
                } else {
                    singleBtn.isEnabled = false
                    singleBtn.text = "${model.firstButtonContent}(${model.countdown}s)"
                    // The local copy is captured by the tick lambda, so the model's countdown
                    // value is never changed.
                    var countdown = model.countdown
                    startCountdown {
                        singleBtn.text = "${model.firstButtonContent}(${--countdown}s)"
                        if (countdown <= 0) {
                            singleBtn.isEnabled = true
                            singleBtn.text = model.firstButtonContent
                            timer?.cancel()
                        }
                    }
                }
            }
            2 -> {
                visible(twoButtonLayout)
                gone(singleBtn)
                visible(btnOne)
                btnOne.setOnClickListener {
                    trackClick(btnOne)
                    SensorSet.trackDialog(
                        "${btnOne.text}",
                        "push_type" to "弹窗",
                        "push_id" to model.id,
                        "push_name" to model.title
                    )
                    buttonClickListener?.onclick(
                        ButtonInfo(
                            buttonNum = model.buttonNum,
                            buttonIndex = 1,
                            linkText = model.firstButtonContent,
                            linkType = model.firstButtonType,
                            linkUrl = model.firstButtonUrl
                        )
                    )
                }
                btnOne.text = model.firstButtonContent
                visible(btnTwo)
                btnTwo.setOnClickListener {
                    trackClick(btnTwo)
                    SensorSet.trackDialog(
                        "${btnTwo.text}",
                        "push_type" to "弹窗",
                        "push_id" to model.id,
                        "push_name" to model.title
                    )
                    buttonClickListener?.onclick(
                        ButtonInfo(
                            buttonNum = model.buttonNum,
                            buttonIndex = 2,
                            linkText = model.secondButtonContent,
                            linkType = model.secondButtonType,
                            linkUrl = model.secondButtonUrl
                        )
                    )
                }
                btnTwo.text = model.secondButtonContent

                // In the two-button case, the buttons are not disabled during the countdown; the
                // whole button row stays hidden behind the countdown text until it runs out.
                if (model.countdown <= 0) {
                    visible(twoButtonController)
                    gone(countDownLayout)
                } else {
                    gone(twoButtonController)
                    visible(countDownLayout)
                    var countdown = model.countdown
                    // The bold span is passed with the full sentence and its seconds part, which
                    // is the text the span is meant to cover.
                    countDownTv.text = formatSpannableString (arrayOf<Any>(StyleSpan(Typeface.BOLD)),"${countdown}s后可操作","${countdown}s")
                    startCountdown {
                        // Arguments are evaluated left to right, so the --countdown in the first
                        // template runs before the second template reads countdown, and both show
                        // the same new value.
                        countDownTv.text = formatSpannableString (arrayOf<Any>(StyleSpan(Typeface.BOLD)),"${--countdown}s后可操作","${countdown}s")
                        if (countdown <= 0) {
                            visible(twoButtonController)
                            gone(countDownLayout)
                            timer?.cancel()
                        }
                    }
                }
            }
            else -> {
                gone(twoButtonLayout)
                visible(singleBtn)
                singleBtn.setOnClickListener {
                    trackClick(singleBtn)
                    SensorSet.trackDialog(
                        "确定",
                        "push_type" to "弹窗",
                        "push_id" to model.id,
                        "push_name" to model.title
                    )
                    buttonClickListener?.onclick(
                        ButtonInfo(
                            buttonNum = model.buttonNum,
                            buttonIndex = 1,
                            linkText = model.firstButtonContent,
                            linkType = model.firstButtonType,
                            linkUrl = model.firstButtonUrl
                        )
                    )
                }
                if (model.countdown <= 0) {
                    // This label is fixed and ignores firstButtonContent, yet the ButtonInfo sent
                    // on a tap still carries firstButtonContent as linkText.
                    singleBtn.text = "我已阅读并同意"
                    singleBtn.isEnabled = true
                } else {
                    singleBtn.isEnabled = false
                    singleBtn.text = "我已阅读并同意(${model.countdown}s)"
                    var countdown = model.countdown
                    startCountdown {
                        singleBtn.text = "我已阅读并同意(${--countdown}s)"
                        if (countdown <= 0) {
                            singleBtn.isEnabled = true
                            singleBtn.text = "我已阅读并同意"
                            timer?.cancel()
                        }
                    }
                }
            }
        }
        // With this off, the back key and taps outside the dialog do not close it.
        setCancelable(false)
    }

    private fun loadUrl(model: AnnouncementContentModel) {
        // The page address is the API base URL followed by the notice path and the model id.
        val url = ApiConstant.getApiUrl() + "opt-content/notice/rich-text/${model.id}"
        webView.loadUrl(url)
        webView.webViewClient =object : WebViewClient() {
            // Each navigation the page starts is sent to PjtWebActivity, with the app name and the
            // request URL (or an empty string if that is null). Returning true stops the WebView
            // from loading it itself, and the dialog is dismissed.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                context.startActivity(
                    Intent(context, PjtWebActivity::class.java).apply {
                        putExtras(
                            PjtWebActivity.setArguments(
                                context.getString(R.string.app_name_public),
                                request.url?.toString() ?: ""
                            )
                        )
                    }
                )
                dismiss()
                return true
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Both this callback and onPageFinished can publish the dialog. The null check makes
            // sure observers receive it once, whichever callback fires first and however often.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                if (onLoadingLiveDialog.value == null) {
                    onLoadingLiveDialog.value = this@AnnouncementDialog2
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (onLoadingLiveDialog.value == null) {
                    onLoadingLiveDialog.value = this@AnnouncementDialog2
                }
                super.onPageFinished(view, url)
            }


        }
        // The long click is consumed, so the WebView's own long-press handling, such as text
        // selection, does not start.
        webView.setOnLongClickListener { true }
    }

    /**
     * Despite its name, onFinish runs on every tick, one second after the start and then once a
     * second. The callback itself must cancel the timer when done. Any earlier timer is cancelled
     * first, so two countdowns never tick at the same time.
     */
    private fun startCountdown(onFinish: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread, so the callback goes
                    // through runInMain, because it changes views.
                    runInMain {
                        onFinish()
                    }
                }

            }, 1000, 1000)
        }
    }

    /**
     * Cancelling here stops ticks that would otherwise keep changing views after the dialog is
     * gone, including when a link tap dismisses it during a countdown.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
        timer = null
    }

    override fun show() {
        super.show()
        // A page event is recorded on each show, keyed by the model id as a string.
        trackDialog(contentModel.id.toString())
    }

    private fun trackClick(button: TextView) {
        // The button's current text is sent as the click label, so a tap during a countdown never
        // reaches here for disabled buttons but would record any suffix still shown.
        SensorsDataTrackUtils2.trackCustomDefinedClick(button, emptyArray(), button.text.toString())
    }

    private fun trackDialog(id: String) {
        SensorsDataTrackUtils2.trackCustomDefinedPage("AnnouncementDialog2","id" to id)
    }

    /**
     * Set by the caller; while it is null, button taps are only tracked and nothing else happens.
     */
    var buttonClickListener: ButtonClickListener? = null


    interface ButtonClickListener {
        fun onCancelClick(cancel: Boolean)

        fun onclick(info: ButtonInfo)
    }

    @Keep
    data class ButtonInfo(
        /**
         * 总按钮数
         */
        val buttonNum: Int,

        /**
         * 当前点击的按钮位置
         */
        val buttonIndex: Int,

        /**
         * 当前点击的按钮文字
         */
        val linkText: String = "",

        /**
         * 当前点击的按钮跳转逻辑
         */
        val linkType: Int = -1,

        /**
         * 当前点击的按钮跳转链接
         */
        val linkUrl: String = ""
    )
}
