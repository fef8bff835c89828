/*
 * Exposes batch publishing as a flow by wrapping the suspend service call in flowOfResult.
 */
package com.qualador.opt.pop.poppublish

import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishReq
import com.qualador.opt.pop.poppublish.batch.data.PopBatchPublishService
import com.qualador.opt.pop.poppublish.net.PopPublishNetApi

class PopPublishRepo(val api: PopPublishNetApi, val popBatchPublishService: PopBatchPublishService) {

    /**
     * The batch id is sent alongside the request body rather than inside it.
     */
    fun publishPopBatch(batchId: Int, req: BatchPublishReq)  = flowOfResult {
        popBatchPublishService.publishPopProductSuspend(batchId , req)
    }
}
