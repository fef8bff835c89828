/*
 * Wraps two OptContentService delegate calls in flowOfResult, each forwarding its confirmType
 * argument to the service unchanged.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.OptContentService

class OptContentRepo(val service: OptContentService) {
    fun optConfirm(confirmType: Int) =
        flowOfResult { service.optConfirmDelegate(confirmType) }

    fun optIfNeedConfirm(confirmType: Int) =
        flowOfResult { service.optIfNeedConfirmDelegate(confirmType) }
}
