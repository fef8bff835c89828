/*
 * Creates a new Handler bound to the main looper, so any work posted to it runs on the UI thread.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.os.Handler
import android.os.Looper

/**
 * Handler工厂
 */
object HandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
