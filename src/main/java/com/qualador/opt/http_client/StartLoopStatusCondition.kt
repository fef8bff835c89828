/*
 * Supplies a loop condition as a function object that always returns true.
 */
package com.qualador.opt.http_client

object StartLoopStatusCondition : () -> Boolean {
    override fun invoke(): Boolean = true
}
