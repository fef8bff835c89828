/*
 * Binds one task record into a list row: it sets the divider, unread dot, buyer or seller badge,
 * title, validity dates, change flag, action button and progress view, and it wires the row and
 * button clicks. Click handlers first call the caller's lambdas, then open links and record a
 * click under screenName. The title is trimmed after layout: reMeasureTextAsync posts to the view,
 * and reMeasureText measures it character by character in a coroutine, keeping the Job in the
 * view's tag. isAchieved and getProgress turn frontendStatus, finishValue and the level list into
 * the progress view's state.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.TaskCellBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.taskcenter.ClearRedDotEvent
import com.qualador.opt.optpublic.home.main.taskcenter.ui.MyTasksActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.dealtask.net.ActivityPlanTarget
import com.qualador.opt.optpublic.widget.dealtask.net.FrontedStatus
import com.qualador.opt.optpublic.widget.dealtask.net.TaskCellType
import com.qualador.opt.optpublic.widget.dealtask.net.TaskDetailModel
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One instance binds every row it is registered for. When onItemClick or onSubButtonClick is null,
 * clicks only do the local work: read marking, links and tracking.
 */
class TaskDetailCell(
    private val screenName: String,
    private val onItemClick: ((View, TaskDetailModel, Int) -> Unit)?,
    private val onSubButtonClick: ((View, TaskDetailModel) -> Unit)?,
    private val cellType: TaskCellType = TaskCellType.TASK_CENTER
) : IBaseViewBindingCell<TaskDetailModel> {
    companion object {
        /**
         * The id goes into the query unencoded, so a null id becomes the literal text null through
         * Kotlin string templates.
         */
        fun buildDetailUrl(id: String?): String {
            return "${WebApi.getHDTestDomainHost()}/task-detail?id=$id&hasTitle=false&immersiveStatusBar=true"
        }
    }

    /**
     * This scope runs on the Default dispatcher and is shared by every title-measuring job this
     * cell launches, across all rows it binds.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun onCreateCell(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        // Passes false, so the inflated row is not attached here and the RecyclerView attaches it
        // itself.
        return TaskCellBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindingCell(viewHolder: PjtViewBindingViewHolder, item: TaskDetailModel, position: Int) {
        (viewHolder.viewBinding as TaskCellBinding).run {
            // The divider is always hidden for MY_TASK. For other cell types it is hidden only on
            // position 0, so no line sits above the first row.
            if (cellType == TaskCellType.MY_TASK) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
                if (position == 0) {
                    line.visibility = View.GONE
                }
            }
            // Only readStatus 1 hides the dot, and any other value shows it. INVISIBLE keeps the
            // dot's space, so the layout does not shift.
            redDot.visibility = if (item.readStatus == 1) View.INVISIBLE else View.VISIBLE
            // The badge is reset to the default style on every bind because rows are recycled.
            // Without this, a seller row's text, colour and background would stay on a reused row.
            iconText.text = "买"
            iconText.setTextColor(Color.parseColor("#FF542A"))
            iconText.setBackgroundResource(R.drawable.bg_task_icon_text)
            if (item.activityPlanTarget == ActivityPlanTarget.SELLER) {
                iconText.text = "卖"
                iconText.setTextColor(Color.parseColor("#4B91DA"))
                iconText.setBackgroundResource(R.drawable.bg_task_icon_text_seller)
            }
            // Null when there is no rewardProcessTitle. Otherwise fillItems are spread as format
            // arguments, so a text of "%s/%s" with items ["3", "5"] gives "3/5".
            val rewardText: String? = item.rewardProcessTitle?.let {
                val args = it.fillItems.toTypedArray()
                String.format(it.text, *args)
            }
            // The binding is passed along so the handler can hide this row's dot at once, without
            // waiting for a rebind.
            root.setOnClickListener { onRootClick(this@TaskDetailCell, item, position, this, it) }
            // Gives the title params when it has none yet. reMeasureText later writes
            // layoutParams.width without a null check.
            if (taskTitleTv.layoutParams == null) {
                taskTitleTv.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            taskTitleTv.text = item.activityPlanName
            // The text is set before posting, so the posted measurement sees the new text after
            // layout.
            reMeasureTextAsync(taskTitleTv)

            taskTitleTv.paint.isSubpixelText = true

            // Either date may come back as an empty string, and then only its side of the dash is
            // blank.
            taskTitleTimeTv.text = "有效期：${formatMonthDay(item.activityPlanStartDate)}-" +
                    formatMonthDay(item.activityPlanEndDate)
            taskChangeFlag.visibility = if (item.activityPlanChange) View.VISIBLE else View.GONE

            bindButton(this, item)
            // The core target label comes first, then one label per level. Two levels therefore
            // give three labels, one more than the level values passed below.
            val levelList = ArrayList<String>()
            levelList.add(item.activityPlanCoreTarget ?: "")
            levelList.addAll(item.taskActivityRateList.map { it.levelValueShow ?: "" })

            // With no levels there is nothing to draw against, so the progress view is hidden.
            if (item.taskActivityRateList.isEmpty()) {
                taskProgressView.gone()
            } else {
                taskProgressView.visible()
                with(taskProgressView) {
                    setValue(
                        rewardText,
                        item.rewardGuideTitle ?: "",
                        isAchieved(item),
                        getProgress(item),
                        item.taskActivityRateList.map { it.levelValue?.toFloat() ?: 0f }.toMutableList(),
                        item.finishValueShow ?: "",
                        levelList,
                        item.frontendStatus == FrontedStatus.OUT_OF_DATE.value,
                        if (item.frontendStatus == FrontedStatus.AWARDED.value) R.drawable.awardsed_flag else 0
                    )
                }
            }

        }

    }

    /**
     * The item is marked read in the model, so a later rebind of this row keeps the dot hidden.
     * The ClearRedDotEvent goes out only when the row lives in MyTasksActivity.
     */
    private fun onRootClick(cell: TaskDetailCell, item: TaskDetailModel, position: Int, binding: TaskCellBinding, v: View) {
        cell.onItemClick?.invoke(v, item, position)
        item.readStatus = 1
        binding.redDot.visibility = View.INVISIBLE
        if (binding.root.context is MyTasksActivity) {
            EventBus.getDefault().post(ClearRedDotEvent(item.id))
        }
    }

    private fun reMeasureTextAsync(view: TextView) {
        // Posting waits until the view has been laid out, so the width read in reMeasureText is
        // the real one.
        view.post {
            reMeasureText(view, this)
        }
    }

    // Cuts the text down to the characters that fit into the view's width
    private fun reMeasureText(view: TextView, cell: TaskDetailCell) {
        val width = view.width
        val lineWidth = view.paint.measureText(view.text.toString())
        // Nothing happens when the full text fits. In that case any earlier job in the tag is
        // neither cancelled nor replaced.
        if (lineWidth > width) {
            val text = view.text
            var measureState = 0f
            var length = 0
            // A rebind of a recycled row cancels the measurement still running for the old text.
            if (view.tag is Job) {
                (view.tag as Job).cancel()
            }
            // A copy of the paint is used so the background coroutine does not read the view's own
            // paint.
            val paint = TextPaint(view.paint)
            view.tag = cell.scope.launch {
                // Character widths are summed, and length keeps the last index whose sum is still
                // under the width. With a width of 100 and 40 per character, indexes 0 and 1 pass
                // (40, 80) and index 2 reaches 120, so two characters are kept.
                text.forEachIndexed { index, char ->
                    measureState += paint.measureText(char.toString())
                    if (measureState < width) {
                        length = index
                    } else {
                        // Measuring runs on the Default scope, but the view may only be read and
                        // changed on the main thread.
                        withContext(Dispatchers.Main) {
                            // The change is skipped if the view's text was replaced while
                            // measuring, so a stale result is never applied.
                            if (view.text == text) {
                                view.text = text.subSequence(0, length + 1)
                                // The width is pinned to the measured width. Reassigning
                                // layoutParams makes the view lay out again with it.
                                view.layoutParams.width = width
                                view.layoutParams = view.layoutParams
                            }
                        }
                        return@launch
                    }
                }
            }
        }
    }

    private fun bindButton(binding: TaskCellBinding, item: TaskDetailModel) {
        when (item.frontendStatus) {
            // This is the only status whose button reports to onSubButtonClick.
            FrontedStatus.TO_BE_AWARD.value -> {
                binding.taskBtn.run {
                    setBackgroundResource(R.drawable.task_cell_button_bg)
                    setTextColor(Color.WHITE)
                    text = "领任务"
                    setOnClickListener {
                        onPrimaryClick(this@TaskDetailCell, item, this, it)
                    }
                }
            }
            // Both the label and the target URL come from the item itself.
            FrontedStatus.HISTORY.value -> {
                binding.taskBtn.run {
                    setBackgroundResource(R.drawable.task_secondry_btn)
                    setTextColor(Color.parseColor("#FF542A"))
                    text = item.activityPlanButtonName ?: ""
                    setOnClickListener { onActivityButtonClick(item, this, this@TaskDetailCell, it) }
                }
            }
            FrontedStatus.TO_BE_DISTRIBUTE_AWARDS.value -> {
                binding.taskBtn.run {
                    setBackgroundResource(R.drawable.task_no_awards_bg)
                    setTextColor(Color.parseColor("#FF820D"))
                    text = "奖励待发放"
                    isClickable = false
                }
            }
            FrontedStatus.AWARDED.value -> {
                binding.taskBtn.run {
                    setBackgroundResource(R.drawable.task_awards_bg)
                    setTextColor(Color.parseColor("#FF3F30"))
                    text = "奖励已到账"
                    setOnClickListener { onRewardClick(item, this, this@TaskDetailCell, it) }
                }
            }
            FrontedStatus.OUT_OF_DATE.value -> {
                binding.taskBtn.run {
                    setBackgroundResource(R.drawable.task_finish_bg)
                    setTextColor(Color.WHITE)
                    text = "已结束"
                    isClickable = false
                }
            }
        }
    }

    /**
     * The caller's callback runs before the click is tracked.
     */
    private fun onPrimaryClick(cell: TaskDetailCell, item: TaskDetailModel, view: TextView, v: View) {
        cell.onSubButtonClick?.invoke(v, item)
        SensorSet.trackClick(view, "主按钮", cell.screenName)
    }

    private fun onRewardClick(item: TaskDetailModel, view: TextView, cell: TaskDetailCell, v: View) {
        // Coupons open the coupon list, and both rebate types open the same fixed rebate page. Any
        // other reward type only records the click.
        when (item.rewardType) {
            TaskDetailModel.RrewardType.COUPON -> {
                DeepLinkContract.navigateToCouponList()
            }
            TaskDetailModel.RrewardType.ONLINE_REBATE, TaskDetailModel.RrewardType.REBATE -> {
                "${WebApi.getHDTestDomainHost()}/btb-11359/rebate-detail?hasTitle=false&immersiveStatusBar=true".asUri()?.launch()
            }
            else -> {}
        }
        SensorSet.trackClick(view, "主按钮", cell.screenName)
    }

    private fun onActivityButtonClick(item: TaskDetailModel, view: TextView, cell: TaskDetailCell, v: View) {
        // When there is no URL, or asUri yields null, nothing is launched, but the click is still
        // tracked.
        item.activityPlanButtonUrl?.asUri()?.launch()
        SensorSet.trackClick(view, "主按钮", cell.screenName)
    }

    /**
     * The input must match yyyy-MM-dd HH:mm:ss. A null input or any parse or format failure gives
     * an empty string instead of throwing.
     */
    private fun formatMonthDay(date: String?): String {
        if (date == null) {
            return ""
        }
        return try {
            val originDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
            // toInt drops leading zeros, so "03" becomes 3 in the output.
            val month = SimpleDateFormat("MM", Locale.getDefault()).format(originDate).toInt()
            val day = SimpleDateFormat("dd", Locale.getDefault()).format(originDate).toInt()
            "${month}月${day}日"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Both award states count as achieved. An expired task counts as achieved when finishValue
     * reaches the first level. With no levels the threshold is -1, so any non-negative finish
     * value counts.
     */
    private fun isAchieved(model: TaskDetailModel): Boolean {
        return if (model.frontendStatus == FrontedStatus.TO_BE_DISTRIBUTE_AWARDS.value
            || model.frontendStatus == FrontedStatus.AWARDED.value
        ) {
            true
        } else if (model.frontendStatus == FrontedStatus.OUT_OF_DATE.value) {
            val finishValue = model.finishValue ?: 0
            val levelValue = model.taskActivityRateList.firstOrNull()?.levelValue?.toFloat() ?: -1f

            finishValue.toFloat() >= levelValue
        } else {
            false
        }
    }

    /**
     * Progress is finishValue divided by the last level's value, so 30 against a last level of 120
     * gives 0.25. With no levels it divides by 1. A joined task with zero progress gets 0.001, so
     * it stays apart from one that was never joined.
     */
    private fun getProgress(model: TaskDetailModel) : Float {
        val finishValue = model.finishValue ?: 0
        val levelValue = model.taskActivityRateList.lastOrNull()?.levelValue ?: 1
        val progress = finishValue.toFloat() / levelValue.toFloat()
        return if (progress == 0f && model.joinActivityStatus == TaskDetailModel.JoinActivityStatus.GETTED.value) {
            0.001f
        } else {
            progress
        }
    }

}
