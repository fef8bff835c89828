/*
 * Passes a submit error message straight to the fragment's reserve error dialog.
 */
package com.qualador.opt.pop.delivery.ui.fragments

internal class ParseSubmitErrorError2(private val fragment: DeliveryProductFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.showReserveErrorDialog(p1)
    }
}
