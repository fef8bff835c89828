/*
 * Exposes the draft box requests to the screen as LiveData, through a repository built over a
 * DraftBoxApi created from the shared MyRetrofit client. Each method returns a new LiveData made
 * with asLiveData from a fresh flow, so that flow is collected only while the LiveData has an
 * active observer.
 */
package com.qualador.opt.pop.poppublish.draft.v.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.poppublish.net.NDraftsResp

class DraftBoxViewModel : ViewModel() {
    /**
     * Built once per ViewModel, so every request from this ViewModel goes through the same service
     * instance.
     */
    private val draftBoxRepository = DraftBoxRepository(
        MyRetrofit.client.create(DraftBoxApi::class.java)
    )

    fun loadDrafts(page: Int, size: Int): LiveData<Result<BaseResponse<List<NDraftsResp>>>> =
        draftBoxRepository.loadDrafts(page, size).asLiveData()

    fun deleteDrafts(id: String): LiveData<Result<BaseResponse<Boolean>>> =
        draftBoxRepository.deleteDrafts(id).asLiveData()

    fun deleteDraftsByBatches(ids: DraftBoxIdsModel): LiveData<Result<BaseResponse<Boolean>>> =
        draftBoxRepository.deleteDraftsByBatches(ids).asLiveData()

    fun emptyDraftsByBatches(): LiveData<Result<BaseResponse<Boolean>>> =
        draftBoxRepository.emptyDraftsByBatches().asLiveData()

}
