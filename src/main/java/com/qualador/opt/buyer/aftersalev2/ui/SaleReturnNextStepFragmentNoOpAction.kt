/*
 * A singleton Boolean callback that ignores its argument and does nothing.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal object SaleReturnNextStepFragmentNoOpAction : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }

}
