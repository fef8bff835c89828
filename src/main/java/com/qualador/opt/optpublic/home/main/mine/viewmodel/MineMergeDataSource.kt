/*
 * Function object returning the repository's merge-data flow; viewModel.firstLoaded is read at
 * each invoke, so its value at call time, not at construction, is what the request receives.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NMineMergeData

import kotlinx.coroutines.flow.Flow

class MineMergeDataSource(private val viewModel: AppMineViewModelV2) :
    () -> Flow<Result<BaseResponse<NMineMergeData>>> {
    override fun invoke(): Flow<Result<BaseResponse<NMineMergeData>>> =
        viewModel.repo.getMineMergeData(viewModel.firstLoaded)
}
