/*
 * Exposes three UpdateApi calls as Flows of Result: the privacy list, a version history list and
 * the details of one version. Each method forwards its argument unchanged and keeps no state.
 */
package com.qualador.opt.net.repo.sj

import com.qualador.opt.net.model.NHistoryVersionReq
import com.qualador.opt.net.model.optcontent.AppVersionInfo
import com.qualador.opt.net.model.optcontent.PrivacyListResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.UpdateApi
import kotlinx.coroutines.flow.Flow

class UpdateRepo(val updateApi: UpdateApi) {

    fun getPrivacyList(): Flow<Result<BaseResponse<List<PrivacyListResp>>>> {
        return flowOfResult {
            updateApi.getPrivacyList()
        }
    }

    fun loadHistoryVersion(req:NHistoryVersionReq): Flow<Result<BaseResponse<List<AppVersionInfo>>>> {
        return flowOfResult {
            updateApi.historyVersion(req)
        }
    }

    /**
     * The version string goes straight to updateApi.loadVersion with no checks, so an empty or
     * malformed value reaches the API as it is.
     */
    fun loadVersionInfo(version:String): Flow<Result<BaseResponse<AppVersionInfo>>>{
        return flowOfResult {
            updateApi.loadVersion(version)
        }
    }
}
