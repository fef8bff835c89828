/*
 * Takes no constructor arguments and keeps no state, unlike the other handlers here, which each
 * wrap the view model.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NMineMergeData

class MineMergeDataResultHandler {
    suspend operator fun invoke(result: Result<BaseResponse<NMineMergeData>>) {
        // Intentionally does nothing with the result.
    }
}
