/*
 * When invoked with a theme result, passes it unchanged to viewModel.toastError; the class holds
 * only that view model reference.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserTheme

class CurrentThemeErrorHandler(private val viewModel: AppMineViewModelV2) {
    suspend operator fun invoke(result: Result<BaseResponse<UserTheme>>) {
        viewModel.toastError(result)
    }
}
