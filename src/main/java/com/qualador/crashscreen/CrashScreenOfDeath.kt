/*
 * Installs a process-wide uncaught exception handler that opens a crash screen activity. The
 * activity gets the thread name, the exception, and the app's name and version. The exception is
 * then passed on to whichever handler was set before. Errors while opening the screen are logged
 * and do not stop that hand-off.
 */
package com.qualador.crashscreen

import android.content.Context
import android.content.pm.PackageManager
import com.qualador.crashscreen.internal.CrashScreenOfDeathActivity
import com.qualador.crashscreen.internal.Logger
import com.qualador.crashscreen.internal.Utils

object CrashScreenOfDeath {

    /**
     * Holds the share callback given to init; each init call overwrites it.
     */
    var mCrashShareBlock: ((String, String, Throwable) -> Unit)? = null

    /**
     * 设置异常handler
     *
     * @param context
     * @param crashShare 文本分享回调
     */
    @JvmStatic
    fun init(
        context: Context,
        crashShare: ((String, String, Throwable) -> Unit)? = null
    ) {
        mCrashShareBlock = crashShare
        // Captured before replacement so crashes still reach it. Calling init twice chains the
        // handlers, with the second wrapping the first.
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try {
                try {
                    handleUncaughtException(context, t, e)
                } catch (ex: Exception) {
                    // A NameNotFoundException from getAppData is an Exception, so it is logged
                    // here instead of escaping.
                    Logger.logger.e("An error occurred in the uncaught exception handler", ex)
                }
            } finally {
                Logger.logger.d("Red Screen of Death completed exception processing.")
            }
            // Runs after the finally block has logged, so the previous handler still receives the
            // same thread and exception.
            oldHandler?.uncaughtException(t, e)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun handleUncaughtException(
        appContext: Context,
        thread: Thread,
        exception: Throwable
    ) {
        val appData = Utils.getAppData(appContext)
        val intent = CrashScreenOfDeathActivity.newIntent(
            appContext,
            thread.name,
            exception,
            appData
        )
        appContext.startActivity(intent)
    }
}
