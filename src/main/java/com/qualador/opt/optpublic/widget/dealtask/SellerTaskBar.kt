/*
 * Shows a seller-side task in the shared task bar. Each public get* entry point fixes a set of
 * flags in a MySellerTaskParam and hands it to getTask. getTask skips blank item codes, encodes
 * the flags as integers for SellerTaskParam and requests the seller task. Both responses and
 * callers that already hold a TaskModel go through setSellerTaskInfo, which stores the task,
 * updates the display and fires onAccessTask with accept false. When the base class reports a
 * successful accept, onAcceptSuccess marks the stored task joined and fires the callback with
 * accept true. setOnAccessTask must therefore run before tasks load for the callback to see both
 * events.
 */
package com.qualador.opt.optpublic.widget.dealtask

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.model.task.TaskModel
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.widget.dealtask.net.SellerTaskParam

class SellerTaskBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTaskBar(context, attrs, defStyleAttr) {

    /**
     * Holds the last parameters passed to getTask. They are recorded even when the item code is
     * blank and no request is made.
     */
    private var sellerTaskParam: MySellerTaskParam? = null
    private var onAccessTask: ((accept: Boolean, task: TaskModel) -> Unit)? =
        null
    /**
     * The task currently shown. Outside code can read it, but only setSellerTaskInfo replaces it.
     */
    var task: TaskModel? = null
        private set

    init {
        // Sample data shown in the layout editor preview
        if (isInEditMode) {
            setTaskInfo(
                TaskInfo(
                    id = 0,
                    name = "卖家限时返利",
                    reward = "得20%返利",
                    rewardAccept = "",
                    detailUrl = "",
                    progress = 45,
                    hasAccept = true
                )
            )
        }
    }

    fun getOptInquiryTask(itemCode: String?) {
        val sellerTaskParam =
            MySellerTaskParam(
                itemCode,
                isOpt = true,
                matchAttr = true,
                matchStableSaleTask = true,
                matchStableSaleCount = false
            )
        getTask(sellerTaskParam)
    }

    /**
     * Differs from getOptInquiryTask only in setting matchStableSaleCount to true, which is sent
     * as 1.
     */
    fun getOptTask(itemCode: String?) {
        val sellerTaskParam =
            MySellerTaskParam(
                itemCode,
                isOpt = true,
                matchAttr = true,
                matchStableSaleTask = true,
                matchStableSaleCount = true
            )
        getTask(sellerTaskParam)
    }

    fun getPopInquiryTask(itemCode: String?) {
        val sellerTaskParam =
            MySellerTaskParam(
                itemCode,
                isOpt = false,
                matchAttr = true,
                matchStableSaleTask = true,
                matchStableSaleCount = false
            )
        getTask(sellerTaskParam)
    }

    fun getPopTask(itemCode: String?) {
        val sellerTaskParam =
            MySellerTaskParam(
                itemCode,
                isOpt = false,
                matchAttr = true,
                matchStableSaleTask = true,
                matchStableSaleCount = false
            )
        getTask(sellerTaskParam)
    }

    /**
     * Unlike the other pop variants, this turns off stable sale task matching and leaves only
     * attribute matching on.
     */
    fun getPopTaskOld(itemCode: String?) {
        val sellerTaskParam =
            MySellerTaskParam(
                itemCode,
                isOpt = false,
                matchAttr = true,
                matchStableSaleTask = false,
                matchStableSaleCount = false
            )
        getTask(sellerTaskParam)
    }

    /**
     * Changes the stored TaskModel in place, so later reads of task report it as joined. Nothing
     * happens if no task is loaded.
     */
    override fun onAcceptSuccess() {
        task?.run {
            joinActivityStatus = 1
            onAccessTask?.invoke(true, this)
        }
    }

    fun setSellerTaskInfo(task: TaskModel?) {
        this.task = task
        if (task != null) {
            val taskInfo = TaskInfo(
                id = task.activityPlanId,
                name = task.activityPlanName,
                reward = task.levelDisplayFarthest,
                rewardAccept = task.levelDisplayClosest,
                detailUrl = task.activityPlanDetailUrl,
                progress = task.progressClosest,
                hasAccept = task.joinActivityStatus == 1
            )
            setTaskInfo(taskInfo)
            onAccessTask?.invoke(false, task)
        } else {
            // A null task clears the display and does not invoke onAccessTask.
            setTaskInfo(null)
        }
    }

    private fun getTask(sellerTaskParam: MySellerTaskParam) {
        this.sellerTaskParam = sellerTaskParam
        val itemCode = sellerTaskParam.itemCode
        // A null or blank code returns before any request, so the bar keeps whatever it showed
        // before.
        if (itemCode.isNullOrBlank()) {
            return
        }
        // Business type: 1 for OPT, 2 otherwise
        val taskParam =
            SellerTaskParam(
                sellerTaskParam.itemCode,
                if (sellerTaskParam.isOpt) 1 else 2,
                if (sellerTaskParam.matchAttr) 1 else 0,
                if (sellerTaskParam.matchStableSaleTask) 1 else 0,
                if (sellerTaskParam.matchStableSaleCount) 1 else 0
            )
        // Null data in the response is passed on to setSellerTaskInfo, which clears the bar.
        flowOfResult { api.getSellerTask(taskParam) }
            .asLiveData()
            .observe(activity, activity.safeResultObserver {
                setSellerTaskInfo(it.data)
            })
    }

    fun setOnAccessTask(onAccessTask: ((accept: Boolean, task: TaskModel) -> Unit)?) {
        this.onAccessTask = onAccessTask
    }
}
