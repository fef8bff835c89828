/*
 * Wraps a continuation lambda as a function object; invoking it simply runs the lambda.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class CheckEvidenceVideoAction(private val onContinue: () -> Unit) : () -> Unit {
    override fun invoke() {
        onContinue.invoke()
    }
}
