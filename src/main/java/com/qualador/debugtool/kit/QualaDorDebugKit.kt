/*
 * Holds the registered kits and installs the lifecycle hook that adds the floating debug view to
 * activities.
 */
package com.qualador.debugtool.kit

import android.app.Application
import com.qualador.debugtool.model.IKit

/**
 * 调试套件
 */
object QualaDorDebugKit {

    private val kits = ArrayList<IKit>()
    /**
     * 注册悬浮窗并替换已有的 Kit
     *
     * @see [IKit]
     * @see [IKit.ToolKit] 用来显示一些特定的工具
     * @see [IKit.InfoKit] 用来显示一些特定的信息
     */
    fun install(app: Application, selfKits: List<IKit>) {
        app.registerActivityLifecycleCallbacks(DebugKitActivityLifecycleCallbacks())
        // Replaces the kit list rather than merging; getAllKits returns a copy, so callers cannot
        // change it.
        kits.clear()
        kits.addAll(selfKits)
    }

    internal fun getAllKits() : List<IKit> {
        return kits.toList()
    }

}
