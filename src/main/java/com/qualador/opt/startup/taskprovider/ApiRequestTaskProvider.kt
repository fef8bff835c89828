/*
 * Runs three network-related startup jobs in parallel on the IO dispatcher: a market-channel
 * check, registering device-id headers, and fetching two unsold counts into shared preferences.
 * The startup task is marked complete as soon as the channel check finishes, so the other two jobs
 * may still be running after completion.
 */
package com.qualador.opt.startup.taskprovider

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.LazyInitManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.UnSaleConfirationMarkCountRepo
import com.qualador.opt.net.service.ConfirationMarkCountApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.needCheckVestBagForMarket
import com.qualador.opt.optpublic.getChannelName
import com.qualador.opt.optpublic.getVestBagForMarketFromApi
import com.qualador.opt.optpublic.utils.DistinctId
import com.qualador.opt.optpublic.utils.Tracer
import com.qualador.opt.optpublic.utils.isMainProcess
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiRequestTaskProvider(task: IStartUpTask) : BaseTaskProvider(task) {
    /**
     * Lazy, so the Retrofit client and API are only created when the counts are fetched, which
     * only happens after privacy is agreed and in the main process.
     */
    private val unsaleConfirationMarkCountRepo: UnSaleConfirationMarkCountRepo by lazy {
        UnSaleConfirationMarkCountRepo(
            MyRetrofit.getClient().create(
                ConfirationMarkCountApi::class.java
            )
        )
    }

    override fun startInitialize(
        context: Context,
        scope: CoroutineScope
    ) {
        scope.launch(Dispatchers.IO) {
            // 获取背心包信息
            val checkVestbagJob = async { checkVestBag(context as Application) }
            val initIdJob = async { initDeviceId(context) }
            //获取opt未出售成色确认信息进行存储
            val optUnsaleConfirationMarkCountJob =
                async { getUnsaleConfirationMarkCount(context) }
            checkVestbagJob.await()
            // Only the channel check gates completion; the awaits below just keep this coroutine
            // alive until the other jobs finish.
            task.markTaskComplete()
            initIdJob.await()
            optUnsaleConfirationMarkCountJob.await()

        }
    }

    suspend fun checkVestBag(application: Application) {
        Tracer.beginSection(ApiRequestTaskProvider::class.java.simpleName + ".checkVestBag")

        if (needCheckVestBagForMarket(application)) {
            val channelName = getChannelName(application)
            getVestBagForMarketFromApi(channelName)
        }
        Tracer.endSection()

    }

    suspend fun getUnsaleConfirationMarkCount(context: Context) {
        Tracer.beginSection(ApiRequestTaskProvider::class.java.simpleName + ".getUnsaleConfirationMarkCount")
        // 隐私未同意时，不进行后续操作
        if (!LazyInitManager.isPrivacyAgreed() || !context.isMainProcess()) {

            // The section is ended before the early return so that every begin is paired with an
            // end.
            Tracer.endSection()
            return
        }
        val popResult = unsaleConfirationMarkCountRepo.getPopUnsaleConfirationMarkCount()
        if (popResult is Result.Success) {
            val popData = popResult.data
            // Only positive counts are stored, so a zero or a failed request leaves any previously
            // saved value in place.
            if (popData > 0) {
                SharedPreUtils.getPreference().edit()?.putInt("pop_max_unsale_count", popData)?.apply()

            }
        }
        // This request runs after the first one finishes and is sent whatever the first one
        // returned.
        val listResult = unsaleConfirationMarkCountRepo.getOptUnsaleConfirationMarkCount()
        if (listResult is Result.Success) {
            val listData = listResult.data
            if (listData > 0) {
                SharedPreUtils.getPreference().edit()?.putInt("opt_max_unsale_count", listData)?.apply()
            }
        }
        Tracer.endSection()

    }

    suspend fun initDeviceId(context: Context) {
        Tracer.beginSection(ApiRequestTaskProvider::class.java.simpleName + ".initDeviceId")

        // The observer is registered on the main thread, and this block returns once registration
        // is done, so the trace section does not wait for a value.
        withContext(Dispatchers.Main) {
            OptCaseManager.getKeyValueByCode("opt_off_device_id_android")
                .observe(ProcessLifecycleOwner.get()) { kvc ->
                    val offDeviceId = kvc?.value?.toBoolean() ?: false
                    LogUtils.d("offDeviceId+${offDeviceId}")
                    if (!offDeviceId) {
                        val distinctIDForTD = DistinctId.getDistinctId(context)
                        // The same distinct id is sent under three header names. The headers are
                        // added each time the observer receives a value that is not true.
                        MyRetrofit.addHeader("Endv-Code",distinctIDForTD)
                        MyRetrofit.addHeader("Endi-Code",distinctIDForTD)
                        MyRetrofit.addHeader("Opt-Device-ID", distinctIDForTD)
                    }
                }
        }
        Tracer.endSection()
    }
}
