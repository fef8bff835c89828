package com.qualador.opt.optpublic.home.main.preload

import android.app.Application
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class PreLoadApiServiceImpl : PreLoadApiService, CoroutineScope by iOScope() {

    val preloadMap: MutableMap<String, JsonElement> = ConcurrentHashMap<String, JsonElement>()

    private val api: PreLoadApi by lazy { MyRetrofit.client.create(PreLoadApi::class.java) }

    override fun getByKeys(list: List<String>): Map<String?, JsonElement?> {
        // Keys not cached yet map to null; duplicate keys collapse into one entry.
        return list.map { it to preloadMap[it] }.toMap()
    }

    override suspend fun onAsyncInit(application: Application) {
        super.onAsyncInit(application)
        iOScope().launch {
            flowAction.launchIn(iOScope())
        }
    }

    override fun onHomeResume() {
        loadApi()
    }

    private fun loadApi() {
        loadFlow.tryEmit(System.currentTimeMillis())
    }


    // Unwraps the payload of a successful response; loading and error states yield null.
    private fun mapper(result: Result<BaseResponse<JsonElement?>>): JsonElement? = when (result) {
        Result.Loading, is Result.Error -> null
        is Result.Success -> {
            result.data.data
        }
    }

    /**
     * Replay keeps the latest request, so a resume before collection starts still triggers one
     * load. tryEmit never suspends; when the buffer is full, newer requests are dropped.
     */
    private val loadFlow = MutableSharedFlow<Long>(
        1, 1, BufferOverflow.DROP_LATEST
    )

    // Each load request fetches the document number, then its category and statistics,
    // then the common lists, caching every response in preloadMap.
    private val flowAction = loadFlow.flatMapLatest {
        flowOfResult { api.darkDocumentNo() }
    }.mapNotNull { mapper(it) }.onEach {
        preloadMap["darkAuctionDocNoDefCategory"] = it
    }.map {
        GsonUtils.getGson().fromJson<PreLoadCategoryModel>(it, object : TypeToken<PreLoadCategoryModel>() {}.type)
    }.distinctUntilChanged { old, new ->
        old.documentNo == new.documentNo && preloadMap.containsKey("darkAuctionCommonLists")
    }.onEach {
        // Reached when documentNo changes or the last load left the lists missing, so repeated
        // resumes with the same number and complete data skip the dependent calls. Clearing first keeps readers from seeing the previous document's data
        // during a reload.
        preloadMap.remove("darkAuctionCategory")
        preloadMap.remove("darkAuctionStatistics")
        preloadMap.remove("darkAuctionCommonLists")
    }.flatMapLatest {
        val documentNo = it.documentNo
        // A newer documentNo cancels any in-flight category, statistics or list request.
        flowOfResult { api.darkCategory(mapOf("documentNo" to documentNo)) }
            .mapNotNull { v -> mapper(v) }
            .combine(
                flowOfResult {
                    api.darkStatistics(documentNo)
                }.mapNotNull { v -> mapper(v) }) { v, f ->
                preloadMap["darkAuctionCategory"] = v
                preloadMap["darkAuctionStatistics"] = f
                // Built only after both category and statistics succeed; a null defaultCategoryId
                // falls back to 1.
                mapOf(
                    "categoryId" to (it.defaultCategoryId ?: 1).toString(),
                    "quotationDocumentNo" to documentNo,
                    "pageIndex" to "0",
                    "pageSize" to "20",
                )
            }
    }.flatMapLatest {
        flowOfResult { api.darkCommonLists(it) }.mapNotNull { v -> mapper(v) }.onEach { dd ->
            preloadMap["darkAuctionCommonLists"] = dd
        }
    }

}
