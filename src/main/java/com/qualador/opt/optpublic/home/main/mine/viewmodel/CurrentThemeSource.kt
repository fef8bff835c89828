/*
 * Function object returning viewModel.repo.getCurrentTheme(), so each invoke asks the repository
 * for a fresh theme flow.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserTheme

import kotlinx.coroutines.flow.Flow

class CurrentThemeSource(private val viewModel: AppMineViewModelV2) :
    () -> Flow<Result<BaseResponse<UserTheme>>> {
    override fun invoke() = viewModel.repo.getCurrentTheme()
}
