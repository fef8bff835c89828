/*
 * Passes codeMessage straight to errorOperator, whatever supportDeliveryType or code holds.
 */
package com.qualador.opt.pop.delivery.ui.activities

class SFAndJDError(private val errorOperator: (errorMsg: String) -> Unit) {
    fun doOperator(supportDeliveryType: Int, codeMessage: String, code: Int) {
        errorOperator(codeMessage)
    }

}
