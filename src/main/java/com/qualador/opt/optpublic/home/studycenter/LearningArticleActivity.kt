/*
 * Shows one learning-center article: the id arrives as an intent extra, the view model loads its
 * detail, and the observer fills the title, publish time, tip text and comment view. HTML content
 * is rendered into a WebView that stays hidden until its client reports the page finished. The
 * `detail` field holds the latest model and is shared with `setLearned`, which marks it learned
 * locally, sends the status update and posts an EventBus event when that result comes back.
 */
package com.qualador.opt.optpublic.home.studycenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityLearningContentBinding
import com.qualador.opt.optpublic.home.studycenter.event.LearningStatusEvent
import com.qualador.opt.optpublic.home.studycenter.model.LearningStatus
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.home.studycenter.model.UpdateLearningStatusReq
import com.qualador.opt.optpublic.home.studycenter.model.asUsefulEnum
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.web.HtmlJSInterface
import com.qualador.opt.optpublic.web.HtmlWebViewClient

import org.greenrobot.eventbus.EventBus

/**
 * 文章详情
 */
class LearningArticleActivity : BaseActivity() {

    companion object {
        /**
         * The extra key "ARTICLE_ID" must match the one read by `articleId` below, or the screen
         * loads id 0.
         */
        fun launch(context: Context, articleId: Int) {
            val intent = Intent(context, LearningArticleActivity::class.java)
            intent.putExtra("ARTICLE_ID", articleId)
            context.startActivity(intent)
        }
    }

    private val viewBinding by lazy { ActivityLearningContentBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<LearningCenterViewModel>()
    /**
     * Read on first use; a missing extra yields 0, which is then sent as the article id.
     */
    private val articleId by lazy { intent.getIntExtra("ARTICLE_ID", 0) }
    /**
     * Replaced by each detail result and later changed in place by `setLearned`.
     */
    private var detail: LearningVideoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Kept gone until `mWebViewClient.onPageFinished` makes it visible, so a half-rendered
        // page is not shown.
        viewBinding.webContent.gone()
        getDetail()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Toolbar title is cleared because the article title is shown in `titleTv`.
        getPjtToolbar()?.setTitle("")
        getPjtToolbar()?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        SensorSet.trackScreenPage(this, "articalId" to "$articleId")
    }

    private fun getDetail() {
        // Attached before the request; `setData` is only called when the article has content.
        viewBinding.commentview.attach(this)
        viewModel.getArticleDetail(articleId)
            .observe(this, safeResultObserver {
                detail = it.data
                // Null data ends the screen, and the early return keeps the `!!` calls below from
                // seeing null.
                if (it.data == null) {
                    ToastUtils.showToast("内容已不存在~")
                    finish()
                    return@safeResultObserver
                }
                // With null or empty content the WebView stays gone and the comment view gets no
                // data, but title, time and tip are still filled.
                if (!it.data?.content.isNullOrEmpty()) {
                    showContent(it.data!!.content!!)
                    viewBinding.commentview.setData(articleId, it.data!!.useful.asUsefulEnum().type)
                }
                // `getTitle` gets the status as the server sent it, because `setLearned` changes
                // it only afterwards.
                viewBinding.titleTv.text = getTitle(this, viewBinding.titleTv, it.data!!.title ?: "", detail?.learningStatus)
                if (detail?.publishTime.isNullOrEmpty()) {
                    viewBinding.publishTimeTv.gone()
                } else {
                    viewBinding.publishTimeTv.visible()
                    viewBinding.publishTimeTv.text = "发布时间：${detail?.publishTime}"
                }
                // A null `tipStatus` counts as false and hides the tip.
                viewBinding.tipsTv.visibility = if (detail?.tipStatus == true) View.VISIBLE else View.GONE
                viewBinding.tipsTv.text = detail?.tipContent
                // The article is marked learned as soon as its detail is shown.
                setLearned()
            })
    }

    private fun showContent(content: String) {
        viewBinding.webContent.apply {
            settings.defaultTextEncodingName = "utf-8"
            // JavaScript is needed so page scripts can call the `HtmlJSInterface` registered below
            // under "imagelistner".
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webViewClient = mWebViewClient
            addJavascriptInterface(HtmlJSInterface(context), "imagelistner")
            // Content is an HTML string, not a URL, so base and history URLs are null.
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    /**
     * Marks learned once the reader scrolls far enough, or at once if the content fits. The
     * threshold reduces to title height + WebView height − viewport height; e.g. 100 + 2000 − 800
     * = 1300 px of scroll. Heights are read when this runs.
     */
    private fun setCheckLearned() {
        val webHeight = viewBinding.scrollBox.getChildAt(0).height
        val scrollBoxHeight = viewBinding.scrollBox.height
        if (scrollBoxHeight < webHeight) {
            viewBinding.scrollBox.viewTreeObserver.addOnScrollChangedListener {
                val diffHeight = webHeight - scrollBoxHeight - (webHeight - viewBinding.titleTv.height - viewBinding.webContent.height)
                if (viewBinding.scrollBox.scrollY >= diffHeight) {
                    // `setLearned` sets the status first, so later scroll events skip the update.
                    if (detail?.learningStatus != LearningStatus.LEARNED.type) {
                        setLearned()
                    }
                }
            }
        } else {
            setLearned()
        }
    }

    private fun setLearned() {
        // Set locally before the request so the scroll guard sees it; a null detail sends id 0.
        detail?.learningStatus = LearningStatus.LEARNED.type
        viewModel.updateLearningStatus(UpdateLearningStatusReq(detail?.id ?: 0, LearningStatus.LEARNED.type))
            .observe(this, safeResultObserver {
                // Broadcast so screens listening for `LearningStatusEvent` can update that
                // article's status.
                EventBus.getDefault().post(LearningStatusEvent(LearningStatus.LEARNED.type, detail?.id ?: 0))
            })
    }

    private val mWebViewClient = object : WebViewClient() {

        private val delegate = HtmlWebViewClient()

        override fun onPageFinished(view: WebView?, url: String?) {
            // Shown before delegating so the content appears once loading ends; URL handling is
            // left to `HtmlWebViewClient`.
            viewBinding.webContent.visible()
            delegate.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return delegate.shouldOverrideUrlLoading(view, url)
        }

    }

}
