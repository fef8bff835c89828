/*
 * Wraps a Kotlin function in an Observer so callers can pass a trailing lambda to observe.
 */
package com.qualador.opt.optpublic.home.main.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes with a Kotlin lambda.
 */
fun <T> LiveData<T>.observeKt(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, Observer { onChanged(it) })
}
