/*
 * Backs the screen for one grading step, chosen by the step number, by reading shared state
 * through GradingScopeHolder.requireScope(). Calling refreshData fills the LiveData: it takes this
 * step's entry from the original accurate list, turns its properties into display groups, runs the
 * SKU enable check for stepType 1, and then collects the matching step selection flow into
 * currentSelectList. Selection edits write new StepSelectData values back into the shared step 1
 * to 3 flows, where any collector of those flows sees them. Network calls are handed to the scope
 * and returned as LiveData or Flow.
 */
package com.qualador.opt.gradingv2.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.gradingv2.adapter.GradingItem2
import com.qualador.opt.gradingv2.model.CreatePPVModel
import com.qualador.opt.gradingv2.viewmodel.model.StepSelectData
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.EnablePath
import com.qualador.opt.p.accurategrading.model.NewMachineProperty
import com.qualador.opt.p.accurategrading.net.PickInfoReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StepViewModel(private val step: Int) : ViewModel() {

    val currentStepData = MutableLiveData<AccurateGradingResp>()

    val currentNewMachineProperty: NewMachineProperty?
        get() {
            return currentStepData.value?.newMachineProperty
        }

    val currentViewList2 = MutableLiveData<List<GradingItem2.GradingGroupItem>>()

    val currentSelectList = MutableLiveData<StepSelectData>()

    /**
     * Falls back to an empty list when the scope has none, so the SKU check always gets a non-null
     * list.
     */
    val skuEnablePaths: List<EnablePath>
        get() {
            return GradingScopeHolder.requireScope().skuEnablePaths ?: mutableListOf()
        }

    /**
     * Returns without touching the LiveData when the list is empty or no entry has stepType equal
     * to step, so observers keep their previous values.
     */
    private fun initData(accurateList: List<AccurateGradingResp>) {
        if (accurateList.isEmpty()) {
            return
        }
        val data = accurateList.firstOrNull {
            it.stepType == step
        } ?: return
        val list = data.properties.mapIndexed { index, item ->
            GradingScope.dataMap2Group(index, item)
        }
        // The callback flag tells whether the selected combination exists; when it is false,
        // disabled items are also re-enabled before the toast.
        if (data.stepType == 1) {
            SkuTool.checkEnable(list, skuEnablePaths) {
                // 组合不存在时清除已选项
                if (!it) {
                    list.forEach { group ->
                        group.items.forEach { item ->
                            if (!item.isEnable) {
                                item.setCheckEnable(true)
                            }
                            if (item.isSelect) {
                                item.isSelect = false
                            }
                        }
                    }
                    showToast("物品SKU组合不存在，请重新选择")
                }
            }
        }

        // 展开最后一个已选项及之前的未选项
        val lastIndex = list.indexOfLast {
            it.hasSelect()
        }
        // Example: if groups 0 and 2 have selections, lastIndex is 2, so groups 0 to 2 are
        // unhidden, group 1 is expanded, and groups 0 and 2 stay collapsed. Groups after index 2
        // keep their defaults. With no selection, lastIndex is -1 and nothing changes.
        if (lastIndex >= 0) {
            list.take(lastIndex + 1).forEach {
                it.expand = !it.hasSelect()
                it.isHide = false
            }
        }

        currentStepData.value = data
        currentViewList2.value = list
    }

    private var selectListenerJob: Job? = null

    private fun initSelectListener() {
        // Cancelling the earlier job stops repeated refreshData calls from stacking several
        // collectors on the same flow.
        selectListenerJob?.cancel()
        selectListenerJob = when (step) {
            1 -> {
                GradingScopeHolder.requireScope().step1SelectData
            }

            2 -> {
                GradingScopeHolder.requireScope().step2SelectData
            }

            else -> {
                // Any step other than 1 or 2 observes the step 3 selection.
                GradingScopeHolder.requireScope().step3SelectData
            }
        }.onEach {
            // Collection runs in viewModelScope, so it ends when the view model is cleared.
            currentSelectList.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * Wraps the ids in a PickInfoReq and turns the scope's flow into LiveData.
     */
    fun checkSku(phoneSkuId: Int, list: List<Int>): LiveData<Result<BaseResponse<Any>>> {
        val body = PickInfoReq(phoneSkuId, list)
        return GradingScopeHolder.requireScope().checkSku(body).asLiveData()
    }

    fun refreshData() {
        initData(GradingScopeHolder.requireScope().originAccurateList.value)
        initSelectListener()
    }

    /**
     * Only the step 1 and step 2 selections are edited. Each one gets a copy of its map without
     * skuId, and its step and stepType are kept.
     */
    fun removeSelect(skuId: Int) {
        val scope = GradingScopeHolder.requireScope()

        val selectData1 = scope.step1SelectData.value
        val oldMap1 = selectData1.data
        val newMap1 = oldMap1.toMutableMap()
        newMap1.remove(skuId)
        scope.step1SelectData.tryEmit(StepSelectData(selectData1.step, selectData1.stepType, newMap1))

        val selectData2 = scope.step2SelectData.value
        val oldMap2 = selectData2.data
        val newMap2 = oldMap2.toMutableMap()
        newMap2.remove(skuId)
        scope.step2SelectData.tryEmit(StepSelectData(selectData2.step, selectData2.stepType, newMap2))
    }

    fun updateSelectItem(itemId: Int, ppvId: Int, isSelect: Boolean) {
        val scope = GradingScopeHolder.requireScope()

        val selectData1 = scope.step1SelectData.value
        val step1Select = selectData1.data.toMutableMap()
        val selectData2 = scope.step2SelectData.value
        val step2Select = selectData2.data.toMutableMap()
        val selectData3 = scope.step3SelectData.value
        val step3Select = selectData3.data.toMutableMap()

        val selectMap = when (step) {
            1 -> {
                step1Select
            }

            2 -> {
                step2Select
            }

            else -> {
                // For step 3 or any other step, the change goes into the step 3 selection.
                step3Select
            }
        }

        // Deselecting removes the key only while it still maps to the same ppvId. For example, if
        // itemId 5 maps to ppvId 9, a deselect with ppvId 8 leaves the entry in place.
        if (isSelect) {
            selectMap[itemId] = ppvId
        } else {
            selectMap[itemId].takeIf {
                it == ppvId
            }?.let {
                selectMap.remove(itemId)
            }
        }

        // 后面步骤中去掉前面步骤已有的项
        step1Select.keys.intersect(step2Select.keys).forEach {
            step2Select.remove(it)
        }
        step2Select.keys.intersect(step3Select.keys).forEach {
            step3Select.remove(it)
        }
        step1Select.keys.intersect(step3Select.keys).forEach {
            step3Select.remove(it)
        }

        // All three flows are written back, even when only one map changed, because the
        // deduplication above can also change the other maps.
        scope.step1SelectData.value = StepSelectData(selectData1.step, selectData1.stepType, step1Select)
        scope.step2SelectData.value = StepSelectData(selectData2.step, selectData2.stepType, step2Select)
        scope.step3SelectData.value = StepSelectData(selectData3.step, selectData3.stepType, step3Select)
    }

    fun createByPPv(view: View, sensorParam: Intent): Flow<Result<CreatePPVModel>> {
        return GradingScopeHolder.requireScope().createByPpv(view, sensorParam)
    }

    /**
     * Returns the mutexPpvList of the exclusiveMap entry for itemId, or an empty list when there
     * is no entry or its list is null.
     */
    fun getInfluenceMap(itemId: Int): List<Int> {
        val skuMap = GradingScopeHolder.requireScope().exclusiveMap
        return skuMap[itemId]?.mutexPpvList ?: emptyList()
    }
}
