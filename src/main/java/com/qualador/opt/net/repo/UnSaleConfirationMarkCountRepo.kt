/*
 * Fetches two unsale mark counts, opt and pop, as suspend calls that hand each api request to
 * compatFlowResult and return its Result<Int> directly rather than a Flow.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.service.ConfirationMarkCountApi

class  UnSaleConfirationMarkCountRepo (private val api: ConfirationMarkCountApi){
    suspend fun getOptUnsaleConfirationMarkCount(): Result<Int> {
        return compatFlowResult(caller = { api.getOptUnsaleConfirationMarkCount() })
    }

    suspend fun getPopUnsaleConfirationMarkCount():Result<Int>{
        return compatFlowResult(caller = { api.getPopUnsaleConfirationMarkCount() })
    }
}
