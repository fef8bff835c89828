/*
 * Builds the step-3 grading list and keeps step-3 selections in the shared grading scope. After
 * initData, the scope's originAccurateList feeds the entry whose stepType is 3 into
 * currentStepData. Each new value first runs processPreferred, which auto-selects preferred values
 * or drops selections that are now disabled. It then runs createFunctionModelList, which skips
 * properties already chosen in step 2 and packs grading values two per row into currentViewList.
 * updateSelect writes each choice into step3SelectData and into GradingScope's exclusive data for
 * step 3.
 */
package com.qualador.opt.gradingv2.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.opt.gradingv2.adapter.FunctionModel
import com.qualador.opt.gradingv2.adapter.GradingItem2
import com.qualador.opt.gradingv2.model.CreatePPVModel
import com.qualador.opt.gradingv2.viewmodel.model.StepSelectData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.opt_presupply.InquiryOf3StepTrackingReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.opt_presupply.OptPreSupplyApiServiceRepo
import com.qualador.opt.net.service.OptPreSupplyApiService
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class Step3ViewModel : ViewModel() {
    /**
     * Starts as an empty default response until the scope delivers a step-3 entry; every new value
     * reruns the processing pipeline set up in initViewingList.
     */
    val currentStepData = MutableStateFlow(AccurateGradingResp())
    internal val currentViewList = MutableStateFlow(listOf<FunctionModel>())

    private fun createFunctionModelList(
        stepData: AccurateGradingResp,
        preferred3PPv: List<Int>
    ): List<FunctionModel> {
        val result = mutableListOf<FunctionModel>()
        // Handles one property: it adds a title row and then value rows for the non-preferred
        // values. A property whose values are all preferred adds nothing, not even its title.
        val stepAction = { isPre: Boolean, property: Property ->
            val selectedPPv = GradingScope.getSelectdPPV(property.id)
            val ppvList = property.pricePropertyValues.filter { !it.isPreferred }
            if (ppvList.isNotEmpty()) {
                result.add(
                    FunctionModel.TitleItem(
                        property.name,
                        isPre,
                        property.id,
                        property.illustration
                    )
                )
                val gradingItemList = ppvList.map {
                    // Holds the negation of isItemDisable, so true here means the value is not
                    // disabled.
                    val isDisabled =
                        !GradingScope.isItemDisable(
                            it.propertyName,
                            it.id,
                            it.rankOrder
                        )
                    // A value shows as selected only when it is enabled and its id equals the
                    // property's stored selection.
                    GradingItem2.GradingValueItem(
                        it,
                        isDisabled && selectedPPv != null && selectedPPv == it.id,
                        isDisabled,
                        isPre
                    )
                }
                // Packs items two per row: the first item opens a DoubleItem and the next fills
                // its right side. With 5 values this gives 3 rows, and the last row has no
                // rightItem.
                var twoItem: FunctionModel.DoubleItem? = null
                gradingItemList.forEach { item ->
                    if (twoItem != null) {
                        twoItem?.rightItem = item
                        twoItem = null
                    } else {
                        twoItem =
                            FunctionModel.DoubleItem(item, title = property.name)
                        result.add(twoItem!!)
                    }
                }
            }
        }
        // Properties whose id is a key of the step-2 selection are left out, so a property chosen
        // in step 2 is not offered again here.
        stepData.properties.filter {
            !preferred3PPv.contains(it.id)
        }.forEach { property ->
            stepAction(false, property)
        }
        if (stepData.otherPriceProperty.isNotEmpty()) {
            // The title is added before any filtering, so it appears even if every other property
            // is then excluded or has only preferred values.
            result.add(
                FunctionModel.TitleItem(
                    "其他功能问题",
                    true
                )
            )
            val gradingItemList = stepData.otherPriceProperty.filter {
                !preferred3PPv.contains(it.id)
            }.flatMap { item -> item.pricePropertyValues.filter { !it.isPreferred } }
                .map {
                    // Here the stored selection is looked up by the value's propertyName, and
                    // selected state ignores the enabled flag.
                    val selectedPPv = GradingScope.getSelectdPPV(it.propertyName)
                    val isDisabled =
                        !GradingScope.isItemDisable(
                            it.propertyName,
                            it.id,
                            it.rankOrder
                        )
                    GradingItem2.GradingValueItem(
                        it,
                        selectedPPv != null && selectedPPv == it.id,
                        isDisabled,
                        true
                    )
                }
            var twoItem: FunctionModel.DoubleItem? = null
            gradingItemList.forEach { item ->
                if (twoItem != null) {
                    twoItem?.rightItem = item
                    twoItem = null
                } else {
                    twoItem =
                        FunctionModel.DoubleItem(item, title = "其他功能问题")
                    result.add(twoItem!!)
                }
            }
        }
        return result
    }

    private fun initCurrentStepData() {
        GradingScopeHolder.requireScope().originAccurateList.onEach {
            // Emissions without a stepType 3 entry leave the current data unchanged.
            val step3Data = it.find { fit -> fit.stepType == 3 } ?: return@onEach
            currentStepData.value = step3Data
        }.launchIn(viewModelScope)
    }

    private fun initViewingList() {
        // processPreferred runs before the list is built in the same collector, so the list is
        // built after any selection changes it makes.
        currentStepData.onEach {
            //获取第二步已选择的属性id
            val selectedStep2PPv =
                GradingScopeHolder.requireScope().step2SelectData.value.data.keys.toList()
            //处理当前数据中的默认选中项
            processPreferred(it)
            //排除第二步已选择的属性后创建当前列表
            val result = createFunctionModelList(it, selectedStep2PPv)
            currentViewList.value = result
        }.launchIn(viewModelScope)
    }

    /**
     * For each property with no selection, picks the preferred value unless it is missing or
     * disabled. For a property with a selection, clears that selection if it is now disabled.
     */
    private fun processPreferred(data: AccurateGradingResp) {
        data.properties.forEach { item ->
            // 原来没有选中时，选中未被禁用的默认项
            val selected = GradingScope.getSelectdPPV(item.id)
            if (selected == null) {
                val find = item.pricePropertyValues.find { it.isPreferred }
                if (find == null || GradingScope.isItemDisable(item.id, find.id, find.rankOrder)) {
                    return@forEach
                }
                updateSelect(true, item.id, find.id)
            } else {
                //检查本单是否禁用原来选的
                if (!GradingScope.isItemDisable(item.id, selected)) {
                    return@forEach
                }
                //取消原来的选择
                updateSelect(false, item.id, selected)
            }
        }
    }


    /**
     * Each call launches two new collectors in viewModelScope, so repeated calls add duplicate
     * collectors.
     */
    fun initData() {
        initCurrentStepData()
        initViewingList()
    }

    /**
     * Keyed by property id, so each property holds at most one value. Checking (5, 13) over {5:
     * 12} gives {5: 13}. A new map and StepSelectData are built rather than mutating the current
     * one, so the StateFlow receives a new value.
     */
    fun updateSelect(isChecked: Boolean, pId: Int, ppvId: Int) {
        val scope = GradingScopeHolder.requireScope()
        val step3Select = scope.step3SelectData.value
        val newSelected = step3Select.data.toMutableMap()
        if (isChecked) {
            newSelected[pId] = ppvId
            GradingScope.addExclusiveData(3, pId, ppvId)
        } else {
            // Unchecking removes the property's entry whatever value it held, while the exclusive
            // data is cleared by ppvId alone.
            newSelected.remove(pId)
            GradingScope.removeExclusiveData(3, ppvId)
        }
        scope.step3SelectData.value =
            StepSelectData(step3Select.step, step3Select.stepType, newSelected)
    }

    fun createPPV(view: View, sensorParam: Intent): Flow<Result<CreatePPVModel>> =
        GradingScopeHolder.requireScope().createByPpv(view, sensorParam)

    fun currentSelectList() = GradingScopeHolder.requireScope().step3SelectData


    /**
     * Created on first use, which is the first tracking call.
     */
    val repo by lazy {
        OptPreSupplyApiServiceRepo(MyRetrofit.createService(OptPreSupplyApiService::class.java))
    }

    /**
     * 上报三步检测
     */
    fun trackThreeStepInspection(req: InquiryOf3StepTrackingReq): LiveData<Result<BaseResponse<Boolean>>> =
        repo.trackThreeStepInspection(req).asLiveData()
}
