package com.qualador.opt.service.biz.api.evidence

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.bean.RequestCodeModel
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

/**
 * The entrance route's RequestCodeModel is nullable and defaults to null, so it can be called with
 * no argument; the record route takes none.
 */
interface EvidenceApi {
    /**
     * 存证入口
     */
    @OptPathURL("phtapp://arouter/evidence/entrance")
    fun getEntranceRouter(requestCodeModel: RequestCodeModel? = null): OptRouter

    /**
     * 存证记录页
     */
    @OptPathURL("phtapp://arouter/evidence/client/record")
    fun getClientRecordPreviewRouter(): OptRouter
}
