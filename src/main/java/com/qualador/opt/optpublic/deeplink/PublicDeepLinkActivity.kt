/*
 * Hands an incoming intent's data Uri to OptAppProtocolParser with the default protocol, then
 * finishes at once.
 */
package com.qualador.opt.optpublic.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PublicDeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let {
            OptAppProtocolParser(DefaultOptAppProtocolImpl(this)).parcel(it)
        }
        // This runs even when the intent has no Uri.
        finish()
    }
}
