/*
 * When invoked with a VIP equity result, forwards it unchanged to viewModel.toastError; the class
 * stores only the view model.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.VipEquityResp

class VipEquityErrorHandler(private val viewModel: AppMineViewModelV2) {
    suspend operator fun invoke(result: Result<BaseResponse<VipEquityResp>>) {
        viewModel.toastError(result)
    }
}
