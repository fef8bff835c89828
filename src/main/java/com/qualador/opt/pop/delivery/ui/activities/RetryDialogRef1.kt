/*
 * Hands each message to the activity's reserve retry dialog as a string callback.
 */
package com.qualador.opt.pop.delivery.ui.activities

internal class RetryDialogRef1(private val receiver: DeliveryProductV2Activity) :
    (String) -> Unit {

    override fun invoke(p0: String) {
        receiver.showReserveRetryDialog(p0)
    }
}
