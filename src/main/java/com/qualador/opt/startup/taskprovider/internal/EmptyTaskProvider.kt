/*
 * No-op ITaskProvider, and the default providerClz that StartUpTask names.
 */
package com.qualador.opt.startup.taskprovider.internal

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class EmptyTaskProvider : ITaskProvider {
    override fun startInitialize(
        context: Context,
        scope: CoroutineScope
    ) {}
}
