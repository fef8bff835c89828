/*
 * Wraps an integer operation type in an immutable result event.
 */
package com.qualador.opt.buyer.autobid.reportdetail

class ReportOperateResultEvent(operationType: Int) {
    val operationType = operationType
}
