/*
 * Passes any incoming data URI to PopProtoParser for routing, then finishes at once so this
 * activity closes.
 */
package com.qualador.opt.pop

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PopDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let {
            PopProtoParser().resolve(it,this)
        }
        finish()
    }
}
