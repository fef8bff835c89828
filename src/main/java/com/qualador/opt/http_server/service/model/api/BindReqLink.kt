package com.qualador.opt.http_server.service.model.api

/**
 * 上线定格单-定格来源
 *
 * OPEN_PACKAGE 开包（自检）
 * RECEIVE_PRODUCT 收货（验货）
 * QUALITY_CHECK 质检
 * SOLD_OUT_CHECK 出售前检查
 * SOLD_OUT_SEND 发货
 */
enum class BindReqLink(val source: Int) {
    /**
     * Codes start at 1, so send source, not the enum ordinal.
     */
    OPEN_PACKAGE(1), // 开包（自检）
    RECEIVE_PRODUCT(2), // 收货（验货）
    QUALITY_CHECK(3), // 质检
    SOLD_OUT_CHECK(4), // 出售前检查
    SOLD_OUT_SEND(5) // 发货
}
