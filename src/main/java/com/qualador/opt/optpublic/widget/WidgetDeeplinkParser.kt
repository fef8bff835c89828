/*
 * Routes app links opened from a widget. Intents whose data host is pjtwidget are rewritten, then
 * after a one-second delay on the main thread they are passed to OptAppProtocolParser with a
 * DefaultOptAppProtocolImpl bound to the activity.
 */
package com.qualador.opt.optpublic.widget

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DefaultOptAppProtocolImpl
import com.qualador.opt.optpublic.deeplink.OptAppProtocolParser

object WidgetDeeplinkParser {

    private val mHandler = Handler(Looper.getMainLooper())

    fun parseIntent(activity: BaseActivity, intent: Intent?) {
        intent?.data?.let {
            // Intents without data, or with any other host, are ignored.
            if (it.host != "pjtwidget") {
                return
            }
            mHandler.postDelayed({
                val uri = replaceUriPath(it, "pjtwidget")
                OptAppProtocolParser(DefaultOptAppProtocolImpl(activity)).parcel(uri)
            }, 1000L)
        }
    }

    // Strips the widget host segment from the uri so it can be handled as a normal app link
    fun replaceUriPath(originalUri: Uri, oldSegment: String): Uri {
        var uri = originalUri
        val newPath = ""
        var result = uri
        if (uri.authority == "pjtwidget") {
            // String.replace removes every "/pjtwidget" anywhere in the full URI string, not only
            // in the path.
            result = Uri.parse(uri.toString().replace("/pjtwidget", newPath))
        }
        return result
    }

}
