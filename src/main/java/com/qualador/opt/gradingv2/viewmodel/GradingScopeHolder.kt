/*
 * Gives callers the GradingScope object itself through requireScope.
 */
package com.qualador.opt.gradingv2.viewmodel

object GradingScopeHolder {
    fun requireScope() = GradingScope
}
