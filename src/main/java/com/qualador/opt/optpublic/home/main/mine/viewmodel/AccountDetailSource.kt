/*
 * Acts as a no-argument function that returns the repository's account-detail flow; repo is read
 * from the view model on each invoke rather than stored here.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail

import kotlinx.coroutines.flow.Flow

class AccountDetailSource(private val viewModel: AppMineViewModelV2) :
    () -> Flow<Result<BaseResponse<UserCenterAccountDetail>>> {
    override fun invoke() = viewModel.repo.getPersonCenterAccountDetail()
}
