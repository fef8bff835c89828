/*
 * Maps the offline and delete operations to the integer codes 0 and 1.
 */
package com.qualador.opt.pop.product.detail.events

enum class PopProductOperationType(val type: Int) {
    TYPE_OPERATION_OFFLINE(0),
    TYPE_OPERATION_DELETED(1)
}
