/*
 * Exposes the subscription API as suspend calls. Each one wraps its API call in compatFlowResult,
 * so callers get a Result instead of a Retrofit Response.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult

class MsgSubscribeRepository constructor(val api: MsgSubscribeApi) {

    suspend fun loadAflMsgSystemList(): Result<List<AflMsgSystemRespModel>> =
        compatFlowResult {
            api.getMessageSetting()
        }

    suspend fun loadMsgSystemList(): Result<List<MsgSystemRespModel>> = compatFlowResult {
        api.loadMsgSystemList()
    }

    //更新订阅-消息系统
    suspend fun updateMsgSystem(map: Map<String, Any?>): Result<Any> = compatFlowResult {
        api.updateMsgSystem(map)
    }
}
