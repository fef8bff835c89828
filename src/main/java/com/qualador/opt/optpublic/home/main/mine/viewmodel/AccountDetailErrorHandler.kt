/*
 * Holds the view model and, when invoked with an account-detail result, hands that result to
 * viewModel.toastError; it keeps no state of its own.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail

class AccountDetailErrorHandler(private val viewModel: AppMineViewModelV2) {
    suspend operator fun invoke(result: Result<BaseResponse<UserCenterAccountDetail>>) {
        viewModel.toastError(result)
    }
}
