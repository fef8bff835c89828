package com.qualador.opt.udesk.model

/**
 * Pairs a typed status S with the raw server code and name.
 */
interface IOrderSelectDocument<S> {
    fun getStatusEnum(): S
    fun getDocumentNo():String
    fun getServerStatusCode():Int
    fun getServerStatusName():String
}
