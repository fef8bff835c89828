/*
 * Factory contract that creates a named ITrace for performance measurement.
 */
package com.qualador.opt.ahs_kernel.tracking

interface IPerformance {
    fun newTrace(name: String) : ITrace
}
