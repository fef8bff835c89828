/*
 * Times methods on the main thread only. start pushes the action name with a timestamp onto a
 * shared stack, and end pops back to the entry with the matching name. end reports an Ace event
 * pjt_long_time_method when 50 ms or more have passed. Nothing is recorded until setEnable(true)
 * is called, and disabling clears the stack. An exception in start or end, or a stack deeper than
 * 20 entries, turns tracking off.
 */
package com.qualador.opt.hook

import android.os.Looper

import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent

import java.util.Stack

object MethodHookHandler {

    private val methodStack by lazy { Stack<Pair<String, Long>>() }

    private var enable = false
    @JvmStatic
    fun end(className: String?, action: String?) {
        try {
            onEnd(className, action)
        } catch (e: Exception) {
            setEnable(false)
            println("[ASM] (Method) 方法调用监听发生异常 : ${e.message}")
        }
    }

    /**
     * 查找方法开始的记录
     */
    private fun findStartMethod(action: String): Pair<String, Long>? {
        // Entries above the match are popped and discarded, so an end with no matching start
        // empties the whole stack.
        while (!methodStack.empty()) {
            val pop = methodStack.pop()
            if (pop.first == action) {
                return pop
            }
        }
        return null
    }

    private fun onEnd(className: String?, action: String?) {
        if (!enable || className == null || action == null || !isMainThread()) return
        findStartMethod(action)?.let {
            val time = System.currentTimeMillis() - it.second
            // A start at 1000 and an end at 1060 give 60 ms and a report; 40 ms is ignored.
            if (time >= 50) {
                Ace.report(
                    AceEvent(
                        eventName = "pjt_long_time_method",
                        properties = mapOf(
                            "classPath" to className,
                            "methodName" to action,
                            "time" to "${time}ms"
                        )
                    )
                )
            }
        } ?: println("[ASM] (Method) 此方法未记录 : ${className}->${action}")
    }

    private fun onStart(className: String?, action: String?) {
        if (!enable || className == null || action == null || !isMainThread()) return
        methodStack.push(action to System.currentTimeMillis())
        // 调用栈过深时停止监听
        if (methodStack.size > 20) {
            setEnable(false)
        }
    }

    @JvmStatic
    fun start(className: String?, action: String?) {
        try {
            onStart(className, action)
        } catch (e: Exception) {
            setEnable(false)
            println("[ASM] (Method) 方法调用监听发生异常 : ${e.message}")
        }
    }


    fun setEnable(enable: Boolean) {
        this.enable = enable
        if (!enable) methodStack.clear()
    }

    private fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
