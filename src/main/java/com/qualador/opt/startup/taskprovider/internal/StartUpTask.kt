/*
 * Annotation carrying a startup task's settings, kept at run time so reflection can read it.
 */
package com.qualador.opt.startup.taskprovider.internal

import com.qualador.opt.startup.task.internal.AsyncTaskType
import kotlin.reflect.KClass

/**
 * By default a task uses the CPU async type, needs neither completion before home nor the main
 * thread, and names EmptyTaskProvider as its provider.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class StartUpTask(
    val asyncTaskType: AsyncTaskType = AsyncTaskType.CPU,

    val mustMarkCompleteBeforeHome: Boolean = false,

    val mustRunInMainThread: Boolean = false,

    val providerClz: KClass<out ITaskProvider> = EmptyTaskProvider::class
)
