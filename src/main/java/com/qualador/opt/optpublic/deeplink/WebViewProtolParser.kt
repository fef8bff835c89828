/*
 * Routes a URI from a web view. phtapp links go to OptAppProtocolParser with the flag true, and
 * all others go to an ACTION_VIEW intent.
 */
package com.qualador.opt.optpublic.deeplink

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.optpublic.web.support.IWebViewSchemaParser

class WebViewProtolParser : IWebViewSchemaParser {
    override fun parcel(activity: AppCompatActivity, uri:Uri){
        try {
            if (uri.scheme == "phtapp"){
                OptAppProtocolParser(OptAppAppProtocolWebViewImpl(activity),true).parcel(uri)
            } else  {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }
        }catch (e:Exception){
            // On any failure, such as no app handling the intent, it retries with
            // OptAppProtocolParser built without the true flag.
            OptAppProtocolParser(OptAppAppProtocolWebViewImpl(activity)).parcel(uri)
        }
    }
}
