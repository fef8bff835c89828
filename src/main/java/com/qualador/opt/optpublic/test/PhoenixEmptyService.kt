/*
 * Likewise returns a new empty Binder per bind, and accepts a null intent.
 */
package com.qualador.opt.optpublic.test

import android.app.Service
import android.content.Intent
import android.os.Binder

class PhoenixEmptyService : Service() {

    override fun onBind(intent: Intent?): Binder {
        return Binder()
    }
}
