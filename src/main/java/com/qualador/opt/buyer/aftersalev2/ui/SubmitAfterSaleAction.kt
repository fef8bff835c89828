/*
 * Function object that calls the fragment's submitAfterSaleInfo when invoked.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class SubmitAfterSaleAction(private val owner: ReApplyAfterSaleNextFragment) : () -> Unit {

    override fun invoke() {
        owner.submitAfterSaleInfo()
    }
}
