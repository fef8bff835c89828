/*
 * States a receiver moves through; only Loading blocks a new request.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.receiver

sealed class Status {
    object UnStart : Status()
    object Success : Status()
    object Failed : Status()
    object Finish : Status()

    object Loading : Status()
    object Empty : Status()
}
