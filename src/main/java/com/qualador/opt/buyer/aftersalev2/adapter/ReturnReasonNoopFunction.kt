/*
 * A single shared Boolean callback that ignores its argument and does nothing.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

object ReturnReasonNoopFunction : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {}
}
