/*
 * A bound service with no behaviour: each bind returns a new empty Binder.
 */
package com.qualador.opt.optpublic.test

import android.app.Service
import android.content.Intent
import android.os.Binder

class LocalMainService : Service() {

    override fun onBind(intent: Intent): Binder {
        return Binder()
    }
}
