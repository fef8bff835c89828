/*
 * Abstract ITaskProvider base that holds one IStartUpTask for its subclasses.
 */
package com.qualador.opt.startup.taskprovider.internal

import com.qualador.opt.startup.task.internal.IStartUpTask

abstract class BaseTaskProvider(
    val task: IStartUpTask
) : ITaskProvider
