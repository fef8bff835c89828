package com.qualador.opt.udesk.model

/**
 * Exposes a document's number, typed status S, and raw server status code and name.
 */
interface IOrderSelectDocument<S> {
    val statusEnum: S
    val documentNo: String
    val serverStatusCode: Int
    val serverStatusName: String
}
