/*
 * When invoked with a merge-data result, forwards it unchanged to viewModel.toastError; the only
 * state is the view model reference.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NMineMergeData

class MineMergeDataErrorHandler(private val viewModel: AppMineViewModelV2) {
    suspend operator fun invoke(result: Result<BaseResponse<NMineMergeData>>) {
        viewModel.toastError(result)
    }
}
