/*
 * Adapts a lambda to Function0 by forwarding each invoke to onContinue.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class SaleReturnNextStepFragmentContinueAction(private val onContinue: () -> Unit): Function0<Unit> {
    override fun invoke() {
        onContinue()
    }

}
