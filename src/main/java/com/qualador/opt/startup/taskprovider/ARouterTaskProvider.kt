/*
 * Startup task that initializes the ARouter routing library with the Application and registers
 * routes through ARouterRoutes inside a Tracer section, then marks its task complete. If the first
 * init throws, the router instance is destroyed and init is retried once.
 */
package com.qualador.opt.startup.taskprovider

import android.app.Application
import android.content.Context

import com.qualador.opt.optpublic.utils.Tracer
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.CoroutineScope

class ARouterTaskProvider(
    task: IStartUpTask
) : BaseTaskProvider(task) {

    override fun startInitialize(context: Context, scope: CoroutineScope) {
        // Requires the context to be the Application itself; any other Context fails this cast.
        initRouter(context as Application)
        task.markTaskComplete()
    }

    private fun initRouter(context: Application) {
        Tracer.beginSection("${ARouterTaskProvider::class.java.simpleName}.initRouter")
        try {
            ARouter.init(context)
        } catch (e: Exception) {
            // Reset the router and try the initialization once more
            ARouter.getInstance().destroy()
            ARouter.init(context)
        }
        ARouterRoutes.register()
        Tracer.endSection()
    }
}
