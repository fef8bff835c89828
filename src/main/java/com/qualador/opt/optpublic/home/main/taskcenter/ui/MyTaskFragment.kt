/*
 * Shows a paged, pull-to-refresh list of tasks for the single tab passed in through the fragment
 * arguments. onViewCreated builds a RecyclerDataBinderHelper from the swipe layout, recycler view,
 * footer, empty view and a task cell, then asks it for the first page. For each page it calls the
 * request callback with an index and size; the callback queries the view model and hands the
 * result back through the receiver. Claiming a task from a cell's sub button refreshes the header
 * and the list.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.databinding.FragmentMyTaskBinding
import com.qualador.opt.optpublic.home.main.taskcenter.model.MyTaskItem
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.dealtask.net.TaskCellType
import com.qualador.opt.optpublic.widget.dealtask.net.TaskDetailModel
import com.qualador.opt.optpublic.widget.dealtask.net.TaskReq
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.optpublic.widget.recyclerview.common.FooterCell
import com.qualador.opt.optpublic.widget.recyclerview.core.ExceptionViewStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.pjt.bubbleview.dp2px
import unnamed.TaskDetailCell

class MyTaskFragment : BaseFragment() {

    private lateinit var dataBinderHelper: RecyclerDataBinderHelper<Unit, TaskDetailModel, Unit>

    private val viewModel by viewModels<TaskViewModel>()

    /**
     * The binding is built lazily from the context rather than the inflater's parent, so each
     * onCreateView of this fragment instance returns the same root. The divider decoration is
     * added only once, on first access.
     */
    private val viewBinding: FragmentMyTaskBinding by lazy {
        FragmentMyTaskBinding.inflate(LayoutInflater.from(context)).apply {
            recyclerView.addItemDecoration(PjtDividerItemDecoration(dp2px(12)))
        }
    }

    /**
     * Read once from the arguments; null when the fragment was not created through newInstance.
     */
    private val taskTab by lazy {
        arguments?.getParcelable<MyTaskItem>("TASK_TABS")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no tab, the helper is never built and nothing loads; dataBinderHelper stays
        // uninitialised.
        taskTab ?: return

        this.dataBinderHelper = RecyclerviewDataBinderHelperBuilder<Unit, TaskDetailModel, Unit>().apply {
            activity = requireActivity()
            swipeRefreshLayout = viewBinding.swipeRefreshLayout
            recyclerView = viewBinding.recyclerView
            footerViewCell = FooterCell()
            buildList {
                buildAdapter {
                    emptyStatus = ExceptionViewStatus(R.layout.task_empty_view,
                        onShow = { view ->
                            view.findViewById<TextView>(R.id.empty_tv)?.text = "暂无内容~敬请期待"
                        })
                    // The canonical name can be null, for example for anonymous classes, so it
                    // falls back to an empty string.
                    val taskCell = TaskDetailCell(
                        MyTasksActivity::class.java.canonicalName ?: "",
                        onItemClick = { view, item, _ ->
                            val uri =
                                TaskDetailCell.buildDetailUrl(item.activityPlanId.toString()).asUri()
                            uri?.launch()
                            SensorSet.trackClick(view,
                                "卡片区",
                                MyTasksActivity::class.java.canonicalName ?: "")
                        },
                        onSubButtonClick = { view, item ->
                            viewModel.getTask(item.activityPlanId)
                                .observe(requireActivity(), safeResultObserver {
                                    // Only success is handled here, so a failed claim shows
                                    // nothing. The observer is bound to the activity, not the view
                                    // lifecycle, so it can outlive this fragment's view.
                                    if (it.isSuccessful()) {
                                        ToastUtils.showToast("已领取")
                                        dataBinderHelper.headerController?.refresh()
                                        dataBinderHelper.refresh(false)
                                    }
                                })
                        },
                        cellType = TaskCellType.MY_TASK,
                    )
                    viewBindingCellManager.registerViewHolderCreator(
                        TaskDetailModel::class.java, taskCell
                    )
                }
                // The helper supplies the page index and size. frontendStatus falls back to 0 when
                // the tab has no status.
                buildCallbackRequest { index: Int, pageSize: Int, receiver ->
                    viewModel.getTasks(
                        TaskReq(null,
                            activityTag = taskTab?.activityTag,
                            frontendStatus = taskTab?.status ?: 0,
                            pageIndex = index,
                            pageSize = pageSize)
                    ).observe(viewLifecycleOwner) { result ->
                        if (result is Result.Success) {
                            // The response nests the page list one level deep, so the inner data
                            // is unwrapped and re-wrapped as a success.
                            receiver(Result.success(result.data.data))
                        } else if (result is Result.Error) {
                            // After handleError, the error is passed to the receiver unchanged so
                            // the helper can update its own state.
                            handleError(result)
                            receiver(result)
                        }
                        // The refresh spinner stops on every emission, whichever branch ran.
                        viewBinding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }

        }.build()

        // Starts the first page load once the helper exists.
        dataBinderHelper.nextPage()
    }

    companion object {
        /**
         * Stores the tab under the same "TASK_TABS" key that taskTab reads back.
         */
        fun newInstance(tab: MyTaskItem) = MyTaskFragment().apply {
            val bundle = Bundle().apply {
                putParcelable("TASK_TABS", tab)

            }
            arguments = bundle
        }
    }

}
