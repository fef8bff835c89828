/*
 * Each call builds a new IO-dispatcher scope; its SupervisorJob keeps one failing child from
 * cancelling the others.
 */
package com.qualador.opt.optpublic.home.main.preload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal fun iOScope(): CoroutineScope {
    return CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
