/*
 * Function object returning viewModel.repo.getUnReadTaskCount(); the repository is looked up
 * through the view model on every invoke, not cached here.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UnReadTaskCount

import kotlinx.coroutines.flow.Flow

class UnreadTaskCountSource(private val viewModel: AppMineViewModelV2) :
    () -> Flow<Result<BaseResponse<UnReadTaskCount>>> {
    override fun invoke(): Flow<Result<BaseResponse<UnReadTaskCount>>> =
        viewModel.repo.getUnReadTaskCount()
}
