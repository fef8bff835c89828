package com.qualador.opt.optpublic.web.handler

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.util.UUID

import com.qualador.opt.optpublic.card.CardRecognitionActivity
import com.qualador.opt.optpublic.utils.SimpleActivityContract
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * 识别身份证
 */
class WebViewCardHandler : AbsBridgeHandler("idcardRecognition") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        // Registered on the registry (no lifecycle owner: the page calls after the start) and
        // unregistered once the result is back.
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(UUID.randomUUID().toString(), SimpleActivityContract()) {
            launcher.unregister()
            // A missing result or extra gives empty strings, so the page always receives both
            // keys.
            val name = it.data?.getStringExtra("name") ?: ""
            val id = it.data?.getStringExtra("id") ?: ""
            // The ID number is returned under "num", not "id".
            callback.onCallBack(
                mapOf(
                    "name" to name,
                    "num" to id
                ).toJson()
            )
        }
        launcher.launch(Intent(activity, CardRecognitionActivity::class.java))
    }
}
