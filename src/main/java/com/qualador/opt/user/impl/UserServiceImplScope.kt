/*
 * Provides a single coroutine scope on the IO dispatcher, created on first use.
 */
package com.qualador.opt.user.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal val scope by lazy {
    CoroutineScope(Dispatchers.IO)
}
