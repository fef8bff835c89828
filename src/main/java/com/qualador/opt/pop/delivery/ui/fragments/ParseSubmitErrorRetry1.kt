/*
 * Passes a submit error message straight to the fragment's reserve retry dialog.
 */
package com.qualador.opt.pop.delivery.ui.fragments

internal class ParseSubmitErrorRetry1(private val fragment: DeliveryProductFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.showReserveRetryDialog(p1)
    }
}
