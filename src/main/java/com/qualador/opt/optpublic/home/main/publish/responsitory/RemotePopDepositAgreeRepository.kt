/*
 * Wraps the same deposit API calls in two forms: suspend methods that return a finished Result,
 * and methods that return a Flow of Result for the caller to collect.
 */
package com.qualador.opt.optpublic.home.main.publish.responsitory

import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.main.publish.PopDepositAgreeApi
import com.qualador.opt.optpublic.home.main.publish.PopDepositAgreeModel

class RemotePopDepositAgreeRepository(private val api: PopDepositAgreeApi) {
    /**
     * Calls the same endpoint as getDepositInfo below, but suspends until the Result is ready.
     */
    suspend fun obtainDepositInfo():Result<PopDepositAgreeModel>{
        return compatFlowResult { api.getDepositInfo() }
    }
    suspend fun depositAgree():Result<Boolean>{
        return compatFlowResult { api.depositAgree() }
    }

    fun agreeDeposit() = flowOfResult { api.depositAgree()  }
    fun getDepositInfo() = flowOfResult { api.getDepositInfo()  }
    fun hasDrafts() = flowOfResult { api.hasDrafts()  }
}
