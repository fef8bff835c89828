/*
 * Shows a single learning video. It reads an article id from the launching intent, loads the
 * article detail through LearningCenterViewModel, starts playback through ExoPlayerViewController,
 * and fills in the title, description, publish time, tips and comment view. The video's play type
 * drives player height and placement: portrait videos get a taller container that works with the
 * collapsing app bar and go full screen by moving the player view into a separate container, while
 * landscape videos stretch the app bar instead. Opening a playable video marks it learned on the
 * server and posts that over EventBus, and finishing the screen reports watch statistics.
 */
package com.qualador.opt.optpublic.home.studycenter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.studycenter.model.LearningStatus
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2
import com.qualador.pjt.bubbleview.dp2px
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.playerview.ui.PlayerView
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityLearningVideoBinding
import com.qualador.opt.optpublic.home.studycenter.event.LearningStatusEvent
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.home.studycenter.model.UpdateLearningStatusReq
import com.qualador.opt.optpublic.home.studycenter.model.asUsefulEnum
import com.qualador.opt.optpublic.home.studycenter.player.ExoPlayerViewController
import com.qualador.opt.optpublic.home.studycenter.player.IVideoPlayer
import com.qualador.opt.optpublic.sensor.SensorSet
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Builds the title text for a video. With no status, or with the LEARNING status, the plain title
 * is returned unchanged. Otherwise a space is appended and an image span is set over that space,
 * using the learned icon for LEARNED and the not-learning icon for any other status. For a title
 * of length 5 the space sits at index 5 and the span covers 5 to 6; SPAN_EXCLUSIVE_EXCLUSIVE keeps
 * text inserted at either edge out of the span.
 */
fun getTitle(context: Context, textView: TextView, title: String, status: Int?): CharSequence {

    if (status == null || status == LearningStatus.LEARNING.type) {
        return title
    }

    val ssb = SpannableStringBuilder()
    ssb.append(title)
    ssb.append(" ")

    val bitmapId = when (status) {
        LearningStatus.LEARNED.type -> {
            R.drawable.status_learned
        }
        else -> {
            R.drawable.status_no_learning
        }
    }
    // The span centres the icon on the text view's own line height.
    val imgSpan = CenteredImageSpanV2(
        context = context,
        resId = bitmapId,
        textView = textView
    )

    val start = title.length
    val end = start + 1
    ssb.setSpan(imgSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}

/**
 * The sizes below are measured in onCreate. The other state is filled in by the detail response,
 * which arrives asynchronously after onCreate has returned.
 */
class LearningVideoActivity : BaseActivity() {

    /**
     * First used in onCreate before setContentView, so the player container height can be set
     * while the layout is not yet attached.
     */
    private val viewBinding: ActivityLearningVideoBinding by lazy {
        ActivityLearningVideoBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra yields 0, and that value is still sent to the detail request, the comment
     * view and tracking.
     */
    private val articleId: Int by lazy {
        intent.getIntExtra(ARTICLE_ID, 0)
    }

    // 屏幕宽度
    private var screenWidth: Int = 0

    // 竖屏时播放器最小高度
    private var minVideoHeight: Int = 0

    // 竖屏时播放器最大高度
    private val verticalVideoMaxHeight = dp2px(500)

    private val viewModel: LearningCenterViewModel by viewModels()

    /**
     * Built lazily around the binding's player view; finish calls onRelease on it before reporting
     * statistics.
     */
    private val controller: ExoPlayerViewController by lazy {
        ExoPlayerViewController(
            viewBinding.playerView
        )
    }
    /**
     * Null until the detail request succeeds, which is why the reads below go through safe calls.
     */
    private var detail: LearningVideoModel? = null

    companion object {
        private const val ARTICLE_ID = "ARTICLE_ID"

        /**
         * Puts the article id under the same key that articleId reads back.
         */
        fun launch(context: Context, articleId: Int) {
            context.startActivity(Intent(context, LearningVideoActivity::class.java).apply {
                putExtra(ARTICLE_ID, articleId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = ScreenUtils.getScreenWidth()
        // Gives a 16:9 height from the screen width; for a width of 1080 px this is 1080 / 16 * 9
        // = 607.5, truncated to 607.
        minVideoHeight = (screenWidth / 16.0F * 9).toInt()
        viewBinding.playerContainer.layoutParams.height = minVideoHeight
        // Reassigning the same params object makes the view request a new layout, so the changed
        // height takes effect.
        viewBinding.playerContainer.layoutParams = viewBinding.playerContainer.layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xff000000.toInt())

        setContentView(viewBinding.root)

        viewBinding.commentview.attach(this)
        StatusBarUtils.setLightStatusBar(this, false)

        viewBinding.toolbar.apply {
            title = ""
            setBackgroundColor(Color.TRANSPARENT)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        // The error branch reports the failure and closes the screen. The success branch needs a
        // non-null detail with a non-blank attachment URL; otherwise it shows a toast and closes
        // the screen.
        viewModel.getArticleDetail(articleId)
            .observe(this, safeResultObserver({
            handleError(it)
            finish()
        }, {
            detail = it.data
            if (detail == null) {
                ToastUtils.showToast("内容已不存在~")
                finish()
                return@safeResultObserver
            }
            // Runs before playback starts, so the container height and the portrait offset
            // listener are in place when the player begins.
            setPlayerVertical()
            if ((detail != null) && detail?.attachmentUrl.isNullOrBlank().not()) {
                if (useVideoView()) {
                    controller.iVideoPlayer = object : IVideoPlayer {

                        override fun onFullscreenChange(isDirectFullScreen: Boolean) {
                            if (isDirectFullScreen) {

                                scrolledVideoHeight = viewBinding.videoConatiner.height
                                emptyHeight = viewBinding.empty.height
                                viewBinding.header.minimumHeight = ScreenUtils.getScreenHeight() -
                                        ScreenUtils.getStatusBarHeight()

                                viewBinding.playerContainer.layoutParams.height =
                                    viewBinding.header.minimumHeight
                                viewBinding.playerContainer.layoutParams =
                                    viewBinding.playerContainer.layoutParams
                                viewBinding.scrollview.gone()

                            } else {
                                videoViewExitFullScreen()
                            }
                        }

                        override fun onComplete() {
                            playCompleted = true
                        }
                    }
                    controller.playUrl(it.data!!.attachmentUrl!!)
                    viewBinding.videoConatiner.visible()
                    viewBinding.playerView.gone()
                } else {
                    // The second argument is true only for landscape videos; the controller
                    // decides what that flag changes.
                    controller.playUrl(
                        it.data!!.attachmentUrl!!,
                        it.data!!.videoPlayType == Ratio.LANDSCAPE.type
                    )
                    controller.iVideoPlayer = object : IVideoPlayer {
                        override fun onFullscreenChange(isDirectFullScreen: Boolean) {
                            // Portrait videos go full screen by moving the player view to another
                            // parent. The parent check stops the view from being added twice,
                            // since addView rejects a child that already has a parent.
                            if (it.data!!.videoPlayType == Ratio.PORTRAIT.type) {
                                if (isDirectFullScreen) {
                                    if (viewBinding.playerView.parent == viewBinding.playerContainer) {
                                        viewBinding.playerContainer.removeView(viewBinding.playerView)
                                        viewBinding.fullScreenContainer.addView(viewBinding.playerView)
                                        viewBinding.fullScreenContainer.visible()
                                    }
                                } else {
                                    exoPlayerExitFullScreen()
                                }
                            } else {
                                // Landscape videos stay in their container: the scroll content is
                                // hidden while the app bar and player container are stretched to
                                // fill the screen, and both are restored on exit.
                                isDirectFullScreen.let { isDirectFullScreen ->
                                    if (isDirectFullScreen) {
                                        viewBinding.scrollview.gone()
                                    } else {
                                        viewBinding.scrollview.visible()
                                    }
                                    setPlayerViewFullScreen(isDirectFullScreen)
                                }
                            }
                        }

                        override fun onComplete() {
                            playCompleted = true
                        }
                    }
                    viewBinding.playerView.visible()
                    viewBinding.videoview.gone()
                }
                // Built after playback starts from the status as loaded, so the icon reflects the
                // state from before setLearned changes it below.
                viewBinding.titleTv.text = getTitle(
                    this,
                    viewBinding.titleTv,
                    detail?.title.orEmpty(),
                    detail?.learningStatus
                )
                viewBinding.descTv.text = detail?.content
                // The publish-time line is shown only for a non-empty value and is hidden
                // otherwise, so no empty label stays on screen.
                if (detail?.publishTime.isNullOrEmpty().not()) {
                    viewBinding.publishTimeTv.visible()
                    viewBinding.publishTimeTv.text = "发布时间：${detail?.publishTime}"
                } else {
                    viewBinding.publishTimeTv.gone()
                }
                viewBinding.tipsTv.setVisibility(if (detail?.tipStatus == true) View.VISIBLE else View.GONE)
                viewBinding.tipsTv.text = detail?.tipContent
                // useful is mapped through asUsefulEnum, and its type is passed to the comment
                // view together with the article id.
                viewBinding.commentview.setData(articleId, it.data!!.useful.asUsefulEnum().type)
                // Called only after the content has been filled in, so reaching this point for a
                // playable video is what marks it learned.
                setLearned()
            } else {
                ToastUtils.showToast("视频已不存在")
                finish()
            }
        }))
    }

    /**
     * Pauses playback when the screen leaves the foreground; onResume does not restart it.
     */
    override fun onPause() {
        super.onPause()
        if (viewBinding.playerView.isPlaying) {
            viewBinding.playerView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, including a return from the background, keyed with
        // the article id.
        SensorSet.trackScreenPage(this, "articalId" to articleId.toString())
    }

    private var scrolledVideoHeight = 0
    internal var emptyHeight = 0

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    private var playCompleted = false

    /**
     * Marks the video learned at most once per loaded detail. The local status is set before the
     * request, so a second call returns early. Only a successful response posts
     * LearningStatusEvent. A missing detail id falls back to 0 in both the request and the event.
     */
    private fun setLearned() {
        if (detail?.learningStatus == LearningStatus.LEARNED.type) return
        detail?.learningStatus = LearningStatus.LEARNED.type
        viewModel.updateLearningStatus(
            UpdateLearningStatusReq(
                detail?.id ?: 0,
                LearningStatus.LEARNED.type
            )
        ).observe(this, safeResultObserver {
            EventBus.getDefault().post(
                LearningStatusEvent(
                    LearningStatus.LEARNED.type,
                    detail?.id ?: 0
                )
            )
        })
    }

    private fun useVideoView(): Boolean {
        return false
    }

    /**
     * Sets the header's minimum height to the 16:9 height, then picks the container height.
     * Portrait videos get 500 dp, hook the full-screen click and listen to app-bar offsets; every
     * other play type gets the 16:9 height.
     */
    private fun setPlayerVertical() {
        viewBinding.header.minimumHeight = minVideoHeight
        if (detail?.videoPlayType == Ratio.PORTRAIT.type) {
            viewBinding.playerView.setHookFullScreenClick(true)
            viewBinding.playerContainer.layoutParams.height = verticalVideoMaxHeight
            // As the app bar collapses, the spacer view grows by the same amount; an offset of
            // -120 px gives the spacer a height of 120 px.
            viewBinding.appbarHeader.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
                viewBinding.empty.apply {
                    layoutParams.height = abs(offset)
                    layoutParams = layoutParams
                }
            })
        } else {
            viewBinding.playerContainer.layoutParams.height = minVideoHeight
        }
    }

    /**
     * Reverses the portrait full-screen move. The player view is moved back and the full-screen
     * container hidden only when the view currently sits in that container, so calling this
     * outside full screen does nothing.
     */
    internal fun exoPlayerExitFullScreen() {
        if (viewBinding.playerView.parent == viewBinding.fullScreenContainer) {
            viewBinding.fullScreenContainer.removeView(viewBinding.playerView)
            viewBinding.playerContainer.addView(viewBinding.playerView)
            viewBinding.fullScreenContainer.gone()
        }
    }

    /**
     * MATCH_PARENT on both the app bar and the player container fills the screen. Leaving full
     * screen restores a wrap-content app bar and the 16:9 player height, which is the height
     * landscape videos start with.
     */
    internal fun setPlayerViewFullScreen(isDirectFullScreen: Boolean) {
        if (isDirectFullScreen) {
            viewBinding.appbarHeader.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            viewBinding.playerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            viewBinding.appbarHeader.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewBinding.playerContainer.layoutParams.height = minVideoHeight
        }
        // Reassigning the params of both views triggers a relayout after their heights changed
        // above.
        viewBinding.appbarHeader.apply {
            layoutParams = layoutParams
        }
        viewBinding.playerContainer.apply {
            layoutParams = layoutParams
        }
    }

    internal fun videoViewExitFullScreen() {
        viewBinding.header.minimumHeight = minVideoHeight
        viewBinding.playerContainer.layoutParams.height = verticalVideoMaxHeight
        viewBinding.empty.layoutParams.height = emptyHeight
        viewBinding.empty.layoutParams = viewBinding.empty.layoutParams
        viewBinding.appbarHeader.scrollTo(0, emptyHeight)
        viewBinding.playerContainer.layoutParams = viewBinding.playerContainer.layoutParams
        viewBinding.scrollview.visible()
    }

    /**
     * Runs on every way the screen closes, including a failed or empty detail request. It releases
     * the player first and then sends the watch statistics before the activity actually finishes.
     */
    override fun finish() {
        controller.onRelease()
        // Each player time falls back to 0 when missing and is divided by 1000 with integer
        // division, so 65432 is reported as "65". The completion flag is read from the controller.
        SensorSet.trackClick(
            viewBinding.playerView, "完播率", LearningVideoActivity::class.java.canonicalName,
            "articalId" to articleId.toString(),
            "duration" to ((findViewById<PlayerView>(R.id.playerView).statusEvent.durationTracking
                ?: 0) / 1000).toString(),// 视频时长
            "currentTime" to ((findViewById<PlayerView>(R.id.playerView).statusEvent.endTracking
                ?: 0) / 1000).toString(),// 当前时长
            "durationWatched" to ((findViewById<PlayerView>(R.id.playerView).statusEvent.totalPlayTracking
                ?: 0) / 1000).toString(),// 累积播放时长
            "isReplay" to findViewById<PlayerView>(R.id.playerView).isReplayed.toString(),// 是否回播
            "isPlayFinish" to controller.playCompleted.toString(),// 是否完整播放
        )
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back first leaves the player's full screen through its own switch. Only outside full screen
     * does the default handling run, which ends in finish and the tracking there.
     */
    override fun onBackPressed() {
        if (useVideoView() && viewBinding.videoview.fullscreen) {
            videoViewExitFullScreen()
            viewBinding.videoview.exitFullscreen()
        } else {
            if (viewBinding.playerView.isFullscreen) {
                viewBinding.playerView.switchFullScreen()
            } else {
                super.onBackPressed()
            }
        }
    }
}
