/*
 * Contract for starting initialization work with an Android Context and a coroutine scope.
 */
package com.qualador.opt.startup.taskprovider.internal

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface ITaskProvider {
    fun startInitialize(context: Context, scope: CoroutineScope)
}
