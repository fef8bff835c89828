/*
 * Runs a task on the Android main thread. When already on it, the task runs at once, before this
 * returns. Otherwise it is launched on Dispatchers.Main in GlobalScope, and the caller does not
 * wait for it.
 */
package com.qualador.opt.optpublic.utils

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * function: mainThread 运行
 */
fun runInMain(task: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        task()
    } else {
        GlobalScope.launch(Dispatchers.Main) {
            task()
        }
    }

}
