/*
 * Trace contract: start and stop it, bump named metrics, set or remove string attributes.
 */
package com.qualador.opt.ahs_kernel.tracking

interface ITrace {
    fun start()
    fun stop()
    fun incrementMetric(name: String, value: Int)
    fun removeAttribute(attr: String)
    fun putAttribute(attr: String, value: String)
}
