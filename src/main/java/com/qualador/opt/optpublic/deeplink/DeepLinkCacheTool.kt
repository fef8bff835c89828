/*
 * Holds one pending link Uri that parseCacheUri later opens as an ACTION_VIEW intent.
 */
package com.qualador.opt.optpublic.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

object DeepLinkCacheTool {
    private var cacheUri: Uri? = null
    fun parseCacheUri(context: Context) {
        cacheUri?.let {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, it)
            )
            // Cleared after the launch so repeat calls do nothing.
            cacheUri = null
        }
    }

    fun cacheUri(cacheUri: Uri?) {
        this.cacheUri = cacheUri
    }

}
