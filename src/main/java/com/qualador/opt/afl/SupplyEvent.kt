/*
 * Immutable value holding an order code, merchant id, position and pending count.
 */
package com.qualador.opt.afl

data class SupplyEvent(val orderCode:String,val merchantId:Int,val pos:Int,val pendingCount:Int)
