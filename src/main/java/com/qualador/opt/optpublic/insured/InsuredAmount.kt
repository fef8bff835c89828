/*
 * Holds a nullable insured amount. Null and zero both count as empty, while a negative amount does
 * not.
 */
package com.qualador.opt.optpublic.insured

data class InsuredAmount(
    var amount: Int?
) {
    fun isAmountEmpty(): Boolean {
        return amount == null || amount == 0
    }
}
