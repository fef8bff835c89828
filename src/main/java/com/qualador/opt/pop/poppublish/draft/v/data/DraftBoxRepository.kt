/*
 * Wraps each DraftBoxApi call in flowOfResult, turning a suspend request into a Flow of Result
 * that DraftBoxViewModel turns into LiveData. The repository keeps no state of its own, and each
 * method builds a new flow whose block makes the matching API call.
 */
package com.qualador.opt.pop.poppublish.draft.v.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.poppublish.net.NDraftsResp

import kotlinx.coroutines.flow.Flow

class DraftBoxRepository(private val draftBoxApi: DraftBoxApi) {

    /**
     * 获取草稿箱列表数据
     */
    fun loadDrafts(page: Int, size: Int): Flow<Result<BaseResponse<List<NDraftsResp>>>> =
        flowOfResult {
            draftBoxApi.loadDrafts(page, size)
        }

    fun deleteDrafts(id: String): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult {
            // The id is sent as the itemDraftsNo path segment of the delete URL.
            draftBoxApi.deleteDrafts(id)
        }

    fun deleteDraftsByBatches(ids: DraftBoxIdsModel): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult {
            draftBoxApi.deleteDraftsByBatches(ids)
        }

    fun emptyDraftsByBatches(): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult {
            draftBoxApi.emptyDraftsByBatches()
        }

}
