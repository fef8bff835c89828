/*
 * Defines two sub-link platforms, each holding a lowercase string in its `source` field.
 */
package com.qualador.opt.http_server.service.model.api

/**
 * 上线定格单-来源平台
 *
 * OPT("opt"),
 * POP("pop")
 */
enum class BindReqSubLink(val source: String) {
    OPT("opt"),
    POP("pop");
}
