/*
 * Shows one grading step as a list of property groups, where the user picks values and the
 * fragment keeps a progress bar, a next button and the visibility of groups in sync. Each pick
 * flows through onItemSelect into StepViewModel and the shared GradingScope. The currentSelectList
 * observer then re-checks the conditional new-machine group and refreshes progress. The next
 * button checks SKU validity on step 1, then opens the next step's activity or builds the result
 * with createByPPv and jumps to the confirm screen. When launched with the fromJdxApp extra, a
 * mask covers the screen and a fully prefilled step advances by itself. Closing can ask whether to
 * save or delete a draft.
 */
package com.qualador.opt.gradingv2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.gradingv2.adapter.GradingAdapter
import com.qualador.opt.gradingv2.adapter.GradingItem2
import com.qualador.opt.gradingv2.viewmodel.GradingModelFactory
import com.qualador.opt.gradingv2.viewmodel.GradingScope
import com.qualador.opt.gradingv2.viewmodel.GradingScopeHolder
import com.qualador.opt.gradingv2.viewmodel.StepViewModel
import com.qualador.opt.gradingv2.viewmodel.model.StepSelectData
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.createVerticalButton
import com.qualador.opt.optpublic.widget.verticalButton
import com.qualador.opt.p.accurategrading.PickFuctionActivity
import com.qualador.opt.p.accurategrading.PickStateActivity
import com.qualador.opt.p.accurategrading.R
import com.qualador.opt.p.accurategrading.model.NewMachineProperty
import com.qualador.opt.p.accurategrading.model.TextAndImageModel
import com.qualador.opt.p.accurategrading.model.toProperty
import com.qualador.opt.p.accurategrading.utils.PopWindowSheetUtils
import org.greenrobot.eventbus.EventBus

class GradingFragment : BaseFragment() {

    /**
     * Read from the hosting activity's intent, not the fragment arguments, and false when there
     * are no extras; lazy so it is only read once the fragment is attached.
     */
    private val fromJdxApp: Boolean by lazy {
        requireActivity().intent?.extras?.getBoolean("fromJdxApp") ?: false
    }
    /**
     * Falls back to -1 when absent, which matches neither branch of onNextAction, so the next
     * button then does nothing.
     */
    private val step: Int by lazy { arguments?.getInt("step", -1) ?: -1 }

    private val gradingScope: GradingScope by lazy { GradingScope }

    /**
     * Scoped to this fragment and built by a factory that receives the step, so each step's
     * fragment gets its own model; first created in onViewCreated.
     */
    private val viewModel: StepViewModel by lazy {
        ViewModelProvider(
            this,
            GradingModelFactory(step)
        )[StepViewModel::class.java]
    }

    /**
     * Value clicks go to onItemSelect; illustration clicks first send a tracking event with the
     * property title, then open a bottom sheet with the item's text and its resources mapped to
     * image URLs.
     */
    private val adapter: GradingAdapter by lazy {
        GradingAdapter(
            onItemClickListener = this::onItemSelect,
            illustrationClickListener = { view, title, clickName, item ->
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf("product_property_name" to title), clickName = clickName)
                val illustrationText = item.illustrationText
                val illustrationResources = item.illustrationResources
                val imgs = illustrationResources.map { TextAndImageModel.ImageUrl(it.resourceUrl) }
                PopWindowSheetUtils.showBottomSheet(requireContext(), parentFragmentManager,
                    TextAndImageModel(title, illustrationText , imgs))
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_grading_fragment, container,false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        // The mask covers the list only when launched with the flag; the auto-fill failure paths
        // hide it again.
        requireView().findViewById<View>(R.id.jdx_mask).run {
            isVisible = fromJdxApp
        }

        // Sets the initial progress max from the property count; refreshProgress later overwrites
        // it with the adapter list size, which also counts an added new-machine group.
        viewModel.currentStepData.observe(viewLifecycleOwner) {
            requireActivity().title = it.stepName
            requireView().findViewById<TextView>(R.id.tv_title).text = it.stepName
            requireView().findViewById<ProgressBar>(R.id.ag_info_progress_bar).max = it.properties.size
        }
        // The adapter list is replaced in place rather than diffed, so a full refresh is needed;
        // showNext then opens the first hidden or unselected group.
        viewModel.currentViewList2.observe(viewLifecycleOwner) {
            adapter.currentList.clear()
            adapter.currentList += it
            adapter.notifyDataSetChanged()
            showNext(-1)
        }
        // checkNewMachineSelect runs first so that a group it adds or removes is already counted
        // when refreshProgress reads the list size.
        viewModel.currentSelectList.observe(viewLifecycleOwner) {
            checkNewMachineSelect(it)
            refreshProgress(it)
        }

        requireView().findViewById<TextView>(R.id.info_phone_name_tv).text =
            "当前选择机型：" + gradingScope.productName
        requireView().findViewById<RecyclerView>(R.id.info_recyclerView).adapter = adapter

        // Captured once when the view is created and reused by every click of the next button.
        val productId = GradingScopeHolder.requireScope().productId
        requireView().findViewById<TextView>(R.id.info_button).setOnClickListener {
            onNextAction(productId, it)
        }

        // This check runs after the observers and click handlers are set up, so it only closes the
        // activity.
        if(gradingScope.productName == null){
            requireActivity().finish()
        }

        // Without auto control the mask is removed at once, so it stays up only while auto fill is
        // still possible.
        if(GradingScope.jdxAutoControl.not()){
            onJdxFillFailed()
        }
    }

    /**
     * Set once auto advance starts; it makes showProgressLoading a no-op so only the mask shows.
     */
    private var isJdxAuto = false
    /**
     * Latched once a non-zero selection count has been checked, after which checkIsAllFilled
     * ignores further calls.
     */
    private var jdxFirst = false

    private fun onJdxFilledFail(){
        requireView().findViewById<View>(R.id.jdx_mask).run {
            isVisible = false
        }
    }
    private fun onJdxFillFailed(){
        requireView().findViewById<View>(R.id.jdx_mask).run {
            gone()
        }
    }

    /**
     * onDone runs only after navigation has been started, never on an error path; checkIsAllFilled
     * passes a finish callback through it.
     */
    private fun onNextAction(productId: Int, view: View, onDone: () -> Unit = {}){

        when (step) {
            1 -> {
                showProgressLoading()
                val ppvId = GradingScopeHolder.requireScope().step1SelectData.value.allSelectPpv
                // With the flag and nothing selected, the SKU check is skipped and the flow moves
                // straight on.
                if(fromJdxApp && ppvId.isEmpty()){
                    // jdx app empty choose
                    sensorNextButtonClick(view)
                    toNextStep(view, onDone)
                }else{
                    // The first lambda handles an error response: it hides the mask and shows a
                    // one-button dialog; login error codes make that button open the login deep
                    // link, while other codes only invite the user to choose again.
                    viewModel.checkSku(productId, ppvId)
                        .observe(viewLifecycleOwner, safeResultObserver(
                            { res ->
                                onJdxFilledFail()
                                if(res.code in BaseErrorHandler.NOT_LOGIN_CODE){
                                    requireActivity().showAskDialog(
                                        msg = res.msg,
                                        confirm = null,
                                        cancel = "重新登录",
                                        click = {
                                            DeepLinkContract.loginUri().asUri()?.launch(requireActivity())
                                        }
                                    )
                                }else{
                                    requireActivity().showAskDialog(
                                        msg = res.msg,
                                        confirm = null,
                                        cancel = "重新选择",
                                    )
                                }
                            }
                        ) { _ ->
                            sensorNextButtonClick(view)
                            toNextStep(view, onDone)
                        })
                }
            }
            // Step 2 has no server check and always continues to step 3.
            2 -> {
                sensorNextButtonClick(view)
                toStep3()
                onDone.invoke()
            }
        }
    }

    /**
     * Decides the automatic advance. Example: all=5, now=5 sets jdxFirst and isJdxAuto and presses
     * next with finish as onDone. now=3 or now=0 turns auto control off and hides the mask. Any
     * later call returns early.
     */
    private fun checkIsAllFilled(now: Int, all: Int){
        if(GradingScope.jdxAutoControl.not()) return
        // An empty list says nothing about prefilled data yet, so no decision is made.
        if(all == 0) return
        if(jdxFirst) return
        if(now != 0){
            jdxFirst= true
        }
        if(now < all){
            GradingScope.jdxAutoControl = false
            onJdxFilledFail()
            return
        }
        isJdxAuto = true
        val productId = GradingScopeHolder.requireScope().productId
        val view = requireView().findViewById<TextView>(R.id.info_button)
        onNextAction(productId, view) {
            requireActivity().finish()
        }
    }

    /**
     * The next step is the first entry in originAccurateList whose stepType exceeds this step, in
     * list order. Example: at step 1 with types [1,2,3] it picks 2. When no higher step exists,
     * the selections are submitted instead.
     */
    private fun toNextStep(view: View, onDone: () -> Unit = {}){
        val data = GradingScopeHolder.requireScope().originAccurateList.value
        val nextStep = data.firstOrNull { it.stepType > step }
        if (nextStep == null) {
            showProgressLoading()
            val intent = requireActivity().intent
            // An unlimited timeout keeps the upstream flow running while the observer is inactive
            // instead of cancelling it after asLiveData's default delay.
            viewModel.createByPPv(view, requireActivity().intent)
                .asLiveData(timeoutInMs = Long.MAX_VALUE)
                .observe(viewLifecycleOwner) {
                    hideProgressLoading()
                    when (it) {
                        is Result.Success -> {
                            // A missing supplyOrderNo extra is passed on as an empty string.
                            GradingScopeHolder.requireScope().jumpToConfirmGrade(
                                requireActivity(),
                                intent.getStringExtra("supplyOrderNo") ?: "",
                                intent.extras,
                                it.data,
                                fromJdxApp,
                            )

                            onDone.invoke()
                        }
                        is Result.Error -> {
                            // On failure the mask is hidden and the message is shown; the activity
                            // stays open because onDone is not called.
                            onJdxFilledFail()
                            ToastUtils.showToast(it.msg)
                        }
                        else -> {}
                    }
                }
        } else if (nextStep.stepType == 2) {
            toStep2()
            onDone.invoke()
        } else {
            toStep3()
            onDone.invoke()
        }
    }
    
    /**
     * The maximum is the number of groups in the adapter; the count is the number of entries in
     * the selection data with a value above zero. Example: 4 groups with 3 positive entries shows
     * 3/4 and hides the button row, which appears at 4/4.
     */
    private fun refreshProgress(selectData: StepSelectData) {
        val max = adapter.currentList.size
        val curr = selectData.data.count { it.value > 0 }
        requireView().findViewById<ProgressBar>(R.id.ag_info_progress_bar).max = max
        requireView().findViewById<ProgressBar>(R.id.ag_info_progress_bar).progress = curr
        //全部选项完毕，显示项目
        requireView().findViewById<LinearLayout>(R.id.info_button_ll).isVisible =
            curr >= max
        requireView().findViewById<TextView>(R.id.info_state_tv).text =
            "已完成:$curr/$max"

        // Only flag launches feed the counts into the auto-advance decision.
        if(fromJdxApp){
            checkIsAllFilled(curr, max)
        }

    }

    /**
     * Keeps one selected value per group: selecting collapses the group, records the value as
     * exclusive data and deselects and unrecords every sibling; deselecting reopens the group. The
     * value item must have a parent, or the !! throws.
     */
    protected fun onItemSelect(position: Int, item: GradingItem2.GradingValueItem) {
        val parent = item.parent!!

        item.isSelect = !item.isSelect
        if (item.isSelect) {
            parent.expand = false
            GradingScope.addExclusiveData(step, item.parentId, item.id)
            parent.items.filter { it.id != item.id }.forEach {
                it.isSelect = false
                GradingScope.removeExclusiveData(step, it.id)
            }
        } else {
            parent.expand = true
            GradingScope.removeExclusiveData(step, item.id)
        }
        adapter.notifyItemChanged(position)

        // Updating the view model after the local toggle makes currentSelectList emit, which
        // refreshes progress and the new-machine group.
        viewModel.updateSelectItem(parent.id, item.id, item.isSelect)

        // Ids affected by this value; only groups after the first position + 1 list entries are
        // re-evaluated.
        val selects = viewModel.getInfluenceMap(item.id)

        adapter.currentList
            .drop(position + 1)
            .forEach {
                updateExclusive(it, selects)
            }

        // Enabled state is recomputed over the whole list against the SKU paths after the
        // exclusions above.
        SkuTool.checkEnable(adapter.currentList, viewModel.skuEnablePaths)

        // The other values of the same group may have affected later groups; those groups are
        // reopened so the user reviews them.
        val selectId = parent.itemIds.filter { it != item.id }

        val needUpdate = mutableListOf<Int>()
        selectId.forEach {
            needUpdate.addAll(viewModel.getInfluenceMap(it))
        }

        if(needUpdate.isNotEmpty()){
            adapter.currentList
                .drop(position + 1)
                .forEach {
                    updateInfluence(it, needUpdate)
                }
        }

        // Expand, select and enable flags may have changed on many groups, so the whole list is
        // redrawn.
        adapter.notifyDataSetChanged()

        // Only a new selection moves focus to the next open group.
        if (item.isSelect) {
            showNext(item.parentId)
        }

    }

    /**
     * Example: itemIds [10,11,12], selectId [11,20] and 11 selected: the group reopens, its
     * selection is removed, 11 is disabled, and 10 and 12 stay enabled unless GradingScope
     * disables them. When the group ends up without a selection, all its values are cleared.
     */
    private fun updateExclusive(group: GradingItem2.GradingGroupItem, selectId: List<Int>) {
        val excludeId =
            group.itemIds.intersect(selectId)
        if (excludeId.isNotEmpty()) {
            group.expand = true
        }
        if (excludeId.contains(group.selectId)) {
            viewModel.removeSelect(group.id)
        }
        if (selectId.contains(group.selectId)) {
            viewModel.removeSelect(group.id)
        }
        group.items.forEach {
            it.setMutexEnable(!excludeId.contains(it.id) && !GradingScope.isItemDisable(it.parentId, it.id, it.item.rankOrder))
            if (!group.hasSelect()) {
                it.isSelect = false
            }
        }
    }

    /**
     * Unlike updateExclusive, this only reopens affected groups and leaves their selection and
     * enabled state alone.
     */
    private fun updateInfluence(group: GradingItem2.GradingGroupItem, influenceId: List<Int>) {
        val excludeId =
            group.itemIds.intersect(influenceId)
        if (excludeId.isNotEmpty()) {
            group.expand = true
        }
    }

    /**
     * 展开第一个隐藏或未选择的分组并滚动到该位置，
     * 全部已选时刷新列表并滚动到顶部
     */
    private fun showNext(last: Int) {

        val viewList = adapter.currentList

        viewList.find {
            it.id == last
        }

        val firstNotSelectIndex = viewList.indexOfFirst {
            !it.hasSelect()
        }

        val firstHideIndex = viewList.indexOfFirst {
            it.isHide
        }

        // Takes the earlier of the first hidden and first unselected group, ignoring -1. Example:
        // hidden at 4 and unselected at 2 gives 2; both -1 gives -1 and the else branch.
        val selectIndex = listOf(firstHideIndex, firstNotSelectIndex).filter { it >= 0 }.minOrNull() ?: -1
        val item = viewList.getOrNull(selectIndex)
        if (item != null) {
            val wasHide = item.isHide
            item.expand = true
            item.isHide = false
            // A group that was hidden is reported as inserted, a visible one as changed.
            if (wasHide) {
                adapter.notifyItemInserted(selectIndex)
            } else {
                adapter.notifyItemChanged(selectIndex)
            }
            // The scroll is posted with a delay so it runs after the adapter change above is
            // handled.
            requireView().findViewById<RecyclerView>(R.id.info_recyclerView)?.postDelayed({
                requireView().findViewById<RecyclerView>(R.id.info_recyclerView)?.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        it.scrollToPositionWithOffset(selectIndex, 0)
                    }
                }
            }, 32)
        } else {
            adapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.info_recyclerView)?.postDelayed({
                requireView().findViewById<RecyclerView>(R.id.info_recyclerView)?.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        it.scrollToPositionWithOffset(0, 0)
                    }
                }
            }, 16)
        }
    }

    /**
     * Copies all of the current activity's extras into the next one; the current activity is not
     * finished here, and the transition animation is turned off for flag launches.
     */
    private fun toStep2() {
        requireActivity().apply {
            startActivity(
                Intent(requireContext(), PickStateActivity::class.java).apply {
                    putExtras(requireActivity().intent)
                }
            )
            if(fromJdxApp){
                overridePendingTransition(0,0)
            }
        }
    }

    private fun toStep3() {
        requireActivity().apply {
            startActivity(
                Intent(requireContext(), PickFuctionActivity::class.java).apply {
                    putExtras(requireActivity().intent)
                }
            )
            if(fromJdxApp){
                overridePendingTransition(0,0)
            }
        }
    }

    /**
     * Sends one pair per group, select_N to group name, a dash and the selected id, plus every
     * intent extra as a string. Example: a second group named Color with value 7 gives select_2 to
     * Color-7; with no selection the id prints as null.
     */
    @SuppressLint("RestrictedApi")
    private fun sensorNextButtonClick(view: View) {
        val pairs2 = mutableListOf<Pair<String, String>>()
        pairs2.addAll(
            adapter.currentList.mapIndexed { index, p ->
                val selectId = p.items.firstOrNull { it.isSelect }?.id
                "select_${index + 1}" to "${p.item.name}-$selectId"
            }
        )
        // Without extras an empty bundle is used, so only the selection pairs are sent.
        val rawData: Bundle = requireActivity().intent.extras ?: Bundle().apply { }

        pairs2.addAll(
            rawData.keySet().map {
                it to "${rawData[it]}"
            }
        )
        val pair = pairs2.toTypedArray()
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(*pair))
    }

    /**
     * The conditional property is present only while the value selected for its ppnId equals its
     * ppvId; when it matches, the property's own stored selection is passed to preselect a value.
     */
    private fun checkNewMachineSelect(selectData: StepSelectData) {
        val addProperty = viewModel.currentNewMachineProperty

        if (addProperty != null) {
            val selectPpvId = selectData.data[addProperty.ppnId]
            val ppvId = addProperty.ppvId
            if (selectPpvId == null || selectPpvId != ppvId) {
                //该属性不可见
                removeNewMachine(addProperty)
            } else {
                addNewMachineProperty(addProperty, selectData.data[addProperty.id])
            }
        }
    }

    /**
     * Searches from the end for the group; its selection is cleared in the view model, and a
     * hidden group gets no removal notice.
     */
    private fun removeNewMachine(property: NewMachineProperty) {
        val list = adapter.currentList

        val index = list.indexOfLast { it.id == property.id }
        val item = list.getOrNull(index)
        if (item != null) {
            list.remove(item)
            viewModel.removeSelect(item.id)
            if(item.isHide.not()){
                adapter.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Adding twice is ignored. The group is visible only when the last group already has a
     * selection; otherwise it is added hidden for showNext to reveal later.
     */
    private fun addNewMachineProperty(
        property: NewMachineProperty,
        alwaysDisplay: Int?,
    ) {
        val list = adapter.currentList
        if (list.find { it.id == property.id } != null) return

        val lastItem = list.lastOrNull()
        val show = lastItem?.hasSelect() ?: false

        val item = property.toProperty().run {
            GradingItem2.GradingGroupItem(
                index = list.size,
                item = this,
                items = pricePropertyValues.map {
                    GradingItem2.GradingValueItem(
                        item = it,
                    )
                },
                isMultiChoice = true,
                isHide = show.not(),
            )
        }

        // A stored value for this property is preselected and the group is collapsed.
        if (alwaysDisplay != null) {
            item.items.find { it.id == alwaysDisplay }?.run {
                item.expand = false
                isSelect = true
            }
        }
        list.add(item)

        // A hidden addition needs no redraw.
        if(show){
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Back is sent through the activity's back handling; close is shown only for the POP business
     * type or flag launches.
     */
    private fun initToolbar() {

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.iv_close).apply {
            isVisible = GradingScope.currentType == SensorBusinessType.POP || fromJdxApp
        }.setOnClickListener {
            handleCloseDraft()
        }

    }

    /**
     * Flag launches ask to confirm and then discard. Other types besides POP ignore the close. POP
     * with any step 1 or step 2 selection offers save, don't save or cancel; with none it finishes
     * at once and posts the finish event.
     */
    private fun handleCloseDraft() {

        if(fromJdxApp){
            requireActivity().showAskDialog(
                msg = "关闭发布流程将不会保存相关信息，确认关闭吗？",
                clickConfirm = {
                    notSavaDraft()
                }
            )
            return
        }

        if (GradingScope.currentType != SensorBusinessType.POP) {
            return
        }
        if (GradingScope.step1SelectData.value.isNotEmpty() || GradingScope.step2SelectData.value.isNotEmpty()) {
            MaterialDialog(requireContext()).apply {
                verticalButton(
                    title = "是否需要为您保存为草稿",
                    msg = "您将要退出发布流程，是否需要保存当前的内容到草稿箱中？",
                    button1 = createVerticalButton(
                        text = "保存",
                        color = com.qualador.opt.optpublic.R.color.color_1DB6F0,
                        onClick = {
                            saveDraft()
                        }
                    ),
                    button2 = createVerticalButton(
                        text = "不保存",
                        color = com.qualador.opt.optpublic.R.color.color_333333,
                        onClick = {
                            notSavaDraft()
                        }
                    ),
                    button3 = createVerticalButton(text = "取消", color = com.qualador.opt.optpublic.R.color.color_9e9e9e)
                )
            }.show()
        } else {
            callOnBackPressed(true)
        }
    }

    /**
     * The toast, finish and event happen only in the success block.
     */
    private fun saveDraft() {
        showProgressLoading()
        GradingScope.createOrUpdateDraft().asLiveData().observe(viewLifecycleOwner, safeResultObserver(
            block = {
                ToastUtils.showToast("保存成功")
                callOnBackPressed(true)
            }
        ))
    }

    /**
     * When a draft existed before this flow, it is left in place and the activity finishes;
     * otherwise the current draft is deleted and the activity finishes whether deletion succeeds
     * or fails.
     */
    private fun notSavaDraft() {
        if (GradingScope.prevHasDraft) {
            return callOnBackPressed(true)
        }
        showProgressLoading()
        val scope = GradingScope
        scope.deleteDraft(scope.draftId).asLiveData().observe(viewLifecycleOwner,safeResultObserver(
            errorBlock = {
                callOnBackPressed(true)
            },
            block = {
                callOnBackPressed(true)
            }
        ))
    }

    /**
     * The callback is disabled before finishing so it no longer handles back; the finish event is
     * a plain String posted on the default EventBus.
     */
    private fun callOnBackPressed(postFinishEvent: Boolean = false) {
        activityCallback.isEnabled = false
        requireActivity().finish()
        if (postFinishEvent) {
            EventBus.getDefault().post("PopProductPublishFinishEvent")
        }
    }

    /**
     * Runs on every resume, including the return from a later step's activity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshData()
    }

    private fun registerActivityCallback() {
    }

    override fun onStart() {
        super.onStart()
        registerActivityCallback()
    }

    /**
     * Created when the fragment is constructed and starts enabled.
     */
    private val activityCallback: OnBackPressedCallback = createActivityCallback()

    /**
     * With no steps, the activity finishes without the event. On the first listed step, back is
     * handled like close. On later steps the callback disables itself for good and re-dispatches
     * back to the activity's default handling.
     */
    private fun createActivityCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {

            val item =GradingScope.originAccurateList.value.firstOrNull()

            if(item == null){
                callOnBackPressed()
                return
            }

            if(item.stepType == step){
                handleCloseDraft()
            }else{
                isEnabled = false
                requireActivity().onBackPressed()
            }

        }
    }



    /**
     * During automatic advance the base loading indicator is skipped, leaving the mask on screen.
     */
    override fun showProgressLoading() {
        if(isJdxAuto){
            // 一直显示遮罩
        }else{
            super.showProgressLoading()
        }
    }

}
