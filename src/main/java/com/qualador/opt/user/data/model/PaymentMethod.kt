/*
 * Payment modes, each tied to the integer code it carries.
 */
package com.qualador.opt.user.data.model

enum class PaymentMethod (val code: Int){
    AUTO_PAY(1),
    HANDLE_PAY(2)
}
