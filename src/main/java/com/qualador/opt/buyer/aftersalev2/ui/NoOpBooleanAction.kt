/*
 * Boolean callback that ignores its argument, for callers that need no reaction.
 */
package com.qualador.opt.buyer.aftersalev2.ui

private object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
