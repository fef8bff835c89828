/*
 * Event announcing an operation on an item, with operationType as a plain Int code.
 */
package com.qualador.opt.pop.product.detail.events

class PopProductOperationEvent(val operationType: Int, val itemNo: String)
