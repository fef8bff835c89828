/*
 * Shows a toast through ToastUtils from any thread, ignoring null or empty messages and moving the
 * call to the main dispatcher when it runs off the main looper.
 */
package com.qualador.framelibrary.utils

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun showToast(message: String?) {

    if (message.isNullOrEmpty())
        return

    if (Looper.myLooper() == Looper.getMainLooper()) {
        ToastUtils.showToast(message)
    } else {
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showToast(message)
        }
    }
}
