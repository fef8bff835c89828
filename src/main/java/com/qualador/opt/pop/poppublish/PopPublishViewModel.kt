/*
 * Builds its repo from two Retrofit services created by MyRetrofit and turns the repo's flows into
 * LiveData for the screen to observe.
 */
package com.qualador.opt.pop.poppublish

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishReq
import com.qualador.opt.pop.poppublish.batch.data.PopBatchPublishService
import com.qualador.opt.pop.poppublish.net.PopPublishNetApi

class PopPublishViewModel : ViewModel() {

    private val repo = PopPublishRepo(
        MyRetrofit.createService(PopPublishNetApi::class.java),
        MyRetrofit.createService(PopBatchPublishService::class.java)
    )

    /**
     * Each call starts a new flow; asLiveData collects it only while the LiveData has active
     * observers.
     */
    fun publishPopBatch(batchId: Int, req: BatchPublishReq) = repo.publishPopBatch(batchId, req).asLiveData()
}
