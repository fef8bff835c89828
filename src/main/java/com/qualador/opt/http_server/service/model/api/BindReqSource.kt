package com.qualador.opt.http_server.service.model.api

/**
 * 上线定格单-来源系统
 *
 * PJT_BUYER(1), // PJT买家平台
 * PJT_SELLER(2), // PJT卖家平台
 * OPERATOR_CENTER(3), // 操作中心(入库)
 * OPERATOR_CENTER_STORAGE(4)； // 操作中心(出库)
 */
enum class BindReqSource(private val link: Int) {
    PJT_BUYER(1), // PJT买家平台
    PJT_SELLER(2), // PJT卖家平台
    OPERATOR_CENTER(3), // 操作中心(入库)
    OPERATOR_CENTER_STORAGE(4); // 操作中心(出库)

    /**
     * Returns the source-system code, matching the 1–4 numbering documented for
     * BindFileReq.source.
     */
    fun getLink(): Int {
        return link
    }
}
