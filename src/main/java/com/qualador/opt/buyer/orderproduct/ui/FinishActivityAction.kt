/*
 * Wraps a buyer product detail activity so invoking this no-argument function finishes it.
 */
package com.qualador.opt.buyer.orderproduct.ui

internal class FinishActivityAction(private val activity: BuyerProductDetailActivity) : ()-> Unit{
    override fun invoke() {
        activity.finish()
    }
}
