/*
 * Routes a pickup-booking error by code: retryCode sends a fixed message suggesting self-arranged
 * shipping to retryOperator, and any other code forwards errorMsg to errorOperator.
 */
package com.qualador.opt.pop.delivery.ui.activities

class JDError(private val retryOperator: (errorMsg: String) -> Unit, private val errorOperator: (errorMsg: String) -> Unit) {
    private val retryCode = 100011


    fun doOperator(errorMsg: String, code:Int){
        if (code == retryCode){
            retryOperator("预约京东上门取件失败，您可选择自叫物流发货")
        }else{
            errorOperator(errorMsg)
        }
    }
}
