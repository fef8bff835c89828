/*
 * Runs a slide-puzzle captcha inside a dialog. On creation it shows placeholder bitmaps, then
 * loadCaptcha fetches a puzzle through Configuration.server, stores the token and secret key,
 * downloads both images in parallel on IO coroutines and passes them to dragView. After the images
 * are set, initEvent routes each drag result to checkCaptcha, which AES-encodes the dropped x
 * position with the stored key and sends it together with the token. A pass dismisses the dialog
 * and hands an encoded string to mOnResultsListener; a rejection or an error marks the drag as
 * failed and reloads after one second through the shared main-looper handler.
 */
package com.qualador.opt.optpublic.captcha.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.captcha.model.CaptchaCheckOt
import com.qualador.opt.optpublic.captcha.model.Point
import com.qualador.opt.optpublic.captcha.network.Configuration
import com.qualador.opt.optpublic.captcha.utils.AESUtil
import com.qualador.opt.optpublic.captcha.utils.ImageUtil
import com.qualador.pjt.resource.extension.dip2px
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class BlockPuzzleDialog : Dialog {

    internal lateinit var rlPb: com.qualador.opt.optpublic.captcha.widget.CircleProgressBar
    private lateinit var tvDelete: TextView
    private lateinit var tvRefresh: ImageView
    internal lateinit var dragView: DragImageView
    var handler: Handler? = null
    var baseImageBase64 = ""
    var slideImageBase64 = ""
    var key=""
    /**
     * Main-thread scope with its own Job. It is cancelled after a passed check, and after that a
     * launch in loadCaptcha never runs its body for this dialog.
     */
    var uiScope= MainScope() + Job()
    /**
     * Invoked only on a passed check, with the token and point JSON encrypted by the current key.
     */
    var mOnResultsListener: ((str: String) -> Unit)? = null
    var mContext: Context? = null
    /**
     * Holds the check subscription only; onDetachedFromWindow disposes it.
     */
    private var result: Disposable? = null

    constructor(mContext: Context) : this(mContext, 0)

    constructor(mContext: Context, themeResId: Int) : super(mContext, R.style.dialog) {
        this.mContext = mContext
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog width is the screen width minus the pixel value dip2px returns for 40, so the
        // dialog is narrower than the screen on both sides.
        val width = ScreenUtils.getScreenWidth() - dip2px(40f, mContext)
        val lp = window!!.attributes
        lp.width = width
        window!!.attributes = lp
        setCanceledOnTouchOutside(false)
    }


    /**
     * 拼图接口加密请求
     */

    private fun checkCaptcha(x: Double) {
        // The y value is fixed at 5.0 and only the dragged x varies. The same JSON is both
        // encrypted for the request and reused in the result string.
        val pointBean = Point(x, 5.0)
        val content = Gson().toJson(pointBean).toString()
        try {
            val aesStr = AESUtil.encode(content,key)
            val checkOt=CaptchaCheckOt(aesStr,Configuration.token)
            // The suspend call is wrapped into an Rx stream; the request runs on the io scheduler
            // and the result is handled on the main thread.
            val channel=flowAsRxjava { Configuration.server.checkAsync(checkOt) }
            result  = channel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only code 200 with data true counts as a pass. Code 200 with any other data,
                    // a non-200 code and a stream error all mark failure and reload.
                    if (it.code == 200) {
                        if (it.data == true) {
                            dragView.success()
                            // Posted with a delay of 0, so reset and dismiss run after this
                            // callback returns, which is after the listener call below.
                            runUIDelayed(runnable = Runnable {
                                dragView.reset()
                                if (this@BlockPuzzleDialog.isShowing) {
                                    this@BlockPuzzleDialog.dismiss()
                                }
                                uiScope.cancel()
                            }, 0)
                            // The result is the token, then "---", then the point JSON, encrypted
                            // with the same key as the request.
                            val tempStr = Configuration.token+ "---" + content
                            mOnResultsListener?.invoke(AESUtil.encode(tempStr, key))
                        } else {
                            dragView.fail()
                            reloadCaptcha()
                        }
                    } else {
                        dragView.fail()
                        reloadCaptcha()
                    }
                },{
                    ToastUtils.showToast("校验失败，请重新操作")
                    dragView.fail()
                    reloadCaptcha()
                })

        } catch (e: Exception) {
            LogUtils.e(e.message)
            dragView.fail()
            reloadCaptcha()
        }
    }


    /**
     * 图片转化
     */
    internal fun getBitmap(path: String): Bitmap? {
        val url: URL
        try {
            url = URL(path)
        } catch (e: MalformedURLException) {
            LogUtils.e(e.message)
            return null
        }
        var bitmap: Bitmap? = null
        var conn: HttpURLConnection? = null
        try {
            conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val inputStream = conn.inputStream
            try {
                bitmap = BitmapFactory.decodeStream(inputStream)
            } finally {
                inputStream.close()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        } finally {
            conn?.disconnect()
        }

        return bitmap
    }


    /**
     * 拼图接口
     */
    private fun loadCaptcha() {
        // The token is cleared before the request, so the previous token is not sent while a new
        // puzzle is loading.
        Configuration.token=""
        try {
            rlPb.visibility = View.VISIBLE
            rlPb.setIntermediateMode(true)
            val channel=flowAsRxjava { Configuration.server.getAsync() }
            channel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 200) {
                        // The response fields are stored on the IO dispatcher, and the two async
                        // blocks inherit it, so both images download in parallel.
                        uiScope.launch (Dispatchers.IO){
                            baseImageBase64 = it.data.imageUrl
                            slideImageBase64 = it.data.slideBlockUrl
                            Configuration.token=it.data.token
                            key=it.data.secretKey

                            val baseImageDeferred=async {
                                getBitmap(baseImageBase64)
                            }
                            val slideImageDeferred=async {
                                getBitmap(slideImageBase64)
                            }

                            // The spinner is hidden before awaiting. If either bitmap is null, a
                            // toast is shown and the block returns without calling setUp or
                            // initEvent.
                            withContext(Dispatchers.Main){
                                rlPb.visibility = View.GONE
                                rlPb.setIntermediateMode(false)
                                val baseBitmap = baseImageDeferred.await() ?: run {
                                    ToastUtils.showToast("拼图加载异常请重试")
                                    return@withContext
                                }
                                val slideBitmap =  slideImageDeferred.await() ?: run {
                                    ToastUtils.showToast("拼图加载异常请重试")
                                    return@withContext
                                }
                                dragView.setUp(baseBitmap, slideBitmap)
                                // setSBUnMove(true) is reached only here, after real images are
                                // set; the placeholder and failure paths pass false.
                                dragView.setSBUnMove(true)
                                initEvent()
                            }
                        }

                    } else {
                        dragView.setSBUnMove(false)
                        rlPb.visibility = View.GONE
                        rlPb.setIntermediateMode(false)
                        ToastUtils.showToast("${it.resultMessage}")
                    }
                }, {
                    ToastUtils.showToast(it.message)
                    rlPb.visibility = View.GONE
                    rlPb.setIntermediateMode(false)
                })

        } catch (e: Exception) {
            // Synchronous errors reset the spinner and show a toast after 1000 ms.
            LogUtils.e(e.message)
            runUIDelayed(runnable = Runnable {
                dragView.setSBUnMove(false)
                rlPb.visibility = View.GONE
                rlPb.setIntermediateMode(false)
                ToastUtils.showToast("网络请求错误")
            }, time = 1000)
        }

    }

    /**
     * The handler is created lazily on the main looper and reused for every delayed post; time is
     * in milliseconds.
     */
    private fun runUIDelayed(runnable: Runnable, time: Int) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.postDelayed(runnable, time.toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_block_puzzle)
        tvDelete = findViewById<View>(R.id.tv_delete) as TextView
        tvRefresh = findViewById<View>(R.id.tv_refresh) as ImageView
        dragView = findViewById<View>(R.id.dragView) as DragImageView
        rlPb = findViewById<View>(R.id.rl_pb) as com.qualador.opt.optpublic.captcha.widget.CircleProgressBar
        tvDelete.setOnClickListener { dismiss() }
        tvRefresh.setOnClickListener { loadCaptcha() }
        // One placeholder bitmap fills both layers until loadCaptcha supplies the real pair.
        var bitmap = ImageUtil.getBitmap(context, R.drawable.bg_default)
        dragView.setUp(bitmap, bitmap)
        dragView.setSBUnMove(false)
        // Loading starts as soon as the views are bound.
        loadCaptcha()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        result?.dispose()
    }


    internal fun initEvent() {
        // Each successful load sets the listener again, replacing the previous one, and the x
        // value is passed unchanged to checkCaptcha.
        dragView.setDragListenner(object : DragImageView.DragListenner {
            override fun onDrag(x: Double) {
                checkCaptcha(x)
            }
        })
    }

    /**
     * 校验失败或发生错误时，在此处重新加载验证码
     */
    private fun reloadCaptcha() {
        // Waits 1000 ms before fetching a new puzzle, so the failure state stays visible briefly.
        runUIDelayed(runnable = Runnable { loadCaptcha() }, time = 1000)
    }


}
