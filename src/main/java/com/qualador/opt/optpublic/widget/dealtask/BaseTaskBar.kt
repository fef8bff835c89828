/*
 * A bar that shows one task's name and reward, plus either an accept button or a progress row. It
 * stays hidden until setTaskInfo gets a non-null task, which it then stores in curTaskInfo and
 * draws. Tapping accept, or calling the public acceptTask(), sends a join request through TaskApi.
 * The callback then switches the bar to its accepted state and calls the onAcceptSuccess hook.
 * Tapping the task name opens a bottom sheet with the task's detail image and a load progress
 * circle. The default getBaseActivity throws unless the view's context is a BaseActivity.
 */
package com.qualador.opt.optpublic.widget.dealtask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData


import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.imageloader.load
import com.qualador.imageloader.widget.CircleProgressView
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.dealtask.net.TaskApi
import com.qualador.pjt.bubbleview.dp2px

/**
 * @Desc 任务按钮条
 */
open class BaseTaskBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the context check first runs on a click or an accept, not while the view is being
     * built.
     */
    protected val activity by lazy { getBaseActivity() }
    protected val api by lazy { MyRetrofit.getClient().create(TaskApi::class.java) }

    /**
     * The task last passed to setTaskInfo; while null, both click handlers do nothing useful.
     */
    private var curTaskInfo: TaskInfo? = null
    /**
     * Kept in a field so the close button in the sheet header can dismiss the sheet it belongs to.
     */
    private var bottomSheet: NiceBottomSheet? = null

    init {
        inflate(context, R.layout.view_task_bar, this)
        if (!isInEditMode) {
            // Skipped in edit mode so the layout preview still shows the bar.
            visibility = GONE
        }
        this.findViewById<TextView>(R.id.tv_accept)
            .setOnClickListener {
                curTaskInfo?.let { task ->
                    SensorSet.trackTaskAccept(it, task.id.toString(), activity.getScreenUrl())
                    onAcceptClick(task)
                }
            }
        this.findViewById<TextView>(R.id.tv_task)
            .setOnClickListener {
                SensorSet.trackTaskDetail(it, activity.getScreenUrl())
                // With no task, both arguments are null and showDetailSheet returns at once.
                showDetailSheet(curTaskInfo?.name, curTaskInfo?.detailUrl)
            }
    }

    /**
     * The accept button shows only when not accepted. The progress row shows only when accepted
     * and showProgress is true. For example, an accepted task with a blank rewardAccept hides
     * both.
     */
    private fun setAcceptVisible(showProgress: Boolean, accepted: Boolean) {
        this.findViewById<TextView>(R.id.tv_accept).isVisible = !accepted
        if (showProgress) {
            this.findViewById<LinearLayout>(R.id.ll_progress).isVisible = accepted
        } else {
            this.findViewById<LinearLayout>(R.id.ll_progress).isVisible = false
        }
    }

    /**
     * Casts the params to LinearLayout's type, so the view's parent must be a LinearLayout. Weight
     * 1 with width 0 takes the leftover space; otherwise the view wraps its content.
     */
    private fun setViewFill(view: View, isFill: Boolean) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        if (isFill) {
            layoutParams.weight = 1f
            layoutParams.width = 0
        } else {
            layoutParams.weight = 0f
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = layoutParams
    }

    private fun showDetailSheet(title: String?, detailUrl: String?) {
        detailUrl ?: return
        val header = LayoutInflater.from(activity).inflate(R.layout.header_common_bottom_sheet_1, null)
        header.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
        val titleTv = header.findViewById<TextView>(R.id.bottom_sheet_title_tv)
        val closeBtn = header.findViewById<View>(R.id.bottom_sheet_close_btn)
        closeBtn.setOnClickListener {
            bottomSheet?.dismiss()
        }
        titleTv?.text = title

        val view = LayoutInflater.from(context).inflate(R.layout.layout_task_detail_sheet, null)
        val iv = view.findViewById<ImageView>(R.id.iv_task)
        val circleProgressView = view.findViewById<CircleProgressView>(R.id.circleProgress)
        // While loading, the circle is visible and tracks the percentage. A reported value of 100
        // before completion keeps the old value, and the circle hides on completion.
        iv.load(detailUrl) {
            progressListener { isComplete, percentage, bytesRead, contentLength ->
                if (isComplete) {
                    circleProgressView.isVisible = false
                } else {
                    if (percentage < 100) {
                        circleProgressView.setProgress(percentage)
                    }
                    circleProgressView.isVisible = true
                }
            }
        }
        // The peek height is the screen height minus 130dp.
        bottomSheet = NiceBottomSheet.newInstance()
            .setUpdateUIHandler {
                it.titleView = header
                it.contentView = view
                it.isDraggable = false
                it.contentLayout?.setPadding(0, 0, 0, 0)
            }
            .showWithPeekHeight(activity.supportFragmentManager, ScreenUtils.getScreenHeight() - dp2px(130))
    }

    open fun getBaseActivity(): BaseActivity {
        if (context !is BaseActivity) {
            throw RuntimeException("context must is BaseActivity")
        }
        return context as BaseActivity
    }

    open fun setTaskInfo(task: TaskInfo?) {
        curTaskInfo = task
        task?.also {
            setViewFill(this.findViewById<TextView>(R.id.tv_task), true)
            this.findViewById<TextView>(R.id.tv_task).text = it.name
            // The progress row is allowed only when both reward texts are non-blank.
            val hasReward = !it.rewardAccept.isNullOrBlank() && !it.reward.isNullOrBlank()
            if (it.hasAccept) {
                setAcceptVisible(hasReward, true)
                this.findViewById<TextView>(R.id.tv_reward).text = it.rewardAccept
                this.findViewById<ProgressBar>(R.id.progress).progress = it.progress
                this.findViewById<TextView>(R.id.tv_progress).text = "${it.progress}%"
            } else {
                setAcceptVisible(hasReward, false)
                this.findViewById<TextView>(R.id.tv_reward).text = it.reward
            }

            // Starts loading the detail image before the sheet is ever opened.
            GlideImageLoader.preloadImage(context, it.detailUrl)

            // After layout, the filling tv_task is as wide as the space left beside the other
            // views. Freezing that as maxWidth and returning to wrap content stops a long name
            // from pushing the button out. If the width is still 0, the view keeps filling.
            this.findViewById<TextView>(R.id.tv_task).post {
                //动态设置任务文字宽度 保证按钮头不会被隐藏掉
                if (this.findViewById<TextView>(R.id.tv_task).width > 0) {
                    this.findViewById<TextView>(R.id.tv_task).maxWidth =
                        this.findViewById<TextView>(R.id.tv_task).width
                    setViewFill(this.findViewById<TextView>(R.id.tv_task), false)
                }
            }
        }

        // A null task clears curTaskInfo and hides the whole bar.
        isVisible = task != null
    }

    fun acceptTask() {
        // Acts only while the accept button is visible, so a call after a successful accept does
        // nothing.
        if (this.findViewById<TextView>(R.id.tv_accept).isVisible) {
            curTaskInfo?.also {
                onAcceptClick(it)
            }
        }
    }

    /**
     * A private overload of the public acceptTask(). It shows the loading indicator, and the
     * result is observed on the activity's lifecycle. The callback is handed to
     * activity.safeResultObserver, which decides when it runs.
     */
    private fun acceptTask(taskId: Int, callback: () -> Unit) {
        activity.showProgressLoading()
        flowOfResult { api.joinTask(taskId) }
            .asLiveData()
            .observe(activity, activity.safeResultObserver {
                callback.invoke()
            })
    }

    private fun onAcceptClick(task: TaskInfo) {
        // Sets hasAccept on the task object itself, so passing the same object to setTaskInfo
        // again redraws it as accepted.
        acceptTask(task.id) {
            val hasReward = !task.rewardAccept.isNullOrBlank() && !task.reward.isNullOrBlank()
            setAcceptVisible(hasReward, true)
            task.hasAccept = true
            this.findViewById<TextView>(R.id.tv_reward).text = task.rewardAccept
            this.findViewById<ProgressBar>(R.id.progress).progress = task.progress
            this.findViewById<TextView>(R.id.tv_progress).text = "${task.progress}%"

            onAcceptSuccess()
        }
    }

    /**
     * An empty hook for subclasses, called after the bar has switched to its accepted state.
     */
    protected open fun onAcceptSuccess() {
    }
}
