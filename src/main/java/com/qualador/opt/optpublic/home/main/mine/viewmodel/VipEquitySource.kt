/*
 * Function object returning viewModel.repo.getVipEquity(), giving a new VIP equity flow from the
 * repository each time it is invoked.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.VipEquityResp

import kotlinx.coroutines.flow.Flow

class VipEquitySource(private val viewModel: AppMineViewModelV2) :
    () -> Flow<Result<BaseResponse<VipEquityResp>>> {
    override fun invoke(): Flow<Result<BaseResponse<VipEquityResp>>> =
        viewModel.repo.getVipEquity()
}
