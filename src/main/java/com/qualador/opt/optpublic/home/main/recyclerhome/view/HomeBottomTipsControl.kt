/*
 * Runs a chain of bottom tips on the home screen: login, then settled-in progress, then a waiting
 * step, then the novice guide. Each check either shows its tip and stops, or calls back to mark
 * its step done and re-enter showBottomTip. The checked flags are the shared state. A tip's close
 * listener sets its flag and reports onTipClose(false), but does not re-enter the chain, so
 * advancing needs another showBottomTip call; reaching the end hides the view and reports true.
 * Server-backed checks take one LiveData emission from HomeAlertViewModel and then detach, and
 * closing the novice tip flies a copy of its icon toward a point supplied through
 * setTargetLocationInWindow.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.HomeAlertViewModel
import com.qualador.opt.optpublic.home.main.NoviceGuide
import com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.WaitShangpaiUtils
import com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view.HomeBottomTipView
import com.qualador.opt.optpublic.home.studycenter.LearningVideoActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.user.OptUserService

class HomeBottomTipsControl(
    private val homeFragment: BaseFragment,
    private val homeBottomTip: HomeBottomTipView
) : LifecycleObserver {

    /**
     * Scoped to homeFragment's ViewModelStore and created only when the first server-backed check
     * runs.
     */
    private val homeAlertViewModel by lazy {
        ViewModelProvider(homeFragment).get(HomeAlertViewModel::class.java)
    }

    /**
     * The activity's content frame, used as the parent for the flying icon copy; the first access
     * needs the fragment attached to an activity.
     */
    private val root: ViewGroup by lazy {
        homeFragment.requireActivity().window.decorView.findViewById(android.R.id.content)
    }

    //提示关闭时回调,参数为true表示已没有可展示的提示
    private var onTipClose: ((gone: Boolean) -> Unit)? = null

    /**
     * Each flag marks one step as done so showBottomTip skips it; pass callbacks or close
     * listeners set them, and only clear resets them.
     */
    private var loginTipChecked = false
    private var settledTipChecked = false
    private var waitPaiTipChecked = false
    private var greenhornTipChecked = false
    /**
     * Separate from settledTipChecked: it limits the automatic page launch in showBottomSettledTip
     * to once per clear cycle.
     */
    private var settledAutoEnter = false

    fun setOnTipClose(onTipClose: ((Boolean) -> Unit)?) {
        this.onTipClose = onTipClose
    }

    /**
     * Resetting every flag makes the next showBottomTip start again at the login step and re-arms
     * the automatic settled page launch.
     */
    fun clear() {
        homeBottomTip.gone()
        greenhornTipChecked = false
        loginTipChecked = false
        settledTipChecked = false
        waitPaiTipChecked = false
        settledAutoEnter = false
    }

    private var onTipShow: (() -> Unit)? = null

    fun setOnTipShow(onTipShow: (() -> Unit)?) {
        this.onTipShow = onTipShow
    }

    /**
     * Fires only if this object is registered with a lifecycle; dropping the callbacks keeps late
     * LiveData results from reaching a destroyed host.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        onTipShow = null
        onTipClose = null
    }

    /**
     * When a tip is shown, recursion stops with that step's flag still false, so calling this
     * while the tip is open re-evaluates the same step. Example: logged in with progress 1, the
     * login check passes, its flag is set, re-entry reaches the settled check, that tip shows and
     * the chain waits.
     */
    fun showBottomTip() {
        if (!loginTipChecked) {
            checkBottomLoginTip {
                loginTipChecked = true
                showBottomTip()
            }
        } else if (!settledTipChecked) {
            checkBottomSettledTip {
                settledTipChecked = true
                showBottomTip()
            }
        } else if (!waitPaiTipChecked) {
            //待上拍提示暂不展示,提示链在此停止
        } else if (!greenhornTipChecked) {
            checkBottomGreenhornTip {
                greenhornTipChecked = true
                showBottomTip()
            }
        } else {
            homeBottomTip.gone()
            onTipClose?.invoke(true)
        }
    }

    private fun checkBottomLoginTip(passCallback: () -> Unit) {
        if (homeFragment.isNotLogin()) {
            showBottomLoginTip()
        } else {
            passCallback()
        }
    }

    private fun checkBottomSettledTip(passCallback: () -> Unit) {
        val data = homeAlertViewModel.getSettledProgress()
        // The process-wide owner keeps the observer active regardless of the fragment's view;
        // removing observers after the first emission makes each check answer only once.
        data.observe(ProcessLifecycleOwner.get(), Observer {
            if (it is Result.Success) {
                val d = it.data.data
                // Example: progress 2 shows the settled tip and halts the chain; progress 3 or
                // more, or any non-success result, passes on to the next step.
                if (d.progressRateCurrent < 3) {
                    showBottomSettledTip()
                } else {
                    passCallback()
                }
            } else {
                passCallback()
            }
            data.removeObservers(ProcessLifecycleOwner.get())
        })
    }

    private fun checkBottomWaitPaiTip(passCallback: () -> Unit) {
        val data = homeAlertViewModel.getShangpaiNum()
        data.observe(ProcessLifecycleOwner.get(), Observer {
            if (it is Result.Success) {
                val d = it.data.data
                val optWaitConfirmCount = d.optWaitConfirmCount
                val paipaiWaitConfirmCount = d.paipaiWaitConfirmCount
                val popWaitConfirmCount = d.popWaitConfirmCount
                // Example: counts 1, 0 and 2 total 3, so the tip shows 3; when all three are zero
                // the step passes.
                val totalCount = optWaitConfirmCount + paipaiWaitConfirmCount + popWaitConfirmCount
                if (totalCount > 0) {
                    showBottomWaitPaiTip(
                        optWaitConfirmCount,
                        paipaiWaitConfirmCount,
                        popWaitConfirmCount
                    )
                } else {
                    passCallback()
                }
            } else {
                passCallback()
            }
            data.removeObservers(ProcessLifecycleOwner.get())
        })
    }

    private fun showBottomLoginTip() {
        homeBottomTip.run {
            visible()
            setTipStyle(1)
            setIcon(R.drawable.icon_alert_login)
            setTip("完成登录 享受更多权益")
            setEnterText("立即登录")
            setHighlight("登录")
            setButtonClickListener {
                DeepLinkContract.loginUri().asUri()?.launch()
            }
            // Only marks the step and notifies; the login check is skipped on the next
            // showBottomTip call.
            setOnCloseListener {
                loginTipChecked = true
                onTipClose?.invoke(false)
            }
        }
        onTipShow?.invoke()

    }

    private fun showBottomSettledTip() {
        homeBottomTip.run {
            visible()
            setTipStyle(1)
            setIcon(R.drawable.icon_alert_settled)
            setTip("完成入驻 享受更多权益")
            setEnterText("立即入驻")
            setHighlight("入驻")
            setButtonClickListener {
                WebApi.getExtensionHomeUrl().asUri()?.launch()
            }
            setOnCloseListener {
                settledTipChecked = true
                onTipClose?.invoke(false)
            }
        }
        //首次展示时自动跳转到入驻页面
        if (!settledAutoEnter) {
            WebApi.getExtensionHomeUrl().asUri()?.launch()
            // Set even when asUri yields null and nothing launches, so a failed launch is not
            // retried.
            settledAutoEnter = true
        }
        onTipShow?.invoke()
    }


    /**
     * Supplies the flight target and a finish hook; while this is null, the icon copy is removed
     * at once and no flight runs.
     */
    private var targetLocationInWindow: AnimationAttacher? = null

    fun setTargetLocationInWindow(target: AnimationAttacher) {
        targetLocationInWindow = target
    }


    private fun showBottomWaitPaiTip(optCount: Int, paipaiCount: Int, popCount: Int) {
        val totalCount: Int = optCount + paipaiCount + popCount
        homeBottomTip.run {
            visible()
            setTipStyle(1)
            setIcon(R.drawable.icon_alert_clock)
            setTip("您共有${totalCount}件物品待上拍")
            setEnterText("")
            setHighlight(totalCount.toString(), 22, 3)
            setButtonClickListener {
                // requireActivity throws if the fragment is detached when the button is tapped.
                val context = homeFragment.requireActivity()
                WaitShangpaiUtils.doShangpai(context, optCount, paipaiCount, popCount)
            }
            setOnCloseListener {
                waitPaiTipChecked = true
                onTipClose?.invoke(false)
            }
        }
        onTipShow?.invoke()
    }

    /**
     * Places a copy of the tip icon at the original's window position inside the content frame, so
     * it can move after the tip itself is hidden.
     */
    private fun copyIcon(): ImageView {
        val location = IntArray(2)
        homeBottomTip.getIvIcon().getLocationInWindow(location)
        val tmpIcon = homeBottomTip.fakeCloneIcon().apply {
            root.addView(this)
            x = location[0].toFloat()
            y = location[1].toFloat()
        }
        return tmpIcon
    }

    private fun dismissByRobotAnimateTo(onFinish: () -> Unit) {
        val tmpIcon = copyIcon()

        // A null attacher, a null location or fewer than two coordinates all end the same way: the
        // copy is removed and onFinish runs immediately.
        targetLocationInWindow?.targetLocationInWindow?.let {
            if (it.size < 2) {
                root.removeView(tmpIcon)
                // Because let is inline, this return leaves dismissByRobotAnimateTo itself, so no
                // animation is built.
                return onFinish()
            }
            // Subtracting half the layout size centres the icon on the target point; the halving
            // is integer division, e.g. width 45 gives 22.
            val endX =
                it[0].toFloat() - tmpIcon.layoutParams.width / 2
            val endY =
                it[1].toFloat() - tmpIcon.layoutParams.height / 2
            val path = Path()
            path.moveTo(tmpIcon.x, tmpIcon.y)
            // The control point sits halfway across and above the start by the gap between the
            // icon's bottom and the screen bottom. Example: screen 2000, y 1700, height 100 gives
            // a gap of 200 and controlY 1500, so the path arcs upward.
            val controlX: Float = (endX + tmpIcon.x) / 2
            val controlY: Float =
                tmpIcon.y - (ScreenUtils.getScreenHeight() - tmpIcon.y - tmpIcon.height)
            path.quadTo(
                controlX,
                controlY,
                endX,
                endY
            )
            // Moves translationX and translationY along the path for 700 ms with acceleration; the
            // set then runs the 100 ms fade, so the copy is gone about 800 ms after the start.
            val translate =
                ObjectAnimator.ofFloat(tmpIcon, "translationX", "translationY", path).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 700
                    repeatCount = 0
                }

            val alpha = ObjectAnimator.ofFloat(tmpIcon, "alpha", 1f, 0f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 0
                duration = 100
            }
            val anim = AnimatorSet()
            anim.play(translate).before(alpha)
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                // On this path the temporary copy is removed here, once the whole set has finished.
                override fun onAnimationEnd(animator: Animator) {
                    root.removeView(tmpIcon)
                    onFinish.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
            anim.start()
        } ?: run {
            root.removeView(tmpIcon)
            onFinish.invoke()
        }
    }


    /**
     * @description：新手必看
     */
    private fun showBottomGreenhornTip(data: NoviceGuide) {
        val contentId = data.contentId
        homeBottomTip.run {
            visible()
            setTipStyle(2)
            setIcon(R.drawable.icon_robot)
            setTip("新手必看")
            setDesc("手把手教你玩转示例平台")
            setEnterText("播放教程")
            // The persisted flag is written only on a button tap; closing sets just the in-memory
            // greenhornTipChecked, so after clear the tip can appear again. The key must match the
            // one read in checkBottomGreenhornTip.
            setButtonClickListener { parent ->
                SharedPreUtils.getPreference()
                    .edit()
                    .putBoolean(
                        "has_show_bottom_greenhorn_tip" +
                                (ServiceManager.getService(OptUserService::class.java)
                                    .getMerchantId()),
                        true
                    )
                    .apply()
                // With a contentId, that video plays; otherwise the classification list opens with
                // a default channel name, in portrait when channelSize equals Ratio.PORTRAIT.type.
                contentId?.let {
                    LearningVideoActivity.launch(homeFragment.requireContext(), contentId)
                } ?: run {
                    LearningClassificationsActivity.launch(
                        homeFragment.requireContext(),
                        data.channelName ?: "商家学堂",
                        data.channelId,
                        data.channelSize == Ratio.PORTRAIT.type
                    )
                }
            }
            setOnCloseListener {
                // Order matters: copyIcon reads the icon position inside this call, before gone()
                // below hides the tip. The flight then runs on its own while the flag and callback
                // update at once.
                dismissByRobotAnimateTo {
                    targetLocationInWindow?.onAnimationFinish()
                }
                greenhornTipChecked = true
                onTipClose?.invoke(false)
                homeBottomTip.gone()
            }
        }
        onTipShow?.invoke()
    }

    private fun checkBottomGreenhornTip(passCallback: () -> Unit) {
        // The key is suffixed with the merchant id, so each merchant keeps its own flag; a true
        // value skips the server request entirely.
        val hasShow = SharedPreUtils.getPreference()
            .getBoolean(
                "has_show_bottom_greenhorn_tip" +
                        (ServiceManager.getService(OptUserService::class.java)
                            .getMerchantId()), false
            )
        if (hasShow) {
            passCallback()
            return
        }
        val data = homeAlertViewModel.getSimpleInfo()
        data.observe(ProcessLifecycleOwner.get(), Observer {
            if (it is Result.Success) {
                // A successful response without a novice guide passes to the final step.
                val d = it.data.data.recyclerNoviceGuide
                if (d != null) {
                    showBottomGreenhornTip(d)
                } else {
                    passCallback()
                }
            } else {
                passCallback()
            }
            data.removeObservers(ProcessLifecycleOwner.get())
        })
    }

    companion object

}
