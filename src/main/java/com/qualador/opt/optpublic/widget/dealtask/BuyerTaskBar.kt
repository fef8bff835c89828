/*
 * Shows a buyer-side task in the shared task bar. getTask turns a beauty flag and an item code
 * into a BuyerTaskParam, requests the buyer task through api, and maps the returned TaskModel onto
 * a TaskInfo that it passes to setTaskInfo. The request is observed against the activity's
 * lifecycle, so the result arrives in the observer rather than as a return value.
 */
package com.qualador.opt.optpublic.widget.dealtask

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.model.task.TaskModel
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.widget.dealtask.net.BuyerTaskParam

class BuyerTaskBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTaskBar(context, attrs, defStyleAttr) {

    private var task: TaskModel? = null

    init {
        // Sample data shown in the layout editor preview
        if (isInEditMode) {
            setTaskInfo(
                TaskInfo(
                    id = 0,
                    name = "买家限时返利",
                    reward = "得20%返利",
                    rewardAccept = "",
                    detailUrl = "",
                    progress = 45,
                    hasAccept = true
                )
            )
        }
    }

    /**
     * Each call starts a new request and adds its own observer. A response with null data returns
     * early, leaving both the stored task and the display unchanged.
     */
    fun getTask(beauty: Boolean, itemCode: String) {
        val busName: BuyerTaskParam.BusinessType =
            if (beauty) BuyerTaskParam.BusinessType.BEAUTY else BuyerTaskParam.BusinessType.NO_BEAUTY
        val buyerTaskParam = BuyerTaskParam(itemCode, busName.value)
        flowOfResult { api.getBuyerTask(buyerTaskParam) }
            .asLiveData()
            .observe(activity, activity.safeResultObserver {
                val task = it.data ?: return@safeResultObserver
                this.task = task
                // A joinActivityStatus of 1 counts as already accepted. Progress comes from the
                // closest level, while reward shows the farthest level's text.
                val taskInfo = TaskInfo(
                    id = task.activityPlanId,
                    name = task.activityPlanName,
                    reward = task.levelDisplayFarthest,
                    rewardAccept = task.levelDisplayClosest,
                    detailUrl = task.activityPlanDetailUrl,
                    progress = task.progressClosest,
                    hasAccept = task.joinActivityStatus == 1,
                )
                setTaskInfo(taskInfo)
            })
    }
}
