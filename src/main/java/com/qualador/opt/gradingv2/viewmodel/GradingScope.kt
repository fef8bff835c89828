/*
 * Keeps the grading state for one product at a time: the server's step data, each step's
 * selections (property id to value id), the mutex lists of chosen values, and the repository calls
 * that load and submit them. Because this is an object, every caller shares that state.
 * initGradingData must run first. It resets the caches and picks a repository. When collected, its
 * flow stores the step data, seeds the three step flows, loads the side data and can pre-select
 * cached Jdx values. Selections go through addExclusiveData and removeExclusiveData, which
 * isItemDisable reads. createByPpv and createOrUpdateDraft then turn the three step flows into
 * requests.
 */
package com.qualador.opt.gradingv2.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.gradingv2.adapter.GradingItem2
import com.qualador.opt.gradingv2.model.CreatePPVModel
import com.qualador.opt.gradingv2.net.DpGradingRepository
import com.qualador.opt.gradingv2.net.GradingRepository
import com.qualador.opt.gradingv2.net.PopGradingRepository
import com.qualador.opt.gradingv2.viewmodel.model.StepSelectData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.CreateDraftReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.utils.mapResultWhenSuccess
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.jdx.JdxDataCache
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.p.accurategrading.draft.HighReRateResp
import com.qualador.opt.p.accurategrading.draft.InquiryUpdatePropertyResp
import com.qualador.opt.p.accurategrading.draft.NDraftDetailModel
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.p.accurategrading.model.AccurateExclusiveResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataReq
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.model.EnablePath
import com.qualador.opt.p.accurategrading.model.PricePropertyValue
import com.qualador.opt.p.accurategrading.model.Property
import com.qualador.opt.p.accurategrading.model.StepPpvId
import com.qualador.opt.p.accurategrading.net.PickInfoApi
import com.qualador.opt.p.accurategrading.net.PickInfoReq
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

/**
 * 分级中的数据管理类
 */

object GradingScope {
    /**
     * Step data from the last successful initGrading. getPPN, getExclusiveData, the pre-select
     * methods and both submit methods read its current value, so it must be filled before any
     * selection logic runs. resetCache empties it.
     */
    val originAccurateList =
        MutableStateFlow<List<AccurateGradingResp>>(emptyList())
    /**
     * Set only when getHiReRate succeeds. While it is null, getPPvWarnHighRateMsg returns null for
     * every value.
     */
    private var highReRateResp: HighReRateResp? = null
    /**
     * Replaced with a new GradingDataProcess on each initGradingData. While it is null,
     * isItemDisable uses only the mutex check and refillJdxReport does nothing.
     */
    var dataProcess: GradingDataProcess? = null

    /**
     * 步骤一的所有选项的属性值
     */
    val step1SelectData = MutableStateFlow(StepSelectData.EMPTY)

    /**
     * 步骤二的所有选项的属性值
     */
    val step2SelectData = MutableStateFlow(StepSelectData.EMPTY)

    /**
     * 步骤三的所有选项的属性值
     */
    val step3SelectData = MutableStateFlow(StepSelectData.EMPTY)
    /**
     * Stays -1 until initGradingData or setProductId runs. initJdxReport compares it with the
     * cached product id.
     */
    @JvmField var productId = -1
    /**
     * Nullable. jumpToConfirmGrade sends -1 when it is null.
     */
    private var categoryId: Int? = -1
    @JvmField var currentType = SensorBusinessType.NONE
    @JvmField var productName: String? = null
    private var itemNo: String? = null
    /**
     * initGradingData sets this to true exactly when it receives a non-null draftId.
     */
    @JvmField var prevHasDraft = false
    /**
     * Set by prepareJdx: true only when initialization comes from a report.
     */
    @JvmField var jdxAutoControl: Boolean = false

    /**
     * 互斥的数据选项
     */
    @JvmField var exclusiveMap = emptyMap<Int, AccurateExclusiveResp>()
    /**
     * Replaced only when getEnablePaths succeeds. Otherwise it keeps its previous value, which is
     * empty after resetCache.
     */
    @JvmField var skuEnablePaths = emptyList<EnablePath>()
    /**
     * Keyed by each response entry's id. When ids repeat, the last entry wins.
     */
    private var updateValueMap = emptyMap<Int, InquiryUpdatePropertyResp>()

    /**
     * Calls made before initGradingData use this POP repository. initGradingData replaces it
     * according to the business type.
     */
    var repo: GradingRepository = PopGradingRepository(
        MyRetrofit.client.create(
            PickInfoApi::class.java
        )
    )


    /**
     * Sent as-is by createOrUpdateDraft, where null is passed through. jumpToConfirmGrade
     * substitutes an empty string for null.
     */
    @JvmField var draftId: String? = null

    /**
     * 互斥的选项 在选中当前属性值后应该互斥给出的属性值集合
     */
    private val currentExclusiveList = MutableStateFlow<Map<Int, List<Int>>>(emptyMap())

    /**
     * 获取预选的属性值
     * 优先取标记为首选的属性值，否则取rankOrder最小的属性值
     */
    private fun findPreSelectValue(priceProperties: List<PricePropertyValue>): PricePropertyValue? {
        // A value flagged isPreferred wins regardless of its rank. Otherwise the smallest
        // rankOrder wins. Example: ranks 3, 1, 2 with none preferred gives the rank-1 value.
        // sortedBy is stable, so tied ranks keep list order. An empty list gives null.
        val preferredProp = priceProperties.firstOrNull { it.isPreferred }

        return if (preferredProp != null) {
            preferredProp
        } else {
            //如果没有以上情况，则取优先级最高的
            priceProperties.sortedBy { it.rankOrder }.firstOrNull()
        }
    }

    /**
     * Fills every property that has no value yet: first properties, then otherPriceProperty. Each
     * property gets its pre-select value unless that value is disabled. Each accepted value
     * records its mutex list as step 3 and is added to the returned ids.
     */
    private fun getAllPreferredValues(
        originData: AccurateGradingResp, filterValues: List<Int>
    ): List<Int> {
        val result = mutableListOf<Int>()
        // Skips any property that already has one of its values in filterValues. Example: with
        // filterValues [5], a property with values [5, 6] is skipped and one with values [7, 8] is
        // kept.
        val fileterProperty =
            originData.properties.filter { prop ->
                prop.pricePropertyValues.none { value -> filterValues.contains(value.id) }
            }
        val needCalculateValueInProperty = mutableListOf<PricePropertyValue>()
        fileterProperty.forEach { prop ->
            findPreSelectValue(prop.pricePropertyValues)?.let {
                needCalculateValueInProperty.add(it)
            }
        }
        // The whole candidate list is checked before the addExclusiveData calls below. Picks in
        // this group therefore cannot disable one another.
        val afterFilterMutexValue = needCalculateValueInProperty.filter { entry ->
            !isItemDisable(entry.propertyName, entry.id, entry.rankOrder)
        }
        // Step is fixed at 3. getExclusiveData therefore subtracts the values of every entry
        // before stepType 3 and of the step-3 properties that precede this one.
        afterFilterMutexValue.forEach { entry ->
            addExclusiveData(3, entry.propertyName, entry.id)
            result.add(entry.id)
        }

        // 处理otherPriceProperty
        val fileterOtherProperty =
            originData.otherPriceProperty.filter { prop ->
                prop.pricePropertyValues.none { value -> filterValues.contains(value.id) }
            }
        val needCalculateValueInOtherProperty = mutableListOf<PricePropertyValue>()
        fileterOtherProperty.forEach { prop ->
            findPreSelectValue(prop.pricePropertyValues)?.let {
                needCalculateValueInOtherProperty.add(it)
            }
        }
        // This check runs after the first group's addExclusiveData calls. Mutex lists recorded for
        // values in properties can therefore disable candidates in otherPriceProperty.
        val afterFilterMutexValueInOther = needCalculateValueInOtherProperty.filter { entry ->
            !isItemDisable(entry.propertyName, entry.id, entry.rankOrder)
        }
        afterFilterMutexValueInOther.forEach { entry ->
            addExclusiveData(3, entry.propertyName, entry.id)
            result.add(entry.id)
        }

        return result
    }

    /**
     * Reads only the first emission. On any non-success result, skuEnablePaths is left unchanged.
     * initGradingData passes productId here.
     */
    suspend fun getEnablePaths(propertyValue: Int) {
        val result = repo.getEnablePaths(propertyValue).first()
        if (result is Result.Success) {
            val data = result.data

            skuEnablePaths = data.data
        }
    }

    /**
     * Returns the ids excluded by ppValue minus values of earlier steps and of the leading
     * properties of this step that come before ppn. For example, mutex [10, 11, 12] with 11 in step
     * 1 gives [10, 12] for step 2. Empty when ppValue has no entry or no mutex list.
     */
    private fun getExclusiveData(step: Int, ppn: Int, ppValue: Int): List<Int> {
        val originDataSet = originAccurateList.value
        val exclusiveBean = exclusiveMap[ppValue] ?: return emptyList()
        val mutexPpvList = exclusiveBean.mutexPpvList ?: return emptyList()
        val currentMutexList = mutexPpvList.toMutableList()
        // takeWhile stops at the first entry whose stepType is not below step. The subtraction
        // therefore depends on originAccurateList being ordered by stepType.
        val lastStepProperty = originDataSet.takeWhile { it.stepType < step }
        val lastStepPopValue = arrayListOf<Property>()
        lastStepProperty.forEach {
            lastStepPopValue.addAll(it.properties)
        }
        val currentStepProperty = originDataSet.firstOrNull { it.stepType == step }
        // takeWhile keeps the properties that come before ppn, so this is empty when ppn is the
        // first property of the step.
        val tempPpvList = currentStepProperty?.properties?.takeWhile { property ->
            property.id != ppn
        } ?: emptyList()
        val allPopInfo = lastStepPopValue + tempPpvList
        val allPvList = arrayListOf<PricePropertyValue>()
        allPopInfo.forEach {
            allPvList.addAll(it.pricePropertyValues)
        }
        // subtract yields an insertion-ordered set. Duplicate mutex ids collapse, and the result
        // keeps the order of the mutex list.
        val result = currentMutexList.subtract(allPvList.map { it.id })
        return result.toList()
    }

    suspend fun getHiReRate(skuId: Int) {
        // Uses firstOrNull, so an empty flow leaves the previous value (null after resetCache).
        // initGradingData calls this only for POP.
        val result = repo.getHighReRate(skuId).firstOrNull()
        if (result is Result.Success) {
            highReRateResp =
                result.data.data
        }
    }

    suspend fun getUpdateProperty(skuId: Int) {
        // Unlike getHiReRate, this uses first(), which throws if the flow completes without
        // emitting.
        val result = repo.getUpdateInfo(skuId).first()
        if (result is Result.Success) {
            updateValueMap =
                result.data.data
                    .associateBy { it.id }
        }
    }

    /**
     * 根据草稿详情初始化默认选中的值
     */
    fun initDraftPreSelectInfo(model: NDraftDetailModel) {
        //获取所有的id
        //sku属性值集合
        val skuProperty = (if (model.skuPpvIds != null) {
            // skuPpvIds holds a JSON array of ints. A JSON null parses to null, and the elvis
            // turns that into an empty list. Malformed JSON throws from Gson here.
            GsonUtils.getGson().fromJson<List<Int>?>(
                model.skuPpvIds,
                object : TypeToken<List<Int>?>() {}.type
            )
        } else {
            null
        }) ?: emptyList()
        //等级属性值集合
        val jointProperty = (if (model.levelPpvIds != null) {
            GsonUtils.getGson().fromJson<List<Int>?>(
                model.levelPpvIds,
                object : TypeToken<List<Int>?>() {}.type
            )
        } else {
            null
        }) ?: emptyList()
        // Built from the current step data, so this must run after initGradingData's flow has
        // stored it.
        val currentAllAccurateData = originAccurateList.value
        //获取所有显示属性值
        val allProperty = mutableListOf<Property>().apply {
            currentAllAccurateData.forEach {
                addAll(it.properties + it.otherPriceProperty)
            }
        }
        // Maps every value id in every step and both property groups to its value. Ids that the
        // current data no longer contains are dropped by the mapNotNull calls below.
        val allPopValue = mutableListOf<PricePropertyValue>().apply {
            allProperty.forEach {
                addAll(it.pricePropertyValues)
            }
        }.associateBy { it.id }
        val skuPropertyValue = skuProperty.mapNotNull {
            allPopValue[it]
        }
        val skuPropertyPair = skuPropertyValue.map { PPVPair(it.propertyName, it.id) }
        val jointPropertyValue = jointProperty
            .mapNotNull {
                allPopValue[it]
            }
        val jointPropertyPair = jointPropertyValue.map { PPVPair(it.propertyName, it.id) }
        // Level pairs come after SKU pairs. When both name the same property, associateBy keeps
        // the level value. Example: SKU value 10 and level value 11 both under property 3 give 3
        // to 11.
        val allSelectPair = skuPropertyPair + jointPropertyPair
        val initValue = allSelectPair.associateBy { it.propertyNameId }
        initPreSelectData(originAccurateList.value, initValue)
    }

    /**
     * 初始化Jdx的上报数据
     */
    fun initJdxReport(originData: List<AccurateGradingResp>) {
        //1.没有Jdx缓存则不处理
        val cache = JdxDataCache.getJdxGradingCache() ?: return
        //2.如果当前的商品id与Jdx上的不同
        if (cache.productId != productId) return
        // Cached pairs are keyed by property id, so a later pair for the same property replaces an
        // earlier one.
        val initValue = cache.ppvList.map {
            PPVPair(it.propertyNameId, it.propertyValueId)
        }.associateBy { it.propertyNameId }
        initPreSelectData(originData, initValue)
    }

    /**
     * 初始化选中数据
     * @param originData 根据接口请求的商品属性值数据
     * @param preSelectData 需要预选的属性值映射 <属性Id，属性值对>
     */
    private fun initPreSelectData(
        originData: List<AccurateGradingResp>,
        preSelectData: Map<Int, PPVPair>
    ){
        // If two entries share a stepType, only the last one is used. Steps missing from
        // originData keep their current state.
        val allStepData = originData.associateBy { it.stepType }
        // Steps are processed 1, 2, 3 in order. Each accepted value records mutexes, and those can
        // disable pre-selections in later steps.
        allStepData[1]?.let { step1Resp ->
            val stepData = step1SelectData.value
            val step = stepData.step
            val stepType = stepData.stepType
            val data = stepData.data
            // Keeps the step's existing step and stepType and merges pre-selected values into its
            // current map. initStepList must have run first for step and stepType to be set.
            step1SelectData.value =
                StepSelectData(
                    step,
                    stepType,
                    selectStepData(data, step1Resp, preSelectData, stepType)
                )
        }
        allStepData[2]?.let { step2Resp ->
            val stepData = step2SelectData.value
            val step = stepData.step
            val stepType = stepData.stepType
            val data = stepData.data
            step2SelectData.value =
                StepSelectData(step, stepType, selectStepData(data, step2Resp, preSelectData, stepType))
        }
        allStepData[3]?.let { step3Resp ->
            val stepData = step3SelectData.value
            val step = stepData.step
            val stepType = stepData.stepType
            val data = stepData.data
            step3SelectData.value =
                StepSelectData(step, stepType, selectStepData(data, step3Resp, preSelectData, stepType))
        }
    }


    /**
     * tryEmit on a MutableStateFlow always succeeds. Each step that is present gets its step
     * numbers and an empty selection. Absent steps stay StepSelectData.EMPTY.
     */
    fun initStepList(originData: List<AccurateGradingResp>) {
        originData.forEach {
            if (it.stepType == 1) {
                step1SelectData.tryEmit(StepSelectData(it.step, it.stepType, emptyMap()))
            }
            if (it.stepType == 2) {
                step2SelectData.tryEmit(StepSelectData(it.step, it.stepType, emptyMap()))
            }
            if (it.stepType == 3) {
                step3SelectData.tryEmit(StepSelectData(it.step, it.stepType, emptyMap()))
            }
        }

    }

    /**
     * When not coming from a report, the Jdx cache is cleared. Later reads in initGradingData and
     * createOrUpdateDraft then find no cache.
     */
    private fun prepareJdx(isFromReport: Boolean) {
        if (isFromReport) {
            jdxAutoControl = true
        } else {
            JdxDataCache.clearJdxGradingCache()
            jdxAutoControl = false
        }
    }

    /**
     * 当互斥移除的时候回填Jdx数据，只针对2，3步骤
     */
    private fun refillJdxReport(list: List<Int>, step: Int) {
        // list holds the value ids that the removed value used to exclude. Only cached entries
        // whose keys are among them can be refilled.
        val cacheMap = dataProcess?.jdxPpValueMap?.filterKeys {
            list.contains(it)
        }
        if (cacheMap.isNullOrEmpty()) return
        // Only steps after the given one are refilled, and only properties with no current
        // selection receive a cached value. Example: removing a step-1 value that excluded [20,
        // 21], where the cache holds 21 for unselected step-2 property 7, sets 7 to 21 in step 2.
        val dataSet = originAccurateList.value.filter { it.stepType > step }
        dataSet.forEach { item ->
            if (item.stepType == 2) {
                val needFillP = item.properties.filter {
                    step2SelectData.value.data[it.id] == null
                }
                needFillP.forEach { ppn ->
                    cacheMap.values.find { it.propertyNameId == ppn.id }?.let {
                        val selectData = step2SelectData.value
                        val oldMap = selectData.data.toMutableMap()
                        oldMap[it.propertyNameId] = it.propertyValueId
                        step2SelectData.value = selectData.copy(data = oldMap)
                    }

                }
            }
            if (item.stepType == 3) {
                val needFillP = item.properties.filter {
                    step3SelectData.value.data[it.id] == null
                }
                needFillP.forEach { ppn ->
                    cacheMap.values.find { it.propertyNameId == ppn.id }?.let {
                        val selectData = step3SelectData.value
                        val oldMap = selectData.data.toMutableMap()
                        oldMap[it.propertyNameId] = it.propertyValueId
                        step3SelectData.value = selectData.copy(data = oldMap)
                    }

                }
            }
        }

    }

    /**
     * 重置缓存
     */
    private fun resetCache() {
        // productId, draftId, dataProcess and repo are not reset here. initGradingData assigns
        // them right after this call.
        highReRateResp = null
        step1SelectData.value = StepSelectData.EMPTY
        step2SelectData.value = StepSelectData.EMPTY
        step3SelectData.value = StepSelectData.EMPTY
        currentExclusiveList.value = emptyMap()
        originAccurateList.value = emptyList()
        skuEnablePaths = emptyList()
        exclusiveMap = emptyMap()
        updateValueMap = emptyMap()
    }

    /**
     * Copies currentSelect and adds each pre-selected pair whose value belongs to its property and
     * is not disabled. Step 3 also covers otherPriceProperty. Mutexes are recorded at once, so
     * later properties in the loop see them.
     */
    private fun selectStepData(
        currentSelect: Map<Int, Int>,
        originData: AccurateGradingResp,
        preSelectData: Map<Int, PPVPair>,
        type: Int
    ): MutableMap<Int, Int> {
        val newStepData = currentSelect.toMutableMap()
        val selectProperties = if (type == 3) originData.properties + originData.otherPriceProperty
        else originData.properties
        selectProperties.forEach {
            preSelectData[it.id]?.let { ppvPair ->
                if (it.pricePropertyValues.map { it.id }.contains(ppvPair.propertyValueId)) {
                    // The default rankOrder is used here. The Jdx rank comparison in isItemDisable
                    // is therefore false unless the cached value's rankOrder is Int.MAX_VALUE,
                    // which leaves mostly the mutex check.
                    if (!isItemDisable(ppvPair.propertyNameId, ppvPair.propertyValueId)) {
                        newStepData[ppvPair.propertyNameId] = ppvPair.propertyValueId
                        addExclusiveData(type, ppvPair.propertyNameId, ppvPair.propertyValueId)
                    }
                }
            }
        }
        // When the step's value for newMachineProperty.ppnId equals its ppvId, the pre-selection
        // keyed by newMachineProperty.id is also applied. Nothing is written if that pre-selected
        // value is disabled.
        originData.newMachineProperty?.let {
            val newValue = newStepData[it.ppnId]

            if (newValue != null && newValue == it.ppvId) {
                preSelectData[it.id]?.let { ppvPair ->
                    return@let if (isItemDisable(ppvPair.propertyNameId, ppvPair.propertyValueId))
                        return@let
                    else {
                        newStepData[ppvPair.propertyNameId] = ppvPair.propertyValueId
                        addExclusiveData(type, ppvPair.propertyNameId, ppvPair.propertyValueId)
                    }
                }
            }

        }
        return newStepData
    }

    /**
     * accuracy流程上报数据
     * @param view view
     * @param intent deeplink
     * @param stepPpvIds 分级选择的属性和属性值
     * @param creataPpvModel resp
     */
    fun sensorGradingOver(
        view: View?,
        intent: Intent,
        stepPpvIds: String?,
        creataPpvModel: AccurateGradingResultDataResp
    ) {
        // Every intent extra is added with toString, so a null extra becomes the text "null".
        val params = mutableListOf<Pair<String, Any?>>()
        intent.extras?.let {
            val keys = it.keySet()
            keys?.forEach { key ->
                params.add(key to (it.get(key).toString()))
            }
        }
        params.add(Pair("product_id", productId.toString()))
        params.add(Pair("product_name", productName.toString()))
        params.add(Pair("stepPpvIds", stepPpvIds))
        params.add(Pair("report_no", creataPpvModel.reportNo))
        params.add(Pair("inspection_service_id", creataPpvModel.inspectionServiceId.toString()))
        params.add(Pair("level_id", creataPpvModel.levelId.toString()))
        params.add(Pair("level_name", creataPpvModel.levelName))
        params.add(Pair("sku_id", creataPpvModel.skuId.toString()))
        params.add(Pair("sku_name", creataPpvModel.skuName))
        val orderNo = intent.getStringExtra("supplyOrderNo")
        params.add(Pair("supply_order_no", orderNo ?: ""))
        // Nothing is tracked without a view, for example once createByPpv's weak reference has
        // been cleared.
        view?.let {
            SensorsDataTrackUtils2.trackCustomDefinedClick(it, params.toTypedArray())
        }
    }

    /**
     * 添加排他数据
     */
    fun addExclusiveData(step: Int, ppn: Int, ppvId: Int) {
        //这里当选中当前属性值后，给出一些互斥的属性值
        val previousMutexValue = this.currentExclusiveList.value.toMutableMap()
        // The filter keeps only ppvId itself, and only if it is one of this property's values.
        // This removes at most the entry keyed by ppvId; entries of the property's other values
        // stay.
        val currentPpv = getPPN(step, ppn)?.pricePropertyValues ?: emptyList()
        //从互斥map中找到当前即将添加的互斥的值，然后在添加，以此来消除上一级的互斥数据
        currentPpv.map { it.id }.filter { it == ppvId }.forEach {
            previousMutexValue.remove(it)
        }

        // The new mutex list replaces the entry for ppvId. A step-1 pick then drops any excluded
        // step-2 selection, and a step-2 pick does the same for step 3. Step-3 picks clear
        // nothing.
        val exclusiveData = getExclusiveData(step, ppn, ppvId)
        previousMutexValue[ppvId] = exclusiveData
        exclusiveData.forEach {
            if (step == 1) {
                val step2Data = getStep2SelectData().value
                if (step2Data.allSelectPpv.contains(it)) {
                    val newData = step2Data.data.toMutableMap().apply {
                        // Removes every entry whose value is the excluded id, whichever property
                        // it sits under.
                        entries.removeAll { t -> t.value == it }
                    }
                    getStep2SelectData().value = step2Data.copy(
                        data = newData
                    )
                }
            }
            if (step == 2) {
                val step3Data = getStep3SelectData().value
                if (step3Data.allSelectPpv.contains(it)) {
                    val newData = step3Data.data.toMutableMap().apply {
                        entries.removeAll { t -> t.value == it }
                    }
                    getStep3SelectData().value = step3Data.copy(
                        data = newData
                    )
                }
            }


        }
        // Published only after the cascade. isItemDisable calls made during the cascade still see
        // the previous map.
        this.currentExclusiveList.value = previousMutexValue
    }

    fun createByPpv(
        view: View?,
        sensorParam: Intent
    ): Flow<Result<CreatePPVModel>> {
        // Held weakly so the returned flow does not keep the view alive. If it has been cleared by
        // the time the result arrives, tracking is skipped.
        val trackView = WeakReference(view)
        //计算步骤属性值的id
        //step1
        val stepPpvIdList = arrayListOf<StepPpvId>()
        // createStepPpvId can return null. In that case no step-1 entry is submitted.
        val step1StepPpId = getStep1SelectData().value.createStepPpvId()
        step1StepPpId?.let {
            stepPpvIdList.add(it)
        }
        //step2
        val step2Data = getOriginAccurateList().value
            .firstOrNull { item -> item.stepType == 3 }
        val step2Properties = step2Data?.properties?.map { it.id } ?: emptyList()
        val step2OtherProperties = step2Data?.otherPriceProperty
            ?.map { it.id } ?: emptyList()
        val step2SelectValue = getStep2SelectData().value
        val step2NeedProcess = (step2Properties + step2OtherProperties).intersect(step2SelectValue
            .data.keys)
        // 属于步骤三的属性从步骤二的选择中移出，剩余的仍作为步骤二提交
        val step2RemainMap = step2SelectValue.data.toMutableMap()
        // Removes the step-3 properties from the copied step-2 map and keeps their values.
        // Example: step 2 holds 4 to 40 and 9 to 90, and property 9 is in stepType 3. Step 2 then
        // submits [40] and step 3 receives 90.
        val step2ExpensePropertyValue =
            step2NeedProcess.mapNotNull { step2RemainMap.remove(it) }.toList()
        // Built from the full step-2 selection, including moved values. It is used only below, as
        // values that getAllPreferredValues should treat as chosen.
        val step2StepPpId = step2SelectValue.createStepPpvId()
        // Step 2 is submitted only if something remains, and toSet removes duplicate values.
        if (step2RemainMap.isNotEmpty()) {
            val step2Id=StepPpvId(
                ppvIds =step2RemainMap.values.toSet().toList(),
                step2SelectValue.step,
                step2SelectValue.stepType
            )
            stepPpvIdList.add(step2Id)
        }
        //step3
        // 为step3中未选择的属性补充优先级最高的属性值
        val newAddSelectPpv = getStep3SelectData().value.allSelectPpv.toMutableList()
        // A step-3 entry is submitted only when the data has a stepType-3 step.
        // getAllPreferredValues also records mutexes for the values it fills in, which changes
        // currentExclusiveList.
        if (step2Data != null) {
            val firstSelectStep =
                (step1StepPpId?.ppvIds
                    ?: emptyList()) + (step2StepPpId?.ppvIds
                    ?: emptyList())
            val dependValues = firstSelectStep + newAddSelectPpv
            newAddSelectPpv += getAllPreferredValues(
                step2Data,
                dependValues
            )
            newAddSelectPpv += step2ExpensePropertyValue
            // toSet keeps the first-seen order: step-3 selections, then filled-in preferred
            // values, then values moved from step 2.
            stepPpvIdList.add(
                StepPpvId(
                    newAddSelectPpv.toSet().toList(),
                    step2Data.step,
                    step2Data.stepType
                )
            )
        }


        // Tracking runs in onEach before the mappings, and only for a success whose response data
        // is not null. The first mapping unwraps the response, and the second keeps only reportNo.
        return repo.createByPpv(
            AccurateGradingResultDataReq(
                productId,
                stepPpvIdList
            )
        ).onEach { result ->
            // 分级完成后上报埋点
            if (result is Result.Success) {
                result.data.data?.let {
                    sensorGradingOver(
                        trackView.get(),
                        sensorParam,
                        GsonUtils.getGson().toJson(stepPpvIdList),
                        it
                    )
                }
            }
        }.mapResultWhenSuccess {
            it.data
        }.mapResultWhenSuccess {
            CreatePPVModel(reportNo = it.reportNo)
        }
    }

    fun createOrUpdateDraft(): Flow<Result<String>> {
        val currentAllAccurateData = originAccurateList.value
        //获取所有显示属性值
        val allProperty = mutableListOf<Property>().apply {
            currentAllAccurateData.forEach {
                addAll(it.properties + it.otherPriceProperty)
            }
        }.associateBy { it.id }
        // Steps are merged 3, then 2, then 1. A property id selected in several steps ends up with
        // its step-1 value.
        val allSelect = mutableMapOf<Int, Int>().apply {
            step3SelectData.value.data.entries.forEach { item ->
                this[item.key] = item.value
            }
            step2SelectData.value.data.entries.forEach { item ->
                this[item.key] = item.value
            }
            step1SelectData.value.data.entries.forEach { item ->
                this[item.key] = item.value
            }
        }
        // Selections whose property is not found, or whose isSkuProperty is null, fall under the
        // null key. They go into neither list.
        val isSkuPropertyMap = allSelect.entries.groupBy {
            //获取对应key的Property属性值
            allProperty[it.key]?.isSkuProperty
        }
        // Either list is null when no selection falls into that group, and null is sent as-is.
        val skuProperty = isSkuPropertyMap[true]?.map { it.value }
        val jointProperty = isSkuPropertyMap[false]?.map { it.value }
        // Draft type 4 is used when a Jdx cache exists, otherwise type 1.
        val draftType = if (JdxDataCache.hasCache()) {
            4
        } else {
            1
        }
        return repo.createPopDraft(
            CreateDraftReq(
                draftId,
                productId,
                itemNo,
                jointProperty,
                skuProperty,
                draftType
            )
        ).mapResultWhenSuccess {
            it.data
        }
    }


    fun dataMap2Group(rootId: Int, property: Property): GradingItem2.GradingGroupItem {
        val result = mutableListOf<GradingItem2.GradingValueItem>()
        // The current selection for this property, looked up across all three steps.
        val expendId = getSelectdPPV(property.id)
        val originValues = property.pricePropertyValues
        val expendValue = expendId?.let { listOf(it) }
        originValues.forEach {
            // Passed as the value item's third argument: true when the value is not disabled, with
            // its own rankOrder used for the Jdx rank check.
            val ignore = !isItemDisable(it.propertyName, it.id, it.rankOrder)
            val checked = (expendId == it.id)
            result.add(
                GradingItem2.GradingValueItem(
                    it, checked,
                    ignore
                )
            )

        }
        // The expanded list holds only the selected id, or is null when nothing is selected.
        return GradingItem2.GradingGroupItem(
            rootId, property, result,
            true, expendValue, true
        )
    }

    fun deleteDraft(draftId: String?): Flow<Result<Boolean>> {
        // A null draft id gives an immediate success of true without a request.
        return if (draftId != null) {
            repo.deleteDraft(draftId).mapResultWhenSuccess {
                it.data
            }
        } else flowOf(Result.success(true))

    }

    fun getPPN(step: Int, id: Int): Property? {
        val expendMutableList = mutableListOf<Property>()
        // Searches only the first entry with the given stepType, including its otherPriceProperty.
        // Returns null when that step is missing or the id is not found.
        originAccurateList.value.firstOrNull { it.stepType == step }?.let {
            expendMutableList += it.properties + it.otherPriceProperty
        } ?: return null
        return expendMutableList.firstOrNull { it.id == id }
    }

    fun getPPvWarnHighRateMsg(ppvId: Int): String? {
        if (highReRateResp == null) return null
        // The message is returned only for value ids listed in the response.
        if (highReRateResp!!.ppvIds.contains(ppvId)) {
            return highReRateResp!!.message
        }
        return null
    }

    fun getSelectdPPV(ppn: Int): Int? {
        // Checks step 1, then 2, then 3. The first step holding this property id decides the
        // result.
        return step1SelectData.value.data[ppn]
            ?: step2SelectData.value.data[ppn]
            ?: step3SelectData.value.data[ppn]
    }

    fun initGradingData(
        productId: Int,
        productName: String,
        categoryId: Int,
        type: SensorBusinessType,
        draftId: String? = null,
        itemNo: String? = null,
        isFromReport: Boolean = false
    ): Flow<Result<BaseResponse<List<AccurateGradingResp>>>> {
        // Cached step data and mutexes are cleared first, so nothing from a previous product is
        // used in the lookups below.
        resetCache()
        prepareJdx(isFromReport)
        this.productId = productId
        this.productName = productName
        this.categoryId = categoryId
        this.currentType = type
        this.draftId = draftId
        this.itemNo = itemNo
        // OPT uses DpGradingRepository. POP and every other type use PopGradingRepository.
        repo = when (type) {
            SensorBusinessType.POP -> PopGradingRepository(
                MyRetrofit.client.create(PickInfoApi::class.java)
            )
            SensorBusinessType.OPT -> DpGradingRepository(
                MyRetrofit.client.create(PickInfoApi::class.java)
            )
            else -> {
                PopGradingRepository(
                    MyRetrofit.client.create(PickInfoApi::class.java)
                )
            }
        }
        this.prevHasDraft = draftId != null
        // initJdx runs only if a Jdx cache survives prepareJdx, which clears it unless
        // isFromReport is true.
        dataProcess = GradingDataProcess()
        JdxDataCache.getJdxGradingCache()?.let {
            dataProcess?.initJdx(it.ppvList)
        }
        // Nothing is requested until the flow is collected. The stages run in order: store data
        // and seed steps, enable paths, update info, high-rate data, then the report
        // pre-selection.
        return flow {
            emitAll(repo.initGrading(productId))
        }.mapResultWhenSuccess {
            // 保存分级数据并初始化各步骤
            originAccurateList.value = it.data
            initStepList(it.data)
            // The stage waits for the suspend call. A failed result there only leaves
            // skuEnablePaths unchanged and does not change what this flow emits.
            getEnablePaths(productId)
            it
        }.mapResultWhenSuccess {
            getUpdateProperty(productId)
            it
        }.mapResultWhenSuccess {
            if (type == SensorBusinessType.POP) {
                getHiReRate(productId)
            }
            it
        }.mapResultWhenSuccess {
            // 来自Jdx报告时回填上报的属性值
            if (isFromReport) {
                // Runs after initStepList so that step and stepType are already set for
                // initPreSelectData.
                initJdxReport(it.data)
            }
            it
        }
    }

    /**
     * 判断当前属性值是否被屏蔽
     * @param ppnId ppN的Id
     * @param ppvId ppV的Id
     * @param rankOrder 属性值的排序，默认Int.MAX_VALUE
     */
    fun isItemDisable(
        ppnId: Int,
        ppvId: Int, rankOrder: Int = Int.MAX_VALUE
    ): Boolean {
        //Accurate本身的互斥数据
        val isMutex = currentExclusiveList.value.values.flatten().contains(ppvId)
        //然后在判断Jdx的保护策略
        if (isMutex) return true
        //如果是Jdx上报结果则注入保护策略
        val jdxCacheData = dataProcess ?: return isMutex
        // The Jdx rule applies only when dataProcess has a cached entry for this property. The
        // cached value itself is never blocked by it. Entries with a non-null source other than 1
        // are also skipped.
        val cacheJdxScData = jdxCacheData
            .jdxPpNameMap[ppnId] ?: return isMutex
        //如果属性值就是Jdx上报的值直接处理
        if (cacheJdxScData.propertyValueId == ppvId) return isMutex
        //如果保护策略不是jdx上报的直接处理
        if (cacheJdxScData.source != null && cacheJdxScData.source != 1) return isMutex
        val currentProperty = jdxCacheData
            .propertyMap[cacheJdxScData.propertyNameId]
        //属性类型不是3的直接处理
        if (currentProperty?.type != 3) return isMutex
        val currentPpv =
            currentProperty.pricePropertyValues.firstOrNull { it.id == cacheJdxScData.propertyValueId }
        // Values ranked at or above the cached value are disabled. Example: cached rankOrder 2
        // blocks ranks 1 and 2 but not 3. If the cached value is not found, only ranks of 0 or
        // less are blocked.
        return rankOrder <= (currentPpv?.rankOrder ?: 0)
    }

    fun jumpToConfirmGrade(
        activity: Activity, orderNo: String?,
        bundle: Bundle?, res: CreatePPVModel,
        goLimit: Boolean = false
    ) {
        // OPT goes to the confirm route. Every other type opens the deep link built below, with
        // draftId "" when null.
        if (getCurrentType() == SensorBusinessType.OPT) {
            ARouter.getInstance().build("/seller/publish/confirm")
                .with(bundle)
                .withString("product_name", productName)
                .withInt("product_id", productId)
                .withString("report_no", res.reportNo)
                .withString("order_no", orderNo)
                .withInt("product_category_id", getCategoryId() ?: -1)
                .navigation(activity)
        } else {
            // Tracking parameters come from the bundle's extras. An empty Bundle is used when
            // bundle is null.
            val sensorParams = SensorsPublishExt.createSensorPublishExt(false, Intent().apply {
                putExtras(bundle ?: Bundle())
            })
            val uri = DeepLinkContract.intentToPopFillProductDetailInfoActivity(
                bundle?.getString("inquiry_from"),
                draftId ?: "",
                res.reportNo,
                "",
                jdxImei = res.imei,
                jdxCode = res.jdxCode,
                isJdxReport = res.isJdxReport,
                requirePrice = goLimit
            ).buildUpon()
            // Each tracking pair is added to the deep link as a query parameter before it is
            // launched.
            sensorParams.forEach {
                uri.appendQueryParameter(it.first, it.second)
            }

            uri.build().launch(activity)
        }
    }

    /**
     * 根据属性值ID移除对应的互斥数据
     * @param stepOne  当前属性所处的步骤
     */
    fun removeExclusiveData(stepOne: Int, ppvId: Int) {
        val tempExclusiveData = currentExclusiveList.value.toMutableMap()
        // orEmpty gives an empty list when ppvId had no entry. The refill then finds nothing.
        val removeValue = tempExclusiveData.remove(ppvId).orEmpty()
        // Published before the refill. The refill reads the step flows, not this map.
        currentExclusiveList.value = tempExclusiveData
        refillJdxReport(removeValue, stepOne)
    }

    /**
     * 检查当前sku是否可用
     */
    fun checkSku(req: PickInfoReq): Flow<Result<BaseResponse<Any>>> {
        // Uses whichever repository initGradingData selected last.
        return repo.check(req)
    }

    fun getCategoryId() = categoryId

    fun getCurrentType() = currentType

    fun getDraftId() = draftId

    fun getExclusiveMap() = exclusiveMap

    fun getItemNo() = itemNo

    fun getJdxAutoControl() = jdxAutoControl

    internal fun getOriginAccurateList() = originAccurateList

    fun getPPVByPPN(ppn: Property?, ppvId: Int): PricePropertyValue? {
        // Returns null when ppn is null or has no value with this id.
        ppn?.pricePropertyValues?.firstOrNull { it.id == ppvId }
            ?.let { return it }
        return null
    }

    fun getPrevHasDraft() = prevHasDraft

    fun getProductId() = productId

    fun getProductName() = productName

    fun getSkuEnablePaths() = skuEnablePaths

    internal fun getStep1SelectData() = step1SelectData

    internal fun getStep2SelectData() = step2SelectData

    internal fun getStep3SelectData() = step3SelectData

    fun getUpdateValueMap(): Map<Int, InquiryUpdatePropertyResp> = updateValueMap

    fun saveReportToDraft(
        draftId: String,
        reportNo: String
    ): Flow<Result<BaseResponse<Boolean>>> {
        // Uses the current repository, like the other request methods.
        return repo.saveSkuToDraft(draftId, NSaveSkuPropertyReq(reportNo))
    }

    fun setCategoryId(id: Int?) {
        this.categoryId = id
    }

    fun setCurrentType(type: SensorBusinessType) {
        this.currentType = type
    }

    fun setDraftId(draftId: String?) {
        this.draftId = draftId
    }

    fun setItemNo(itemNo: String?) {
        this.itemNo = itemNo
    }

    fun setJdxAutoControl(jdxAutoControl: Boolean) {
        this.jdxAutoControl = jdxAutoControl
    }

    fun setPrevHasDraft(prevHasDraft: Boolean) {
        this.prevHasDraft = prevHasDraft
    }

    /**
     * Only assigns the id. It does not reset any cached state. initJdxReport compares the cache
     * against this value.
     */
    fun setProductId(productId: Int) {
        this.productId = productId
    }

    fun setProductName(productName: String?) {
        this.productName = productName
    }
}
