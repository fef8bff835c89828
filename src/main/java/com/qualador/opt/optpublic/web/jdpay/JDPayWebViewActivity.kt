/*
 * Runs a payment flow inside a web view for one trade id passed in the intent. On start it checks
 * the order's status once. It then either shows a result panel for processing, paid or closed, or,
 * for a not-yet-started order, asks the backend to accept the transaction and posts the returned
 * parameters as a form to the hosted payment page. The web view client watches each request for
 * the callback URL; on a match the screen switches to a panel that polls status every 3 seconds
 * while a 20-second timer runs. All Rx subscriptions share one CompositeDisposable and both timers
 * share one field, and onDestroy releases both; exits go through closeJdPay, which posts
 * JDPayFinished before finishing.
 */
package com.qualador.opt.optpublic.web.jdpay

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.urlEncoded
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.webview.OptWebView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

class JDPayWebViewActivity : BaseActivity() {

    companion object {
        /**
         * Builds the extras bundle the caller attaches to the intent; the key must match the one
         * tradeId reads, or the activity shows a toast and finishes at once.
         */
        fun setArguments(payID: String): Bundle {
            val bundle = Bundle()
            bundle.putString("KEY_JD_PAY_ID", payID)
            return bundle
        }
    }

    /**
     * Read lazily from the intent extras; a missing extra becomes an empty string, which onCreate
     * treats as blank.
     */
    private val tradeId: String by lazy {
        intent?.getStringExtra("KEY_JD_PAY_ID") ?: ""
    }
    /**
     * Holds the first status check, the accept request and the polling stream, so onDestroy can
     * drop them together.
     */
    private val disposables = CompositeDisposable()
    private val webView: OptWebView by lazy { findViewById<OptWebView>(R.id.webView) }

    /**
     * Shared by the 20-second processing timer and the 3-second success timer; starting the
     * success timer replaces the reference, so onDestroy cancels only whichever timer was assigned
     * last.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set from the first successful status check and only read when the success amount is shown.
     */
    private var amount: Number? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_pay_webview_layout)
        // Without a trade id none of the requests below can be made, so the flow ends before any
        // view setup.
        if (tradeId.isBlank()) {
            ToastUtils.showToast("未找到交易单号")
            finish()
            return
        }
        initView()
        val api = MyRetrofit.getClient().create(PayApi::class.java)



        // The loading panel stays until a showFirst method or hideProgress hides it.
        showLoading()

        // Status 1 shows processing, 2 shows paid, and 11 goes to getJdWebParams, the only path
        // that loads the payment page; any other status, a non-success code or a request error
        // shows the closed panel.
        val paymentStatusCheck = flowAsRxjava {
            api.checkPaymentStatusById(tradeId)
        }.compose(RxUtil.io_main())
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        amount = it.data.amount
                        when (it.data.status) {
                            1 //<- 支付处理中
                            -> {
                                showFirstProcessed()
                            }
                            2 //<- 支付成功
                            -> {
                                showFirstSucceed()
                            }
                            11 //<- 等待支付，尚未开始支付流程
                            -> {
                                getJdWebParams(api)
                            }
                            else -> {
                                showFirstFailed()
                            }
                        }

                    } else {
                        showFirstFailed()
                    }
                }, {
                    showFirstFailed()
                })
        disposables.add(paymentStatusCheck)

        // Calls the bridge handler with an empty payload and no response callback.
        webView.callHandler("JSBridgeReady", "", null)

        webView.registerHandler("jdPaySucceed", { data, function ->

        })

    }


    /**
     * Reached from the back button, from back navigation with no page history and when a success
     * timer finishes; listeners receive the trade id.
     */
    private fun closeJdPay() {
        // 通知 app ，关闭页面
        EventBus.getDefault().post(JDPayFinished(tradeId))
        finish()
    }

    /**
     * Second step of the flow, run only when the first check reports status 11; the callback URL
     * sent here is the one MyWebViewClient later matches.
     */
    private fun getJdWebParams(api: PayApi) {
        // 2.创建支付单

        val params: JDPayAcceptReq = JDPayAcceptReq(tradeId, WebApi.jdPayCallBackUrl())
        val acceptRequest = flowAsRxjava {
            api.acceptTransactions(params)
        }
                .compose(RxUtil.io_main())
                .subscribe(
                        {
                            // Runs before the code check, so the loading panel is hidden on
                            // success and on error responses alike.
                            hideProgress()

                            //3. 构造支付页面参数
                            if (ErrorCodeCheck.succeed(it.code)) {
                                // Joins each parameter as key=value followed by an ampersand,
                                // encoding only the values; for keys a and b with values 1 and 2
                                // this gives "a=1&b=2&".
                                val jdParams = StringBuilder()
                                for (key in it.data!!.params.keys) {
                                    jdParams.append(key)
                                            .append("=")
                                            .append(it.data!!.params[key]?.urlEncoded())
                                            .append("&")
                                }


                                // Drops the trailing separator, turning "a=1&b=2&" into "a=1&b=2".
                                val postData = jdParams.removeSuffix("&").toString()
                                // postUrl loads the hosted payment page with this form body; that
                                // page drives the payment and later requests the callback URL.
                                webView.postUrl("https://h5pay.jd.com/jdpay/saveOrder",
                                        postData.toByteArray())
                            } else {
                                // On a failure code only the message is shown; the web view loads
                                // nothing.
                                ToastUtils.showToast(it.resultMessage)
                            }
                        }, {
                    ToastUtils.showToast(it.message)
                    hideProgress()
                })
        disposables.add(acceptRequest)

    }

    private fun initView() {
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT//根据cache-control决定是否从网络上取数据
        // This client detects the callback URL, so it has to be installed before getJdWebParams
        // posts the form.
        webView.webViewClient = MyWebViewClient(webView)
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = MyWebChromeClient()

        // The same button is shown again when the processing timer runs out.
        findViewById<Button>(R.id.btn_back_order).setOnClickListener {
            closeJdPay()
        }
    }

    /**
     * Back first walks the page's history; only with none left does it leave through closeJdPay.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            closeJdPay()
            super.onBackPressed()
        }
    }

    /**
     * Cancels the current timer and disposes pending requests and polling, so no callback touches
     * views after destruction.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()

        disposables.clear()
        super.onDestroy()
    }

    private fun hideProgress() {
        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
    }

    inner class MyWebViewClient(webView: OptWebView) : WebViewClient() {

        /**
         * WebView calls this off the main thread for every resource the page loads. Only scheme,
         * host and path are compared, so the callback URL matches whatever query it carries. The
         * work moves to uiScope because jdCallBacked changes views, and returning super's result
         * lets the request still load.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            try {
                val url: Uri? = request?.url
                if (Uri.parse(WebApi.jdPayCallBackUrl()).let {
                            it.scheme == url?.scheme && it.host == url?.host && it.path == url?.path
                        }) {
                    uiScope.launch {
                        jdCallBacked()
                    }

                }
            } catch (e: Exception) {
                // Any exception during the comparison is logged and the request still goes
                // through.
                LogUtils.e(e.message)
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    inner class MyWebChromeClient() : WebChromeClient() {
        /**
         * Replaces the page's confirm dialog with an AppCompat one; returning true tells WebView
         * the result is handled here, and OK, Cancel and dismissal each release the waiting
         * script.
         */
        override fun onJsConfirm(view: WebView,
                                 url: String,
                                 message: String,
                                 result: JsResult): Boolean {
            AlertDialog.Builder(this@JDPayWebViewActivity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialogInterface, i -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { dialogInterface, i -> result.cancel() }
                    .setOnCancelListener { result.cancel() }
                    .create()
                    .show()
            return true
        }
    }

    /**
     * Switches to the polling panel and starts the processing timer before the first poll.
     */
    private fun jdCallBacked() {
        showPayDeal()

        // Captured through doOnSubscribe so the success branch can stop the repeating poll.
        var dis: Disposable? = null
        // 每3秒轮询一次支付状态
        val status = flowAsRxjava {
            val api = MyRetrofit.getClient().create(PayApi::class.java)
            api.checkPaymentStatusById(tradeId)
        }
                .repeatWhen { t -> t.delay(3, TimeUnit.SECONDS) }
                .doOnSubscribe {
                    dis = it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val disposable = status.subscribe({
            //更新
            if (ErrorCodeCheck.succeed(it.code)) {
                // Each poll resets the remaining time from the server, and timer ticks subtract
                // 1000 in between; a server value of 65000 shows 63000 after two ticks until the
                // next poll overwrites it.
                expireMillisTime = it.data.expireMillisTime
                findViewById<TextView>(R.id.tv_process_left_time).text = "支付倒计时还剩：${
                expireMillisTime.formatToCountDownTime()}"

                // showPaySucceed cancels the processing timer and starts the 3-second timer that
                // closes the flow.
                if (it.data.status == 2) {
                    showPaySucceed()
                    dis?.dispose()
                }
            }

        }, {

        })


        disposables.add(disposable)
    }

    /**
     * For an order already paid at the first check: first-check container with only the paid
     * panel.
     */
    private fun showFirstSucceed() {
        //订单成功
        hideProgress()
        findViewById<FrameLayout>(R.id.fl_first_check_container).visible()
        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
        findViewById<FrameLayout>(R.id.fl_check_container).gone()

        findViewById<LinearLayoutCompat>(R.id.ll_order_succeed).visible()
        findViewById<LinearLayoutCompat>(R.id.ll_order_close).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_order_pay_in_deal).gone()
    }


    //region 首次检查完成后，订单处理中，调整ui
    private fun showFirstProcessed() {
        // For an order still processing at the first check: first-check container with only the
        // in-progress panel.
        hideProgress()
        findViewById<FrameLayout>(R.id.fl_first_check_container).visible()
        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
        findViewById<FrameLayout>(R.id.fl_check_container).gone()

        findViewById<LinearLayoutCompat>(R.id.ll_order_succeed).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_order_close).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_order_pay_in_deal).visible()

    }
    //endregion

    //region 首次检查订单失败或订单已关闭时调用，调整ui
    private fun showFirstFailed() {

        // For a failed request or an order in any unhandled state: first-check container with only
        // the closed panel.
        hideProgress()
        findViewById<FrameLayout>(R.id.fl_first_check_container).visible()
        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
        findViewById<FrameLayout>(R.id.fl_check_container).gone()

        findViewById<LinearLayoutCompat>(R.id.ll_order_succeed).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_order_close).visible()
        findViewById<LinearLayoutCompat>(R.id.ll_order_pay_in_deal).gone()


    }
    //endregion

    //region  显示loading，首次查询订单状态，等待返回时候调用
    private fun showLoading() {
        // State while the first status check is pending; both result containers stay hidden.
        findViewById<LinearLayoutCompat>(R.id.ll_loading).visible()
        findViewById<FrameLayout>(R.id.fl_check_container).gone()
        findViewById<FrameLayout>(R.id.fl_first_check_container).gone()
    }
    //endregion

    //region 支付轮训中（正式轮训，京东回调时候调用）
    private fun showPayDeal() {
        // The polling panel takes the place of the payment page.
        webView.gone()
        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
        findViewById<FrameLayout>(R.id.fl_check_container).visible()
        findViewById<FrameLayout>(R.id.fl_first_check_container).gone()

        findViewById<LinearLayoutCompat>(R.id.ll_pay_in_deal).visible()

        findViewById<LinearLayoutCompat>(R.id.ll_pay_succeed).gone()

        findViewById<TextView>(R.id.tv_process_tips).text = "支付结果返回前请勿重复操作"

        startProcessCountDownTimer()
    }
    //endregion

    //region 支付成功（查询后，后台显示支付成功时候调用）
    private var expireMillisTime = 0L

    /**
     * Shows the paid panel inside the polling container with the amount stored from the first
     * check.
     */
    private fun showPaySucceed() {

        findViewById<FrameLayout>(R.id.fl_check_container).visible()
        findViewById<FrameLayout>(R.id.fl_first_check_container).gone()

        findViewById<LinearLayoutCompat>(R.id.ll_loading).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_pay_in_deal).gone()
        findViewById<LinearLayoutCompat>(R.id.ll_pay_succeed).visible()
        findViewById<TextView>(R.id.tv_amount_succeed).text = "¥${
        amount?.formatMoney()
        }"

        // Cancelling first keeps the processing timer's onFinish from firing later and starting a
        // second close timer.
        countDownTimer?.cancel()

        startSuccessCountDownTimer(findViewById<TextView>(R.id.tv_succeed_second_back))


    }

    /**
     * The field is non-null after the first call, so a repeat call restarts whichever timer the
     * field holds instead of creating a new one.
     */
    private fun startProcessCountDownTimer() {
        if (countDownTimer == null) {
            // 20000 ms with 1000 ms ticks; onTick receives remaining milliseconds and the division
            // truncates, so 19500 shows "19s".
            countDownTimer = object : CountDownTimer(20 * 1000, 1000) {

                override fun onTick(l: Long) {
                    findViewById<TextView>(R.id.check_time_counter).text = "${l / 1000}s"
                    expireMillisTime -= 1000L
                    findViewById<TextView>(R.id.tv_process_left_time).text = "支付倒计时还剩：${
                    expireMillisTime.formatToCountDownTime()}"

                }

                override fun onFinish() {

                    // Reached when no paid status arrived in 20 seconds: starts the 3-second
                    // auto-close on the tips counter, which overwrites the field, and shows the
                    // back button.
                    startSuccessCountDownTimer(findViewById<TextView>(R.id.tv_counter_tips))

                    findViewById<TextView>(R.id.tv_process_tips).text = "订单处理中，请稍后在订单详情页查看支付结果。\n在此之前请勿重新支付"

                    findViewById<Button>(R.id.btn_back_order).visible()

                }
            }
        }
        countDownTimer?.start()

    }

    private fun startSuccessCountDownTimer(textView: TextView) {

        // 3000 ms with 1000 ms ticks; it keeps counting down the payment label and writes the
        // seconds left into the TextView the caller passes.
        countDownTimer = object : CountDownTimer(3 * 1000, 1000) {
            override fun onTick(l: Long) {
                expireMillisTime -= 1000L
                findViewById<TextView>(R.id.tv_process_left_time).text = "支付倒计时还剩：${
                expireMillisTime.formatToCountDownTime()}"
                textView.text = "${l / 1000}s后返回"

            }

            override fun onFinish() {
                // Ends the flow the same way as the back button.
                closeJdPay()
            }

        }
        countDownTimer?.start()
    }
    //endregion
}
