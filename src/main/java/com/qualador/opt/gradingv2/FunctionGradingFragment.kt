/*
 * Shows the step-3 function-grading options, lets the user toggle them, and on confirm asks the
 * view model to build the result and opens the confirm-grade screen. View-model flows are observed
 * as LiveData: one fills the adapter, one sets the title, and one sets the confirm button's
 * problem count. Taps go through onItemSelect, which clears sibling options for single-choice
 * items and reports the change to the view model. In POP mode a back callback and the close icon
 * offer save, discard or cancel for the draft. When launched with the fromJdxApp extra, a mask
 * covers the screen and confirm runs by itself unless auto control is off or creation fails.
 */
package com.qualador.opt.gradingv2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.IThreeStepFinishTrack
import com.qualador.opt.PickInfoTracker
import com.qualador.opt.gradingv2.adapter.FunctionGradingAdapter
import com.qualador.opt.gradingv2.adapter.FunctionModel
import com.qualador.opt.gradingv2.adapter.GradingItem2
import com.qualador.opt.gradingv2.viewmodel.GradingScope
import com.qualador.opt.gradingv2.viewmodel.GradingScopeHolder
import com.qualador.opt.gradingv2.viewmodel.Step3ViewModel
import com.qualador.opt.net.model.opt_presupply.InquiryOf3StepTrackingReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.widget.createVerticalButton
import com.qualador.opt.optpublic.widget.verticalButton
import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.model.TextAndImageModel
import com.qualador.opt.p.accurategrading.utils.PopWindowSheetUtils

import org.greenrobot.eventbus.EventBus
import com.afollestad.materialdialogs.MaterialDialog

class FunctionGradingFragment : BaseFragment(), IThreeStepFinishTrack {
    /**
     * The first lambda handles option taps; the second handles the info tap by tracking a click
     * with the property title, then showing a bottom sheet of the item's illustration text and
     * images.
     */
    private val adapter by lazy {
        FunctionGradingAdapter(this@FunctionGradingFragment::onItemSelect) { view, title, clickName, item ->
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                view,
                arrayOf(
                    "product_property_name" to title
                ),
                clickName
            )

            val list = item.illustrationText
            val list2 = item.illustrationResources

            // Each illustration resource becomes one ImageUrl, in the same order.
            val textAndImageModel = TextAndImageModel(
                title = title,
                text = list,
                listUrl = list2.map { TextAndImageModel.ImageUrl(it.resourceUrl) }
            )

            PopWindowSheetUtils.showBottomSheet(
                requireContext(),
                parentFragmentManager,
                textAndImageModel
            )
        }
    }
    private val gradingScope by lazy { GradingScope }
    /**
     * A missing intent, missing extras or a missing key all give false; being lazy, the first read
     * must happen while the fragment is attached.
     */
    private val fromJdxApp by lazy {
        requireActivity().intent?.extras?.getBoolean("fromJdxApp")
            ?: false
    }


    /**
     * Scoped to this fragment, so the state survives configuration changes but is not shared with
     * other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(Step3ViewModel::class.java)
    }

    private fun callOnBackPressed(sendGoFinishBroadcast: Boolean = false) {
        // The callback is disabled first so no later back press reaches handleOnBackPressed while
        // the activity is finishing.
        activityCallback.isEnabled = false
        requireActivity().finish()
        // Subscribers to String events receive this after the finish call.
        if (sendGoFinishBroadcast) EventBus.getDefault()
            .post("PopProductPublishFinishEvent")
    }

    /**
     * In fromJdxApp mode only a discard confirmation is offered; otherwise only the POP type gets
     * the save, discard or cancel dialog, and every other type does nothing.
     */
    private fun handleCloseDraft() {
        if (fromJdxApp) {
            requireActivity().showAskDialog(msg = "关闭发布流程将不会保存相关信息，确认关闭吗？",
                clickConfirm = { notSavaDraft() })
        } else {
            when (gradingScope.currentType) {
                SensorBusinessType.POP -> {
                    val dialog = MaterialDialog(requireContext())
                    dialog.verticalButton(
                        "是否需要为您保存为草稿",
                        "您将要退出发布流程，是否需要保存当前的内容到草稿箱中？",
                        dialog.createVerticalButton(
                            "保存",
                            com.qualador.opt.optpublic.R.color.color_1DB6F0
                        ) {
                            saveDraft()
                        },
                        dialog.createVerticalButton(
                            "不保存",
                            com.qualador.opt.optpublic.R.color.color_333333
                        ) {
                            notSavaDraft()
                        },
                        dialog.createVerticalButton(
                            "取消",
                            com.qualador.opt.optpublic.R.color.color_9e9e9e
                        )
                    )
                    dialog.show()
                }
                else -> {}
            }
        }
    }

    private fun initToolbar() {
        // Routed through the activity so the registered back callback, if enabled, intercepts it.
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The close icon is shown only for the POP type or in fromJdxApp mode, the same cases
        // handleCloseDraft acts on.
        requireView().findViewById<ImageView>(R.id.iv_close).visibility =
            if (gradingScope.currentType == SensorBusinessType.POP || fromJdxApp) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            handleCloseDraft()
        }
    }

    private fun notSavaDraft() {
        // If a draft existed before this flow, it is kept and the screen just exits; otherwise the
        // current draft is deleted and the exit happens whether the deletion succeeds or fails.
        if (gradingScope.prevHasDraft) {
            callOnBackPressed(true)
        } else {
            showProgressLoading()
            gradingScope.deleteDraft(gradingScope.draftId).asLiveData()
                .observe(viewLifecycleOwner, safeResultObserver(errorBlock = {
                    callOnBackPressed(true)
                }, block = {
                    callOnBackPressed(true)
                }))
        }
    }

    private fun onFunctionSelectDone(btn: View, doOnDone: (() -> Unit)? = null) {
        // The spinner is shown only for a manual click; the automatic path passes doOnDone and
        // runs under the mask instead.
        if (doOnDone == null) {
            showProgressLoading()
        }
        viewModel.createPPV(
            btn,
            requireActivity().intent
        ).asLiveData(timeoutInMs = Long.MAX_VALUE).observe(viewLifecycleOwner) { result ->
            hideProgressLoading()
            when (result) {
                is Result.Success -> {
                    val resData = result.data
                    // The last step is tracked with the new draftId before navigation.
                    PickInfoTracker.getInstance()
                        .trackLastStep(this, resData.draftId)
                    GradingScopeHolder.requireScope().jumpToConfirmGrade(
                        requireActivity(),
                        requireActivity().intent.getStringExtra("supplyOrderNo") ?: "",
                        requireActivity().intent.extras,
                        resData,
                        fromJdxApp,
                    )
                    // Removes the transition animation in fromJdxApp mode.
                    if (fromJdxApp) {
                        requireActivity().overridePendingTransition(0, 0)
                    }
                    // Runs only on success, after the jump to the confirm screen.
                    if (doOnDone != null) doOnDone()
                }
                is Result.Error -> {
                    // The mask is removed on failure so the user can finish the step by hand.
                    onJdxFillFailed()
                    handleError(result)
                }
                else -> {}
            }
        }
    }

    private fun onItemSelect(gradingValueItem: GradingItem2.GradingValueItem) {
        // Example: a single-choice item with parentId P, currently unselected, becomes selected;
        // first every DoubleItem under P has both sides cleared, and then this item is set.
        // Deselecting, or any multi-choice tap, only flips this item.
        var newSelect = !gradingValueItem.isSelect
        if (!gradingValueItem.isMultiChoice && newSelect) {
            val allItem =
                adapter.currentList.filterIsInstance<FunctionModel.DoubleItem>()
            // 同一项的相互排斥
            allItem.filter {
                it.isSameParent(
                    gradingValueItem.parentId
                )
            }.forEach {
                it.leftItem.isSelect = false
                it.rightItem?.isSelect = false
            }
        }
        // Only the tapped item's change is sent, keyed by property name and value id.
        viewModel.updateSelect(
            isChecked = newSelect,
            pId = gradingValueItem.item.propertyName,
            ppvId = gradingValueItem.id
        )
        // Set after the clearing loop, because that loop also cleared this item, which shares
        // parent P.
        gradingValueItem.isSelect = newSelect
        // The whole list is redrawn because sibling cells may have changed too.
        adapter.notifyDataSetChanged()
    }

    private fun onJdxFillFailed() {
        requireView().findViewById<View>(R.id.jdx_mask).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_function_grading_fragment,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded when returning from the confirm screen.
        viewModel.initData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the back callback follows the current business type.
        registerShowDraft()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask stays up in fromJdxApp mode until a failure or disabled auto control hides it.
        requireView().findViewById<View>(R.id.jdx_mask).visibility =
            if (fromJdxApp) {
                View.VISIBLE
            } else {
                View.GONE
            }
        initToolbar()
        requireView().findViewById<TextView>(R.id.info_phone_name_tv).text =
            "当前选择机型：" + gradingScope.productName

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.info_recyclerView)
        recyclerView.adapter = adapter
        // The adapter's list is replaced in place and fully redrawn.
        viewModel.currentViewList.asLiveData().observe(viewLifecycleOwner) { list ->
            adapter.currentList.clear()
            adapter.currentList.addAll(list)
            adapter.notifyDataSetChanged()
        }
        viewModel.currentStepData.asLiveData().observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_title).text = it.stepName
        }
        viewModel.currentSelectList().asLiveData().observe(viewLifecycleOwner) { currentSelect ->
            val preSelectData = gradingScope.step2SelectData.value.data
            // An entry counts as a problem only if its value is not preferred and its property id
            // is not among the step-2 selections. Example: three entries, one preferred and one
            // whose property was chosen in step 2, give a count of 1.
            val currentMap = currentSelect.data.entries.let { list ->
                val map = mutableMapOf<Int, Int>()
                list.forEach {
                    // Step number 3 is passed; a null property makes the membership check test a
                    // null id.
                    val ppn = gradingScope.getPPN(3, it.key)
                    val ppv = gradingScope.getPPVByPPN(ppn, it.value)
                    val isPrefer = ppv?.isPreferred ?: false
                    val isDoubleItem = ppn?.id in preSelectData
                    if (!isPrefer && !isDoubleItem) {
                        map[it.key] = it.value
                    }
                }
                map
            }
            // No counted problems shows the no-problem label; otherwise the count is shown in the
            // label.
            if (currentMap.isEmpty()) {
                requireView().findViewById<LuBanButton>(R.id.info_button)
                    .text = "确认无功能问题"
            } else {
                requireView().findViewById<LuBanButton>(R.id.info_button)
                    .text = "确认（共${currentMap.size}个问题）"
            }
        }
        val btn = requireView().findViewById<LuBanButton>(R.id.info_button)
        btn.setOnClickListener {
            onFunctionSelectDone(btn)
        }
        // With auto control off, the mask is removed and the user confirms manually; in fromJdxApp
        // mode with auto control on, confirm fires at once and finishes the activity on success if
        // auto control is still on.
        if (!gradingScope.jdxAutoControl) {
            onJdxFillFailed()
        } else if (fromJdxApp) {
            onFunctionSelectDone(btn) {
                if (gradingScope.jdxAutoControl) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * onContinue runs on success and also after an error is shown, so tracking never blocks the
     * flow; the fragment itself, not its view, is the lifecycle owner.
     */
    override fun trackInquiryFinish(
        secondId: Long,
        thirdId: Long,
        itemDraftsNo: String,
        onContinue: () -> Unit
    ) {
        viewModel.trackThreeStepInspection(
            InquiryOf3StepTrackingReq(
                itemDraftsNo,
                thirdId,
                secondId
            )
        )
            .observe(
                this,
                safeResultObserver(errorBlock = {
                    handleError(it)
                    onContinue()
                }, block = { onContinue() })
            )
    }

    /**
     * Created with the fragment; its enabled state is set in registerShowDraft.
     */
    private val activityCallback = createActivityCallback()

    private fun createActivityCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The last entry of originAccurateList decides the action: none finishes the
                // activity, step type 3 opens the draft dialog, and any other type disables this
                // callback and sends the back press on to the next handler.
                val pre =
                    gradingScope.originAccurateList.value.lastOrNull()

                if (pre == null) {
                    callOnBackPressed()
                } else {
                    if (pre.stepType == 3) {
                        handleCloseDraft()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    private fun registerShowDraft() {
        // The callback is added to the dispatcher only in POP mode; otherwise it is just disabled.
        if (GradingScopeHolder.requireScope().currentType == SensorBusinessType.POP) {
            activityCallback.isEnabled = true
            requireActivity().onBackPressedDispatcher.addCallback(activityCallback)
        } else {
            activityCallback.isEnabled = false
        }
    }

    private fun saveDraft() {
        // The toast and exit happen only in the success block.
        showProgressLoading()
        gradingScope.createOrUpdateDraft().asLiveData()
            .observe(viewLifecycleOwner, safeResultObserver(block = {
                ToastUtils.showToast("保存成功")
                callOnBackPressed(true)
            }))
    }
}
